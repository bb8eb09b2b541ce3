/*
 * Lists the messages of one category, paged from the server with pull-to-refresh and load-more,
 * and opens a message's link when it is tapped. The category code and title arrive as intent
 * extras. The page number is shared: onRefresh resets it to 1, onLoadMore advances it, and the
 * searchData callbacks read it to clear or append, then step it back after a failed later page.
 * Load-more is turned off once every record is held and turned on again by a refresh.
 */
package com.cybevio.zhuandian.ui.message;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.cybevio.zhuandian.BaseActivity;
import com.cybevio.zhuandian.R;
import com.cybevio.zhuandian.WebviewActivity;
import com.cybevio.zhuandian.adapter.MessageDetailAdapter;
import com.cybevio.zhuandian.help.SPUtils;
import com.cybevio.zhuandian.http.HttpManager;
import com.cybevio.zhuandian.http.listener.HttpRequestResponseListener;
import com.cybevio.zhuandian.model.IMessageBean;
import com.cybevio.zhuandian.model.bean.MessageBean;
import com.cybevio.zhuandian.service.ISubjectService;
import com.cybevio.zhuandian.service.impl.SubjectServiceImpl;
import com.cybevio.zhuandian.util.ConfigUtil;
import com.cybevio.zhuandian.util.ConstantUtil;

import java.util.ArrayList;
import java.util.List;

public class MessageDetailActivity extends BaseActivity {
    /**
     * The 1-based page number of the next request, changed by onRefresh, onLoadMore and the fail
     * callback.
     */
    private int current = 1;
    /**
     * The page size. With a total of 23, pages 1 to 3 return 10, 10 and 3 records, and load-more
     * stops after the third page, because 23 <= 23.
     */
    private int size = 10;
    private List<MessageBean> list;
    /**
     * The end-of-list row, added as a ListView footer, so it takes a list position after the last
     * message.
     */
    private View view_footer;
    private MessageDetailAdapter messageDetailAdapter;
    private ISubjectService subjectService;
    /**
     * The category code from the intent, or 0 if it is absent, sent with every page request.
     */
    private int screen;

    @Override
    public void loadView() {
        setContentView(R.layout.activity_message_detail);
        setStatusBarColor(4, R.color.gray_man_bg);
        setAndroidNativeLightStatusBar(true);
        view_footer = View.inflate(this, R.layout.view_footer, null);
        subjectService = SubjectServiceImpl.getInstance();
        fingById();
        tvEmpty.setText("暂无消息");
        lyEmpty.setVisibility(View.GONE);
        String title = getIntent().getStringExtra(ConstantUtil.PARAM_DATA2);
        tvTitle.setText(title);
        screen = getIntent().getIntExtra(ConstantUtil.PARAM_DATA, 0);
        list = new ArrayList<>();
        messageDetailAdapter = new MessageDetailAdapter(MessageDetailActivity.this, list);
        listView.addFooterView(view_footer);
        // The footer stays invisible until searchData finds that every record has loaded.
        view_footer.setVisibility(View.INVISIBLE);
        listView.setAdapter(messageDetailAdapter);
        messageDetailAdapter.notifyDataSetChanged();
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is advanced before the request and is rolled back if the request
                // fails.
                current++;
                searchData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                current = 1;
                // Turns load-more back on, since searchData turns it off once every record is
                // held.
                refreshLayout.setEnableLoadMore(true);
                searchData();
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            
            public void onItemClick(AdapterView<?> adapterView, View view, int possion, long l) {
                // the footer row has no message behind it
                if (possion >= list.size()) {
                    return;
                }
                // A message with a talkUrl opens in the in-app web view at the stored H5 base URL
                // plus that path. Any other message is routed by ConfigUtil.bannerToActivity using
                // its own url fields.
                if (!TextUtils.isEmpty(list.get(possion).getTalkUrl())) {
                    String urlStr = SPUtils.getInstance().getString("H5_URL") + list.get(possion).getTalkUrl();
                    Bundle bundle = new Bundle();
                    bundle.putString(ConstantUtil.PARAM_URL, urlStr);
                    bundle.putString(ConstantUtil.PARAM_DATA, "H5title");
                    gotoIntent(WebviewActivity.class, bundle);
                } else {
                    SPUtils.getInstance().put("TO_MAIN_RESOURCE", "TO_MAIN_RESOURCE_MESSAGE");
                    ConfigUtil.bannerToActivity(
                            MessageDetailActivity.this,
                            list.get(possion).isUrl(),
                            list.get(possion).getUrl(),
                            list.get(possion).isBrowser(),
                            list.get(possion).getParamId());
                }
            }
        });
        // Loads page 1 at startup, since current starts at 1.
        searchData();
    }

    /**
     * 头部
     */
    LinearLayout titleBack;
    TextView tvTitle;
    ListView listView;
    SmartRefreshLayout refreshLayout;
    ImageView ivEmpty;
    TextView tvEmpty;
    LinearLayout lyEmpty;

    private void fingById() {
        titleBack = (LinearLayout) this.findViewById(R.id.title_back);
        tvTitle = (TextView) this.findViewById(R.id.tv_title);
        listView = (ListView) this.findViewById(R.id.listView);
        refreshLayout = (SmartRefreshLayout) this.findViewById(R.id.refreshLayout);
        ivEmpty = (ImageView) this.findViewById(R.id.iv_empty);
        tvEmpty = (TextView) this.findViewById(R.id.tv_empty);
        lyEmpty = (LinearLayout) this.findViewById(R.id.ly_empty);
        titleBack.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                finish();
            }
        });
    }

    private void searchData() {
        // The callbacks read current when the response arrives, not the value that was sent, so a
        // refresh started in between changes how the response is handled.
        subjectService.messages(this.getClass().getSimpleName(), screen, current, size, new HttpRequestResponseListener.ResponseResult() {
            @Override
            public void success(String t) {
                IMessageBean bean = gson.fromJson(t, IMessageBean.class);
                // Page 1 replaces the list, so a refresh does not duplicate records; later pages
                // are appended.
                if (current == 1) {
                    list.clear();
                }
                // Null records add nothing, but the footer, load-more and empty-state updates
                // below still run.
                if (bean.getData().getRecords() != null) {
                    list.addAll(bean.getData().getRecords());
                }
                view_footer.setVisibility(View.INVISIBLE);
                // For example, with a total of 7 and 7 records held after page 1, load-more turns
                // off and the end footer shows, because 7 > 4. With only 3 records the footer
                // stays hidden.
                if (bean.getData().getTotal() <= list.size()) {
                    if (list.size() > 4) {
                        view_footer.setVisibility(View.VISIBLE);
                    }
                    refreshLayout.setEnableLoadMore(false);
                }
                messageDetailAdapter.notifyDataSetChanged();
                // Both are finished because this one callback serves both refresh and load-more.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                // The empty state shows only when nothing is held, for example when page 1
                // returned no records.
                if (list.size() == 0) {
                    lyEmpty.setVisibility(View.VISIBLE);
                } else {
                    lyEmpty.setVisibility(View.GONE);
                }
            }

            @Override
            public void fail(String t, int code, String msg) {
                // A failed later page is requested again on the next load more.
                if (current > 1) {
                    current--;
                }
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels outstanding requests tagged with this class's simple name, the tag searchData
        // uses.
        HttpManager.getInstance().requestCancel(getClass().getSimpleName());
    }

}
