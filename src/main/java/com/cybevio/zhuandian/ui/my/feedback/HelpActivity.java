/*
 * Shows the beginner help list with a floating button for starting new feedback. loadView builds
 * the list, wires the item listener through init() and hides the empty-state block. Tapping an
 * item opens HelpDetailActivity, and tapping the button opens FeedbackCreateActivity in create
 * mode. The ChatView made in loadView is released in onDestroy.
 */
package com.cybevio.zhuandian.ui.my.feedback;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.cybevio.zhuandian.BaseActivity;
import com.cybevio.zhuandian.R;
import com.cybevio.zhuandian.adapter.HelpAdapter;
import com.cybevio.zhuandian.model.bean.CategoriesBean;
import com.cybevio.zhuandian.util.ConstantUtil;
import com.cybevio.zhuandian.util.DisplayUtil;
import com.cybevio.zhuandian.view.ChatView;
import com.cybevio.zhuandian.view.SpacesItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class HelpActivity extends BaseActivity {

    LinearLayout titleBack;
    TextView tvTitle;
    ImageView ivEmpty;
    RecyclerView mRecyclerView;
    TextView tvEmpty;
    LinearLayout lyEmpty;
    SmartRefreshLayout refreshLayout;
    private HelpAdapter mHelpAdapter;
    /**
     * Backing list handed to mHelpAdapter; it starts empty and nothing in this activity adds to
     * it.
     */
    private List<CategoriesBean> list;
    private ChatView mChatView;

    @Override
    public void loadView() {
        setContentView(R.layout.activity_help);

        fingById();

        tvTitle.setText("新手入门");

        list = new ArrayList<>();
        mHelpAdapter = new HelpAdapter(list);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setAdapter(mHelpAdapter);
        // The spacing values are given in dp and converted to pixels for the screen's density
        // before reaching the decoration.
        mRecyclerView.addItemDecoration(new SpacesItemDecoration(DisplayUtil.dip2px(this, 15), DisplayUtil.dip2px(this, 12), 0));

        init();

        // The empty-state block is hidden no matter what the list holds.
        lyEmpty.setVisibility(View.GONE);

        mChatView = new ChatView(this);
        mChatView.show();
        mChatView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString(ConstantUtil.PARAM_FEEDBACK_TYPE,ConstantUtil.PARAM_FEEDBACK_TYPE_CREATE);
                gotoIntent(FeedbackCreateActivity.class,bundle);
            }
        });
    }

    /**
     * Refreshes the adapter and sets the item listener; every position opens the same screen with
     * a null bundle, so no help id or title is passed along.
     */
    private void init( ) {
        mHelpAdapter.notifyDataSetChanged();

        mHelpAdapter.setRecyclerItemClickListener(new HelpAdapter.OnRecyclerItemClickListener() {
            @Override
            public void onItemClick(int position) {
                gotoIntent(HelpDetailActivity.class, null);
            }
        });
    }


    private void fingById() {
        titleBack = (LinearLayout) findViewById(R.id.title_back);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        ivEmpty = (ImageView) findViewById(R.id.iv_empty);
        mRecyclerView = (RecyclerView) findViewById(R.id.mRecyclerView);
        tvEmpty = (TextView) findViewById(R.id.tv_empty);
        lyEmpty = (LinearLayout) findViewById(R.id.ly_empty);
        refreshLayout = (SmartRefreshLayout) findViewById(R.id.refreshLayout);
        titleBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Releases the ChatView; this screen makes no tagged network requests, so there is nothing
        // to cancel.
        mChatView.destory();

    }
}
