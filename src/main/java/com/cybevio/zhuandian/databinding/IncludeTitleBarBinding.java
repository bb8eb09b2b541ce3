/*
 * Binds the include_title_bar layout, a LinearLayout root whose back icon, back label, back
 * container, right container and title are looked up by ID. Both inflate overloads end in bind.
 * bind builds an instance only when all five views exist and otherwise throws a
 * NullPointerException with the first missing ID's resource name.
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

public final class IncludeTitleBarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivToback;

  @NonNull
  public final LinearLayout lyRight;

  @NonNull
  public final LinearLayout titleBack;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvToback;

  private IncludeTitleBarBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivToback,
      @NonNull LinearLayout lyRight, @NonNull LinearLayout titleBack, @NonNull TextView tvTitle,
      @NonNull TextView tvToback) {
    this.rootView = rootView;
    this.ivToback = ivToback;
    this.lyRight = lyRight;
    this.titleBack = titleBack;
    this.tvTitle = tvTitle;
    this.tvToback = tvToback;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeTitleBarBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root keeps only its own layout attributes until it is added elsewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeTitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; addView follows only when attachToParent is true, which requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.include_title_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeTitleBarBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The order of these checks decides which ID is reported when several are missing.
    missingId: {
      id = R.id.iv_toback;
      ImageView ivToback = ViewBindings.findChildViewById(rootView, id);
      if (ivToback == null) {
        break missingId;
      }

      id = R.id.ly_right;
      // A view with this ID of another type throws ClassCastException at this assignment instead
      // of taking the missing-ID path.
      LinearLayout lyRight = ViewBindings.findChildViewById(rootView, id);
      if (lyRight == null) {
        break missingId;
      }

      id = R.id.title_back;
      LinearLayout titleBack = ViewBindings.findChildViewById(rootView, id);
      if (titleBack == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_toback;
      TextView tvToback = ViewBindings.findChildViewById(rootView, id);
      if (tvToback == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root.
      return new IncludeTitleBarBinding((LinearLayout) rootView, ivToback, lyRight, titleBack,
          tvTitle, tvToback);
    }
    // getResourceName turns the stored integer into a readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
