/*
 * Wraps the prize detail layout: a RelativeLayout root with a button, an image, two LinearLayout
 * sections, two text views and an X5Webview, each a final typed field. inflate builds the layout
 * and hands the root to bind, which resolves the seven views by id one after another, updating id
 * before each lookup. The first miss jumps past the constructor to the error, so a binding only
 * exists when all seven were found.
 */
package com.cybevio.zhuandian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cybevio.zhuandian.R;
import com.cybevio.zhuandian.view.X5Webview;

public final class ActivityPrizeDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnCommit;

  @NonNull
  public final ImageView ivPrize;

  @NonNull
  public final LinearLayout lyPrizeDetail;

  @NonNull
  public final LinearLayout lyTop;

  @NonNull
  public final TextView tvPrizeGold;

  @NonNull
  public final TextView tvPrizeTitle;

  /**
   * If the view under the webview id is not an X5Webview, the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final X5Webview webview;

  /**
   * Private: only bind calls it, after every lookup returned non-null, which is what backs the
   * NonNull marks.
   */
  private ActivityPrizeDetailBinding(@NonNull RelativeLayout rootView, @NonNull Button btnCommit,
      @NonNull ImageView ivPrize, @NonNull LinearLayout lyPrizeDetail, @NonNull LinearLayout lyTop,
      @NonNull TextView tvPrizeGold, @NonNull TextView tvPrizeTitle, @NonNull X5Webview webview) {
    this.rootView = rootView;
    this.btnCommit = btnCommit;
    this.ivPrize = ivPrize;
    this.lyPrizeDetail = lyPrizeDetail;
    this.lyTop = lyTop;
    this.tvPrizeGold = tvPrizeGold;
    this.tvPrizeTitle = tvPrizeTitle;
    this.webview = webview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrizeDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrizeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps attachment under the caller's flag; with true, parent must be non-null
    // or addView throws.
    View root = inflater.inflate(R.layout.activity_prize_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrizeDetailBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    // Order matters for the message only: with btn_commit and webview both absent, btn_commit is
    // the id reported.
    missingId: {
      id = R.id.btn_commit;
      Button btnCommit = ViewBindings.findChildViewById(rootView, id);
      if (btnCommit == null) {
        break missingId;
      }

      id = R.id.iv_prize;
      ImageView ivPrize = ViewBindings.findChildViewById(rootView, id);
      if (ivPrize == null) {
        break missingId;
      }

      id = R.id.ly_prize_detail;
      LinearLayout lyPrizeDetail = ViewBindings.findChildViewById(rootView, id);
      if (lyPrizeDetail == null) {
        break missingId;
      }

      id = R.id.ly_top;
      LinearLayout lyTop = ViewBindings.findChildViewById(rootView, id);
      if (lyTop == null) {
        break missingId;
      }

      id = R.id.tv_prize_gold;
      TextView tvPrizeGold = ViewBindings.findChildViewById(rootView, id);
      if (tvPrizeGold == null) {
        break missingId;
      }

      id = R.id.tv_prize_title;
      TextView tvPrizeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPrizeTitle == null) {
        break missingId;
      }

      id = R.id.webview;
      X5Webview webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      // Casts the root to RelativeLayout; a different root type throws ClassCastException.
      return new ActivityPrizeDetailBinding((RelativeLayout) rootView, btnCommit, ivPrize,
          lyPrizeDetail, lyTop, tvPrizeGold, tvPrizeTitle, webview);
    }
    // Turns the last assigned id into its package:type/entry name, and getResourceName throws
    // instead if the id is unknown to the resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
