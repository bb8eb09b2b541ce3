/*
 * Binds the activity_xhs_edit layout, whose RelativeLayout root holds a title area plus three
 * included sub-layouts bound as XhsCreateBinding, XhsEditFailBinding and XhsEditLoadingBinding.
 * bind finds every required child by id in a fixed order and wraps each include in its own binding
 * class. It either returns a complete holder or throws, naming the first id it could not find.
 * inflate loads the layout and then defers to bind; bind alone serves a root that was already
 * inflated elsewhere.
 */
package com.cybevio.zhuandian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cybevio.zhuandian.R;

public final class ActivityXhsEditBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivToback;

  /**
   * The three ly* include fields hold nested bindings built from the included views, not the views
   * themselves.
   */
  @NonNull
  public final XhsCreateBinding lyCreate;

  @NonNull
  public final XhsEditFailBinding lyFail;

  @NonNull
  public final XhsEditLoadingBinding lyLoading;

  @NonNull
  public final LinearLayout lyRight;

  @NonNull
  public final LinearLayout lyTop;

  @NonNull
  public final LinearLayout titleBack;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so a holder exists only once bind has found all eight children and bound the three
   * includes.
   */
  private ActivityXhsEditBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivToback,
      @NonNull XhsCreateBinding lyCreate, @NonNull XhsEditFailBinding lyFail,
      @NonNull XhsEditLoadingBinding lyLoading, @NonNull LinearLayout lyRight,
      @NonNull LinearLayout lyTop, @NonNull LinearLayout titleBack, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivToback = ivToback;
    this.lyCreate = lyCreate;
    this.lyFail = lyFail;
    this.lyLoading = lyLoading;
    this.lyRight = lyRight;
    this.lyTop = lyTop;
    this.titleBack = titleBack;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityXhsEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityXhsEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the inflater returns the layout root. parent, when present,
    // only supplies layout params until the manual addView below.
    View root = inflater.inflate(R.layout.activity_xhs_edit, parent, false);
    // attachToParent true with a null parent fails here with a NullPointerException from addView,
    // before any view is bound.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityXhsEditBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Views are looked up in the same order as the fields are declared. A failure at any step
    // jumps past the return to the throw, with id left at the failing view.
    missingId: {
      id = R.id.iv_toback;
      ImageView ivToback = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivToback == null) {
        break missingId;
      }

      id = R.id.ly_create;
      // Each include is first found as a plain View and null-checked, and only then passed to its
      // binding's bind. A missing include is therefore reported under ly_create here rather than
      // failing inside XhsCreateBinding.
      View lyCreate = ViewBindings.findChildViewById(rootView, id);
      if (lyCreate == null) {
        break missingId;
      }
      // The nested bind runs before the later lookups, so an exception from it stops this method
      // before ly_fail is even checked.
      XhsCreateBinding binding_lyCreate = XhsCreateBinding.bind(lyCreate);

      id = R.id.ly_fail;
      View lyFail = ViewBindings.findChildViewById(rootView, id);
      if (lyFail == null) {
        break missingId;
      }
      XhsEditFailBinding binding_lyFail = XhsEditFailBinding.bind(lyFail);

      id = R.id.ly_loading;
      View lyLoading = ViewBindings.findChildViewById(rootView, id);
      if (lyLoading == null) {
        break missingId;
      }
      XhsEditLoadingBinding binding_lyLoading = XhsEditLoadingBinding.bind(lyLoading);

      id = R.id.ly_right;
      LinearLayout lyRight = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (lyRight == null) {
        break missingId;
      }

      id = R.id.ly_top;
      LinearLayout lyTop = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (lyTop == null) {
        break missingId;
      }

      id = R.id.title_back;
      LinearLayout titleBack = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (titleBack == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after all child lookups succeed. A layout whose
      // root has another class gives a ClassCastException at this point.
      return new ActivityXhsEditBinding((RelativeLayout) rootView, ivToback, binding_lyCreate,
          binding_lyFail, binding_lyLoading, lyRight, lyTop, titleBack, tvTitle);
    }
    // For example, if ly_loading is absent, the message ends with the full resource name of
    // ly_loading.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
