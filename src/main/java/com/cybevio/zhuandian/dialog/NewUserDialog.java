/*
 * Fetches a novice-frame record as soon as the dialog is constructed and shows the dialog only if
 * the server's record says so. init inflates the view binding, sizes the window, wires both
 * buttons and starts search, so the request is already in flight before a caller could call show.
 * The parsed NoviceFrameBean is kept in mNoviceFrameBean and read later by the start button. The
 * OnResultListener then receives either the record's novice URL (from start) or an empty string
 * (from close).
 */
package com.cybevio.zhuandian.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.cybevio.zhuandian.R;
import com.cybevio.zhuandian.databinding.DialogNewUserPrizeBinding;
import com.cybevio.zhuandian.http.listener.HttpRequestResponseListener;
import com.cybevio.zhuandian.model.BaseResponse;
import com.cybevio.zhuandian.model.bean.NoviceFrameBean;
import com.cybevio.zhuandian.service.ISubjectService;
import com.cybevio.zhuandian.service.impl.SubjectServiceImpl;
import com.cybevio.zhuandian.util.DisplayUtil;

public class NewUserDialog extends Dialog {
    private ISubjectService subjectService;
    private OnResultListener mOnResultListener;
    private Context context;
    private String TAG = "NewUserDialog";
    private DialogNewUserPrizeBinding binding;
    private NoviceFrameBean mNoviceFrameBean;

    /**
     * Receives the outcome of a button tap. The start button passes the novice URL, or an empty
     * string if no record has loaded yet; the close button always passes an empty string.
     */
    public interface OnResultListener {
        void onResult(String url);
    }

    /**
     * This constructor leaves the listener null; button clicks then only dismiss the dialog.
     */
    public NewUserDialog(Context context, int theme) {
        super(context, theme);
        this.init(context);
    }

    public NewUserDialog(Context context, OnResultListener onResultListener) {
        // This constructor always uses the MenuDialog2Style theme and stores the listener before
        // init runs, so both button handlers can see it.
        super(context, R.style.MenuDialog2Style);
        mOnResultListener = onResultListener;
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        subjectService = SubjectServiceImpl.getInstance();
        binding = DialogNewUserPrizeBinding.inflate(LayoutInflater.from(context));
        setContentView(binding.getRoot());
        Window window = getWindow();
        this.setCanceledOnTouchOutside(false);
        this.setCancelable(false);
        if (window != null) {
            // A ColorDrawable with color 0 is fully transparent, so only the layout's own
            // background is visible.
            window.setBackgroundDrawable(new ColorDrawable(0));
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        // The width is the screen width minus 95 dp converted by DisplayUtil.dip2px, written into
        // the window attributes object after setLayout has requested MATCH_PARENT.
        int padding = DisplayUtil.dip2px(95);
        int width = DisplayUtil.getScreenWidth(context) - padding;
        window.getAttributes().width = width;

        binding.flClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnResultListener != null) {
                    mOnResultListener.onResult("");
                }
                dismiss();
            }
        });
        binding.tvStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnResultListener != null) {
                    // The null check covers taps before the response arrives or after a failed
                    // request, when no record has been stored.
                    mOnResultListener.onResult(mNoviceFrameBean != null ? mNoviceFrameBean.getNoviceUrl() : "");
                }
                dismiss();
            }
        });
        // Because the request starts here, creating the dialog is enough for it to appear later;
        // callers do not call show themselves.
        this.search();
    }

    private void search() {
        subjectService.noviceFrame(TAG, new HttpRequestResponseListener.ResponseResult() {
            @Override
            public void success(String result) {
                // Gson parses the raw JSON into a BaseResponse wrapping a NoviceFrameBean; the
                // TypeToken keeps the generic type so the inner bean is built correctly.
                BaseResponse<NoviceFrameBean> data = new Gson().fromJson(result, new TypeToken<BaseResponse<NoviceFrameBean>>() {
                }.getType());
                // The bean is stored before the finishing check, so the start button has the URL
                // whenever the response has arrived.
                mNoviceFrameBean = data.getData();

                // Only Activity contexts are checked for finishing; any other context goes
                // straight to the show decision.
                if (context instanceof Activity && ((Activity) context).isFinishing()) {
                    return;
                }
                // The server's hasShow flag decides visibility. When it is false, the dialog
                // exists but is never shown.
                if (data.getData().isHasShow()) {
                    show();
                }
            }

            @Override
            public void fail(String msg, int code, String msgResId) {
            }
        });
    }
}
