/*
 * Wraps the float_button layout, whose only exposed view is its LinearLayout root. No children are
 * looked up, so bind just validates and casts the root.
 */
package com.cybevio.zhuandian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cybevio.zhuandian.R;

public final class FloatButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private FloatButtonBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FloatButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FloatButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the result is the layout root and not the parent; the next lines attach
    // it if requested.
    View root = inflater.inflate(R.layout.float_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FloatButtonBinding bind(@NonNull View rootView) {
    // With no child lookups, this null check and the cast below are the only ways bind can fail;
    // the message is the fixed word rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException unless the root is a LinearLayout.
    return new FloatButtonBinding((LinearLayout) rootView);
  }
}
