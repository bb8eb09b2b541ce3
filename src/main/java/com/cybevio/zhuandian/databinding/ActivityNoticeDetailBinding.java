/*
 * Binds the activity_notice_detail layout, a LinearLayout root holding two text views and an
 * X5Webview. inflate builds the tree and bind looks up the three ids in order. bind then returns a
 * fully populated object, or throws with the name of the first missing child.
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
import com.cybevio.zhuandian.view.X5Webview;

public final class ActivityNoticeDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvNoticeTitle;

  @NonNull
  public final TextView tvTime;

  /**
   * A custom view class; bind assigns the lookup result straight to this type, so a view of
   * another class under R.id.webiew fails with a ClassCastException inside bind.
   */
  @NonNull
  public final X5Webview webiew;

  private ActivityNoticeDetailBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvNoticeTitle, @NonNull TextView tvTime, @NonNull X5Webview webiew) {
    this.rootView = rootView;
    this.tvNoticeTitle = tvNoticeTitle;
    this.tvTime = tvTime;
    this.webiew = webiew;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNoticeDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNoticeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false here even when a parent is given, so the root is added at most once, by the
    // addView below; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_notice_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNoticeDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child that is missing.
    int id;
    missingId: {
      id = R.id.tv_notice_title;
      TextView tvNoticeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNoticeTitle == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.webiew;
      X5Webview webiew = ViewBindings.findChildViewById(rootView, id);
      if (webiew == null) {
        break missingId;
      }

      // The root cast happens only after all three children are found, so a root of the wrong type
      // surfaces as a ClassCastException rather than as the missing-view message.
      return new ActivityNoticeDetailBinding((LinearLayout) rootView, tvNoticeTitle, tvTime,
          webiew);
    }
    // Turns the id saved before the failed lookup into a resource name of the form
    // package:id/entry, for example one ending in id/tv_time when that view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
