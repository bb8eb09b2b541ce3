/*
 * Binds the item_my layout, giving typed access to an icon, a name label, a nested LinearLayout
 * container and a bottom view under a LinearLayout root. Construction goes through inflate or
 * bind. Both end in bind, which finds each child by id and fails with a NullPointerException
 * naming the first missing one.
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

import com.cybevio.zhuandian.R;

public final class ItemMyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivMyIcon;

  /**
   * Looked up among the root's children by id, unlike the root itself, which is kept only as
   * rootView.
   */
  @NonNull
  public final LinearLayout lyMyAccountSafe;

  @NonNull
  public final TextView tvMyName;

  @NonNull
  public final View viewBottom;

  private ItemMyBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivMyIcon,
      @NonNull LinearLayout lyMyAccountSafe, @NonNull TextView tvMyName, @NonNull View viewBottom) {
    this.rootView = rootView;
    this.ivMyIcon = ivMyIcon;
    this.lyMyAccountSafe = lyMyAccountSafe;
    this.tvMyName = tvMyName;
    this.viewBottom = viewBottom;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The layout is inflated detached and then added explicitly, so the returned binding's root is
    // the same view that was added to parent.
    View root = inflater.inflate(R.layout.item_my, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyBinding bind(@NonNull View rootView) {
    int id;
    // Ids are checked in the order icon, container, name, bottom view; this order decides which id
    // is reported when several are missing.
    missingId: {
      id = R.id.iv_my_icon;
      ImageView ivMyIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivMyIcon == null) {
        break missingId;
      }

      id = R.id.ly_my_account_safe;
      LinearLayout lyMyAccountSafe = ViewBindings.findChildViewById(rootView, id);
      if (lyMyAccountSafe == null) {
        break missingId;
      }

      id = R.id.tv_my_name;
      TextView tvMyName = ViewBindings.findChildViewById(rootView, id);
      if (tvMyName == null) {
        break missingId;
      }

      id = R.id.view_bottom;
      View viewBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewBottom == null) {
        break missingId;
      }

      return new ItemMyBinding((LinearLayout) rootView, ivMyIcon, lyMyAccountSafe, tvMyName,
          viewBottom);
    }
    // getResourceName turns the numeric id back into its resource name for the message; it runs
    // only after a lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
