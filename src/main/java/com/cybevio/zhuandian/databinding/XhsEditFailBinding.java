/*
 * Gives typed access to the views of the xhs_edit_fail layout. Inflation creates the root
 * detached, attaches it to the parent only when attachToParent is set, and hands it to bind. There
 * the root LinearLayout is reused as lyMain and three TextViews are looked up in turn. The first
 * one missing ends the labelled block and becomes a NullPointerException naming its id.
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

public final class XhsEditFailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout lyMain;

  @NonNull
  public final TextView tvFail1;

  @NonNull
  public final TextView tvFail2;

  @NonNull
  public final TextView tvUpdate;

  private XhsEditFailBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout lyMain,
      @NonNull TextView tvFail1, @NonNull TextView tvFail2, @NonNull TextView tvUpdate) {
    this.rootView = rootView;
    this.lyMain = lyMain;
    this.tvFail1 = tvFail1;
    this.tvFail2 = tvFail2;
    this.tvUpdate = tvUpdate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XhsEditFailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XhsEditFailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is created unattached so the same bind path serves both cases; addView happens only
    // for a true attachToParent.
    View root = inflater.inflate(R.layout.xhs_edit_fail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XhsEditFailBinding bind(@NonNull View rootView) {
    // Each lookup stores its id so the error below can name the missing view.
    int id;
    missingId: {
      // The root doubles as lyMain, so this cast is the only check on it, and a non-LinearLayout
      // root throws ClassCastException before any lookup.
      LinearLayout lyMain = (LinearLayout) rootView;

      id = R.id.tv_fail_1;
      TextView tvFail1 = ViewBindings.findChildViewById(rootView, id);
      if (tvFail1 == null) {
        break missingId;
      }

      id = R.id.tv_fail_2;
      TextView tvFail2 = ViewBindings.findChildViewById(rootView, id);
      if (tvFail2 == null) {
        break missingId;
      }

      id = R.id.tv_update;
      TextView tvUpdate = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdate == null) {
        break missingId;
      }

      return new XhsEditFailBinding((LinearLayout) rootView, lyMain, tvFail1, tvFail2, tvUpdate);
    }
    // id still holds the last id assigned before the break, which is the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
