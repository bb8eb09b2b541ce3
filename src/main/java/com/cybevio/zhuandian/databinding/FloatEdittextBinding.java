/*
 * Binds the float_edittext layout: an edit field, a hint text, a line view and the LinearLayout
 * root, which also appears as flContent. inflate builds the tree and calls bind. bind looks up
 * three children in order and throws on the first one missing. Callers read and write the fields
 * of the returned binding rather than querying the tree.
 */
package com.cybevio.zhuandian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cybevio.zhuandian.R;

public final class FloatEdittextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etContentName;

  /**
   * Refers to the same object as rootView; bind fills both from the one cast.
   */
  @NonNull
  public final LinearLayout flContent;

  @NonNull
  public final TextView tvContentHint;

  @NonNull
  public final View viewLine;

  private FloatEdittextBinding(@NonNull LinearLayout rootView, @NonNull EditText etContentName,
      @NonNull LinearLayout flContent, @NonNull TextView tvContentHint, @NonNull View viewLine) {
    this.rootView = rootView;
    this.etContentName = etContentName;
    this.flContent = flContent;
    this.tvContentHint = tvContentHint;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FloatEdittextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FloatEdittextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the inflated root, not the parent, reaches bind; attaching is done by
    // hand when requested.
    View root = inflater.inflate(R.layout.float_edittext, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FloatEdittextBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.et_content_name;
      // A view with this id that is not an EditText throws ClassCastException on assignment, not
      // the missing-id exception.
      EditText etContentName = ViewBindings.findChildViewById(rootView, id);
      if (etContentName == null) {
        break missingId;
      }

      // flContent is the root, and the child search cannot match the root, so it is cast rather
      // than found; the cast sits between lookups and does not change id.
      LinearLayout flContent = (LinearLayout) rootView;

      id = R.id.tv_content_hint;
      TextView tvContentHint = ViewBindings.findChildViewById(rootView, id);
      if (tvContentHint == null) {
        break missingId;
      }

      id = R.id.view_line;
      // Typed as plain View, so any view with id view_line satisfies this check.
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      return new FloatEdittextBinding((LinearLayout) rootView, etContentName, flContent,
          tvContentHint, viewLine);
    }
    // id holds the first lookup that came back null. Example: if tv_content_hint is absent, the
    // message ends in a name of the form package:id/tv_content_hint and view_line is not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
