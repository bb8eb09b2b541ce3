/*
 * Binds the fragment_main_include_top layout: a LinearLayout root plus five required children,
 * namely two FrameLayouts, two LinearLayouts and one plain View. inflate creates the tree and
 * passes its root to bind. bind resolves each child by id and throws on the first absent one, so a
 * constructed binding holds only non-null views.
 */
package com.cybevio.zhuandian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cybevio.zhuandian.R;

public final class FragmentMainIncludeTopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flMainScan;

  @NonNull
  public final FrameLayout fyCard;

  @NonNull
  public final LinearLayout lyMemberCode;

  @NonNull
  public final LinearLayout lyMessage;

  /**
   * Declared as a plain View, so a view of any class with the view_message_new id satisfies the
   * lookup without a cast failure.
   */
  @NonNull
  public final View viewMessageNew;

  private FragmentMainIncludeTopBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flMainScan, @NonNull FrameLayout fyCard,
      @NonNull LinearLayout lyMemberCode, @NonNull LinearLayout lyMessage,
      @NonNull View viewMessageNew) {
    this.rootView = rootView;
    this.flMainScan = flMainScan;
    this.fyCard = fyCard;
    this.lyMemberCode = lyMemberCode;
    this.lyMessage = lyMessage;
    this.viewMessageNew = viewMessageNew;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainIncludeTopBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without a parent, leaving any attaching to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainIncludeTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used here only for layout params. The next statement adds root when requested,
    // and that step requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_main_include_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainIncludeTopBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves id at the resource just looked up. For example, a layout that has
    // fl_main_scan, fy_card and ly_member_code but lacks ly_message reaches the throw with id
    // equal to R.id.ly_message.
    missingId: {
      id = R.id.fl_main_scan;
      FrameLayout flMainScan = ViewBindings.findChildViewById(rootView, id);
      if (flMainScan == null) {
        break missingId;
      }

      id = R.id.fy_card;
      FrameLayout fyCard = ViewBindings.findChildViewById(rootView, id);
      if (fyCard == null) {
        break missingId;
      }

      id = R.id.ly_member_code;
      LinearLayout lyMemberCode = ViewBindings.findChildViewById(rootView, id);
      if (lyMemberCode == null) {
        break missingId;
      }

      id = R.id.ly_message;
      LinearLayout lyMessage = ViewBindings.findChildViewById(rootView, id);
      if (lyMessage == null) {
        break missingId;
      }

      id = R.id.view_message_new;
      View viewMessageNew = ViewBindings.findChildViewById(rootView, id);
      if (viewMessageNew == null) {
        break missingId;
      }

      return new FragmentMainIncludeTopBinding((LinearLayout) rootView, flMainScan, fyCard,
          lyMemberCode, lyMessage, viewMessageNew);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
