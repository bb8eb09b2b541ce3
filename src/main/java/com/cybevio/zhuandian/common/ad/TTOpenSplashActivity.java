/*
 * Shows a splash ad inside this screen's container, using the ad position and a hot-start flag
 * read from the launching intent. Whenever the ad reports a result or closes, the screen opens
 * MainActivity unless it was a hot start, then finishes.
 */
package com.cybevio.zhuandian.common.ad;

import android.widget.FrameLayout;

import com.google.gson.Gson;
import com.cybevio.zhuandian.BaseActivity;
import com.cybevio.zhuandian.MainActivity;
import com.cybevio.zhuandian.R;
import com.cybevio.zhuandian.common.AdvertisementsUtil;
import com.cybevio.zhuandian.util.ConstantUtil;

public class TTOpenSplashActivity extends BaseActivity {
    FrameLayout mSplashContainer;
    public Gson gson = new Gson();
    private String position;
    private  int hotStart;
    @Override
    public void loadView() {
        setContentView(R.layout.activity_splash_tt);
        mSplashContainer = findViewById(R.id.splash_container);
        position= getIntent().getStringExtra(ConstantUtil.PARAM_DATA);
         // A missing extra yields 0, which is treated as a cold start.
         hotStart= getIntent().getIntExtra(ConstantUtil.PARAM_DATA3,0);
        // This must run after the container lookup, because the ad is given that container to draw
        // into.
        this.openSplashAd(position);
    }
    private  void openSplashAd(String position){
       AdvertisementsUtil.getInstance().TTADOpenShow(position, mSplashContainer, new ADResultListener() {
           @Override
           public void result(boolean state, String msg,int type) {
               // Success and failure both route through closeAd, so the screen always leaves once
               // a result arrives.
               closeAd();
           }

           @Override
           public void loadRewardVideoAdSusscess(boolean posID) {

           }

           @Override
           public void adClickListener() {

           }

           @Override
           public void closeAd() {
               // A nonzero hotStart skips opening the main screen and only finishes this one.
               if(hotStart==0) {
                   gotoIntent(MainActivity.class, null);//跳转到主页面
               }
               finish();
           }
       });
    }
}
