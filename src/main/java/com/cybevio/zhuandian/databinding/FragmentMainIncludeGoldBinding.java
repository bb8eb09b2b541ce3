/*
 * Exposes the fifteen named child views of the fragment_main_include_gold layout as public final
 * fields next to a LinearLayout root: two CardViews, three FrameLayouts, an ImageView, three
 * LinearLayouts and six TextViews. Binding follows one path. inflate builds the tree without
 * attaching it, adds it to the parent if asked, then calls bind. bind resolves the children one
 * after another and stops at the first missing one. Because the constructor is private and is
 * called only from bind, a binding never holds a null view.
 */
package com.cybevio.zhuandian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cybevio.zhuandian.R;

public final class FragmentMainIncludeGoldBinding implements ViewBinding {
  /**
   * This view is reachable only through getRoot and, like the children, stays fixed for the life
   * of the binding.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardQuanyi;

  @NonNull
  public final CardView cardZhiliang;

  @NonNull
  public final FrameLayout flGold;

  @NonNull
  public final FrameLayout flQualityScoreBrief;

  @NonNull
  public final FrameLayout flQuanyiBen;

  @NonNull
  public final ImageView ivCheckin;

  @NonNull
  public final LinearLayout lyCheckin;

  @NonNull
  public final LinearLayout lyMainQuality;

  @NonNull
  public final LinearLayout lyMainQuanyi;

  @NonNull
  public final TextView tvCheckin;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvMainQualityScoreBrief;

  @NonNull
  public final TextView tvMainQuanyiBen;

  @NonNull
  public final TextView tvMainQuanyiNum;

  @NonNull
  public final TextView tvMainTraitScore;

  /**
   * Arguments are positional and several share a type, for example six TextViews in a row.
   * Swapping two of them in the call from bind would still compile and would bind the wrong views
   * to the fields.
   */
  private FragmentMainIncludeGoldBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cardQuanyi, @NonNull CardView cardZhiliang, @NonNull FrameLayout flGold,
      @NonNull FrameLayout flQualityScoreBrief, @NonNull FrameLayout flQuanyiBen,
      @NonNull ImageView ivCheckin, @NonNull LinearLayout lyCheckin,
      @NonNull LinearLayout lyMainQuality, @NonNull LinearLayout lyMainQuanyi,
      @NonNull TextView tvCheckin, @NonNull TextView tvLabel,
      @NonNull TextView tvMainQualityScoreBrief, @NonNull TextView tvMainQuanyiBen,
      @NonNull TextView tvMainQuanyiNum, @NonNull TextView tvMainTraitScore) {
    this.rootView = rootView;
    this.cardQuanyi = cardQuanyi;
    this.cardZhiliang = cardZhiliang;
    this.flGold = flGold;
    this.flQualityScoreBrief = flQualityScoreBrief;
    this.flQuanyiBen = flQuanyiBen;
    this.ivCheckin = ivCheckin;
    this.lyCheckin = lyCheckin;
    this.lyMainQuality = lyMainQuality;
    this.lyMainQuanyi = lyMainQuanyi;
    this.tvCheckin = tvCheckin;
    this.tvLabel = tvLabel;
    this.tvMainQualityScoreBrief = tvMainQualityScoreBrief;
    this.tvMainQuanyiBen = tvMainQuanyiBen;
    this.tvMainQuanyiNum = tvMainQuanyiNum;
    this.tvMainTraitScore = tvMainTraitScore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainIncludeGoldBinding inflate(@NonNull LayoutInflater inflater) {
    // Behaves like the three-argument form with a null parent and no attaching, so the root's
    // layout params are not resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainIncludeGoldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_main_include_gold, parent, false);
    if (attachToParent) {
      // Attaching happens after inflation, so bind still receives this layout's own root. A null
      // parent with attachToParent true fails here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainIncludeGoldBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup below breaks out of this block on a null result, which leaves id at the failed
    // resource. The checks run in the order written, so the first absent view is the one reported.
    // For example, if both card_quanyi and tv_label are missing, the message names card_quanyi,
    // and tv_label is reported only once card_quanyi is present.
    missingId: {
      id = R.id.card_quanyi;
      CardView cardQuanyi = ViewBindings.findChildViewById(rootView, id);
      if (cardQuanyi == null) {
        break missingId;
      }

      id = R.id.card_zhiliang;
      CardView cardZhiliang = ViewBindings.findChildViewById(rootView, id);
      if (cardZhiliang == null) {
        break missingId;
      }

      id = R.id.fl_gold;
      FrameLayout flGold = ViewBindings.findChildViewById(rootView, id);
      if (flGold == null) {
        break missingId;
      }

      id = R.id.fl_qualityScoreBrief;
      FrameLayout flQualityScoreBrief = ViewBindings.findChildViewById(rootView, id);
      if (flQualityScoreBrief == null) {
        break missingId;
      }

      id = R.id.fl_quanyi_ben;
      FrameLayout flQuanyiBen = ViewBindings.findChildViewById(rootView, id);
      if (flQuanyiBen == null) {
        break missingId;
      }

      id = R.id.iv_checkin;
      ImageView ivCheckin = ViewBindings.findChildViewById(rootView, id);
      if (ivCheckin == null) {
        break missingId;
      }

      id = R.id.ly_checkin;
      LinearLayout lyCheckin = ViewBindings.findChildViewById(rootView, id);
      if (lyCheckin == null) {
        break missingId;
      }

      id = R.id.ly_main_quality;
      LinearLayout lyMainQuality = ViewBindings.findChildViewById(rootView, id);
      if (lyMainQuality == null) {
        break missingId;
      }

      id = R.id.ly_main_quanyi;
      LinearLayout lyMainQuanyi = ViewBindings.findChildViewById(rootView, id);
      if (lyMainQuanyi == null) {
        break missingId;
      }

      id = R.id.tv_checkin;
      TextView tvCheckin = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckin == null) {
        break missingId;
      }

      id = R.id.tv_label;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tv_main_qualityScoreBrief;
      TextView tvMainQualityScoreBrief = ViewBindings.findChildViewById(rootView, id);
      if (tvMainQualityScoreBrief == null) {
        break missingId;
      }

      id = R.id.tv_main_quanyi_ben;
      TextView tvMainQuanyiBen = ViewBindings.findChildViewById(rootView, id);
      if (tvMainQuanyiBen == null) {
        break missingId;
      }

      id = R.id.tv_main_quanyi_num;
      TextView tvMainQuanyiNum = ViewBindings.findChildViewById(rootView, id);
      if (tvMainQuanyiNum == null) {
        break missingId;
      }

      id = R.id.tv_main_traitScore;
      TextView tvMainTraitScore = ViewBindings.findChildViewById(rootView, id);
      if (tvMainTraitScore == null) {
        break missingId;
      }

      // The root cast is not checked before this point, so a layout whose root is another
      // ViewGroup passes every lookup and then fails here with ClassCastException.
      return new FragmentMainIncludeGoldBinding((LinearLayout) rootView, cardQuanyi, cardZhiliang,
          flGold, flQualityScoreBrief, flQuanyiBen, ivCheckin, lyCheckin, lyMainQuality, lyMainQuanyi,
          tvCheckin, tvLabel, tvMainQualityScoreBrief, tvMainQuanyiBen, tvMainQuanyiNum,
          tvMainTraitScore);
    }
    // Turns the numeric id into its resource name, so the NullPointerException message names the
    // missing view instead of giving a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
