/*
 * Holds typed references to the six views of the header_gold_detail layout, whose root must be a
 * FrameLayout. Callers either inflate the layout through one of the two inflate overloads, which
 * both end in bind, or pass an already inflated view straight to bind. bind looks up each child by
 * ID in a fixed order and throws, naming the first missing one, if any is absent. So a constructed
 * instance always has every field set.
 */
package com.cybevio.zhuandian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cybevio.zhuandian.R;

public final class HeaderGoldDetailBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivBalance;

  @NonNull
  public final ImageView ivFreeze;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvFreeze;

  @NonNull
  public final TextView tvPay;

  /**
   * Private so that instances come only from bind, which has already checked every view for null.
   */
  private HeaderGoldDetailBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivBalance,
      @NonNull ImageView ivFreeze, @NonNull TextView tvAmount, @NonNull TextView tvBalance,
      @NonNull TextView tvFreeze, @NonNull TextView tvPay) {
    this.rootView = rootView;
    this.ivBalance = ivBalance;
    this.ivFreeze = ivFreeze;
    this.tvAmount = tvAmount;
    this.tvBalance = tvBalance;
    this.tvFreeze = tvFreeze;
    this.tvPay = tvPay;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderGoldDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container until it is
    // added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderGoldDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater derive layout params from parent
    // while leaving the adding to the next step; with attachToParent true the parent must be
    // non-null or addView throws.
    View root = inflater.inflate(R.layout.header_gold_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderGoldDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup so that, after a break, it still holds the ID that failed;
    // checks run in field order, so with both iv_freeze and tv_pay absent the message names
    // iv_freeze.
    missingId: {
      id = R.id.iv_balance;
      // The lookup searches the root's children, and the result is cast on assignment, so a view
      // with this ID but another type fails with ClassCastException rather than breaking out.
      ImageView ivBalance = ViewBindings.findChildViewById(rootView, id);
      if (ivBalance == null) {
        break missingId;
      }

      id = R.id.iv_freeze;
      ImageView ivFreeze = ViewBindings.findChildViewById(rootView, id);
      if (ivFreeze == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_balance;
      TextView tvBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tv_freeze;
      TextView tvFreeze = ViewBindings.findChildViewById(rootView, id);
      if (tvFreeze == null) {
        break missingId;
      }

      id = R.id.tv_pay;
      TextView tvPay = ViewBindings.findChildViewById(rootView, id);
      if (tvPay == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout.
      return new HeaderGoldDetailBinding((FrameLayout) rootView, ivBalance, ivFreeze, tvAmount,
          tvBalance, tvFreeze, tvPay);
    }
    // getResourceName yields the full package:type/entry form of the ID, which is appended to the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
