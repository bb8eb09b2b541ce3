/*
 * Binds the banner_main_task_seckill layout: a LinearLayout root whose children include an image,
 * two RoundCornerProgressBar views, a LinearLayout, a RelativeLayout and four TextViews. inflate
 * loads the layout and passes the root to bind. bind looks up nine children by id in a fixed
 * order, casting each, and builds the holder only when all are present. The first missing id ends
 * the search and is reported by name in a NullPointerException.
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
import com.cybevio.zhuandian.view.RoundCornerProgressBar;

public final class BannerMainTaskSeckillBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivTaskSkillWrite;

  @NonNull
  public final RoundCornerProgressBar progressbarUpload;

  @NonNull
  public final RoundCornerProgressBar progressbarUpload2;

  /**
   * rlItem is typed LinearLayout and rlItemTop RelativeLayout; bind casts to exactly these types.
   */
  @NonNull
  public final LinearLayout rlItem;

  @NonNull
  public final RelativeLayout rlItemTop;

  @NonNull
  public final TextView tvGold;

  @NonNull
  public final TextView tvGoldLabel;

  @NonNull
  public final TextView tvSecond;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so a holder exists only after bind has found all nine children non-null.
   */
  private BannerMainTaskSeckillBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivTaskSkillWrite, @NonNull RoundCornerProgressBar progressbarUpload,
      @NonNull RoundCornerProgressBar progressbarUpload2, @NonNull LinearLayout rlItem,
      @NonNull RelativeLayout rlItemTop, @NonNull TextView tvGold, @NonNull TextView tvGoldLabel,
      @NonNull TextView tvSecond, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivTaskSkillWrite = ivTaskSkillWrite;
    this.progressbarUpload = progressbarUpload;
    this.progressbarUpload2 = progressbarUpload2;
    this.rlItem = rlItem;
    this.rlItemTop = rlItemTop;
    this.tvGold = tvGold;
    this.tvGoldLabel = tvGoldLabel;
    this.tvSecond = tvSecond;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BannerMainTaskSeckillBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, leaving placement to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BannerMainTaskSeckillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value the layout root. parent, when present, only shapes
    // its layout params.
    View root = inflater.inflate(R.layout.banner_main_task_seckill, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BannerMainTaskSeckillBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Nine lookups run in sequence. If both tv_gold and tv_title are absent, only tv_gold is
    // named, because it comes first and the break skips the rest.
    missingId: {
      id = R.id.iv_task_skill_write;
      ImageView ivTaskSkillWrite = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivTaskSkillWrite == null) {
        break missingId;
      }

      id = R.id.progressbar_upload;
      // The two progress bars share a class but have separate ids, progressbar_upload and
      // progressbar_upload2, and each is null-checked on its own.
      RoundCornerProgressBar progressbarUpload = (RoundCornerProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressbarUpload == null) {
        break missingId;
      }

      id = R.id.progressbar_upload2;
      RoundCornerProgressBar progressbarUpload2 = (RoundCornerProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressbarUpload2 == null) {
        break missingId;
      }

      id = R.id.rl_item;
      // A view at rl_item of any class other than LinearLayout fails this cast with
      // ClassCastException.
      LinearLayout rlItem = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlItem == null) {
        break missingId;
      }

      id = R.id.rl_item_top;
      RelativeLayout rlItemTop = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlItemTop == null) {
        break missingId;
      }

      id = R.id.tv_gold;
      TextView tvGold = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvGold == null) {
        break missingId;
      }

      id = R.id.tv_gold_label;
      TextView tvGoldLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvGoldLabel == null) {
        break missingId;
      }

      id = R.id.tv_second;
      TextView tvSecond = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSecond == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all nine children are found.
      return new BannerMainTaskSeckillBinding((LinearLayout) rootView, ivTaskSkillWrite,
          progressbarUpload, progressbarUpload2, rlItem, rlItemTop, tvGold, tvGoldLabel, tvSecond,
          tvTitle);
    }
    // Builds the message from the resource name of the failing id. For example, it ends in
    // id/tv_second when that view is absent but the seven before it are present.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
