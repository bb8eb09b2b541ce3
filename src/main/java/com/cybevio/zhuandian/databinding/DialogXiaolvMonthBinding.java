/*
 * Binds the dialog_xiaolv_month layout, exposing a date container and year and month text views as
 * typed fields. The inflate overloads create the tree and delegate to bind. bind resolves the
 * children in a fixed order and fails fast on the first gap. A returned binding holds the same
 * view objects for its whole life, so callers can keep it instead of searching the tree again.
 */
package com.cybevio.zhuandian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cybevio.zhuandian.R;

public final class DialogXiaolvMonthBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout lyDate;

  @NonNull
  public final TextView tvMouth;

  @NonNull
  public final TextView tvYear;

  private DialogXiaolvMonthBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout lyDate, @NonNull TextView tvMouth, @NonNull TextView tvYear) {
    this.rootView = rootView;
    this.lyDate = lyDate;
    this.tvMouth = tvMouth;
    this.tvYear = tvYear;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogXiaolvMonthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogXiaolvMonthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the inflated root, not the parent; attaching, when
    // asked, happens on the next lines.
    View root = inflater.inflate(R.layout.dialog_xiaolv_month, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogXiaolvMonthBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.ly_date;
      // A view with id ly_date that is not a LinearLayout throws ClassCastException on this
      // assignment rather than taking the missing-id path.
      LinearLayout lyDate = ViewBindings.findChildViewById(rootView, id);
      if (lyDate == null) {
        break missingId;
      }

      id = R.id.tv_mouth;
      TextView tvMouth = ViewBindings.findChildViewById(rootView, id);
      if (tvMouth == null) {
        break missingId;
      }

      id = R.id.tv_year;
      TextView tvYear = ViewBindings.findChildViewById(rootView, id);
      if (tvYear == null) {
        break missingId;
      }

      // Fails with ClassCastException unless the layout's root is a ConstraintLayout.
      return new DialogXiaolvMonthBinding((ConstraintLayout) rootView, lyDate, tvMouth, tvYear);
    }
    // Only the first gap is reported. If both ly_date and tv_year are absent, the message names
    // ly_date, because checks run ly_date, tv_mouth, tv_year and stop at the first null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
