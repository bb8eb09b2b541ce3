/*
 * Wraps the aliyun_mobile layout, whose RelativeLayout root has no child views bound by id, so the
 * holder carries only the root and getRoot returns it.
 */
package com.cybevio.zhuandian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cybevio.zhuandian.R;

public final class AliyunMobileBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private AliyunMobileBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AliyunMobileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AliyunMobileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout root even when a parent is given.
    View root = inflater.inflate(R.layout.aliyun_mobile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AliyunMobileBinding bind(@NonNull View rootView) {
    // With no children to look up, the only check is on the root. A null root is reported as a
    // NullPointerException with message rootView instead of reaching the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view passed in is not a RelativeLayout.
    return new AliyunMobileBinding((RelativeLayout) rootView);
  }
}
