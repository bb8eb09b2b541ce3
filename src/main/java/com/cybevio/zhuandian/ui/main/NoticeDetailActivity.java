/*
 * Shows one notice: its title, creation time and HTML body. loadView binds the views and reads the
 * notice id from the intent, defaulting to 0; onResume then fetches the detail, so the request is
 * repeated each time the screen comes back to the foreground. On success the body is rendered into
 * the web view from a string rather than a URL, and failures are shown as a toast. The request is
 * tagged with the class's simple name so onDestroy can cancel it.
 */
package com.cybevio.zhuandian.ui.main;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cybevio.zhuandian.BaseActivity;
import com.cybevio.zhuandian.R;
import com.cybevio.zhuandian.http.HttpManager;
import com.cybevio.zhuandian.http.listener.HttpRequestResponseListener;
import com.cybevio.zhuandian.model.INoticeBean;
import com.cybevio.zhuandian.model.bean.NoticeBean;
import com.cybevio.zhuandian.service.ISubjectService;
import com.cybevio.zhuandian.service.impl.SubjectServiceImpl;
import com.cybevio.zhuandian.util.ConstantUtil;
import com.cybevio.zhuandian.util.ToastUtil;
import com.cybevio.zhuandian.view.X5Webview;

/**
 * 公告详情
 */
public class NoticeDetailActivity extends BaseActivity {

    LinearLayout titleBack;
    TextView tvTitle;
    TextView tvTime;
    X5Webview webiew;
    TextView tvNoticeTitle;

    private ISubjectService subjectService;
    /**
     * Boxed copy of the intent's int extra, 0 when the extra is missing, and passed as it is to
     * noticesDetail.
     */
    private Integer id_2;

    @Override
    public void loadView() {
        setContentView(R.layout.activity_notice_detail);
        fingById();
        tvTitle.setText("公告详情");
        subjectService = SubjectServiceImpl.getInstance();
        // subjectService and id_2 must both be set before onResume issues the request.
        id_2 = getIntent().getIntExtra(ConstantUtil.PARAM_DATA, 0);
    }

    private void fingById() {
        titleBack = (LinearLayout) findViewById(R.id.title_back);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        tvTime = (TextView) findViewById(R.id.tv_time);
        webiew = (X5Webview) findViewById(R.id.webiew);
        tvNoticeTitle = (TextView) findViewById(R.id.tv_notice_title);
        titleBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so returning from another screen reloads the notice and redraws
        // the views.
        TokenLoginRequestSuccess();
    }

    public void TokenLoginRequestSuccess() {
        subjectService.noticesDetail(getClass().getSimpleName(), id_2, new HttpRequestResponseListener.ResponseResult() {
            @Override
            public void success(String data) {
                // A body without a data object makes noticeBean null; the views are then left as they are.
                NoticeBean noticeBean = gson.fromJson(data, INoticeBean.class).getData();
                if (noticeBean == null) {
                    return;
                }
                tvNoticeTitle.setText(noticeBean.getTitle());
                tvTime.setText(noticeBean.getGmtCreate());
                // The HTML is loaded as data with a null base URL, so relative links or images in
                // the content have no base to resolve against.
                webiew.loadDataWithBaseURL(null, noticeBean.getContent(), "text/html", "utf-8", null);
            }

            @Override
            public void fail(String tag, int code, String message) {
                ToastUtil.showMsg(NoticeDetailActivity.this, code, message, true);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the detail request by its class-name tag if it is still pending.
        HttpManager.getInstance().requestCancel(getClass().getSimpleName());
    }
}
