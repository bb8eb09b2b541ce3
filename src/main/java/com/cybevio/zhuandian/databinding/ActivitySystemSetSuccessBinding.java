/*
 * Binds the activity_system_set_success layout, a RelativeLayout root holding an image and a text
 * view. inflate builds the hierarchy and calls bind. bind finds iv_bottom and then tv_content, and
 * stops with a NullPointerException at the first one missing. Only then does it build the binding
 * through the private constructor.
 */
package com.cybevio.zhuandian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cybevio.zhuandian.R;

public final class ActivitySystemSetSuccessBinding implements ViewBinding {
  /**
   * RelativeLayout root handed back by getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBottom;

  @NonNull
  public final TextView tvContent;

  private ActivitySystemSetSuccessBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivBottom, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.ivBottom = ivBottom;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySystemSetSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached; no parent supplies layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySystemSetSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so bind gets the RelativeLayout root rather than the parent.
    View root = inflater.inflate(R.layout.activity_system_set_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySystemSetSuccessBinding bind(@NonNull View rootView) {
    int id;
    // iv_bottom is checked first. If both views are missing, the error names iv_bottom only.
    missingId: {
      id = R.id.iv_bottom;
      ImageView ivBottom = ViewBindings.findChildViewById(rootView, id);
      if (ivBottom == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // ClassCastException follows if the root is not a RelativeLayout.
      return new ActivitySystemSetSuccessBinding((RelativeLayout) rootView, ivBottom, tvContent);
    }
    // Only a failed lookup leads here, with id holding that view's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
