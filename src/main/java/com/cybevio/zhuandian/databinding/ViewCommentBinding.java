/*
 * Binds the view_comment layout, a LinearLayout root holding an ImageView, an inner LinearLayout
 * and a TextView, into one object. inflate creates the tree and passes it to bind, which finds the
 * three children in order and either returns a binding with all of them or throws, naming the
 * first absent id.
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

public final class ViewCommentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCommonComment;

  /**
   * Found beneath the root by ly_comment, so it is a different object from the LinearLayout
   * returned by getRoot().
   */
  @NonNull
  public final LinearLayout lyComment;

  @NonNull
  public final TextView tvCommonComment;

  private ViewCommentBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCommonComment,
      @NonNull LinearLayout lyComment, @NonNull TextView tvCommonComment) {
    this.rootView = rootView;
    this.ivCommonComment = ivCommonComment;
    this.lyComment = lyComment;
    this.tvCommonComment = tvCommonComment;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets a non-null parent supply layout params without attaching; when
    // attachToParent is true the root is added below, so parent must then be non-null.
    View root = inflater.inflate(R.layout.view_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCommentBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with its id left in id.
    int id;
    missingId: {
      id = R.id.iv_common_comment;
      ImageView ivCommonComment = ViewBindings.findChildViewById(rootView, id);
      if (ivCommonComment == null) {
        break missingId;
      }

      id = R.id.ly_comment;
      LinearLayout lyComment = ViewBindings.findChildViewById(rootView, id);
      if (lyComment == null) {
        break missingId;
      }

      id = R.id.tv_common_comment;
      TextView tvCommonComment = ViewBindings.findChildViewById(rootView, id);
      if (tvCommonComment == null) {
        break missingId;
      }

      // Runs only after all three children were found; the root must itself be a LinearLayout or
      // the cast throws ClassCastException.
      return new ViewCommentBinding((LinearLayout) rootView, ivCommonComment, lyComment,
          tvCommonComment);
    }
    // id holds whichever lookup failed first, for example R.id.ly_comment when the image is
    // present but the inner layout is not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
