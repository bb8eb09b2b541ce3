/*
 * Binds the socialize_share_menu_item layout: a LinearLayout root holding a SocializeImageView and
 * a TextView, each found by id. inflate builds the view and hands it to bind, which checks both
 * children in order and throws a NullPointerException naming the first id it cannot find, so a
 * returned binding has both fields non-null.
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

import com.umeng.socialize.shareboard.SocializeImageView;
import com.cybevio.zhuandian.R;

public final class SocializeShareMenuItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SocializeImageView socializeImageView;

  @NonNull
  public final TextView socializeTextView;

  private SocializeShareMenuItemBinding(@NonNull LinearLayout rootView,
      @NonNull SocializeImageView socializeImageView, @NonNull TextView socializeTextView) {
    this.rootView = rootView;
    this.socializeImageView = socializeImageView;
    this.socializeTextView = socializeTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SocializeShareMenuItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is used only for LayoutParams during inflation; when attachToParent is true it must be
   * non-null, since addView is called on it after inflating.
   */
  @NonNull
  public static SocializeShareMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.socialize_share_menu_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The image view is checked first, so if both ids are absent only socialize_image_view is named.
   * A root that is not a LinearLayout throws ClassCastException at the cast in the return.
   */
  @NonNull
  public static SocializeShareMenuItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.socialize_image_view;
      SocializeImageView socializeImageView = ViewBindings.findChildViewById(rootView, id);
      if (socializeImageView == null) {
        break missingId;
      }

      id = R.id.socialize_text_view;
      TextView socializeTextView = ViewBindings.findChildViewById(rootView, id);
      if (socializeTextView == null) {
        break missingId;
      }

      return new SocializeShareMenuItemBinding((LinearLayout) rootView, socializeImageView,
          socializeTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
