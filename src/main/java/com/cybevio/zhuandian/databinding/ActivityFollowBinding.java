/*
 * Binds the activity_follow layout to typed fields: a Button, three RelativeLayouts, six TextViews
 * and two plain Views. The inflate overloads produce the root and call bind. bind resolves all
 * twelve ids in the order they are declared, and it builds an instance only when every one is
 * present. The first id that is absent is reported in a NullPointerException, and the ids after it
 * are not checked.
 */
package com.cybevio.zhuandian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cybevio.zhuandian.R;

public final class ActivityFollowBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the view given to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnWeixinOpen;

  /**
   * Typed as TextView, like ivIcon2 and ivIcon3, so the view with this id in the layout must be a
   * TextView or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final TextView ivIcon;

  @NonNull
  public final TextView ivIcon2;

  @NonNull
  public final TextView ivIcon3;

  @NonNull
  public final RelativeLayout relative;

  @NonNull
  public final RelativeLayout relative2;

  @NonNull
  public final RelativeLayout relative3;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitle2;

  @NonNull
  public final TextView tvTitle3;

  /**
   * Declared as a plain View, so any widget with this id satisfies the lookup; only its presence
   * is checked.
   */
  @NonNull
  public final View viewLine;

  @NonNull
  public final View viewLine2;

  /**
   * Private, so bind is the only caller and every reference passed in is non-null.
   */
  private ActivityFollowBinding(@NonNull LinearLayout rootView, @NonNull Button btnWeixinOpen,
      @NonNull TextView ivIcon, @NonNull TextView ivIcon2, @NonNull TextView ivIcon3,
      @NonNull RelativeLayout relative, @NonNull RelativeLayout relative2,
      @NonNull RelativeLayout relative3, @NonNull TextView tvTitle, @NonNull TextView tvTitle2,
      @NonNull TextView tvTitle3, @NonNull View viewLine, @NonNull View viewLine2) {
    this.rootView = rootView;
    this.btnWeixinOpen = btnWeixinOpen;
    this.ivIcon = ivIcon;
    this.ivIcon2 = ivIcon2;
    this.ivIcon3 = ivIcon3;
    this.relative = relative;
    this.relative2 = relative2;
    this.relative3 = relative3;
    this.tvTitle = tvTitle;
    this.tvTitle2 = tvTitle2;
    this.tvTitle3 = tvTitle3;
    this.viewLine = viewLine;
    this.viewLine2 = viewLine2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFollowBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so nothing is attached and no parent layout params are
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFollowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always done here rather than by the inflater, so the root is added to parent
    // only when the flag is set. In that case parent must be non-null.
    View root = inflater.inflate(R.layout.activity_follow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFollowBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup records its id first, so a break leaves id naming the first missing view. With
    // relative and relative2 present but relative3 absent, the message names relative3.
    missingId: {
      id = R.id.btn_weixin_open;
      Button btnWeixinOpen = ViewBindings.findChildViewById(rootView, id);
      if (btnWeixinOpen == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      TextView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_icon2;
      TextView ivIcon2 = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon2 == null) {
        break missingId;
      }

      id = R.id.iv_icon3;
      TextView ivIcon3 = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon3 == null) {
        break missingId;
      }

      // RelativeLayout lookups cast whatever view holds the id, so a different widget type there
      // throws ClassCastException instead of reaching the null check.
      id = R.id.relative;
      RelativeLayout relative = ViewBindings.findChildViewById(rootView, id);
      if (relative == null) {
        break missingId;
      }

      id = R.id.relative2;
      RelativeLayout relative2 = ViewBindings.findChildViewById(rootView, id);
      if (relative2 == null) {
        break missingId;
      }

      id = R.id.relative3;
      RelativeLayout relative3 = ViewBindings.findChildViewById(rootView, id);
      if (relative3 == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_title2;
      TextView tvTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle2 == null) {
        break missingId;
      }

      id = R.id.tv_title3;
      TextView tvTitle3 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle3 == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.view_line2;
      View viewLine2 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine2 == null) {
        break missingId;
      }

      // All twelve lookups succeeded. The root cast requires the layout's top element to be a
      // LinearLayout.
      return new ActivityFollowBinding((LinearLayout) rootView, btnWeixinOpen, ivIcon, ivIcon2,
          ivIcon3, relative, relative2, relative3, tvTitle, tvTitle2, tvTitle3, viewLine,
          viewLine2);
    }
    // Builds a readable name such as package:id/entry for the failing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
