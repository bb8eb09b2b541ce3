/*
 * Binds the fragment_vertify_name_success layout, a LinearLayout root with three TextViews under
 * the ids tv_idCard, tv_name and tv_unbind, to public final fields. inflate builds the tree
 * unattached, adds it to a parent only when attachToParent is true, and calls bind. bind searches
 * for the three ids in that order and throws a NullPointerException naming the first missing one,
 * so the constructor only ever receives non-null views.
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

public final class FragmentVertifyNameSuccessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvIdCard;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvUnbind;

  /**
   * Private; bind calls it only after all three lookups succeeded.
   */
  private FragmentVertifyNameSuccessBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvIdCard, @NonNull TextView tvName, @NonNull TextView tvUnbind) {
    this.rootView = rootView;
    this.tvIdCard = tvIdCard;
    this.tvName = tvName;
    this.tvUnbind = tvUnbind;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVertifyNameSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVertifyNameSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind receives the inflated root; a true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_vertify_name_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVertifyNameSuccessBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Searched first, so if every id is absent the message names tv_idCard.
      id = R.id.tv_idCard;
      TextView tvIdCard = ViewBindings.findChildViewById(rootView, id);
      if (tvIdCard == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_unbind;
      TextView tvUnbind = ViewBindings.findChildViewById(rootView, id);
      if (tvUnbind == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be a LinearLayout.
      return new FragmentVertifyNameSuccessBinding((LinearLayout) rootView, tvIdCard, tvName,
          tvUnbind);
    }
    // getResourceName turns the integer id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
