/*
 * Exposes the views of the activity_system_set layout, a LinearLayout root with five LinearLayout
 * rows and three TextViews. The inflate methods create the hierarchy and pass it to bind. bind
 * finds each of the eight views by id and then constructs the binding through the private
 * constructor. The rows and texts are separate fields, so the text views are reached directly
 * rather than through their rows. If any id is not found, bind throws before anything is
 * constructed.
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

public final class ActivitySystemSetBinding implements ViewBinding {
  /**
   * LinearLayout root returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout lyAbort;

  /**
   * Name spelled as its field stands, matching the ly_acount_cancel id looked up in bind.
   */
  @NonNull
  public final LinearLayout lyAcountCancel;

  @NonNull
  public final LinearLayout lyCacheClear;

  @NonNull
  public final LinearLayout lyVersionCurrent;

  @NonNull
  public final LinearLayout lyVersionUpdate;

  /**
   * Text views are looked up independently of the ly_ rows, so they need not be children of those
   * rows for bind to succeed.
   */
  @NonNull
  public final TextView tvCache;

  @NonNull
  public final TextView tvVersionCurrent;

  @NonNull
  public final TextView tvVersionUpdate;

  private ActivitySystemSetBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout lyAbort,
      @NonNull LinearLayout lyAcountCancel, @NonNull LinearLayout lyCacheClear,
      @NonNull LinearLayout lyVersionCurrent, @NonNull LinearLayout lyVersionUpdate,
      @NonNull TextView tvCache, @NonNull TextView tvVersionCurrent,
      @NonNull TextView tvVersionUpdate) {
    this.rootView = rootView;
    this.lyAbort = lyAbort;
    this.lyAcountCancel = lyAcountCancel;
    this.lyCacheClear = lyCacheClear;
    this.lyVersionCurrent = lyVersionCurrent;
    this.lyVersionUpdate = lyVersionUpdate;
    this.tvCache = tvCache;
    this.tvVersionCurrent = tvVersionCurrent;
    this.tvVersionUpdate = tvVersionUpdate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySystemSetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving attachment to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySystemSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the layout root; attaching, if requested, is done by
    // addView on the parent, which must not be null in that case.
    View root = inflater.inflate(R.layout.activity_system_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySystemSetBinding bind(@NonNull View rootView) {
    int id;
    // id records the lookup in progress, so breaking out reports exactly that view. For example,
    // if the first four rows resolve but ly_version_update is missing, id is
    // R.id.ly_version_update and the three text views are skipped.
    missingId: {
      id = R.id.ly_abort;
      LinearLayout lyAbort = ViewBindings.findChildViewById(rootView, id);
      if (lyAbort == null) {
        break missingId;
      }

      id = R.id.ly_acount_cancel;
      LinearLayout lyAcountCancel = ViewBindings.findChildViewById(rootView, id);
      if (lyAcountCancel == null) {
        break missingId;
      }

      id = R.id.ly_cache_clear;
      LinearLayout lyCacheClear = ViewBindings.findChildViewById(rootView, id);
      if (lyCacheClear == null) {
        break missingId;
      }

      id = R.id.ly_version_current;
      LinearLayout lyVersionCurrent = ViewBindings.findChildViewById(rootView, id);
      if (lyVersionCurrent == null) {
        break missingId;
      }

      id = R.id.ly_version_update;
      LinearLayout lyVersionUpdate = ViewBindings.findChildViewById(rootView, id);
      if (lyVersionUpdate == null) {
        break missingId;
      }

      id = R.id.tv_cache;
      TextView tvCache = ViewBindings.findChildViewById(rootView, id);
      if (tvCache == null) {
        break missingId;
      }

      id = R.id.tv_version_current;
      TextView tvVersionCurrent = ViewBindings.findChildViewById(rootView, id);
      if (tvVersionCurrent == null) {
        break missingId;
      }

      id = R.id.tv_version_update;
      TextView tvVersionUpdate = ViewBindings.findChildViewById(rootView, id);
      if (tvVersionUpdate == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root. The eight resolved views follow the constructor's
      // parameter order, and a mix-up between the three TextViews would not be caught by the
      // compiler.
      return new ActivitySystemSetBinding((LinearLayout) rootView, lyAbort, lyAcountCancel,
          lyCacheClear, lyVersionCurrent, lyVersionUpdate, tvCache, tvVersionCurrent,
          tvVersionUpdate);
    }
    // Turns the failing id into its resource name, so the error names the view rather than a raw
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
