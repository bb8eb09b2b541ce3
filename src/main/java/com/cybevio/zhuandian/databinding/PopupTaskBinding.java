/*
 * Gives typed access to the children of the popup_task layout, whose root is a LinearLayout. Both
 * inflate overloads inflate that layout and pass its root to bind. bind finds twelve required
 * children by ID, throws if any one is absent, and otherwise builds the instance through the
 * private constructor, so every public field refers to a view from the same tree. All fields are
 * final, and one binding serves one inflated view hierarchy for its whole life.
 */
package com.cybevio.zhuandian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cybevio.zhuandian.R;

public final class PopupTaskBinding implements ViewBinding {
  /**
   * The inflated root, returned by getRoot; bind casts it to LinearLayout only after all twelve
   * child lookups succeed, so a root of another type fails at that point with a
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Like every btn field except btnReset and btnSure, this one is typed TextView, so bind needs
   * the view with this ID to be a TextView.
   */
  @NonNull
  public final TextView btnCanyu1;

  @NonNull
  public final TextView btnCanyu2;

  @NonNull
  public final TextView btnCanyu3;

  @NonNull
  public final Button btnReset;

  @NonNull
  public final TextView btnShenhe1;

  @NonNull
  public final TextView btnShenhe2;

  @NonNull
  public final TextView btnShenhe3;

  @NonNull
  public final Button btnSure;

  @NonNull
  public final LinearLayout lyDateFrom;

  @NonNull
  public final LinearLayout lyDateTo;

  @NonNull
  public final TextView tvDateFrom;

  @NonNull
  public final TextView tvDateTo;

  private PopupTaskBinding(@NonNull LinearLayout rootView, @NonNull TextView btnCanyu1,
      @NonNull TextView btnCanyu2, @NonNull TextView btnCanyu3, @NonNull Button btnReset,
      @NonNull TextView btnShenhe1, @NonNull TextView btnShenhe2, @NonNull TextView btnShenhe3,
      @NonNull Button btnSure, @NonNull LinearLayout lyDateFrom, @NonNull LinearLayout lyDateTo,
      @NonNull TextView tvDateFrom, @NonNull TextView tvDateTo) {
    this.rootView = rootView;
    this.btnCanyu1 = btnCanyu1;
    this.btnCanyu2 = btnCanyu2;
    this.btnCanyu3 = btnCanyu3;
    this.btnReset = btnReset;
    this.btnShenhe1 = btnShenhe1;
    this.btnShenhe2 = btnShenhe2;
    this.btnShenhe3 = btnShenhe3;
    this.btnSure = btnSure;
    this.lyDateFrom = lyDateFrom;
    this.lyDateTo = lyDateTo;
    this.tvDateFrom = tvDateFrom;
    this.tvDateTo = tvDateTo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because false is passed here, the parent only supplies layout params for the root, and the
    // returned view is the layout root itself; attaching is done by the explicit addView below,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.popup_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupTaskBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one aborts with its ID.
    int id;
    // The labeled block lets each failed lookup jump to the error path with id still holding the
    // ID that was being searched, which is what the message reports.
    missingId: {
      // Lookups run in field order: if btn_canyu1 and btn_reset are both absent, the exception
      // names btn_canyu1 alone.
      id = R.id.btn_canyu1;
      TextView btnCanyu1 = ViewBindings.findChildViewById(rootView, id);
      if (btnCanyu1 == null) {
        break missingId;
      }

      id = R.id.btn_canyu2;
      TextView btnCanyu2 = ViewBindings.findChildViewById(rootView, id);
      if (btnCanyu2 == null) {
        break missingId;
      }

      id = R.id.btn_canyu3;
      TextView btnCanyu3 = ViewBindings.findChildViewById(rootView, id);
      if (btnCanyu3 == null) {
        break missingId;
      }

      id = R.id.btn_reset;
      // The generic lookup casts on assignment, so a view with this ID that is not a Button throws
      // ClassCastException instead of taking the missing-view path.
      Button btnReset = ViewBindings.findChildViewById(rootView, id);
      if (btnReset == null) {
        break missingId;
      }

      id = R.id.btn_shenhe1;
      TextView btnShenhe1 = ViewBindings.findChildViewById(rootView, id);
      if (btnShenhe1 == null) {
        break missingId;
      }

      id = R.id.btn_shenhe2;
      TextView btnShenhe2 = ViewBindings.findChildViewById(rootView, id);
      if (btnShenhe2 == null) {
        break missingId;
      }

      id = R.id.btn_shenhe3;
      TextView btnShenhe3 = ViewBindings.findChildViewById(rootView, id);
      if (btnShenhe3 == null) {
        break missingId;
      }

      id = R.id.btn_sure;
      Button btnSure = ViewBindings.findChildViewById(rootView, id);
      if (btnSure == null) {
        break missingId;
      }

      id = R.id.ly_date_from;
      LinearLayout lyDateFrom = ViewBindings.findChildViewById(rootView, id);
      if (lyDateFrom == null) {
        break missingId;
      }

      id = R.id.ly_date_to;
      LinearLayout lyDateTo = ViewBindings.findChildViewById(rootView, id);
      if (lyDateTo == null) {
        break missingId;
      }

      id = R.id.tv_date_from;
      TextView tvDateFrom = ViewBindings.findChildViewById(rootView, id);
      if (tvDateFrom == null) {
        break missingId;
      }

      id = R.id.tv_date_to;
      TextView tvDateTo = ViewBindings.findChildViewById(rootView, id);
      if (tvDateTo == null) {
        break missingId;
      }

      return new PopupTaskBinding((LinearLayout) rootView, btnCanyu1, btnCanyu2, btnCanyu3, btnReset,
          btnShenhe1, btnShenhe2, btnShenhe3, btnSure, lyDateFrom, lyDateTo, tvDateFrom, tvDateTo);
    }
    // getResourceName gives the full name in package:type/entry form, such as one ending in
    // ":id/tv_date_to", so the message names the layout entry rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
