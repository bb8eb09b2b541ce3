/*
 * Holds typed references to the views of the dialog_checkin layout so callers can reach them
 * without their own lookups. Both inflate overloads build the hierarchy from that layout and pass
 * its root to bind. bind finds each of the fourteen child views by id in a fixed order, then
 * either returns a new binding holding all of them or throws at the first one that is absent. The
 * root must be a ScrollView, since bind casts it, and getRoot returns that same object. Every
 * field is final and set once in the private constructor, so a binding exists only when every view
 * was found.
 */
package com.cybevio.zhuandian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cybevio.zhuandian.R;

/**
 * Use the {@link #inflate} method to inflate a new instance.
 * The {@link #bind} method uses an existing view hierarchy
 * instead of inflating a new one.
 */
public final class DialogCheckinBinding implements ViewBinding {
  /**
   * The root is kept private and exposed only through getRoot; its ScrollView type comes from the
   * cast in bind, not from a lookup.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Each public field below holds the child view found under the id matching its name, such as
   * box_iv for boxIv. None can be null, because bind throws before construction if any lookup
   * fails.
   */
  @NonNull
  public final ImageView boxIv;

  @NonNull
  public final ConstraintLayout clCheckinSuccess;

  @NonNull
  public final ImageView ivBannerImage;

  @NonNull
  public final ImageView ivCheckinNotification;

  @NonNull
  public final ImageView ivCheckinTop;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivGo;

  @NonNull
  public final LinearLayout lyDays;

  @NonNull
  public final LinearLayout lyDialog;

  @NonNull
  public final TextView tvActivityDay;

  @NonNull
  public final TextView tvCheckinContent;

  @NonNull
  public final TextView tvCheckinTitle;

  @NonNull
  public final TextView tvTaskTips;

  @NonNull
  public final TextView tvTaskTitle;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private DialogCheckinBinding(@NonNull ScrollView rootView, @NonNull ImageView boxIv,
      @NonNull ConstraintLayout clCheckinSuccess, @NonNull ImageView ivBannerImage,
      @NonNull ImageView ivCheckinNotification, @NonNull ImageView ivCheckinTop,
      @NonNull ImageView ivClose, @NonNull ImageView ivGo, @NonNull LinearLayout lyDays,
      @NonNull LinearLayout lyDialog, @NonNull TextView tvActivityDay,
      @NonNull TextView tvCheckinContent, @NonNull TextView tvCheckinTitle,
      @NonNull TextView tvTaskTips, @NonNull TextView tvTaskTitle) {
    this.rootView = rootView;
    this.boxIv = boxIv;
    this.clCheckinSuccess = clCheckinSuccess;
    this.ivBannerImage = ivBannerImage;
    this.ivCheckinNotification = ivCheckinNotification;
    this.ivCheckinTop = ivCheckinTop;
    this.ivClose = ivClose;
    this.ivGo = ivGo;
    this.lyDays = lyDays;
    this.lyDialog = lyDialog;
    this.tvActivityDay = tvActivityDay;
    this.tvCheckinContent = tvCheckinContent;
    this.tvCheckinTitle = tvCheckinTitle;
    this.tvTaskTips = tvTaskTips;
    this.tvTaskTitle = tvTaskTitle;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent and no attaching, so the caller must place getRoot() into a container
   * or dialog itself.
   */
  @NonNull
  public static DialogCheckinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because the attach step calls
   * parent.addView on it.
   */
  @NonNull
  public static DialogCheckinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the inflater derive the root's layout params
    // from parent without adding it. The root is added by hand below, so bind always receives the
    // layout's own root and never the parent.
    View root = inflater.inflate(R.layout.dialog_checkin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ScrollView whose descendants carry all fourteen ids; a hierarchy from any
   * layout meeting that condition is accepted.
   */
  @NonNull
  public static DialogCheckinBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Lookups run in field order and stop at the first miss, so the error names only that view.
    // For example, if box_iv is found but cl_checkin_success is not, the block exits with id equal
    // to R.id.cl_checkin_success, and the twelve later ids are never searched.
    missingId: {
      id = R.id.box_iv;
      ImageView boxIv = ViewBindings.findChildViewById(rootView, id);
      if (boxIv == null) {
        break missingId;
      }

      id = R.id.cl_checkin_success;
      ConstraintLayout clCheckinSuccess = ViewBindings.findChildViewById(rootView, id);
      if (clCheckinSuccess == null) {
        break missingId;
      }

      id = R.id.iv_banner_image;
      ImageView ivBannerImage = ViewBindings.findChildViewById(rootView, id);
      if (ivBannerImage == null) {
        break missingId;
      }

      id = R.id.iv_checkin_notification;
      ImageView ivCheckinNotification = ViewBindings.findChildViewById(rootView, id);
      if (ivCheckinNotification == null) {
        break missingId;
      }

      id = R.id.iv_checkin_top;
      ImageView ivCheckinTop = ViewBindings.findChildViewById(rootView, id);
      if (ivCheckinTop == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_go;
      ImageView ivGo = ViewBindings.findChildViewById(rootView, id);
      if (ivGo == null) {
        break missingId;
      }

      id = R.id.ly_days;
      LinearLayout lyDays = ViewBindings.findChildViewById(rootView, id);
      if (lyDays == null) {
        break missingId;
      }

      id = R.id.ly_dialog;
      LinearLayout lyDialog = ViewBindings.findChildViewById(rootView, id);
      if (lyDialog == null) {
        break missingId;
      }

      id = R.id.tv_activity_day;
      TextView tvActivityDay = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityDay == null) {
        break missingId;
      }

      id = R.id.tv_checkin_content;
      TextView tvCheckinContent = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckinContent == null) {
        break missingId;
      }

      id = R.id.tv_checkin_title;
      TextView tvCheckinTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckinTitle == null) {
        break missingId;
      }

      id = R.id.tv_task_tips;
      TextView tvTaskTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskTips == null) {
        break missingId;
      }

      id = R.id.tv_task_title;
      TextView tvTaskTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ScrollView. It runs after all
      // lookups, so a missing child is reported before a wrong root type.
      return new DialogCheckinBinding((ScrollView) rootView, boxIv, clCheckinSuccess,
          ivBannerImage, ivCheckinNotification, ivCheckinTop, ivClose, ivGo, lyDays, lyDialog,
          tvActivityDay, tvCheckinContent, tvCheckinTitle, tvTaskTips, tvTaskTitle);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full resource
    // name, so the message shows the layout id rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException, so any caller that wants to handle a missing
    // view must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
