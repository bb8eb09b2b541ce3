/*
 * Binds the activity_gold_detail3 layout to typed fields: an ImageView, a ViewPager and four
 * TextViews. The inflate overloads inflate the layout and pass the root to bind. bind checks each
 * id in turn and builds an instance only when all six views exist, otherwise it throws with the
 * first missing id.
 */
package com.cybevio.zhuandian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.cybevio.zhuandian.R;

public final class ActivityGoldDetail3Binding implements ViewBinding {
  /**
   * The view given to bind, narrowed to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBalance;

  @NonNull
  public final ViewPager mViewPager;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvBalanceLabel;

  @NonNull
  public final TextView tvPay;

  /**
   * Private, so an instance exists only after bind has found every view.
   */
  private ActivityGoldDetail3Binding(@NonNull LinearLayout rootView, @NonNull ImageView ivBalance,
      @NonNull ViewPager mViewPager, @NonNull TextView tvAmount, @NonNull TextView tvBalance,
      @NonNull TextView tvBalanceLabel, @NonNull TextView tvPay) {
    this.rootView = rootView;
    this.ivBalance = ivBalance;
    this.mViewPager = mViewPager;
    this.tvAmount = tvAmount;
    this.tvBalance = tvBalance;
    this.tvBalanceLabel = tvBalanceLabel;
    this.tvPay = tvPay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGoldDetail3Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root uses only the layout file's own
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGoldDetail3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, because addView below does that when the flag is
    // true. A null parent with attachToParent true would fail at addView.
    View root = inflater.inflate(R.layout.activity_gold_detail3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGoldDetail3Binding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so a break leaves it pointing at the failing view. For
    // example, if tv_balance exists but tv_balance_label does not, the exception names
    // tv_balance_label.
    missingId: {
      id = R.id.iv_balance;
      ImageView ivBalance = ViewBindings.findChildViewById(rootView, id);
      if (ivBalance == null) {
        break missingId;
      }

      id = R.id.mViewPager;
      ViewPager mViewPager = ViewBindings.findChildViewById(rootView, id);
      if (mViewPager == null) {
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

      id = R.id.tv_balance_label;
      TextView tvBalanceLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvBalanceLabel == null) {
        break missingId;
      }

      id = R.id.tv_pay;
      TextView tvPay = ViewBindings.findChildViewById(rootView, id);
      if (tvPay == null) {
        break missingId;
      }

      // Every lookup succeeded by this point. The root must be a LinearLayout for the cast to
      // pass.
      return new ActivityGoldDetail3Binding((LinearLayout) rootView, ivBalance, mViewPager,
          tvAmount, tvBalance, tvBalanceLabel, tvPay);
    }
    // Resolves the numeric id into its package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
