/*
 * Maps the fragment_main_header layout onto ten public final child fields plus its LinearLayout
 * root: a ConvenientBanner, two ImageViews, a RelativeLayout, a LinearLayout, a RecyclerView, a
 * TaskSeckillView, two TextViews and a ViewFlipper. inflate creates the tree and hands its root to
 * bind. bind looks up every child by id and either builds the binding or throws, naming the first
 * id it could not find. The constructor is private, so an instance exists only after all ten
 * lookups have succeeded.
 */
package com.cybevio.zhuandian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.cybevio.zhuandian.R;
import com.cybevio.zhuandian.view.TaskSeckillView;

public final class FragmentMainHeaderBinding implements ViewBinding {
  /**
   * This view is not found by id, so callers reach it only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConvenientBanner convenientBanner;

  @NonNull
  public final ImageView ivNoticeDel;

  @NonNull
  public final ImageView ivNoticeLeft;

  @NonNull
  public final RelativeLayout lyNotify;

  @NonNull
  public final LinearLayout lyTaskListTitle;

  @NonNull
  public final RecyclerView rangRecyclerView;

  @NonNull
  public final TaskSeckillView seckillView;

  @NonNull
  public final TextView tvMainTaskLabel;

  @NonNull
  public final TextView tvMainTaskMore;

  @NonNull
  public final ViewFlipper viewFlipperNotice;

  private FragmentMainHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull ConvenientBanner convenientBanner, @NonNull ImageView ivNoticeDel,
      @NonNull ImageView ivNoticeLeft, @NonNull RelativeLayout lyNotify,
      @NonNull LinearLayout lyTaskListTitle, @NonNull RecyclerView rangRecyclerView,
      @NonNull TaskSeckillView seckillView, @NonNull TextView tvMainTaskLabel,
      @NonNull TextView tvMainTaskMore, @NonNull ViewFlipper viewFlipperNotice) {
    this.rootView = rootView;
    this.convenientBanner = convenientBanner;
    this.ivNoticeDel = ivNoticeDel;
    this.ivNoticeLeft = ivNoticeLeft;
    this.lyNotify = lyNotify;
    this.lyTaskListTitle = lyTaskListTitle;
    this.rangRecyclerView = rangRecyclerView;
    this.seckillView = seckillView;
    this.tvMainTaskLabel = tvMainTaskLabel;
    this.tvMainTaskMore = tvMainTaskMore;
    this.viewFlipperNotice = viewFlipperNotice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached to
    // anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_main_header, parent, false);
    if (attachToParent) {
      // parent is dereferenced here, so passing attachToParent true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainHeaderBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that its last value survives a break. If
    // convenientBanner is found but iv_notice_del is not, id is R.id.iv_notice_del when control
    // reaches the message lookup below.
    int id;
    missingId: {
      id = R.id.convenientBanner;
      // findChildViewById searches the views beneath rootView, not rootView itself. Its generic
      // result takes the declared type, so a child that carries this id but is of another class
      // fails with ClassCastException.
      ConvenientBanner convenientBanner = ViewBindings.findChildViewById(rootView, id);
      if (convenientBanner == null) {
        break missingId;
      }

      id = R.id.iv_notice_del;
      ImageView ivNoticeDel = ViewBindings.findChildViewById(rootView, id);
      if (ivNoticeDel == null) {
        break missingId;
      }

      id = R.id.iv_notice_left;
      ImageView ivNoticeLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivNoticeLeft == null) {
        break missingId;
      }

      id = R.id.ly_notify;
      RelativeLayout lyNotify = ViewBindings.findChildViewById(rootView, id);
      if (lyNotify == null) {
        break missingId;
      }

      id = R.id.ly_task_list_title;
      LinearLayout lyTaskListTitle = ViewBindings.findChildViewById(rootView, id);
      if (lyTaskListTitle == null) {
        break missingId;
      }

      id = R.id.rangRecyclerView;
      RecyclerView rangRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (rangRecyclerView == null) {
        break missingId;
      }

      id = R.id.seckillView;
      TaskSeckillView seckillView = ViewBindings.findChildViewById(rootView, id);
      if (seckillView == null) {
        break missingId;
      }

      id = R.id.tv_main_task_label;
      TextView tvMainTaskLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvMainTaskLabel == null) {
        break missingId;
      }

      id = R.id.tv_main_task_more;
      TextView tvMainTaskMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMainTaskMore == null) {
        break missingId;
      }

      id = R.id.view_flipper_notice;
      ViewFlipper viewFlipperNotice = ViewBindings.findChildViewById(rootView, id);
      if (viewFlipperNotice == null) {
        break missingId;
      }

      // The root cast is checked only here, after all ten children have resolved.
      return new FragmentMainHeaderBinding((LinearLayout) rootView, convenientBanner, ivNoticeDel,
          ivNoticeLeft, lyNotify, lyTaskListTitle, rangRecyclerView, seckillView, tvMainTaskLabel,
          tvMainTaskMore, viewFlipperNotice);
    }
    // getResourceName yields the full package:type/entry form. It needs a valid resource id, and
    // that holds because id is always set before each break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
