/*
 * Gives typed access to the gold-balance label layout: a LinearLayout root, an inner layout, and
 * two text views, one for the balance and one for cash out. inflate builds the tree and passes its
 * root to bind. bind casts the root and resolves the three child ids in order, returning an
 * instance or throwing with the first missing id.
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

public final class MainGoldLabelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView; bind fills it from the root cast, not from an id, so no lookup can
   * fail for it.
   */
  @NonNull
  public final LinearLayout lyGold;

  @NonNull
  public final LinearLayout lyMyGold;

  @NonNull
  public final TextView tvCashOut;

  @NonNull
  public final TextView tvMainMyGold;

  private MainGoldLabelBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout lyGold,
      @NonNull LinearLayout lyMyGold, @NonNull TextView tvCashOut,
      @NonNull TextView tvMainMyGold) {
    this.rootView = rootView;
    this.lyGold = lyGold;
    this.lyMyGold = lyMyGold;
    this.tvCashOut = tvCashOut;
    this.tvMainMyGold = tvMainMyGold;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainGoldLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainGoldLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Kept unattached so that bind receives the layout root; with attachToParent true, a non-null
    // parent is needed for addView.
    View root = inflater.inflate(R.layout.main_gold_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainGoldLabelBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // If both tv_cash_out and tv_main_my_gold are absent, the message names tv_cash_out, the one
    // checked first.
    missingId: {
      LinearLayout lyGold = (LinearLayout) rootView;

      id = R.id.ly_my_gold;
      LinearLayout lyMyGold = ViewBindings.findChildViewById(rootView, id);
      if (lyMyGold == null) {
        break missingId;
      }

      id = R.id.tv_cash_out;
      TextView tvCashOut = ViewBindings.findChildViewById(rootView, id);
      if (tvCashOut == null) {
        break missingId;
      }

      id = R.id.tv_main_my_gold;
      TextView tvMainMyGold = ViewBindings.findChildViewById(rootView, id);
      if (tvMainMyGold == null) {
        break missingId;
      }

      return new MainGoldLabelBinding((LinearLayout) rootView, lyGold, lyMyGold, tvCashOut,
          tvMainMyGold);
    }
    // Only reached by a break, with id still set to the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
