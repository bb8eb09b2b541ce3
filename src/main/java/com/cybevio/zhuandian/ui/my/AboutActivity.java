/*
 * Shows a static about screen whose only behaviour is wired up in fingById. The back row closes
 * the screen. Each phone row dials its own fixed number through ConfigUtil.callDirectly. The
 * bottom text opens a web page through a browser chooser.
 */
package com.cybevio.zhuandian.ui.my;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cybevio.zhuandian.BaseActivity;
import com.cybevio.zhuandian.R;
import com.cybevio.zhuandian.dialog.CancelDialog;
import com.cybevio.zhuandian.help.AppCtxUtils;
import com.cybevio.zhuandian.service.ISubjectService;
import com.cybevio.zhuandian.service.impl.SubjectServiceImpl;
import com.cybevio.zhuandian.util.ConfigUtil;

public class AboutActivity extends BaseActivity {

    LinearLayout titleBack;
    TextView tvTitle;
    TextView tvTelephone,tvTelephone2,tv_bottom;

    private ISubjectService subjectService;

    private CancelDialog mCancelDialog;

    /**
     * fingById has to run after setContentView, because findViewById only finds views once the
     * layout is inflated; setting the title afterwards relies on tvTitle having been assigned
     * there.
     */
    @Override
    public void loadView() {
        setContentView(R.layout.activity_about);
        fingById();
        subjectService = SubjectServiceImpl.getInstance();
        tvTitle.setText("关于我们");
    }

    private void fingById() {
        titleBack = (LinearLayout) findViewById(R.id.title_back);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        tvTelephone = (TextView) findViewById(R.id.tv_telephone);
        tvTelephone2 = (TextView) findViewById(R.id.tv_telephone2);
        tv_bottom = (TextView) findViewById(R.id.tv_bottom);

        // Each listener captures AboutActivity.this, so the dial helper and startActivity run
        // against this screen's context.
        titleBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                finish();
            }
        });
        tvTelephone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                ConfigUtil.callDirectly(AboutActivity.this, "02400000000");
            }
        });
        tvTelephone2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                ConfigUtil.callDirectly(AboutActivity.this, "01000000000");
            }
        });
        tv_bottom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent();
                intent.setAction("android.intent.action.VIEW");
                Uri content_url = Uri.parse("https://beian.miit.gov.cn");
                intent.setData(content_url);
                // The chooser is only started when at least one installed activity can handle the
                // VIEW intent, so a tap with no browser installed does nothing instead of throwing
                // from startActivity.
                if (intent.resolveActivity(AppCtxUtils.getContext().getPackageManager()) != null) {
                    intent.resolveActivity(AppCtxUtils.getContext().getPackageManager());
                    // Wrapping the intent in a chooser with a title asks the user to pick a
                    // browser each time rather than going straight to a default one.
                    startActivity(Intent.createChooser(intent, "请选择浏览器"));
                }
            }
        });
    }

}
