/*
 * Binds the common_indicator_title layout, a LinearLayout root with a single TextView under
 * tv_commonPager_title. inflate creates the tree, attaches it to parent only on request and passes
 * it to bind, which returns the binding or throws with that id's resource name.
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

public final class CommonIndicatorTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCommonPagerTitle;

  private CommonIndicatorTitleBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvCommonPagerTitle) {
    this.rootView = rootView;
    this.tvCommonPagerTitle = tvCommonPagerTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonIndicatorTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonIndicatorTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent can be null; with attachToParent false the root comes back detached for the caller to
    // place.
    View root = inflater.inflate(R.layout.common_indicator_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonIndicatorTitleBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a failure can report which view is missing.
    int id;
    missingId: {
      id = R.id.tv_commonPager_title;
      TextView tvCommonPagerTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCommonPagerTitle == null) {
        break missingId;
      }

      // The cast assumes the layout's top view is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new CommonIndicatorTitleBinding((LinearLayout) rootView, tvCommonPagerTitle);
    }
    // With a single lookup, id can only be tv_commonPager_title at this point, so the message
    // always names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
