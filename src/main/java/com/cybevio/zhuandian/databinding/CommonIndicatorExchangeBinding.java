/*
 * Binds the common_indicator_exchange layout: a RelativeLayout root holding an ImageView, an
 * included title bar, two LinearLayouts, a ViewPager, a MagicIndicator and a TextView. inflate
 * builds the tree and calls bind, which checks the seven ids one after another and converts the
 * included title view into an IncludeTitleBarBinding along the way. The binding is built only when
 * all seven are found; the first absent id ends the search and is named in the thrown exception.
 * Callers use getRoot for the top view and the public fields for its children.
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
import androidx.viewpager.widget.ViewPager;

import com.cybevio.zhuandian.R;
import com.cybevio.zhuandian.view.magicindicator.MagicIndicator;

public final class CommonIndicatorExchangeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnGoApplet;

  /**
   * A nested binding rather than a View; the title bar's children are reached through its fields,
   * not through this class.
   */
  @NonNull
  public final IncludeTitleBarBinding includeTitle;

  @NonNull
  public final LinearLayout llTabContent;

  @NonNull
  public final LinearLayout llUploadUi;

  @NonNull
  public final ViewPager mViewPager;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final TextView tvGoApplet;

  private CommonIndicatorExchangeBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView btnGoApplet, @NonNull IncludeTitleBarBinding includeTitle,
      @NonNull LinearLayout llTabContent, @NonNull LinearLayout llUploadUi,
      @NonNull ViewPager mViewPager, @NonNull MagicIndicator magicIndicator,
      @NonNull TextView tvGoApplet) {
    this.rootView = rootView;
    this.btnGoApplet = btnGoApplet;
    this.includeTitle = includeTitle;
    this.llTabContent = llTabContent;
    this.llUploadUi = llUploadUi;
    this.mViewPager = mViewPager;
    this.magicIndicator = magicIndicator;
    this.tvGoApplet = tvGoApplet;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonIndicatorExchangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonIndicatorExchangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is created detached and attachToParent adds it afterwards, so passing true with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.common_indicator_exchange, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonIndicatorExchangeBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a failure can report which view is missing.
    int id;
    missingId: {
      // Lookups follow field order, starting with btn_go_applet; if both ll_upload_ui and
      // tv_go_applet are missing, for example, only ll_upload_ui is reported.
      id = R.id.btn_go_applet;
      ImageView btnGoApplet = ViewBindings.findChildViewById(rootView, id);
      if (btnGoApplet == null) {
        break missingId;
      }

      id = R.id.include_title;
      View includeTitle = ViewBindings.findChildViewById(rootView, id);
      if (includeTitle == null) {
        break missingId;
      }
      // Wrapping happens right after the include_title lookup, before ll_tab_content is searched,
      // so a failure in it comes before any later check.
      IncludeTitleBarBinding binding_includeTitle = IncludeTitleBarBinding.bind(includeTitle);

      id = R.id.ll_tab_content;
      LinearLayout llTabContent = ViewBindings.findChildViewById(rootView, id);
      if (llTabContent == null) {
        break missingId;
      }

      id = R.id.ll_upload_ui;
      LinearLayout llUploadUi = ViewBindings.findChildViewById(rootView, id);
      if (llUploadUi == null) {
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

      id = R.id.tv_go_applet;
      TextView tvGoApplet = ViewBindings.findChildViewById(rootView, id);
      if (tvGoApplet == null) {
        break missingId;
      }

      return new CommonIndicatorExchangeBinding((RelativeLayout) rootView, btnGoApplet,
          binding_includeTitle, llTabContent, llUploadUi, mViewPager, magicIndicator, tvGoApplet);
    }
    // id still holds the value from the failed lookup, and getResourceName turns it into a name of
    // the form package:id/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
