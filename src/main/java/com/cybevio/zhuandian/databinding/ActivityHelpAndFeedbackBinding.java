/*
 * Binds the activity_help_and_feedback layout, whose root is a RelativeLayout, to typed fields.
 * inflate builds the tree and calls bind. bind finds the included title view, the ViewPager and
 * the indicator, in that order. The included title is not stored as a bare view but as its own
 * IncludeTitleBarBinding. A missing id stops binding with a NullPointerException that carries that
 * id's resource name.
 */
package com.cybevio.zhuandian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.cybevio.zhuandian.R;
import com.cybevio.zhuandian.view.magicindicator.MagicIndicator;

public final class ActivityHelpAndFeedbackBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final IncludeTitleBarBinding includeTitle;

  @NonNull
  public final ViewPager mViewPager;

  @NonNull
  public final MagicIndicator magicIndicator;

  private ActivityHelpAndFeedbackBinding(@NonNull RelativeLayout rootView,
      @NonNull IncludeTitleBarBinding includeTitle, @NonNull ViewPager mViewPager,
      @NonNull MagicIndicator magicIndicator) {
    this.rootView = rootView;
    this.includeTitle = includeTitle;
    this.mViewPager = mViewPager;
    this.magicIndicator = magicIndicator;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHelpAndFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHelpAndFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here keeps the inflater from adding the root, so it is added below only when
    // attachToParent is true. In that case parent must be non-null.
    View root = inflater.inflate(R.layout.activity_help_and_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHelpAndFeedbackBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view breaks out with the id to report.
    int id;
    missingId: {
      id = R.id.include_title;
      View includeTitle = ViewBindings.findChildViewById(rootView, id);
      if (includeTitle == null) {
        break missingId;
      }
      // Only the include's own id is checked here. Its root is then handed to
      // IncludeTitleBarBinding.bind before the next lookup, so that class does the binding inside
      // the include.
      IncludeTitleBarBinding binding_includeTitle = IncludeTitleBarBinding.bind(includeTitle);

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

      // If the layout's root is not a RelativeLayout, this cast throws ClassCastException.
      return new ActivityHelpAndFeedbackBinding((RelativeLayout) rootView, binding_includeTitle,
          mViewPager, magicIndicator);
    }
    // Reached only through a break, with id set to the first lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
