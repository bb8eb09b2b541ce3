/*
 * Gives typed access to the views of the activity_exchange_info layout, which has six LinearLayout
 * rows and six TextViews. Both inflate overloads end in bind, and bind can also be given a root
 * that is already inflated. bind looks up each required view by id under the root in a fixed
 * order. It then either builds an instance holding all twelve views plus the root, or throws at
 * the first view it cannot find. Fields are final, so each view is looked up once and never again
 * on access.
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

public final class ActivityExchangeInfoBinding implements ViewBinding {
  /**
   * Holds the same view that was passed to bind. bind casts it to LinearLayout, so the layout's
   * top element must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout lyAddress;

  @NonNull
  public final LinearLayout lyGzhBd;

  @NonNull
  public final LinearLayout lyGzhGz;

  @NonNull
  public final LinearLayout lyVerfity;

  @NonNull
  public final LinearLayout lyWeixin;

  @NonNull
  public final LinearLayout lyZfbBd;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvGzhBd;

  @NonNull
  public final TextView tvGzhGz;

  @NonNull
  public final TextView tvVerfity;

  @NonNull
  public final TextView tvWeixin;

  @NonNull
  public final TextView tvZfbBd;

  /**
   * Private, so bind is the only way to create an instance, and every argument has already passed
   * its null check.
   */
  private ActivityExchangeInfoBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout lyAddress,
      @NonNull LinearLayout lyGzhBd, @NonNull LinearLayout lyGzhGz, @NonNull LinearLayout lyVerfity,
      @NonNull LinearLayout lyWeixin, @NonNull LinearLayout lyZfbBd, @NonNull TextView tvAddress,
      @NonNull TextView tvGzhBd, @NonNull TextView tvGzhGz, @NonNull TextView tvVerfity,
      @NonNull TextView tvWeixin, @NonNull TextView tvZfbBd) {
    this.rootView = rootView;
    this.lyAddress = lyAddress;
    this.lyGzhBd = lyGzhBd;
    this.lyGzhGz = lyGzhGz;
    this.lyVerfity = lyVerfity;
    this.lyWeixin = lyWeixin;
    this.lyZfbBd = lyZfbBd;
    this.tvAddress = tvAddress;
    this.tvGzhBd = tvGzhBd;
    this.tvGzhGz = tvGzhGz;
    this.tvVerfity = tvVerfity;
    this.tvWeixin = tvWeixin;
    this.tvZfbBd = tvZfbBd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExchangeInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root keeps only the layout params from the layout file and
    // is attached to nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExchangeInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater only so it can build layout params that fit the parent's
    // type. Attaching is decided by the flag below instead. When attachToParent is true, parent
    // must be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.activity_exchange_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExchangeInfoBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before the lookup and breaks out of this block on null, so after a
    // break id names the first missing view. For example, if ly_address is found but ly_gzh_bd is
    // not, the message names ly_gzh_bd and the later lookups never run.
    missingId: {
      id = R.id.ly_address;
      LinearLayout lyAddress = ViewBindings.findChildViewById(rootView, id);
      if (lyAddress == null) {
        break missingId;
      }

      id = R.id.ly_gzh_bd;
      LinearLayout lyGzhBd = ViewBindings.findChildViewById(rootView, id);
      if (lyGzhBd == null) {
        break missingId;
      }

      id = R.id.ly_gzh_gz;
      LinearLayout lyGzhGz = ViewBindings.findChildViewById(rootView, id);
      if (lyGzhGz == null) {
        break missingId;
      }

      id = R.id.ly_verfity;
      LinearLayout lyVerfity = ViewBindings.findChildViewById(rootView, id);
      if (lyVerfity == null) {
        break missingId;
      }

      id = R.id.ly_weixin;
      LinearLayout lyWeixin = ViewBindings.findChildViewById(rootView, id);
      if (lyWeixin == null) {
        break missingId;
      }

      id = R.id.ly_zfb_bd;
      LinearLayout lyZfbBd = ViewBindings.findChildViewById(rootView, id);
      if (lyZfbBd == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_gzh_bd;
      TextView tvGzhBd = ViewBindings.findChildViewById(rootView, id);
      if (tvGzhBd == null) {
        break missingId;
      }

      id = R.id.tv_gzh_gz;
      TextView tvGzhGz = ViewBindings.findChildViewById(rootView, id);
      if (tvGzhGz == null) {
        break missingId;
      }

      id = R.id.tv_verfity;
      TextView tvVerfity = ViewBindings.findChildViewById(rootView, id);
      if (tvVerfity == null) {
        break missingId;
      }

      id = R.id.tv_weixin;
      TextView tvWeixin = ViewBindings.findChildViewById(rootView, id);
      if (tvWeixin == null) {
        break missingId;
      }

      id = R.id.tv_zfb_bd;
      TextView tvZfbBd = ViewBindings.findChildViewById(rootView, id);
      if (tvZfbBd == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned a view.
      return new ActivityExchangeInfoBinding((LinearLayout) rootView, lyAddress, lyGzhBd, lyGzhGz,
          lyVerfity, lyWeixin, lyZfbBd, tvAddress, tvGzhBd, tvGzhGz, tvVerfity, tvWeixin, tvZfbBd);
    }
    // getResourceName turns the int id into its package:id/entry name, so the message reads as a
    // name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
