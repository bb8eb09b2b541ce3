/*
 * Binds the common_indicator_prize layout, whose RelativeLayout root holds an included title bar,
 * a ViewPager and a MagicIndicator. Its members and lookups match CommonIndicatorBinding's and
 * differ only in the layout resource it inflates, so both classes expose the same field names for
 * separate layouts. inflate builds and optionally attaches the tree. bind finds include_title,
 * mViewPager and magic_indicator in that order and throws naming the first one missing.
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

public final class CommonIndicatorPrizeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final IncludeTitleBarBinding includeTitle;

  @NonNull
  public final ViewPager mViewPager;

  @NonNull
  public final MagicIndicator magicIndicator;

  private CommonIndicatorPrizeBinding(@NonNull RelativeLayout rootView,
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
  public static CommonIndicatorPrizeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonIndicatorPrizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater take the root's layout params from
    // parent without adding it; addView below does the attaching.
    View root = inflater.inflate(R.layout.common_indicator_prize, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonIndicatorPrizeBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a failure can report which view is missing.
    int id;
    missingId: {
      id = R.id.include_title;
      View includeTitle = ViewBindings.findChildViewById(rootView, id);
      if (includeTitle == null) {
        break missingId;
      }
      // The included view is bound before the pager lookup; if that bind throws, no binding for
      // this layout is returned.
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

      return new CommonIndicatorPrizeBinding((RelativeLayout) rootView, binding_includeTitle,
          mViewPager, magicIndicator);
    }
    // Only reachable by a break from one of the three null checks above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
