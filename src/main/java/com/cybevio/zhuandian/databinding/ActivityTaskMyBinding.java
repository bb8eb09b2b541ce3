/*
 * Holds typed references to the three views of the activity_task_my layout: a ViewPager, a
 * MagicIndicator and a plain View. inflate builds the layout and hands it to bind, which looks
 * each view up by id. bind throws on the first view that is missing; otherwise it wraps the three
 * views and the LinearLayout root in a binding whose fields never change.
 */
package com.cybevio.zhuandian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.cybevio.zhuandian.R;
import com.cybevio.zhuandian.view.magicindicator.MagicIndicator;

public final class ActivityTaskMyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewPager mViewPager;

  @NonNull
  public final MagicIndicator magicIndicator;

  /**
   * Bound as a plain View, so callers get only the base View methods on it.
   */
  @NonNull
  public final View viewGrayScreen;

  private ActivityTaskMyBinding(@NonNull LinearLayout rootView, @NonNull ViewPager mViewPager,
      @NonNull MagicIndicator magicIndicator, @NonNull View viewGrayScreen) {
    this.rootView = rootView;
    this.mViewPager = mViewPager;
    this.magicIndicator = magicIndicator;
    this.viewGrayScreen = viewGrayScreen;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTaskMyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTaskMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params, and attaching is done by hand below; if
    // attachToParent is true and parent is null, the addView call throws.
    View root = inflater.inflate(R.layout.activity_task_my, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTaskMyBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order mViewPager, magic_indicator, view_gray_screen, and id is updated
    // before each one, so the error path below reports the first view that was not found.
    missingId: {
      id = R.id.mViewPager;
      ViewPager mViewPager = ViewBindings.findChildViewById(rootView, id);
      if (mViewPager == null) {
        break missingId;
      }

      id = R.id.magic_indicator;
      MagicIndicator magicIndicator = ViewBindings.findChildViewById(rootView, id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.view_gray_screen;
      View viewGrayScreen = ViewBindings.findChildViewById(rootView, id);
      if (viewGrayScreen == null) {
        break missingId;
      }

      // The cast to LinearLayout runs only after all three lookups succeed, so a root of the wrong
      // type shows up as a ClassCastException, not a missing-view error.
      return new ActivityTaskMyBinding((LinearLayout) rootView, mViewPager, magicIndicator,
          viewGrayScreen);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
