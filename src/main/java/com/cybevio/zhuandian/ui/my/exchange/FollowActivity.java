/*
 * Shows a screen titled by the caller's PARAM_DATA extra, whose single button opens WeChat.
 * ExchangeInfoActivity uses it for both the follow row and the bind row, passing a different title
 * for each.
 */
package com.cybevio.zhuandian.ui.my.exchange;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cybevio.zhuandian.BaseActivity;
import com.cybevio.zhuandian.R;
import com.cybevio.zhuandian.util.ConfigUtil;
import com.cybevio.zhuandian.util.ConstantUtil;
import com.cybevio.zhuandian.util.OpenAppsUtil;

public class FollowActivity extends BaseActivity {
    LinearLayout titleBack;
    TextView tvTitle;
    Button btnWeixinOpen;

    @Override
    public void loadView() {
        setContentView(R.layout.activity_follow);
        fingById();
        // A missing extra gives null, which setText shows as empty text.
        String str = getIntent().getStringExtra(ConstantUtil.PARAM_DATA);
        tvTitle.setText(str);
    }

    private void fingById() {
        titleBack = findViewById(R.id.title_back);
        tvTitle = findViewById(R.id.tv_title);
        btnWeixinOpen = findViewById(R.id.btn_weixin_open);


        titleBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        btnWeixinOpen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignores rapid repeated taps so the other app is not launched twice in a row.
                if (ConfigUtil.isFastDoubleClick()) {
                    return;
                }

                OpenAppsUtil.openWeixin(FollowActivity.this);
            }
        });
    }
}
