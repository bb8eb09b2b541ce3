/*
 * Wraps a StackCardsView in a screen-wide LinearLayout and runs it as an automatic carousel of
 * event cards. start fetches the event list once through the subject service, or reuses the cached
 * list, and hands off to loadData. loadData fills the EventAdapter with ImageCardItems and starts
 * a Timer. Each timer tick moves to the UI thread and calls removeCover(1) on the stack. The
 * dismiss callback then drops the first adapter item and re-appends the shared item list whenever
 * fewer than five remain. stop and close cancel the timer, and the context must be an Activity.
 */
package com.cybevio.zhuandian.view.stackcard;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.google.gson.Gson;
import com.cybevio.zhuandian.R;
import com.cybevio.zhuandian.adapter.EventAdapter;
import com.cybevio.zhuandian.http.listener.HttpRequestResponseListener;
import com.cybevio.zhuandian.model.IEventBean;
import com.cybevio.zhuandian.model.bean.EventBean;
import com.cybevio.zhuandian.service.ISubjectService;
import com.cybevio.zhuandian.service.impl.SubjectServiceImpl;
import com.cybevio.zhuandian.util.DisplayUtil;
import com.cybevio.zhuandian.view.stackcard.adaper.BaseCardItem;
import com.cybevio.zhuandian.view.stackcard.adaper.ImageCardItem;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class MyStackCardsView extends LinearLayout {

    private String TAG = "MyStackCardsView";
    private EventAdapter mEventAdapter;
    private StackCardsView mStackCardsView;
    private ISubjectService subjectService;
    private List<EventBean> eventBeans;
    /**
     * loadData replaces this with a fresh Timer each time, because a cancelled Timer cannot
     * schedule new tasks; it is null after stop or once the host activity is finishing.
     */
    private Timer timer = new Timer();
    private Context context;
    /**
     * The card items are built once from eventBeans, and the same instances are appended again on
     * each refill.
     */
    private List<BaseCardItem> list;

    public MyStackCardsView(Context context) {
        super(context);
        init(context);
    }

    public MyStackCardsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public MyStackCardsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        list = new ArrayList<>();
        subjectService = SubjectServiceImpl.getInstance();
        // The width is the screen width, applied to both this layout and the inner stack.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(DisplayUtil.getScreenWidth(context),LinearLayout.LayoutParams.WRAP_CONTENT);
        setLayoutParams(layoutParams);
        View view = View.inflate(context, R.layout.view_stack_cards,null);
        mStackCardsView = view.findViewById(R.id.mStackCardsView);
        mStackCardsView.setLayoutParams(layoutParams);
        addView(view);

        //设置无法手动滑动
        mStackCardsView.setTouchEnable(false);
        //滑动删除事件的回调
        mStackCardsView.addOnCardSwipedListener(new StackCardsView.OnCardSwipedListener() {
            @Override
            public void onCardScrolled(View itemView, float distance, int maxDistance) {

            }

            @Override
            public void onCardDismiss(int direction) {
                // Removes the adapter item at position zero so the adapter stays in step with the
                // stack after a dismissal.
                mEventAdapter.remove(0);
                // With three events, one dismissal leaves two, so all three are appended again for
                // a total of five. With six events, the refill waits until the count drops to
                // four, giving ten.
                if(mEventAdapter.getCount() < 5){
                    mEventAdapter.appendItems(list);
                }
            }
        });

        mEventAdapter = new EventAdapter();
        mStackCardsView.setAdapter(mEventAdapter);
    }

    /**
     * 开始无限轮播
     */
    public void start(){
        //加载数据
        if(eventBeans == null || eventBeans.size() == 0){
            subjectService.events(getClass().getSimpleName(), new HttpRequestResponseListener.ResponseResult() {
                @Override
                public void success(String result) {
                    IEventBean iEventBean = new Gson().fromJson(result,IEventBean.class);
                    // The list is cached so later start calls skip the network and go straight to
                    // loadData.
                    eventBeans = iEventBean.getData();
                    loadData();
                }

                @Override
                public void fail(String error, int errCode, String errMessage) {

                }
            });
        }else {
            loadData();
        }
    }

    /**
     * 暂停无限轮播
     */
    public void stop(){
        // The field is nulled after cancelling so that loadData, reached again through start,
        // builds a new timer.
        if(timer != null){
            timer.cancel();
            timer = null;
        }
    }


    /**
     * 加载数据
     */
    private void loadData(){
        //将接口返回的数据添加到EventAdapter中
        if(mEventAdapter.getCount() == 0){
            // Items are built only while the adapter is empty, so repeated start calls restart the
            // timer without duplicating cards.
            if(eventBeans != null && eventBeans.size() > 0){
                for(EventBean eventBean : eventBeans){
                    ImageCardItem eventCardItem = new ImageCardItem(context,eventBean);
                    list.add(eventCardItem);
                }
                mEventAdapter.appendItems(list);
            }
        }

        // Cancels any earlier schedule so that only one timer drives the carousel.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        timer = new Timer();
        // The first tick comes after 2000 ms, then one every 3000 ms at a fixed rate; ticks run on
        // the timer's background thread.
        timer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                ((Activity) context).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The view is touched only on the UI thread. Once the activity is
                        // finishing, the timer cancels itself instead of advancing cards.
                        if ((context != null && !((Activity) context).isFinishing())) {
                            mStackCardsView.removeCover(1);
                        } else {
                            if (timer != null) {
                                timer.cancel();
                            }
                            timer = null;
                        }
                    }
                });
            }
        }, 2000, 3000);

    }


    /**
     * Cancels the timer but keeps the reference; a later loadData still replaces it with a new
     * one.
     */
    public void close(){
        if(timer != null){
            timer.cancel();
        }
    }
}
