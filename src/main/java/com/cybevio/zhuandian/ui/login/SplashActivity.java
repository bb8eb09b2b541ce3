/*
 * Shows a four-page intro ViewPager with a dot indicator and a skip button placed just under the
 * status bar. findWidget calls pagerView1 to pagerView4 with null, so each page is inflated and
 * appended to views in order. The adapter and initDots both read that list, so all pages must be
 * added before either is built. Page changes reach setCurDot, which moves the enabled dot and
 * hides the indicator on the last page. MainActivity opens from the skip button, from the start
 * text on the last page, or by dragging past the last page.
 */
package com.cybevio.zhuandian.ui.login;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.viewpager.widget.ViewPager;

import com.cybevio.zhuandian.BaseActivity;
import com.cybevio.zhuandian.MainActivity;
import com.cybevio.zhuandian.R;
import com.cybevio.zhuandian.adapter.SplashPagerAdapter;
import com.cybevio.zhuandian.util.DisplayUtil;

import java.util.ArrayList;
import java.util.List;

public class SplashActivity extends BaseActivity implements View.OnClickListener, ViewPager.OnPageChangeListener {
    private ViewPager vp;
    private SplashPagerAdapter vpAdapter;
    /**
     * Page views in pager order; its size sets the dot count and the index of the last page (3 for
     * four pages).
     */
    private List<View> views;
    private ViewGroup groupDot;
    /**
     * One dot per page, at the same index as its page; the enabled dot marks the current page.
     */
    private ImageView[] dots;
    private boolean isPress = false;
    RelativeLayout rlWelcomeSkip;
    private final String mPageName = "SplashActivity";

