/*
 * Binds a layout with a LinearLayout root that must contain one ImageView with the iv_empty ID.
 * bind throws naming that ID when it is absent, and both inflate overloads end in bind.
 */
package com.cybevio.zhuandian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cybevio.zhuandian.R;

/**
 * A view binding for the layout file item_card_empty.xml.
 */
public final class ItemCardEmptyBinding implements ViewBinding {

  private final LinearLayout rootView;

  public final ImageView ivEmpty;

  private ItemCardEmptyBinding(LinearLayout rootView, ImageView ivEmpty) {
    this.rootView = rootView;
    this.ivEmpty = ivEmpty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  // section: inflate
  @NonNull
  public static ItemCardEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCardEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching, when requested, is done by addView rather than by the inflater so that bind gets
    // the new root. A null parent with attachToParent true throws there.
    View root = inflater.inflate(R.layout.item_card_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
  // endsection: inflate

  // section: bind
  @NonNull
  public static ItemCardEmptyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_empty;
      ImageView ivEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ivEmpty == null) {
        break missingId;
      }

      // If the root is not a LinearLayout, the cast throws ClassCastException even though iv_empty
      // was found.
      return new ItemCardEmptyBinding((LinearLayout) rootView, ivEmpty);
    }
    // Only iv_empty can be missing here, so the message always names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
  // endsection: bind
}
