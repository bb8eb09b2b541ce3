/*
 * Binds the float_edittext_icon layout. It has the same fields as FloatEdittextBinding plus an
 * icon ImageView. The inflate overloads build the tree and call bind. bind looks up
 * et_content_name, iv_icon, tv_content_hint and view_line in that order. It takes the root both as
 * getRoot and as flContent, and throws on the first missing child. A returned binding therefore
 * has all six fields non-null.
 */
package com.cybevio.zhuandian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cybevio.zhuandian.R;

public final class FloatEdittextIconBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etContentName;

  /**
   * Same instance as rootView, obtained by casting the root rather than by id lookup.
   */
  @NonNull
  public final LinearLayout flContent;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvContentHint;

  @NonNull
  public final View viewLine;

  private FloatEdittextIconBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etContentName, @NonNull LinearLayout flContent,
      @NonNull ImageView ivIcon, @NonNull TextView tvContentHint, @NonNull View viewLine) {
    this.rootView = rootView;
    this.etContentName = etContentName;
    this.flContent = flContent;
    this.ivIcon = ivIcon;
    this.tvContentHint = tvContentHint;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FloatEdittextIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FloatEdittextIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the inflated root so bind's LinearLayout cast applies to it;
    // attachment, if requested, follows.
    View root = inflater.inflate(R.layout.float_edittext_icon, parent, false);
    if (attachToParent) {
      // NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FloatEdittextIconBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.et_content_name;
      EditText etContentName = ViewBindings.findChildViewById(rootView, id);
      if (etContentName == null) {
        break missingId;
      }

      // The root is cast here because the child search never returns the root itself; a
      // non-LinearLayout root throws ClassCastException at this point.
      LinearLayout flContent = (LinearLayout) rootView;

      id = R.id.iv_icon;
      // Unlike FloatEdittextBinding, this layout must also contain an ImageView with id iv_icon;
      // another view type with that id throws ClassCastException on assignment.
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_content_hint;
      TextView tvContentHint = ViewBindings.findChildViewById(rootView, id);
      if (tvContentHint == null) {
        break missingId;
      }

      id = R.id.view_line;
      // Declared as View, so any view type carrying id view_line passes.
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // rootView is cast a second time here; it is the same object already stored in flContent.
      return new FloatEdittextIconBinding((LinearLayout) rootView, etContentName, flContent, ivIcon,
          tvContentHint, viewLine);
    }
    // Only the first gap is named. Example: with both iv_icon and view_line absent, the message
    // ends in package:id/iv_icon, because lookups stop at the first null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
