/*
 * Shows the daily check-in dialog and drives its whole sequence from one network result. start()
 * posts the check-in; its reply either opens a poll web page or goes through infoShow(), which
 * fetches the ad config and then calls showF(). showF() fills the header and the reminder toggle.
 * It then picks one slot: a talk-task banner, the task box, or a reward video via loadAD(). Last,
 * addDay() builds the day cards. Today's card flips in statusShow(), then gaiZhang() stamps it and
 * startTask() reveals the box or banner and the close button. The steps share mCheckInResultBean,
 * advertisementsConfigBean, isTaskBoxShow and animStartTime.
 */
package com.cybevio.zhuandian.dialog;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.NotificationManagerCompat;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.cybevio.zhuandian.R;
import com.cybevio.zhuandian.WebviewActivity;
import com.cybevio.zhuandian.common.AdvertisementsUtil;
import com.cybevio.zhuandian.common.ad.ADResultListener;
import com.cybevio.zhuandian.help.AppCtxUtils;
import com.cybevio.zhuandian.help.AppLog;
import com.cybevio.zhuandian.help.SPUtils;
import com.cybevio.zhuandian.http.HttpInterface;
import com.cybevio.zhuandian.http.listener.HttpRequestResponseListener.ResponseResult;
import com.cybevio.zhuandian.model.BaseResponse;
import com.cybevio.zhuandian.model.ICheckInResultBean;
import com.cybevio.zhuandian.model.bean.AdvertisementsConfigBean;
import com.cybevio.zhuandian.model.bean.CheckInDayBean;
import com.cybevio.zhuandian.model.bean.CheckInResultBean;
import com.cybevio.zhuandian.service.ISubjectService;
import com.cybevio.zhuandian.service.impl.SubjectServiceImpl;
import com.cybevio.zhuandian.util.ConstantUtil;
import com.cybevio.zhuandian.util.DisplayUtil;
import com.cybevio.zhuandian.util.ImageLoaderUtil;
import com.cybevio.zhuandian.util.NotificationUtil;
import com.cybevio.zhuandian.util.ToastUtil;
import com.cybevio.zhuandian.view.DelayedAnimationRepeater;
import com.cybevio.zhuandian.view.Rotate3dAnimation;
import com.cybevio.zhuandian.view.scrollingnumbers.ScrollingNumbersView;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * The dialog can't be cancelled, and it is shown from inside network callbacks (showF or loadAD)
 * rather than by the caller, so call start() instead of show().
 */
public class CheckInDialog extends Dialog {

  /**
   * Cast to Activity in start(), playAd() and loadAD(), so the dialog must be built with an
   * Activity context.
   */
  private Context context;
  /**
   * 80% of the screen width, computed in init(); addDay() splits it into four card widths.
   */
  private int dialogWidth;
  private ImageView iv_close; // 关闭
  private TextView tv_activity_day; // 活动的开始和结束日期
  private ConstraintLayout cl_checkin_success; // 签到成功 layout
  private TextView tv_task_title;
  private ImageView box_iv;
  private TextView tv_task_tips;
  private ImageView iv_go, iv_checkin_notification, iv_checkin_top;
  private TextView tv_checkin_title, tv_checkin_content;
  private LinearLayout ly_days;
  /**
   * Set in showF(); every later step reads it without a null check, so none of them may run before
   * showF().
   */
  private CheckInResultBean mCheckInResultBean;
  private OnCheckInListener mOnCheckInListener;
  /**
   * Passed through gaiZhang() and startTask() to showBox(): true reveals the success/task layout,
   * false reveals the banner image. It is reset to true in showF() and cleared when a talk-task
   * banner or an ad banner image takes the slot.
   */
  private boolean isTaskBoxShow = true;

  public interface OnCheckInListener {

    void checkInSuccess();

    void skipToTask(String taskId);
  }

  /**
   * Null when the config request failed; showF() then skips the ad path.
   */
  private AdvertisementsConfigBean advertisementsConfigBean;
  /**
   * Created once on the first verified reward and reused after that, so later rewards don't stack
   * dialogs.
   */
  private CheckInAdDialog checkInAdDialog;
  private ImageView iv_banner_image; // 图片
  private ISubjectService subjectService;
  /**
   * Delay in ms before startTask() calls showBox().
   */
  private int bannerShowTime = 1000;
  /**
   * Start offset for today's card flip in statusShow(); showF() sets it to 0 for new users and 300
   * otherwise, and also uses it to delay the header frame animation.
   */
  private int animStartTime = 1000;

  // 已跳转到通知权限设置，返回后开启签到提醒
  private boolean isOpenCheckInDoc = false;

  /**
   * Each constructor calls init(), so views exist as soon as the object is built; the default
   * theme is MenuDialogStyle.
   */
  public CheckInDialog(Context context) {
    super(context, R.style.MenuDialogStyle);
    init(context);
  }

  public CheckInDialog(Context context, int themeResId) {
    super(context, themeResId);
    init(context);
  }

  protected CheckInDialog(Context context, boolean cancelable,
      DialogInterface.OnCancelListener cancelListener) {
    super(context, cancelable, cancelListener);
    init(context);
  }

