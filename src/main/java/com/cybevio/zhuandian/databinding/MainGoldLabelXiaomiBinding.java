/*
 * Gives typed access to a variant of the gold-balance label layout whose action text view is
 * tv_exchage rather than a cash-out text. inflate builds the tree from its own layout resource and
 * passes the root to bind. bind casts the root to LinearLayout and resolves the three child ids in
 * order, returning an instance or throwing with the first missing id.
 */
package com.cybevio.zhuandian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cybevio.zhuandian.R;

public final class MainGoldLabelXiaomiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView; bind sets it from the root cast rather than from an id lookup.
   */
  @NonNull
  public final LinearLayout lyGold;

  @NonNull
  public final LinearLayout lyMyGold;

  @NonNull
  public final TextView tvExchage;

  @NonNull
  public final TextView tvMainMyGold;

  private MainGoldLabelXiaomiBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout lyGold,
      @NonNull LinearLayout lyMyGold, @NonNull TextView tvExchage,
      @NonNull TextView tvMainMyGold) {
    this.rootView = rootView;
    this.lyGold = lyGold;
    this.lyMyGold = lyMyGold;
    this.tvExchage = tvExchage;
    this.tvMainMyGold = tvMainMyGold;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainGoldLabelXiaomiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainGoldLabelXiaomiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Kept unattached so that bind receives the layout root itself; with attachToParent true, a
    // non-null parent is needed for addView.
    View root = inflater.inflate(R.layout.main_gold_label_xiaomi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainGoldLabelXiaomiBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The root cast runs before any lookup, so a root that is not a LinearLayout throws
    // ClassCastException first; after that, if both tv_exchage and tv_main_my_gold are absent, the
    // message names tv_exchage.
    missingId: {
      LinearLayout lyGold = (LinearLayout) rootView;

      id = R.id.ly_my_gold;
      LinearLayout lyMyGold = ViewBindings.findChildViewById(rootView, id);
      if (lyMyGold == null) {
        break missingId;
      }

      id = R.id.tv_exchage;
      TextView tvExchage = ViewBindings.findChildViewById(rootView, id);
      if (tvExchage == null) {
        break missingId;
      }

      id = R.id.tv_main_my_gold;
      TextView tvMainMyGold = ViewBindings.findChildViewById(rootView, id);
      if (tvMainMyGold == null) {
        break missingId;
      }

      return new MainGoldLabelXiaomiBinding((LinearLayout) rootView, lyGold, lyMyGold, tvExchage,
          tvMainMyGold);
    }
    // Only reached by a break, with id still holding the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
