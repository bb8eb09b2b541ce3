/*
 * Gives typed access to the views of the push_notification layout, whose root is a RelativeLayout.
 * The two inflate overloads inflate that layout and delegate to bind. bind resolves 33 child IDs
 * in a fixed order, stops at the first one that is absent, and otherwise passes every view, root
 * included, to the private constructor. The root is handed over twice: as rootView behind getRoot
 * and as the public pushRootView field. Every field is final, so a binding describes one inflated
 * tree for as long as it is held.
 */
package com.cybevio.zhuandian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cybevio.zhuandian.R;

public final class PushNotificationBinding implements ViewBinding {
  /**
   * The inflated root, returned by getRoot; it is the same object as pushRootView, since bind
   * passes the root for both.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public view field is non-null once an instance exists, because bind reaches the
   * constructor only after every lookup returned a view; callers need no null checks on any of
   * them.
   */
  @NonNull
  public final FrameLayout layoutVersion2;

  @NonNull
  public final ImageView pushNotificationBannerIcon;

  @NonNull
  public final ImageView pushNotificationBannerImg;

  @NonNull
  public final FrameLayout pushNotificationBannerLayout;

  @NonNull
  public final ImageView pushNotificationBigIcon;

  @NonNull
  public final TextView pushNotificationContent;

  @NonNull
  public final TextView pushNotificationContentOneLine;

  @NonNull
  public final TextView pushNotificationDate;

  @NonNull
  public final TextView pushNotificationDot;

  @NonNull
  public final LinearLayout pushNotificationFbContent;

  /**
   * The four no_like TextViews are separate fields rather than a collection, so code that touches
   * them has to address each one by name.
   */
  @NonNull
  public final TextView pushNotificationFbContentNoLike1;

  @NonNull
  public final TextView pushNotificationFbContentNoLike2;

  @NonNull
  public final TextView pushNotificationFbContentNoLike3;

  @NonNull
  public final TextView pushNotificationFbContentNoLike4;

  @NonNull
  public final FrameLayout pushNotificationForBottomMargin;

  @NonNull
  public final ImageView pushNotificationHeaderExpand;

  @NonNull
  public final RelativeLayout pushNotificationHeaderNegFb;

  @NonNull
  public final LinearLayout pushNotificationLayoutLefttop;

  @NonNull
  public final LinearLayout pushNotificationLayoutTime;

  @NonNull
  public final LinearLayout pushNotificationMainLayout;

  @NonNull
  public final TextView pushNotificationNull;

  @NonNull
  public final ImageView pushNotificationSmallIcon;

  /**
   * pushNotificationStyle1 and pushNotificationStyleDefault are both required, so every binding
   * holds both containers at once; nothing in this class sets their visibility or picks between
   * them.
   */
  @NonNull
  public final RelativeLayout pushNotificationStyle1;

  @NonNull
  public final ImageView pushNotificationStyle1BannerIcon;

  @NonNull
  public final ImageView pushNotificationStyle1BigIcon;

  @NonNull
  public final TextView pushNotificationStyle1Content;

  @NonNull
  public final TextView pushNotificationStyle1Date;

  @NonNull
  public final LinearLayout pushNotificationStyle1MainLayout;

  @NonNull
  public final TextView pushNotificationStyle1Title;

  @NonNull
  public final RelativeLayout pushNotificationStyleDefault;

  @NonNull
  public final TextView pushNotificationSubTitle;

  @NonNull
  public final TextView pushNotificationTitle;

  /**
   * Not a looked-up child: bind assigns the root view itself here, so this field and getRoot
   * return the same RelativeLayout.
   */
  @NonNull
  public final RelativeLayout pushRootView;

  @NonNull
  public final FrameLayout v;