    @Override
    public void loadView() {
        setContentView(R.layout.activity_splash_page);
        findWidget();
        onViewClicked();
        setStatusBarColor(2, Color.TRANSPARENT);
    }
    /**
     * 初始化控件
     */
    public void findWidget() {
        groupDot = findViewById(R.id.splash_dot);
        vp = findViewById(R.id.viewpager);
        rlWelcomeSkip = findViewById(R.id.rl_welcome_skip);
        views = new ArrayList<View>();
        // Each call with null inflates its layout and appends it, so the call order fixes page
        // positions 0 to 3.
        pagerView1(null);
        pagerView2(null);
        pagerView3(null);
        pagerView4(null);
        // 初始化Adapter
        vpAdapter = new SplashPagerAdapter(views);
        vp.setAdapter(vpAdapter);
        // 绑定回调
        vp.setOnPageChangeListener(this);
        // The skip button is sized from 70 by 25 dip and aligned to the parent's right edge. Its
        // top margin is the status bar height plus 5 dip, so it clears the transparent status bar,
        // and its right margin is 15 dip.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(DisplayUtil.dip2px(SplashActivity.this, 70),
                DisplayUtil.dip2px(SplashActivity.this, 25));
        layoutParams.setMargins(0, DisplayUtil.getstatusBarHeight(SplashActivity.this) + DisplayUtil.dip2px(SplashActivity.this, 5),
                DisplayUtil.dip2px(SplashActivity.this, 15), 0);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        rlWelcomeSkip.setLayoutParams(layoutParams);
        // Must run after the pages are added, because the dot array is sized from views.
        initDots();
    }

    /**
     * With null it inflates page 1 and appends it; with an existing view it neither inflates nor
     * appends, so views keeps its size.
     */
    private void pagerView1(View v) {
        View view = v;
        if (view == null) {
            view = View.inflate(SplashActivity.this, R.layout.splash_pager1, null);
        }
        if (v == null) {
            views.add(view);
        }
    }

    private void pagerView2(View v) {
        View view = v;
        if (view == null) {
            view = View.inflate(SplashActivity.this, R.layout.splash_pager2, null);
            // Page 2 gets a ViewFlipper holding two images that starts cycling as soon as the page
            // is built.
            ViewFlipper flipper = (ViewFlipper) view.findViewById(R.id.view_flipper_iv);
            ImageView iv_1 = new ImageView(this);
            iv_1.setImageResource(R.mipmap.splash_pager2_1);
            flipper.addView(iv_1);
            ImageView iv_2 = new ImageView(this);
            iv_2.setImageResource(R.mipmap.splash_pager2_3);
            flipper.addView(iv_2);
            flipper.startFlipping();
        }
        if (v == null) {
            views.add(view);
        }
    }

    private void pagerView3(View v) {
        View view = v;
        if (view == null) {
            view = View.inflate(SplashActivity.this, R.layout.splash_pager3, null);
        }
        if (v == null) {
            views.add(view);
        }
    }

    private void pagerView4(View v) {
        View view = v;
        if (view == null) {
            view = View.inflate(SplashActivity.this, R.layout.splash_pager4, null);
            TextView tvStart = view.findViewById(R.id.tv_start);
            tvStart.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Opens MainActivity without finishing this screen, unlike the skip button.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            gotoIntent(MainActivity.class, null);
                        }
                    });
                }
            });
        }
        if (v == null) {
            views.add(view);
        }
    }

    private int currentIndex;

    /**
     * 初始化底部小点
     */
    private void initDots() {
        // With four pages, four dots are made, all disabled at first.
        dots = new ImageView[views.size()];

        // 循环取得小点图片
        for (int i = 0; i < dots.length; i++) {
            ImageView imageView = new ImageView(this);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            params.setMargins(0, 0, DisplayUtil.px2dip(SplashActivity.this, 30), 0);
            imageView.setLayoutParams(params);
            dots[i] = imageView;
            dots[i].setEnabled(false);// 都设为未选中状态
            dots[i].setTag(i);// 设置位置tag，方便取出与当前位置对应
            dots[i].setImageResource(R.drawable.selector_splash_pager1);
            groupDot.addView(imageView);
        }
        // The first page starts selected, matching the pager's initial position 0.
        currentIndex = 0;
        dots[currentIndex].setEnabled(true);// 设置为选中状态
    }

    /**
     * 设置当前的小点的位置
     */
    private void setCurDot(int positon) {
        // Ignores positions outside the page range and repeated selections; with four pages,
        // position 4 or a second call for the current index returns at once.
        if (positon < 0 || positon > views.size() - 1 || currentIndex == positon) {
            return;
        }
        // The indicator is hidden only on the last page (index 3 of four), where the start text
        // takes its place.
        if (positon == views.size() - 1) {
            groupDot.setVisibility(View.GONE);
        } else {
            groupDot.setVisibility(View.VISIBLE);
        }
        // The old dot is cleared through currentIndex before currentIndex is moved to the new
        // page.
        dots[positon].setEnabled(true);
        dots[currentIndex].setEnabled(false);
        currentIndex = positon;
        // These calls pass views already in the list, so under pagerView's null checks they
        // neither inflate nor append.
        if (currentIndex == 0) {
            pagerView1(views.get(0));
        } else if (currentIndex == 1) {
            pagerView1(views.get(0));
        } else if (currentIndex == 2) {
            pagerView3(views.get(2));
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // isPress is true only while a finger is dragging the pager.
        isPress = state == ViewPager.SCROLL_STATE_DRAGGING;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Fires when the last page is shown, a finger is dragging, and the offset stays at 0
        // pixels, which is a pull past the end where the pager cannot move.
        if (position == views.size() - 1 && isPress && positionOffsetPixels == 0) {
            if (!isOpen) {
                isOpen = true;
                gotoIntent(MainActivity.class, null);
            }
        }
    }

    /**
     * Makes the drag past the last page open MainActivity once, even though onPageScrolled keeps
     * firing while the finger stays down.
     */
    private boolean isOpen = false;

    @Override
    public void onPageSelected(int position) {
        // 设置底部小点选中状态
        setCurDot(position);
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Builds a translation from the view's place by xto and yto over timeSpan ms. When it ends, it
     * gives the item new FrameLayout params with its current size and left/top margins
     * marginLeftFrom and marginTopFrom, then clears the animation so the item stays put at those
     * margins.
     */
    private Animation animTranslate(float xto, float yto, int marginLeftFrom,
                                    int marginTopFrom, ImageView item, long timeSpan) {
        TranslateAnimation translateAnimation = new TranslateAnimation(0,
                xto, 0, yto);
        translateAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                FrameLayout.LayoutParams angleLayout = new FrameLayout.LayoutParams(
                        0, 0);
                // The params are created as 0 by 0, so the item's measured size is copied in to
                // keep it from collapsing.
                angleLayout.height = item.getHeight();
                angleLayout.width = item.getWidth();
                angleLayout.setMargins(marginLeftFrom, marginTopFrom, 0, 0);
                item.setLayoutParams(angleLayout);
                item.clearAnimation();
            }
        });
        translateAnimation.setDuration(timeSpan);
        return translateAnimation;
    }

    /**
     * Same mechanism as animTranslate, but when the translation ends the item is left at the
     * margins marginLeftTo and marginTopTo.
     */
    private Animation animTranslateBack(float xto, float yto, int marginLeftTo,
                                        int marginTopTo, ImageView item, long timeSpan) {
        TranslateAnimation translateAnimation = new TranslateAnimation(0,
                xto, 0, yto);
        translateAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                FrameLayout.LayoutParams angleLayout = new FrameLayout.LayoutParams(
                        0, 0);
                angleLayout.height = item.getHeight();
                angleLayout.width = item.getWidth();
                angleLayout.setMargins(marginLeftTo, marginTopTo, 0, 0);
                item.setLayoutParams(angleLayout);
                item.clearAnimation();
            }
        });
        translateAnimation.setDuration(timeSpan);
        return translateAnimation;
    }

    /**
     * 跳转到主页
     */
    public void onViewClicked() {
        // Skipping finishes the splash, so back from MainActivity does not return here.
        rlWelcomeSkip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                gotoIntent(MainActivity.class, null);
                finish();
            }
        });
    }
}
