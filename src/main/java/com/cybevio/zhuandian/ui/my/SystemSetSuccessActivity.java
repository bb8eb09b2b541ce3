/*
 * Final screen after the account is deleted: it empties the stored TOKEN and REFRESH_TOKEN, asks
 * ActivityHolder to finish the other activities and plays the frame animation on the bottom image.
 */
package com.cybevio.zhuandian.ui.my;

import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cybevio.zhuandian.BaseActivity;
import com.cybevio.zhuandian.MainActivity;
import com.cybevio.zhuandian.R;
import com.cybevio.zhuandian.help.SPUtils;
import com.cybevio.zhuandian.util.ActivityHolder;

public class SystemSetSuccessActivity extends BaseActivity {
    LinearLayout titleBack;
    TextView tvTitle, tvContent;
    ImageView ivBottom;

    @Override
    public void loadView() {
        setContentView(R.layout.activity_system_set_success);
        fingById();
        SPUtils.getInstance().put("TOKEN", "");
        SPUtils.getInstance().put("REFRESH_TOKEN", "");
        ActivityHolder.getInstance().finishAllActivity(this);
        tvTitle.setText("系统设置");
        // The cast requires the iv_bottom drawable in the layout to be an AnimationDrawable, and
        // the animation can start only after fingById has bound ivBottom.
        AnimationDrawable animationDrawable = (AnimationDrawable) ivBottom.getDrawable();
        animationDrawable.start();
    }

    private void fingById() {
        titleBack = findViewById(R.id.title_back);
        tvTitle = findViewById(R.id.tv_title);
        tvContent = findViewById(R.id.tv_content);
        ivBottom = findViewById(R.id.iv_bottom);
        titleBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The title back button opens MainActivity instead of only finishing this screen.
                gotoIntent(MainActivity.class, null);
            }
        });

    }
}
