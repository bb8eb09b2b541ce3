/*
 * Binds the dialog_qua_month layout to typed fields. inflate builds the view tree, bind finds each
 * required child by id, and the private constructor stores the results, so callers never look
 * views up themselves. Both inflate overloads end in bind. A layout lacking any of the six
 * children therefore fails at creation, with a NullPointerException naming the first absent id,
 * rather than later when the view is used.
 */
package com.cybevio.zhuandian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cybevio.zhuandian.R;

public final class DialogQuaMonthBinding implements ViewBinding {
  /**
   * Root of the inflated layout. bind casts the passed view to LinearLayout, so a layout whose
   * root is another type fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flClose;

  @NonNull
  public final ImageView ivXiaolv;

  @NonNull
  public final LinearLayout lyDate;

  @NonNull
  public final TextView tvMouth;

  @NonNull
  public final TextView tvReview;

  @NonNull
  public final TextView tvYear;

  private DialogQuaMonthBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flClose,
      @NonNull ImageView ivXiaolv, @NonNull LinearLayout lyDate, @NonNull TextView tvMouth,
      @NonNull TextView tvReview, @NonNull TextView tvYear) {
    this.rootView = rootView;
    this.flClose = flClose;
    this.ivXiaolv = ivXiaolv;
    this.lyDate = lyDate;
    this.tvMouth = tvMouth;
    this.tvReview = tvReview;
    this.tvYear = tvYear;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogQuaMonthBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attachment, so the root's XML layout params are not resolved
    // against any parent and the view stays detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogQuaMonthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params are resolved against it. Attachment is
    // left false here and done separately below, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_qua_month, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogQuaMonthBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block.
    int id;
    missingId: {
      id = R.id.fl_close;
      FrameLayout flClose = ViewBindings.findChildViewById(rootView, id);
      if (flClose == null) {
        break missingId;
      }

      id = R.id.iv_xiaolv;
      ImageView ivXiaolv = ViewBindings.findChildViewById(rootView, id);
      if (ivXiaolv == null) {
        break missingId;
      }

      id = R.id.ly_date;
      LinearLayout lyDate = ViewBindings.findChildViewById(rootView, id);
      if (lyDate == null) {
        break missingId;
      }

      id = R.id.tv_mouth;
      TextView tvMouth = ViewBindings.findChildViewById(rootView, id);
      if (tvMouth == null) {
        break missingId;
      }

      id = R.id.tv_review;
      TextView tvReview = ViewBindings.findChildViewById(rootView, id);
      if (tvReview == null) {
        break missingId;
      }

      id = R.id.tv_year;
      TextView tvYear = ViewBindings.findChildViewById(rootView, id);
      if (tvYear == null) {
        break missingId;
      }

      return new DialogQuaMonthBinding((LinearLayout) rootView, flClose, ivXiaolv, lyDate, tvMouth,
          tvReview, tvYear);
    }
    // id still holds the value set just before the failed lookup. For example, when iv_xiaolv is
    // absent the message names that id, not fl_close.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
