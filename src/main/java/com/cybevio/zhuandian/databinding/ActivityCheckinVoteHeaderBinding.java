/*
 * Binds the checkin-vote header layout to one ImageView and two TextViews, rooted at a
 * LinearLayout. The inflate overloads build the tree and pass it to bind. bind resolves the three
 * ids in sequence and returns a complete binding. If an id is missing, it throws with that id's
 * resource name. Fields are final, so the binding always reflects the tree it was created from.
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

public final class ActivityCheckinVoteHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCheckinPic;

  @NonNull
  public final TextView tvPrompt;

  @NonNull
  public final TextView tvTitle;

  private ActivityCheckinVoteHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivCheckinPic, @NonNull TextView tvPrompt, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivCheckinPic = ivCheckinPic;
    this.tvPrompt = tvPrompt;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout root passed to bind.
    return rootView;
  }

  @NonNull
  public static ActivityCheckinVoteHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the header root has no container layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCheckinVoteHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the header root is returned; the parent only supplies layout
    // params.
    View root = inflater.inflate(R.layout.activity_checkin_vote_header, parent, false);
    if (attachToParent) {
      // Callers must pass a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCheckinVoteHeaderBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_checkin_pic;
      // A view with this id that is not an ImageView fails at this assignment with
      // ClassCastException instead of the missing-view path.
      ImageView ivCheckinPic = ViewBindings.findChildViewById(rootView, id);
      if (ivCheckinPic == null) {
        break missingId;
      }

      id = R.id.tv_prompt;
      TextView tvPrompt = ViewBindings.findChildViewById(rootView, id);
      if (tvPrompt == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // All three lookups succeeded; the root must be a LinearLayout for the cast to hold.
      return new ActivityCheckinVoteHeaderBinding((LinearLayout) rootView, ivCheckinPic, tvPrompt,
          tvTitle);
    }
    // id is the lookup that failed; if iv_checkin_pic is found but tv_prompt is not, tv_prompt is
    // named and tv_title is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
