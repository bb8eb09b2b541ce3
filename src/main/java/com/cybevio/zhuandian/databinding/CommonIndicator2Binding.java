/*
 * Binds the common_indicator2 layout: a RelativeLayout root holding an included title bar, a body
 * LinearLayout, a ViewPager and a MagicIndicator. inflate creates the tree and defers to bind.
 * bind finds each id in order, wraps the included title view in its own IncludeTitleBar3Binding,
 * and builds this binding only when every lookup succeeds. Any null lookup jumps to the error
 * path, which throws with that id's resource name.
 */
package com.cybevio.zhuandian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.cybevio.zhuandian.R;
import com.cybevio.zhuandian.view.magicindicator.MagicIndicator;

public final class CommonIndicator2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final IncludeTitleBar3Binding includeTitle;

  @NonNull
  public final LinearLayout lyBody;

  @NonNull
  public final ViewPager mViewPager;

  @NonNull
  public final MagicIndicator magicIndicator;

  private CommonIndicator2Binding(@NonNull RelativeLayout rootView,
      @NonNull IncludeTitleBar3Binding includeTitle, @NonNull LinearLayout lyBody,
      @NonNull ViewPager mViewPager, @NonNull MagicIndicator magicIndicator) {
    this.rootView = rootView;
    this.includeTitle = includeTitle;
    this.lyBody = lyBody;
    this.mViewPager = mViewPager;
    this.magicIndicator = magicIndicator;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonIndicator2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonIndicator2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the binding is built from the layout's own root; addView
    // attaches it only when requested.
    View root = inflater.inflate(R.layout.common_indicator2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonIndicator2Binding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a failure can report which view is missing.
    int id;
    missingId: {
      id = R.id.include_title;
      View includeTitle = ViewBindings.findChildViewById(rootView, id);
      if (includeTitle == null) {
        break missingId;
      }
      // The nested bind runs before ly_body is looked up, so an exception from it is raised before
      // any later view is checked.
      IncludeTitleBar3Binding binding_includeTitle = IncludeTitleBar3Binding.bind(includeTitle);

      id = R.id.ly_body;
      LinearLayout lyBody = ViewBindings.findChildViewById(rootView, id);
      if (lyBody == null) {
        break missingId;
      }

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

      return new CommonIndicator2Binding((RelativeLayout) rootView, binding_includeTitle, lyBody,
          mViewPager, magicIndicator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
