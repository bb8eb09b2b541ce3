/*
 * Binds the four views of the item_task_challenge_info layout. inflate builds the tree, and bind
 * looks up cardview_item, tv_summary, tv_taskNo and view_top in that order. bind throws a
 * NullPointerException naming the first view that is absent. A fully resolved set goes to the
 * private constructor, so each instance holds final, non-null references, and getRoot returns the
 * LinearLayout root.
 */
package com.cybevio.zhuandian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cybevio.zhuandian.R;

public final class ItemTaskChallengeInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout cardviewItem;

  @NonNull
  public final TextView tvSummary;

  @NonNull
  public final TextView tvTaskNo;

  @NonNull
  public final View viewTop;

  private ItemTaskChallengeInfoBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout cardviewItem, @NonNull TextView tvSummary, @NonNull TextView tvTaskNo,
      @NonNull View viewTop) {
    this.rootView = rootView;
    this.cardviewItem = cardviewItem;
    this.tvSummary = tvSummary;
    this.tvTaskNo = tvTaskNo;
    this.viewTop = viewTop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTaskChallengeInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTaskChallengeInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false and then adds the view by hand, so the returned root is the
    // layout's own view and not the parent; a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.item_task_challenge_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * For example, if tv_taskNo is absent, the two lookups before it succeed and id stays
   * R.id.tv_taskNo. The message then ends with its package:id/tv_taskNo name, and view_top is
   * never looked up.
   */
  @NonNull
  public static ItemTaskChallengeInfoBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and report it.
    int id;
    missingId: {
      id = R.id.cardview_item;
      FrameLayout cardviewItem = ViewBindings.findChildViewById(rootView, id);
      if (cardviewItem == null) {
        break missingId;
      }

      id = R.id.tv_summary;
      TextView tvSummary = ViewBindings.findChildViewById(rootView, id);
      if (tvSummary == null) {
        break missingId;
      }

      id = R.id.tv_taskNo;
      TextView tvTaskNo = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskNo == null) {
        break missingId;
      }

      id = R.id.view_top;
      View viewTop = ViewBindings.findChildViewById(rootView, id);
      if (viewTop == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; a root of another type throws
      // ClassCastException here, after all four lookups have passed.
      return new ItemTaskChallengeInfoBinding((LinearLayout) rootView, cardviewItem, tvSummary,
          tvTaskNo, viewTop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