  /**
   * Takes the root twice, as rootView and as pushRootView; bind passes the same object for both,
   * so the two fields can never differ.
   */
  private PushNotificationBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout layoutVersion2, @NonNull ImageView pushNotificationBannerIcon,
      @NonNull ImageView pushNotificationBannerImg, @NonNull FrameLayout pushNotificationBannerLayout,
      @NonNull ImageView pushNotificationBigIcon, @NonNull TextView pushNotificationContent,
      @NonNull TextView pushNotificationContentOneLine, @NonNull TextView pushNotificationDate,
      @NonNull TextView pushNotificationDot, @NonNull LinearLayout pushNotificationFbContent,
      @NonNull TextView pushNotificationFbContentNoLike1,
      @NonNull TextView pushNotificationFbContentNoLike2,
      @NonNull TextView pushNotificationFbContentNoLike3,
      @NonNull TextView pushNotificationFbContentNoLike4,
      @NonNull FrameLayout pushNotificationForBottomMargin,
      @NonNull ImageView pushNotificationHeaderExpand,
      @NonNull RelativeLayout pushNotificationHeaderNegFb,
      @NonNull LinearLayout pushNotificationLayoutLefttop,
      @NonNull LinearLayout pushNotificationLayoutTime,
      @NonNull LinearLayout pushNotificationMainLayout, @NonNull TextView pushNotificationNull,
      @NonNull ImageView pushNotificationSmallIcon,
      @NonNull RelativeLayout pushNotificationStyle1,
      @NonNull ImageView pushNotificationStyle1BannerIcon,
      @NonNull ImageView pushNotificationStyle1BigIcon,
      @NonNull TextView pushNotificationStyle1Content, @NonNull TextView pushNotificationStyle1Date,
      @NonNull LinearLayout pushNotificationStyle1MainLayout,
      @NonNull TextView pushNotificationStyle1Title,
      @NonNull RelativeLayout pushNotificationStyleDefault,
      @NonNull TextView pushNotificationSubTitle, @NonNull TextView pushNotificationTitle,
      @NonNull RelativeLayout pushRootView, @NonNull FrameLayout v) {
    // Stores the references without checks; bind has already confirmed that every argument is
    // non-null.
    this.rootView = rootView;
    this.layoutVersion2 = layoutVersion2;
    this.pushNotificationBannerIcon = pushNotificationBannerIcon;
    this.pushNotificationBannerImg = pushNotificationBannerImg;
    this.pushNotificationBannerLayout = pushNotificationBannerLayout;
    this.pushNotificationBigIcon = pushNotificationBigIcon;
    this.pushNotificationContent = pushNotificationContent;
    this.pushNotificationContentOneLine = pushNotificationContentOneLine;
    this.pushNotificationDate = pushNotificationDate;
    this.pushNotificationDot = pushNotificationDot;
    this.pushNotificationFbContent = pushNotificationFbContent;
    this.pushNotificationFbContentNoLike1 = pushNotificationFbContentNoLike1;
    this.pushNotificationFbContentNoLike2 = pushNotificationFbContentNoLike2;
    this.pushNotificationFbContentNoLike3 = pushNotificationFbContentNoLike3;
    this.pushNotificationFbContentNoLike4 = pushNotificationFbContentNoLike4;
    this.pushNotificationForBottomMargin = pushNotificationForBottomMargin;
    this.pushNotificationHeaderExpand = pushNotificationHeaderExpand;
    this.pushNotificationHeaderNegFb = pushNotificationHeaderNegFb;
    this.pushNotificationLayoutLefttop = pushNotificationLayoutLefttop;
    this.pushNotificationLayoutTime = pushNotificationLayoutTime;
    this.pushNotificationMainLayout = pushNotificationMainLayout;
    this.pushNotificationNull = pushNotificationNull;
    this.pushNotificationSmallIcon = pushNotificationSmallIcon;
    this.pushNotificationStyle1 = pushNotificationStyle1;
    this.pushNotificationStyle1BannerIcon = pushNotificationStyle1BannerIcon;
    this.pushNotificationStyle1BigIcon = pushNotificationStyle1BigIcon;
    this.pushNotificationStyle1Content = pushNotificationStyle1Content;
    this.pushNotificationStyle1Date = pushNotificationStyle1Date;
    this.pushNotificationStyle1MainLayout = pushNotificationStyle1MainLayout;
    this.pushNotificationStyle1Title = pushNotificationStyle1Title;
    this.pushNotificationStyleDefault = pushNotificationStyleDefault;
    this.pushNotificationSubTitle = pushNotificationSubTitle;
    this.pushNotificationTitle = pushNotificationTitle;
    this.pushRootView = pushRootView;
    this.v = v;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PushNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params from the XML are not resolved against any
    // container, and the returned tree stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PushNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the inflater from attaching, so the returned view is the layout root
    // rather than the parent; the parent, when given, only supplies layout params.
    View root = inflater.inflate(R.layout.push_notification, parent, false);
    // Attachment happens here instead, so attachToParent true requires a non-null parent, since
    // addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PushNotificationBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one aborts with its ID.
    int id;
    // The labeled block gives each failed lookup a single exit to the error path with id left on
    // the ID that failed; only a full set of matches reaches the return inside it.
    missingId: {
      // Lookups run in the order written, so when several IDs are missing only the first is
      // reported: with both layout_version_2 and push_notification_title absent, the message names
      // layout_version_2.
      id = R.id.layout_version_2;
      // findChildViewById searches the subtrees below the root, not the root itself, and the
      // generic result is cast on assignment, so a view with this ID that is not a FrameLayout
      // throws ClassCastException rather than taking the missing-view path.
      FrameLayout layoutVersion2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutVersion2 == null) {
        break missingId;
      }

      id = R.id.push_notification_banner_icon;
      ImageView pushNotificationBannerIcon = ViewBindings.findChildViewById(rootView, id);
      if (pushNotificationBannerIcon == null) {
        break missingId;
      }

      id = R.id.push_notification_banner_img;
      ImageView pushNotificationBannerImg = ViewBindings.findChildViewById(rootView, id);
      if (pushNotificationBannerImg == null) {
        break missingId;
      }

      id = R.id.push_notification_banner_layout;
      FrameLayout pushNotificationBannerLayout = ViewBindings.findChildViewById(rootView, id);
      if (pushNotificationBannerLayout == null) {
        break missingId;
      }

      // Each ImageView lookup follows the same rule: the ID must exist somewhere below the root
      // and must be an ImageView.
      id = R.id.push_notification_big_icon;
      ImageView pushNotificationBigIcon = ViewBindings.findChildViewById(rootView, id);
      if (pushNotificationBigIcon == null) {
        break missingId;
      }

      id = R.id.push_notification_content;
      TextView pushNotificationContent = ViewBindings.findChildViewById(rootView, id);
      if (pushNotificationContent == null) {
        break missingId;
      }

      id = R.id.push_notification_content_one_line;
      TextView pushNotificationContentOneLine = ViewBindings.findChildViewById(rootView, id);
      if (pushNotificationContentOneLine == null) {
        break missingId;
      }

      id = R.id.push_notification_date;
      TextView pushNotificationDate = ViewBindings.findChildViewById(rootView, id);
      if (pushNotificationDate == null) {
        break missingId;
      }

      id = R.id.push_notification_dot;
      TextView pushNotificationDot = ViewBindings.findChildViewById(rootView, id);
      if (pushNotificationDot == null) {
        break missingId;
      }

      // push_notification_fb_content is typed LinearLayout while the four no_like IDs after it are
      // TextViews; changing any of their types in the layout breaks binding at the matching
      // assignment.
      id = R.id.push_notification_fb_content;
      LinearLayout pushNotificationFbContent = ViewBindings.findChildViewById(rootView, id);
      if (pushNotificationFbContent == null) {
        break missingId;
      }

      // The no_like IDs are checked in number order, so a missing no_like1 is reported even if
      // no_like3 is missing too.
      id = R.id.push_notification_fb_content_no_like1;
      TextView pushNotificationFbContentNoLike1 = ViewBindings.findChildViewById(rootView, id);
      if (pushNotificationFbContentNoLike1 == null) {
        break missingId;
      }

      id = R.id.push_notification_fb_content_no_like2;
      TextView pushNotificationFbContentNoLike2 = ViewBindings.findChildViewById(rootView, id);
      if (pushNotificationFbContentNoLike2 == null) {
        break missingId;
      }

      id = R.id.push_notification_fb_content_no_like3;
      TextView pushNotificationFbContentNoLike3 = ViewBindings.findChildViewById(rootView, id);
      if (pushNotificationFbContentNoLike3 == null) {
        break missingId;
      }

      id = R.id.push_notification_fb_content_no_like4;
      TextView pushNotificationFbContentNoLike4 = ViewBindings.findChildViewById(rootView, id);
      if (pushNotificationFbContentNoLike4 == null) {
        break missingId;
      }

      id = R.id.push_notification_for_bottom_margin;
      FrameLayout pushNotificationForBottomMargin = ViewBindings.findChildViewById(rootView, id);
      if (pushNotificationForBottomMargin == null) {
        break missingId;
      }

      id = R.id.push_notification_header_expand;
      ImageView pushNotificationHeaderExpand = ViewBindings.findChildViewById(rootView, id);
      if (pushNotificationHeaderExpand == null) {
        break missingId;
      }

      // This ID must resolve to a RelativeLayout; the cast happens at this assignment, before any
      // later lookup runs.
      id = R.id.push_notification_header_neg_fb;
      RelativeLayout pushNotificationHeaderNegFb = ViewBindings.findChildViewById(rootView, id);
      if (pushNotificationHeaderNegFb == null) {
        break missingId;
      }

      id = R.id.push_notification_layout_lefttop;
      LinearLayout pushNotificationLayoutLefttop = ViewBindings.findChildViewById(rootView, id);
      if (pushNotificationLayoutLefttop == null) {
        break missingId;
      }

      id = R.id.push_notification_layout_time;
      LinearLayout pushNotificationLayoutTime = ViewBindings.findChildViewById(rootView, id);
      if (pushNotificationLayoutTime == null) {
        break missingId;
      }

      id = R.id.push_notification_main_layout;
      LinearLayout pushNotificationMainLayout = ViewBindings.findChildViewById(rootView, id);
      if (pushNotificationMainLayout == null) {
        break missingId;
      }

      // push_notification_null is required like the others; a layout without a view with this ID
      // aborts here, as any other missing ID does.
      id = R.id.push_notification_null;
      TextView pushNotificationNull = ViewBindings.findChildViewById(rootView, id);
      if (pushNotificationNull == null) {
        break missingId;
      }

      id = R.id.push_notification_small_icon;
      ImageView pushNotificationSmallIcon = ViewBindings.findChildViewById(rootView, id);
      if (pushNotificationSmallIcon == null) {
        break missingId;
      }

      // This container and the six style_1 IDs after it are searched from the root across the
      // whole tree, so each is found wherever it sits below the root, not only inside this
      // container.
      id = R.id.push_notification_style_1;
      RelativeLayout pushNotificationStyle1 = ViewBindings.findChildViewById(rootView, id);
      if (pushNotificationStyle1 == null) {
        break missingId;
      }

      id = R.id.push_notification_style_1_banner_icon;
      ImageView pushNotificationStyle1BannerIcon = ViewBindings.findChildViewById(rootView, id);
      if (pushNotificationStyle1BannerIcon == null) {
        break missingId;
      }

      id = R.id.push_notification_style_1_big_icon;
      ImageView pushNotificationStyle1BigIcon = ViewBindings.findChildViewById(rootView, id);
      if (pushNotificationStyle1BigIcon == null) {
        break missingId;
      }

      id = R.id.push_notification_style_1_content;
      TextView pushNotificationStyle1Content = ViewBindings.findChildViewById(rootView, id);
      if (pushNotificationStyle1Content == null) {
        break missingId;
      }

      id = R.id.push_notification_style_1_date;
      TextView pushNotificationStyle1Date = ViewBindings.findChildViewById(rootView, id);
      if (pushNotificationStyle1Date == null) {
        break missingId;
      }

      id = R.id.push_notification_style_1_main_layout;
      LinearLayout pushNotificationStyle1MainLayout = ViewBindings.findChildViewById(rootView, id);
      if (pushNotificationStyle1MainLayout == null) {
        break missingId;
      }

      id = R.id.push_notification_style_1_title;
      TextView pushNotificationStyle1Title = ViewBindings.findChildViewById(rootView, id);
      if (pushNotificationStyle1Title == null) {
        break missingId;
      }

      // The default style container is looked up after all style_1 views, so a layout lacking both
      // style_1 and style_default reports style_1 first.
      id = R.id.push_notification_style_default;
      RelativeLayout pushNotificationStyleDefault = ViewBindings.findChildViewById(rootView, id);
      if (pushNotificationStyleDefault == null) {
        break missingId;
      }

      id = R.id.push_notification_sub_title;
      TextView pushNotificationSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (pushNotificationSubTitle == null) {
        break missingId;
      }

      id = R.id.push_notification_title;
      TextView pushNotificationTitle = ViewBindings.findChildViewById(rootView, id);
      if (pushNotificationTitle == null) {
        break missingId;
      }

      // The root cannot be looked up by ID because the search covers only its descendants, so it
      // is cast directly; this cast runs before the last lookup, so a root that is not a
      // RelativeLayout throws ClassCastException even when the final ID is also missing.
      RelativeLayout pushRootView = (RelativeLayout) rootView;

      // The final of the 33 lookups; once it succeeds, every constructor argument has been
      // checked.
      id = R.id.v;
      FrameLayout v = ViewBindings.findChildViewById(rootView, id);
      if (v == null) {
        break missingId;
      }

      // The root is cast again here and passed beside pushRootView, so both constructor parameters
      // receive the same object.
      return new PushNotificationBinding((RelativeLayout) rootView, layoutVersion2,
          pushNotificationBannerIcon, pushNotificationBannerImg, pushNotificationBannerLayout,
          pushNotificationBigIcon, pushNotificationContent, pushNotificationContentOneLine,
          pushNotificationDate, pushNotificationDot, pushNotificationFbContent,
          pushNotificationFbContentNoLike1, pushNotificationFbContentNoLike2,
          pushNotificationFbContentNoLike3, pushNotificationFbContentNoLike4,
          pushNotificationForBottomMargin, pushNotificationHeaderExpand,
          pushNotificationHeaderNegFb, pushNotificationLayoutLefttop, pushNotificationLayoutTime,
          pushNotificationMainLayout, pushNotificationNull, pushNotificationSmallIcon,
          pushNotificationStyle1, pushNotificationStyle1BannerIcon, pushNotificationStyle1BigIcon,
          pushNotificationStyle1Content, pushNotificationStyle1Date,
          pushNotificationStyle1MainLayout, pushNotificationStyle1Title,
          pushNotificationStyleDefault, pushNotificationSubTitle, pushNotificationTitle,
          pushRootView, v);
    }
    // getResourceName turns the numeric ID into its full name in package:type/entry form, for
    // example one ending in ":id/push_notification_title", which makes the message point at the
    // layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout missing any required ID therefore fails at bind time with this NullPointerException
    // instead of yielding a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
