/*
 * Plays a two-stage add animation inside a RelativeLayout. btnAnimation places a temporary
 * 110×31dp image over the tapped view and squeezes it horizontally for 400 ms. When that finishes,
 * the image is removed and btnAnimation2 runs: it places a 30dp oval on the same view and moves it
 * toward the target image while shrinking it over 1000 ms. The oval is then removed and the target
 * image pulses once for 300 ms. Every position is a window coordinate minus parentView's window
 * location, so the temporary views line up only because they are added to parentView.
 */
package com.cybevio.zhuandian.util;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.PointF;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.cybevio.zhuandian.R;
import com.cybevio.zhuandian.view.PointFTypeEvaluator;

/**
 * 动画效果类
 * 按钮点击加号加载动画
 */
public class AnimationUtil {

    /**
     * Views must already be laid out, since positions come from getLocationInWindow and the second
     * stage also reads addV's width.
     */
    public static void btnAnimation(final Context context, final View addV, final RelativeLayout parentView, final ImageView shopImg) {

        //获取添加按钮及父布部局的位置
        final int[] addLocation = new int[2];
        final int[] parentLocation = new int[2];
        final int[] shopLocation = new int[2];

        addV.getLocationInWindow(addLocation);
        parentView.getLocationInWindow(parentLocation);
        shopImg.getLocationInWindow(shopLocation);
        final MoveImageView moveImageView = new MoveImageView(context);

        // RelativeLayout turns these LinearLayout params into its own type on addView and keeps
        // the 110×31dp size.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(DisplayUtil.dip2px(context, 110), DisplayUtil.dip2px(context, 31));

        moveImageView.setLayoutParams(params);
        moveImageView.setImageResource(R.drawable.shape_blue_con15_bg);

        // Example: addV at window x 600 inside a parent at x 40 puts the bar at 560 plus 20dp in
        // the parent's coordinates.
        moveImageView.setX(addLocation[0] - parentLocation[0]+ DisplayUtil.dip2px(context,20));
        moveImageView.setY(addLocation[1] - parentLocation[1]+ DisplayUtil.dip2px(context,17));

        parentView.addView(moveImageView);

        ObjectAnimator animator1 = ObjectAnimator.ofFloat(moveImageView, "scaleX", 1f, 0.7f, 0.3f);

        AnimatorSet animStartSet = new AnimatorSet();
        animStartSet.play(animator1);
        animStartSet.setDuration(400);
        animStartSet.start();

        // The listener is attached after start(), which still works because the end callback
        // arrives on a later frame.
        animStartSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            // onAnimationEnd also fires after a cancel, so the temporary view is removed and the
            // second stage still starts.
            @Override
            public void onAnimationEnd(Animator animation) {

                // Removing the bar before starting the second stage means the bar and the oval
                // never appear at the same time.
                parentView.removeView(moveImageView);
                btnAnimation2(context, addV, parentView, shopImg);

            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
    }

    private static void btnAnimation2(final Context context, final View addV, final RelativeLayout parentView, final ImageView shopImg){

        //获取添加按钮及父布部局的位置
        final int[] addLocation = new int[2];
        final int[] parentLocation = new int[2];
        final int[] cartLocation = new int[2];
        addV.getLocationInWindow(addLocation);
        parentView.getLocationInWindow(parentLocation);
        shopImg.getLocationInWindow(cartLocation);
        final MoveImageView moveImageView = new MoveImageView(context);

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(DisplayUtil.dip2px(context, 30), DisplayUtil.dip2px(context, 30));

        moveImageView.setLayoutParams(params);
        moveImageView.setImageResource(R.drawable.shape_oval_blue_task);

        // Half of addV's width minus 15dp, which is half the 30dp oval, centres the oval
        // horizontally on the tapped view.
        moveImageView.setX(addLocation[0] - parentLocation[0] + addV.getWidth()/2 - DisplayUtil.dip2px(context,15));
        moveImageView.setY(addLocation[1] - parentLocation[1] + DisplayUtil.dip2px(context,20));

        parentView.addView(moveImageView);

        PointF startPointF = new PointF();
        PointF endPointF = new PointF();
        PointF controlPointF = new PointF();
        startPointF.x = addLocation[0] - parentLocation[0] + addV.getWidth()/2 - DisplayUtil.dip2px(context,15);
        startPointF.y = addLocation[1] - parentLocation[1] + DisplayUtil.dip2px(context,15);

        // The end point is offset 10dp into the target image.
        endPointF.x = cartLocation[0] - parentLocation[0] + DisplayUtil.dip2px(context,10);
        endPointF.y = cartLocation[1] - parentLocation[1] + DisplayUtil.dip2px(context,10);

        // The control point takes the target's x and the start's y, and it is the only argument
        // given to PointFTypeEvaluator.
        controlPointF.x = endPointF.x;
        controlPointF.y = startPointF.y;

        // ObjectAnimator drives the mPointF property through a matching setter on MoveImageView,
        // which it finds by name at runtime.
        ObjectAnimator animator = ObjectAnimator.ofObject(moveImageView,"mPointF",new PointFTypeEvaluator(controlPointF),startPointF,endPointF);

        ObjectAnimator animator2 = ObjectAnimator.ofFloat(moveImageView, "scaleY", 1f, 0.7f, 0.3f);
        ObjectAnimator animator3 = ObjectAnimator.ofFloat(moveImageView, "scaleX", 1f, 0.7f, 0.3f);
        AnimatorSet animatorSet = new AnimatorSet();

        // All three animators run together, and each takes the set's 1000 ms duration.
        animatorSet.play(animator).with(animator2).with(animator3);

        animatorSet.setDuration(1000);
        animatorSet.start();

        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {

                parentView.removeView(moveImageView);
                // Once the oval is gone, the target image scales 1 to 0.5 to 1 on both axes over
                // 300 ms.
                ObjectAnimator animator12 = ObjectAnimator.ofFloat(shopImg, "scaleY", 1f, 0.5f, 1f);
                ObjectAnimator animator13 = ObjectAnimator.ofFloat(shopImg, "scaleX", 1f, 0.5f, 1f);
                AnimatorSet animatorSet2 = new AnimatorSet();

                animatorSet2.play(animator12).with(animator13);

                animatorSet2.setDuration(300);
                animatorSet2.start();
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
    }

}
