/*
 * Wraps the check_error layout in a binding whose root must be a LinearLayout holding an ImageView
 * and a TextView found by id. inflate builds the view tree and passes it to bind, which finds each
 * child in a fixed order and either returns the binding or throws, naming the first missing id.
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

public final class CheckErrorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivTriangle;

  @NonNull
  public final TextView tvReward;

  private CheckErrorBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivTriangle,
      @NonNull TextView tvReward) {
    this.rootView = rootView;
    this.ivTriangle = ivTriangle;
    this.tvReward = tvReward;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckErrorBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's own layout attributes get no container to produce layout
    // params, and the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CheckErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only supplies layout params; addView does the attaching,
    // and attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.check_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckErrorBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a failure can report which view is missing.
    int id;
    missingId: {
      id = R.id.iv_triangle;
      ImageView ivTriangle = ViewBindings.findChildViewById(rootView, id);
      if (ivTriangle == null) {
        break missingId;
      }

      id = R.id.tv_reward;
      TextView tvReward = ViewBindings.findChildViewById(rootView, id);
      if (tvReward == null) {
        break missingId;
      }

      // The cast needs the layout's top view to be a LinearLayout; any other root type fails here
      // with ClassCastException.
      return new CheckErrorBinding((LinearLayout) rootView, ivTriangle, tvReward);
    }
    // Reached only by a break, with id still set to the lookup that returned null; if tv_reward is
    // absent, for example, the message ends in ":id/tv_reward".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