  /**
   * Binds every view used later. It also makes the dialog non-cancellable, so the close button or
   * an action must dismiss it.
   */
  private void init(Context context) {
    this.context = context;
    isTaskBoxShow = true;
    subjectService = SubjectServiceImpl.getInstance();
    setContentView(R.layout.dialog_checkin);
    setCanceledOnTouchOutside(false);
    setCancelable(false);
    tv_task_title = (TextView) findViewById(R.id.tv_task_title);
    box_iv = (ImageView) findViewById(R.id.box_iv);
    tv_task_tips = (TextView) findViewById(R.id.tv_task_tips);
    ly_days = (LinearLayout) findViewById(R.id.ly_days);
    iv_banner_image = (ImageView) findViewById(R.id.iv_banner_image);
    tv_checkin_title = (TextView) findViewById(R.id.tv_checkin_title);
    tv_checkin_content = (TextView) findViewById(R.id.tv_checkin_content);
    iv_checkin_top = (ImageView) findViewById(R.id.iv_checkin_top);

    iv_close = (ImageView) findViewById(R.id.iv_close);
    tv_activity_day = (TextView) findViewById(R.id.tv_activity_day);
    cl_checkin_success = (ConstraintLayout) findViewById(R.id.cl_checkin_success);
    iv_go = (ImageView) findViewById(R.id.iv_go);
    iv_checkin_notification = (ImageView) findViewById(R.id.iv_checkin_notification);
    WindowManager.LayoutParams lp = getWindow().getAttributes();
    lp.alpha = 1f;
    getWindow().setAttributes(lp);
    setCanceledOnTouchOutside(false);
    // The width goes into the shared LayoutParams object and is kept as dialogWidth for card
    // sizing in addDay().
    lp.width = (int) (DisplayUtil.getScreenWidth(context) * 0.8);
    dialogWidth = lp.width;
    // Close stays INVISIBLE from start() until startTask() makes it visible at the end of the card
    // animation.
    iv_close.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        dismiss();
      }
    });
  }

  private CheckInResultBean initData() {
    String data = "{   \"isNew\":false,\n"
        + "\"checkinNotification\":true,\n"
        + "\t\"tips\":\"连续签到5天权益值+1\",\n"
        + "\t\t   \"credit\":1,\n"
        + "\t\"preTips\":\"连续签到4天权益值+1\",\n"
        + "\t\"startDate\":\"03.21\",\n"
        + "\t\"endDate\":\"03.31\",\n"
        + "\t\"task\":{\n"
        + "\t\t   \"taskId\":\"\",\n"
        + "\t\t   \"point\":1000,\n"
        + "\t\t   \"title\":\"\",\n"
        + "\t\t   \"tips\":\"\"\n"
        + "\t},\n"
        + "\t\"day\":1,\n" +
        "\t\"checkinPointList\":[{\n"
        + "                \"rank\":1,\n"
        + "                \"point\":1,\n"
        + "                \"quantity\":1,\n"
        + "                \"state\":1\n"
        + "            },\n"
        + "            {\n"
        + "                \"rank\":2,\n"
        + "                \"point\":3,\n"
        + "                \"quantity\":3,\n"
        + "                \"state\":2\n"
        + "            },\n"
        + "            {\n"
        + "                \"rank\":3,\n"
        + "                \"point\":5,\n"
        + "                \"quantity\":10,\n"
        + "                \"state\":1\n"
        + "            },\n"
        + "            {\n"
        + "                \"rank\":4,\n"
        + "                \"point\":3,\n"
        + "                \"quantity\":6,\n"
        + "                \"state\":0\n"
        + "            },\n"
        + "            {\n"
        + "                \"rank\":5,\n"
        + "                \"point\":2,\n"
        + "                \"quantity\":0,\n"
        + "                \"state\":0\n"
        + "            },\n"
        + "            {\n"
        + "                \"rank\":6,\n"
        + "                \"point\":1,\n"
        + "                \"quantity\":0,\n"
        + "                \"state\":0\n"
        + "            },\n"
        + "            {\n"
        + "                \"rank\":7,\n"
        + "                \"point\":10,\n"
        + "                \"quantity\":10,\n"
        + "                \"state\":0\n"
        + "            }]\n"
        + "}";
    Gson gson = new Gson();
    CheckInResultBean bean = gson.fromJson(data, CheckInResultBean.class);
    bean.setNew(new Random().nextInt(2) == 1);
    return bean;
  }

  /**
   * Resets the success layout, banner and close button before the request, so a reused dialog
   * starts hidden.
   */
  public void start() {
    cl_checkin_success.setVisibility(View.GONE); //Visibility 显示隐藏
    iv_banner_image.setVisibility(View.GONE); // 广告图显示隐藏
    iv_close.setVisibility(View.INVISIBLE);
    SubjectServiceImpl.getInstance().usersCheckinPost(new ResponseResult() {
      @Override
      public void success(String response) {
        ICheckInResultBean bean = new Gson().fromJson(response, ICheckInResultBean.class);
        // A non-empty poll id replaces the dialog with a vote page: the URL is the stored H5_URL
        // plus APP_VOTE formatted with the id, started for result with request code 1. The dialog
        // is not shown in that branch.
        if (!TextUtils.isEmpty(bean.getData().getPollId())) {
          String url = String
              .format(HttpInterface.APP_VOTE, bean.getData().getPollId());
          Intent intent = new Intent(context, WebviewActivity.class);
          intent.putExtra(ConstantUtil.PARAM_URL,
              SPUtils.getInstance().getString("H5_URL") + url);
          intent.putExtra(ConstantUtil.PARAM_DATA, "签到投票");
          intent.putExtra("PARAM_TYPE", 1);
          ((Activity) context).startActivityForResult(intent, 1);
        } else {
          // No poll: continue to the ad-config lookup, which ends in showF().
          infoShow(bean.getData());
        }
      }

      @Override
      public void fail(String response, int code, String msg) {
        // On failure only a toast appears, and the dialog is never shown.
        ToastUtil.showShortToast(msg);
      }
    });

  }

  /**
   * Requests ad config type 1 for this check-in id. Both outcomes call showF(), so a config
   * failure only drops the ad slot (config becomes null).
   */
  public void infoShow(CheckInResultBean bean) {
    SubjectServiceImpl.getInstance()
        .advertisementsConfig(1, bean.getId(), new ResponseResult() {
          @Override
          public void success(String response) {
            BaseResponse<AdvertisementsConfigBean> TByResponse = new Gson()
                .fromJson(response,
                    new TypeToken<BaseResponse<AdvertisementsConfigBean>>() {
                    }.getType());
            advertisementsConfigBean = TByResponse.getData();
            showF(bean);
          }

          @Override
          public void fail(String response, int code, String meg) {
            advertisementsConfigBean = null;
            showF(bean);
          }
        });
  }

  /**
   * The two states exclude each other: the success layout and the banner image are never visible
   * together.
   */
  private void showBox(boolean isSuccess) {
    AppLog.e("showBox:" + isSuccess);
    if (isSuccess) {
      cl_checkin_success.setVisibility(View.VISIBLE);
      iv_banner_image.setVisibility(View.GONE);
    } else {
      cl_checkin_success.setVisibility(View.GONE);
      iv_banner_image.setVisibility(View.VISIBLE);
    }
  }

  /**
   * Fills the dialog from the check-in result and chooses what fills the bottom slot. It also
   * decides whether show() is called now or later from loadAD().
   */
  private void showF(CheckInResultBean mCheckInResultBean) {
    ScaleAnimation scaleAnima = new ScaleAnimation(1.0f, 0.3f, 1.0f, 0.3f,
        Animation.RELATIVE_TO_SELF, 0.5f,
        Animation.RELATIVE_TO_SELF, 0.5f);
    scaleAnima.setDuration(0);
    this.mCheckInResultBean = mCheckInResultBean;
    // New user: full-size top image and no flip delay. The date range is filled only when both
    // start and end dates are non-empty.
    if (mCheckInResultBean.isNew()) {
      iv_checkin_top.setImageResource(R.mipmap.checkin_top_new);
      tv_checkin_title.setText("新人7天签到大翻倍");
      LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
          ViewGroup.LayoutParams.WRAP_CONTENT,
          ViewGroup.LayoutParams.WRAP_CONTENT);
      iv_checkin_top.setLayoutParams(lp);
      animStartTime = 0;
      if (!TextUtils.isEmpty(mCheckInResultBean.getStartDate()) &&
          !TextUtils.isEmpty(mCheckInResultBean.getEndDate())) {
        tv_activity_day.setText(mCheckInResultBean.getStartDate() + " - " +
            mCheckInResultBean.getEndDate());
        tv_activity_day.setVisibility(View.VISIBLE);
      }
    } else {
      tv_activity_day.setVisibility(View.INVISIBLE);
      iv_checkin_top.setImageResource(R.drawable.loading_anim_right);
      tv_checkin_title.setText("今日签到成功");
      LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
          DisplayUtil.dip2px(context, 50),
          DisplayUtil.dip2px(context, 50));
      iv_checkin_top.setLayoutParams(lp);
      animStartTime = 300;
      new Handler().postDelayed(new Runnable() {
        @Override
        public void run() {
          AnimationDrawable ad = (AnimationDrawable) iv_checkin_top
              .getDrawable();
          ad.start();
        }
      }, animStartTime);
    }
    // A positive credit shows a toast after 800 ms and flips the tips line to preTips via
    // cardTips().
    if (this.mCheckInResultBean.getCredit() > 0) {
      new Handler().postDelayed(new Runnable() {
        @Override
        public void run() {
          ToastUtil.showShortToastCenter(
              "权益值+" + CheckInDialog.this.mCheckInResultBean.getCredit());
          cardTips();
        }
      }, 800);
    }
    // The listener hears of success before the dialog is visible and whatever slot is chosen.
    if (mOnCheckInListener != null) {
      mOnCheckInListener.checkInSuccess();
    }
    tv_checkin_content.setText(this.mCheckInResultBean.getTips());

    AppLog.e("系统通知状态：" + NotificationManagerCompat.from(context)
        .areNotificationsEnabled());
    // System notifications on: the toggle mirrors the server flag. Off while the server flag is
    // on: checkinSubscribe(true) asks the server to unsubscribe, and the toggle shows off either
    // way.
    if (NotificationManagerCompat.from(context)
        .areNotificationsEnabled()) { //true:打开了通知, false:没有打开
      iv_checkin_notification
          .setSelected(mCheckInResultBean.isCheckinNotification());
    } else {
      if (mCheckInResultBean.isCheckinNotification()) {
        checkinSubscribe(true);
      }
      iv_checkin_notification.setSelected(false);
    }
    // The toggle passes its current state to checkinSubscribe(), which requests the opposite.
    // Turning it on with system notifications blocked opens settings instead and sets
    // isOpenCheckInDoc, so showCheckInOpen() can finish the switch.
    iv_checkin_notification.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        if (iv_checkin_notification.isSelected()) {
          checkinSubscribe(iv_checkin_notification.isSelected());
        } else {
          if (NotificationManagerCompat.from(context)
              .areNotificationsEnabled()) { //true:打开了通知, false:没有打开
            checkinSubscribe(iv_checkin_notification.isSelected());
          } else {
            NotificationUtil.openPermissionSetting(context);
            isOpenCheckInDoc = true;
          }
        }
      }
    });
    isTaskBoxShow = true;
    // Slot priority: a talk task with both id and banner wins; it is reported with event 1, shown
    // as a banner, and the dialog opens at once.
    if (mCheckInResultBean.getTalkTask() != null
        && !TextUtils.isEmpty(mCheckInResultBean.getTalkTask().getTalkTaskId())
        && !TextUtils
        .isEmpty(mCheckInResultBean.getTalkTask().getTalkTaskBanner())) {
      isTaskBoxShow = false;
      subjectService.talkTaskBuriedPoint(mCheckInResultBean.getTalkTask()
          .getTalkTaskId(), 1, null);
      talkTaskImageShow(mCheckInResultBean.getTalkTask().getTalkTaskId(),
          mCheckInResultBean.getTalkTask().getTalkTaskBanner(),
          mCheckInResultBean.getTalkTask().getTalkUrl());
      this.show();
    } else {
      // With no config, an empty position or surplus ≤ 0, fall back to the task box. Otherwise
      // loadAD() shows the dialog once the video load reports back.
      if (advertisementsConfigBean == null || TextUtils
          .isEmpty(advertisementsConfigBean.getPosition()) ||
          advertisementsConfigBean.getSurplus() <= 0) {
        taskShow();
        this.show();
      } else {
        loadAD();
      }
    }

    // Cards are built on every path, even before show() in the loadAD path; today is found by
    // getCheckInDay().
    addDay(this.mCheckInResultBean.isNew(), getCheckInDay(),
        this.mCheckInResultBean.getCheckinPointList());
  }

  /**
   * A task counts only when it exists and its point is non-zero; taskShow() and startTask() both
   * gate on this.
   */
  private boolean isTaskShow() {
    if (mCheckInResultBean.getTask() == null ||
         mCheckInResultBean.getTask().getPoint() == 0) {
      return false;
    }
    return true;
  }

  /**
   * Fills the task box with server text or fallbacks. The fallback title embeds the point value,
   * e.g. point 1000 gives "今日还能再赚1000金币!".
   */
  private void taskShow() {
    if (!isTaskShow()) {
      return;
    }
    if (!TextUtils.isEmpty(mCheckInResultBean.getTask().getTitle())) {
      tv_task_title.setText(mCheckInResultBean.getTask().getTitle());
    } else {
      tv_task_title.setText(
          "今日还能再赚" + mCheckInResultBean.getTask().getPoint() + "金币!");
    }
    if (!TextUtils.isEmpty(mCheckInResultBean.getTask().getTips())) {
      tv_task_tips.setText(mCheckInResultBean.getTask().getTips());
    } else {
      tv_task_tips.setText("配额甄别又如何，水滴不亦化成河？");
    }
    // The treasure box image is only for adBoxShow(); a plain task hides it.
    box_iv.setVisibility(View.GONE);

    ImageLoaderUtil.LoaderImg(context, R.mipmap.go, iv_go);
    // Passes the task id, or "" when absent, to the listener, then closes the dialog.
    iv_go.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        if (mCheckInResultBean.getTask() != null &&
            !TextUtils.isEmpty(mCheckInResultBean.getTask().getTaskId())) {
          mOnCheckInListener.skipToTask(mCheckInResultBean.getTask().getTaskId());
        } else {
          mOnCheckInListener.skipToTask("");
        }
        dismiss();
      }
    });

    // Wiggles the go button ±15° and settles at 0 over 300 ms after a 1500 ms delay; a
    // DelayedAnimationRepeater with 2000 ms is attached.
    ObjectAnimator animator = ObjectAnimator.ofFloat(iv_go,
        "rotation", -15F, 15F, -15F, 15F,
        -15F, 15F, 0F);
    animator.addListener(new DelayedAnimationRepeater(1000 * 2));
    AnimatorSet set = new AnimatorSet();
    set.setInterpolator(new AccelerateInterpolator());
    set.setDuration(300);
    set.play(animator).after(1500);
    set.start();
  }

  /**
   * Dismisses before playing the reward video, then sends two counters for the same expose id with
   * flags (0,0,1,0) and (0,1,0,0). Their results are ignored.
   */
  private void playAd() {
    dismiss();
    AdvertisementsUtil.getInstance()
        .playTTRewardVideo((Activity) context);
    SubjectServiceImpl.getInstance()
        .advertisementsInc(0, 0, 1,
            0, advertisementsConfigBean.getExposeId(),
            new ResponseResult() {
              @Override
              public void success(String response) {

              }

              @Override
              public void fail(String response, int code, String msg) {

              }
            });
    SubjectServiceImpl.getInstance()
        .advertisementsInc(0, 1, 0, 0,
            advertisementsConfigBean.getExposeId(),
            new ResponseResult() {
              @Override
              public void success(String response) {

              }

              @Override
              public void fail(String response, int code, String msg) {

              }
            });
  }

  /**
   * Banner is 80% of the screen wide with a 30:8 aspect; e.g. width 864 gives height 864*8/30 =
   * 230 after integer division. Visibility is left to showBox(), and a click plays the reward
   * video.
   */
  private void adImageShow(String bannerImage) {
    int width = (int) (DisplayUtil.getScreenWidth(context) * 0.8);
    int height = width * 8 / 30;
    FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
        width, height);
    lp.setMargins(0, DisplayUtil.dip2px(context, 30), 0, 0);
    iv_banner_image.setLayoutParams(lp);
    ImageLoaderUtil.LoaderImgCorn(context, bannerImage, 8, iv_banner_image);
    iv_banner_image.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        playAd();
      }
    });
  }

  /**
   * Same size as the ad banner, but visible immediately. A click reports event 2, opens H5_URL
   * plus the task url in WebviewActivity and dismisses.
   */
  private void talkTaskImageShow(String talkTaskId, String bannerImage,
      String url) {
    int width = (int) (DisplayUtil.getScreenWidth(context) * 0.8);
    int height = width * 8 / 30;
    FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
        width, height);
    lp.setMargins(0, DisplayUtil.dip2px(context, 30), 0, 0);
    iv_banner_image.setLayoutParams(lp);
    iv_banner_image.setVisibility(View.VISIBLE);
    ImageLoaderUtil.LoaderImgCorn(context, bannerImage, 8, iv_banner_image);
    iv_banner_image.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        subjectService.talkTaskBuriedPoint(talkTaskId, 2, null);
        String urls = SPUtils.getInstance()
            .getString("H5_URL") + url;
        Bundle bundle = new Bundle();
        bundle.putString(ConstantUtil.PARAM_URL, urls);
        bundle.putString(ConstantUtil.PARAM_DATA, "H5title");
        Intent intent = new Intent(context, WebviewActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
        dismiss();
      }
    });
  }

  /**
   * Turns the task box into a video treasure box: the box image shows, wiggles like the task
   * button, and the go button pulses.
   */
  private void adBoxShow() {
    box_iv.setVisibility(View.VISIBLE);
    tv_task_title.setText("每日惊喜宝箱");
    tv_task_tips.setText("看视频领金币");
    ImageLoaderUtil.LoaderImg(context, R.mipmap.checkin_open, iv_go);
    iv_go.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        playAd();
      }
    });
    AppLog.e("advertisementsInc : 11111111111111");
    ObjectAnimator animator = ObjectAnimator.ofFloat(box_iv,
        "rotation", -15F, 15F, -15F, 15F,
        -15F, 15F, 0F);
    animator.addListener(new DelayedAnimationRepeater(1000 * 2));
    AnimatorSet set = new AnimatorSet();
    set.setInterpolator(new AccelerateInterpolator());
    set.setDuration(300);
    set.play(animator).after(1500);
    set.start();

    // Each pulse scales 1.0→0.9→1.2→1.0 over 500 ms. onAnimationEnd restarts the set after 500 ms,
    // so the loop is driven by this listener.
    ObjectAnimator animatorScaleX = ObjectAnimator.ofFloat(iv_go,
        "scaleX", 1.0F, 0.9f, 1.2F, 1.0F, 1.0F);
    ObjectAnimator animatorScaleY = ObjectAnimator.ofFloat(iv_go,
        "scaleY", 1.0F, 0.9f, 1.2F, 1.0F, 1.0F);
    animatorScaleX.setRepeatCount(ValueAnimator.INFINITE);
    animatorScaleY.setRepeatCount(ValueAnimator.INFINITE);
    final AnimatorSet animSet = new AnimatorSet();
    animSet.setInterpolator(new AccelerateInterpolator());
    animSet.setDuration(500);
    animSet.play(animatorScaleX).with(animatorScaleY);
    animSet.addListener(new AnimatorListenerAdapter() {
      @Override
      public void onAnimationEnd(Animator animation) {
        new Handler().postDelayed(new Runnable() {
          @Override
          public void run() {
            animSet.start();
          }
        }, 500);
      }
    });
    animSet.start();

  }

  /**
   * Loads a reward video with the configured platform, position, expose id and app id; the
   * exposeId goes in as a string.
   */
  private void loadAD() {
    AdvertisementsUtil.getInstance()
        .getRewardScreenVideo((Activity) context,
            advertisementsConfigBean.getPlatform(),
            advertisementsConfigBean.getPosition(),
            "" + advertisementsConfigBean.getExposeId(),
            advertisementsConfigBean.getAppId(), false,
            new ADResultListener() {
              @Override
              public void loadRewardVideoAdSusscess(boolean isLoad) {
                // A loaded video fills the slot with the treasure box (no banner image) or the ad
                // banner. The banner case sets isTaskBoxShow false, so startTask() reveals the
                // banner. A load is counted with flags (1,0,0,0).
                if (isLoad) {
                  if (TextUtils.isEmpty(
                      advertisementsConfigBean.getBannerImage())) {
                    adBoxShow();
                  } else {
                    isTaskBoxShow = false;
                    adImageShow(advertisementsConfigBean.getBannerImage());
                  }
                  SubjectServiceImpl.getInstance().advertisementsInc(
                      1,
                      0, 0, 0,
                      advertisementsConfigBean.getExposeId(),
                      new ResponseResult() {
                        @Override
                        public void success(String response) {

                        }

                        @Override
                        public void fail(String response, int code,
                            String msg) {

                        }
                      });
                } else {
                  // A failed load falls back to the task box; the dialog is shown on both
                  // branches.
                  taskShow();
                }
                CheckInDialog.this.show();
              }

              @Override
              public void result(boolean rewardVerify, String rewardName,
                  int rewardAmount) {
                // true 奖励发放成功，执行其余操作，比如吐司，Log，Dialog
                if (rewardVerify) {
                  // The reward dialog is built once with the check-in id and reward info, and not
                  // shown twice while visible.
                  if (checkInAdDialog == null) {
                    checkInAdDialog = new CheckInAdDialog(context,
                        mCheckInResultBean.getId(),
                        advertisementsConfigBean.getRewardInfo());
                  }
                  if (!checkInAdDialog.isShowing()) {
                    checkInAdDialog.showF();
                  }
                  dismiss();
                }
              }

              @Override
              public void adClickListener() {
                // 广告点击回调
                SubjectServiceImpl.getInstance()
                    .advertisementsInc(0, 0,
                        0, 1,
                        advertisementsConfigBean.getExposeId(),
                        new ResponseResult() {
                          @Override
                          public void success(String response) {

                          }

                          @Override
                          public void fail(String response, int code,
                              String msg) {

                          }
                        });
              }

              @Override
              public void closeAd() {
                // 广告关闭回调
              }
            });
  }

  /**
   * Flips the tips line about its X axis to reveal preTips; does nothing without preTips. The
   * centre comes from the current size, so before layout both are 0.
   */
  private void cardTips() {
    if (TextUtils.isEmpty(mCheckInResultBean.getPreTips())) {
      return;
    }
    float centerX = tv_checkin_content.getWidth() / 2.0f;
    float centerY = tv_checkin_content.getHeight() / 2.0f;
    AnimationSet set = new AnimationSet(true);

    // Rotates 0→90° over 250 ms after a 200 ms offset.
    Rotate3dAnimation rotation = new Rotate3dAnimation(0, 90, centerX, centerY,
        0.0f, Rotate3dAnimation.ROTATE_X_AXIS, true);
    rotation.setDuration(250);
    rotation.setStartOffset(200);
    Rotate3dAnimation rotation2 = new Rotate3dAnimation(-90, 0, centerX,
        centerY, 0.0f, Rotate3dAnimation.ROTATE_X_AXIS, true);
    rotation2.setDuration(2000);
    set.addAnimation(rotation);
    tv_checkin_content.startAnimation(set);

    // The text swaps at 300 ms, while the line is turning away.
    new Handler().postDelayed(new Runnable() {
      @Override
      public void run() {
        tv_checkin_content.setText(mCheckInResultBean.getPreTips());
      }
    }, 300);

  }

  /**
   * Call when the host regains focus after settings. It subscribes only if the dialog is showing,
   * system notifications are now on, settings were opened from here, and the toggle is still off.
   * The flag is cleared only when all four hold.
   */
  public void showCheckInOpen() {
    AppLog.e("签到showCheckInOpen");
    if (this.isShowing() && NotificationManagerCompat.from(context)
        .areNotificationsEnabled() && isOpenCheckInDoc && !iv_checkin_notification.isSelected()) {
      AppLog.e("签到showCheckInOpen");
      isOpenCheckInDoc = false;
      checkinSubscribe(iv_checkin_notification.isSelected());
    }
  }

  /**
   * Returns the 1-based position of the first state-1 entry that is last or followed by a state-0
   * entry. e.g. states [1,2,1,0] skip index 0 (next is 2) and return 3. With no match or an empty
   * list it returns 1. addDay() compares this to each rank, so ranks must be 1..n in list order.
   */
  private int getCheckInDay() {
    for (int i = 0; i < mCheckInResultBean.getCheckinPointList().size(); i++) {
      if (mCheckInResultBean.getCheckinPointList().get(i).getState() == 1) {
        if (i >= mCheckInResultBean.getCheckinPointList().size() - 1) {
          return i + 1;
        } else if (mCheckInResultBean.getCheckinPointList().get(i + 1)
            .getState() == 0) {
          return i + 1;
        }
      }
    }
    return 1;
  }

  /**
   * Takes the current toggle state and requests the opposite subscription. The toggle changes only
   * on success, and a failure toasts and leaves it as it was.
   */
  private void checkinSubscribe(boolean isCheckinNotification) {
    SubjectServiceImpl.getInstance()
        .usersSubscribe(!isCheckinNotification, new ResponseResult() {
          @Override
          public void success(String response) {
            iv_checkin_notification.setSelected(!isCheckinNotification);
          }

          @Override
          public void fail(String response, int code, String msg) {
            ToastUtil.showShortToast(msg);
          }
        });
  }

  /**
   * Rebuilds the day grid from scratch on each call, four cards per row.
   */
  private void addDay(boolean isNew, int nowDay,
      List<CheckInDayBean> dayList) {
    ly_days.removeAllViews();
    // Card width is a quarter of the dialog width less 24dp and 30dp. Height is width/6*7 plus
    // 10dp, with integer division first. e.g. width 175 gives 29*7 = 203 plus 10dp.
    int width = (dialogWidth - DisplayUtil.dip2px(context, 24) -
        DisplayUtil.dip2px(context, 30)) / 4;
    LinearLayout.LayoutParams cardParams = new LinearLayout.LayoutParams(
        width, width / 6 * 7 +
        DisplayUtil
            .dip2px(AppCtxUtils.getContext(), 10));
    cardParams.setMargins(DisplayUtil.dip2px(context, 3), DisplayUtil
        .dip2px(context, 15), DisplayUtil.dip2px(context, 3), 0);
    Typeface typeface = Typeface.createFromAsset(context.getAssets(),
        "font/Arial.ttf");
    ViewGroup.LayoutParams tvParams;
    // The status icon is two thirds of the card width, and one params object is shared by every
    // card.
    FrameLayout.LayoutParams imgParams = new FrameLayout.LayoutParams(
        width * 2 / 3, width * 2 / 3);
    LinearLayout layout = null;
    for (int i = 0; i < dayList.size(); i++) {
      View itemView = View.inflate(context, R.layout.item_checkin_day, null);
      ConstraintLayout rl_item = itemView.findViewById(R.id.rl_item);
      TextView tv_checkin_days = itemView.findViewById(R.id.tv_checkin_days);
      TextView tv_checkin_days1 = itemView.findViewById(R.id.tv_checkin_days1);
      TextView tv_checkin_days2 = itemView.findViewById(R.id.tv_checkin_days2);
      TextView tv_day_gold = itemView.findViewById(R.id.tv_day_gold);
      TextView tv_multiple = itemView.findViewById(R.id.tv_multiple);
      ImageView iv_status = itemView.findViewById(R.id.iv_status);
      ImageView iv_gold = itemView.findViewById(R.id.iv_gold);
      ScrollingNumbersView scrollingNumbersView = itemView.findViewById(R.id.scrollNum);
      TextView tv_day_gold_x = itemView.findViewById(R.id.tv_day_gold_x);
      iv_status.setLayoutParams(imgParams);
      tv_checkin_days.setText(dayList.get(i).getRank() + "");
      tv_multiple.setText(" ？");
      tv_checkin_days.setTypeface(typeface);
      tv_day_gold.setTypeface(typeface);
      tv_checkin_days.getPaint().setFakeBoldText(true);
      tv_day_gold.getPaint().setFakeBoldText(true);
      tvParams = new ConstraintLayout.LayoutParams(
          ViewGroup.LayoutParams.WRAP_CONTENT,
          ViewGroup.LayoutParams.WRAP_CONTENT);
      // For new users, future days other than today show a " ？" multiplier hint.
      if (dayList.get(i).getState() == 0 && nowDay != dayList.get(i).getRank() && isNew) {
        tv_multiple.setVisibility(View.VISIBLE);
      } else {
        tv_multiple.setVisibility(View.GONE);
      }
      // Today for a new user rolls a number strip: "?", then 2..10, then 2..k again where k =
      // quantity/point (capped at 10). e.g. quantity 10, point 5 gives k = 2 and appends one more
      // "2".
      if (dayList.get(i).getRank() == nowDay && isNew) {
        tv_checkin_days.setTextColor(context.getResources().getColor(R.color.orange));
        tv_checkin_days1.setTextColor(context.getResources().getColor(R.color.orange));
        tv_checkin_days2.setTextColor(context.getResources().getColor(R.color.orange));
        rl_item.setBackgroundResource(R.mipmap.check_in_day_bg_fut);
        iv_gold.setImageResource(R.mipmap.check_in_day_checking);
        tv_day_gold.setTextColor(context.getResources().getColor(R.color.orange));
        iv_status.setVisibility(View.GONE);
        tv_day_gold.setText(dayList.get(i).getPoint() + "");
        tv_day_gold.setVisibility(View.VISIBLE);
        List<String> values = new ArrayList<>();
        values.add("?");
        for (int j = 2; j < 11; j++) {
          values.add(j + "");
        }
        for (int j = 2; j < 11; j++) {
          if (j <= dayList.get(i).getQuantity() / dayList.get(i).getPoint()) {
            values.add(j + "");
          }
        }

        scrollingNumbersView.setVisibility(View.VISIBLE);
        scrollingNumbersView.setNumberAnimatorDuration(2000);
        scrollingNumbersView.setNumberAnimatorValues(values.toArray(new String[values.size()]));
        scrollingNumbersView.startNumberAnimator();
        int finalI = i;
        // Fires when the 2000 ms roll ends: shows quantity (or point when quantity ≤ 0), hides the
        // strip and applies the normal card styling with its flip.
        new Handler().postDelayed(new Runnable() {
          @Override
          public void run() {
            int num = dayList.get(finalI).getQuantity() > 0 ? dayList.get(finalI).getQuantity() : dayList.get(finalI).getPoint();
            scrollingNumbersView.setVisibility(View.GONE);
            tv_day_gold.setText(num + "");
            statusShow(isNew, nowDay, dayList.get(finalI), new TextView[]{tv_checkin_days, tv_checkin_days1, tv_checkin_days2}, rl_item, iv_gold, tv_day_gold, tv_day_gold_x, iv_status, scrollingNumbersView);
          }
        }, 2000);
      } else {
        // Every other card is styled at once.
        statusShow(isNew, nowDay, dayList.get(i), new TextView[]{tv_checkin_days, tv_checkin_days1, tv_checkin_days2}, rl_item, iv_gold, tv_day_gold, tv_day_gold_x, iv_status, scrollingNumbersView);
      }

      // A new row starts at indexes 0, 4, 8…; the previous row is added only then, so the last row
      // is added after the loop. Seven days give rows of 4 and 3. An empty list adds no row after
      // the loop.
      if (i % 4 == 0) {
        if (layout != null) {
          ly_days.addView(layout);
        }
        layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        layout.setGravity(Gravity.CENTER_HORIZONTAL);
      }
      // All cards share cardParams, so they get the same size and 3dp/15dp margins.
      itemView.setLayoutParams(cardParams);
      layout.addView(itemView);
    }
    if (layout != null) {
      ly_days.addView(layout);
    }
  }

  /**
   * Styles one card by state: 0 pending (orange), 1 checked (white), 2 missed (gray). Other values
   * get no styling. Today is first drawn as pending and then flipped to checked.
   */
  private void statusShow(boolean isNew, int nowDay, CheckInDayBean dayBean, TextView[] tvDays, ConstraintLayout rl_item, ImageView iv_gold, TextView tv_day_gold, TextView tv_day_gold_x, ImageView iv_status, ScrollingNumbersView scrollingNumbersView) {
    int state = dayBean.getState();
    if (dayBean.getRank() == nowDay) {
      state = 0;
    }
    if (state == 0) {
      for (int i = 0; i < tvDays.length; i++) {
        tvDays[i].setTextColor(context.getResources().getColor(R.color.orange));
      }
      rl_item.setBackgroundResource(R.mipmap.check_in_day_bg_fut);
      iv_gold.setImageResource(R.mipmap.check_in_day_checking);
      tv_day_gold.setTextColor(context.getResources().getColor(R.color.orange));
      iv_status.setVisibility(View.GONE);
      // Pending future days of new users show the point plus an " x" suffix. Otherwise the label
      // shows quantity, or point when quantity ≤ 0.
      if (isNew && dayBean.getRank() != nowDay) {
        tv_day_gold.setText(dayBean.getPoint() + "");
        tv_day_gold.setVisibility(View.VISIBLE);
        tv_day_gold_x.setText(" x");
      } else {
        tv_day_gold.setVisibility(View.GONE);
        int num = dayBean.getQuantity() > 0 ? dayBean.getQuantity() : dayBean.getPoint();
        tv_day_gold_x.setText(num + "");
      }
    } else if (state == 1) {
      for (int i = 0; i < tvDays.length; i++) {
        tvDays[i].setTextColor(context.getResources().getColor(R.color.white));
      }
      rl_item.setBackgroundResource(R.mipmap.check_in_day_bg);
      iv_gold.setImageResource(R.mipmap.check_in_day_checked);
      tv_day_gold_x.setTextColor(context.getResources().getColor(R.color.white));
      iv_status.setImageResource(R.mipmap.check_in_status_checked);
      iv_status.setVisibility(View.VISIBLE);
      int num = dayBean.getQuantity() > 0 ? dayBean.getQuantity() : dayBean.getPoint();
      tv_day_gold_x.setText(num + "");
    } else if (state == 2) {
      for (int i = 0; i < tvDays.length; i++) {
        tvDays[i].setTextColor(context.getResources().getColor(R.color.gray4));
      }
      rl_item.setBackgroundResource(R.mipmap.check_in_day_bg_dis);
      iv_gold.setImageResource(R.mipmap.check_in_day_discheck);
      tv_day_gold_x.setTextColor(context.getResources().getColor(R.color.gray4));
      iv_status.setImageResource(R.mipmap.check_in_status_uncheck);
      iv_status.setVisibility(View.VISIBLE);
      int num = dayBean.getQuantity() > 0 ? dayBean.getQuantity() : dayBean.getPoint();
      tv_day_gold_x.setText(num + "");
    }
    // Today's coin flips after animStartTime for 250 ms. On end the card turns checked, and 100 ms
    // later its colours and stamp are set and the stamp animation runs.
    if (dayBean.getRank() == nowDay) {
      iv_gold.clearAnimation();
      Animation animation = AnimationUtils.loadAnimation(context,
          R.anim.checkin_back);
      animation.setStartOffset(animStartTime);
      animation.setDuration(250);
      animation.setAnimationListener(new Animation.AnimationListener() {
        @Override
        public void onAnimationStart(Animation animation) {
        }

        @Override
        public void onAnimationEnd(Animation animation) {
          iv_gold.setImageResource(R.mipmap.check_in_day_checked);
          new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
              for (int i = 0; i < tvDays.length; i++) {
                tvDays[i]
                    .setTextColor(context.getResources().getColor(R.color.white));
              }
              rl_item.setBackgroundResource(R.mipmap.check_in_day_bg);
              tv_day_gold_x
                  .setTextColor(context.getResources().getColor(R.color.white));
              iv_status.setImageResource(R.mipmap.check_in_status_checked);
              iv_status.setVisibility(View.VISIBLE);
              // Returning users get the amount rewritten; new users keep the value set by the
              // roll.
              if (!isNew) {
                int num = dayBean.getQuantity() > 0 ? dayBean.getQuantity() : dayBean.getPoint();
                tv_day_gold_x.setText(num + "");
              }
              gaiZhang(iv_status, iv_go, rl_item);
            }
          }, 100);
        }

        @Override
        public void onAnimationRepeat(Animation animation) {

        }
      });
      iv_gold.startAnimation(animation);
    }
  }

  /**
   * Drops the checked stamp in: it scales 0.6→1, fades in and slides down 10px over 250 ms.
   */
  private void gaiZhang(ImageView iv_status, ImageView iv_go,
      ConstraintLayout rl_item) {
    ScaleAnimation animationScale = new ScaleAnimation(0.6f, 1.0f, 0.6f, 1.0f);
    AlphaAnimation animationAlpha = new AlphaAnimation(0f, 1.0f);
    TranslateAnimation animationT = new TranslateAnimation(0, 0, -10, 0);
    AnimationSet set = new AnimationSet(true);
    set.addAnimation(animationScale);
    set.addAnimation(animationT);
    set.addAnimation(animationAlpha);
    set.setInterpolator(new AccelerateInterpolator());
    set.setDuration(1000 * 250 / 1000);
    iv_status.startAnimation(set);
    // The card squeezes to 90% and back over 200 ms once the stamp lands.
    new Handler().postDelayed(new Runnable() {
      @Override
      public void run() {
        ObjectAnimator animatorScale = ObjectAnimator.ofFloat(rl_item,
            "scaleX", 1.0f, 0.9f, 1.0f);
        ObjectAnimator animatorScale2 = ObjectAnimator.ofFloat(rl_item,
            "scaleY", 1.0f, 0.9f, 1.0f);
        AnimatorSet set2 = new AnimatorSet();
        set2.setInterpolator(new AccelerateInterpolator());
        set2.setDuration(1000 * 200 / 1000);
        set2.play(animatorScale).with(animatorScale2);
        set2.start();
      }
    }, 250);
    // Runs right away, not after the animations, so the slot and close timers start with the
    // stamp.
    startTask(isTaskBoxShow);
  }

  /**
   * With a task, showBox(isBoxShow) runs after bannerShowTime (1000 ms) and close appears at 1500
   * ms. Without a task showBox() isn't called, so the success layout stays hidden and close
   * appears at 500 ms.
   */
  private void startTask(final boolean isBoxShow) {
    int time = 0;
    if (isTaskShow()) {
      time = bannerShowTime;
      new Handler().postDelayed(new Runnable() {
        @Override
        public void run() {
          AppLog.e("showAdImg2");
          showBox(isBoxShow);
        }
      }, time);
    }
    AppLog.e("startTask:" + time);
    new Handler().postDelayed(new Runnable() {
      @Override
      public void run() {
        iv_close.setVisibility(View.VISIBLE);
      }
    }, time + 500);
  }

  /**
   * Set before start() so showF() can report the check-in. The task button calls skipToTask() on
   * it without a null check.
   */
  public void setOnCheckInListener(OnCheckInListener listener) {
    this.mOnCheckInListener = listener;
  }


}
