/*
 * Base for the exchange-info forms. A subclass calls initTitle, issues its GET with fillResult()
 * as the listener, and on commit passes startSaving(button) as the listener of its POST.
 * fillResult parses the answer and calls the subclass's fill only with non-null data. startSaving
 * handles the loading dialog and the button state for the whole save. Subclasses must tag their
 * requests with getClass().getSimpleName() for onDestroy to cancel them.
 */
package com.cybevio.zhuandian.ui.my.exchange;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.cybevio.zhuandian.BaseActivity;
import com.cybevio.zhuandian.R;
import com.cybevio.zhuandian.http.HttpManager;
import com.cybevio.zhuandian.http.listener.HttpRequestResponseListener;
import com.cybevio.zhuandian.model.BaseResponse;
import com.cybevio.zhuandian.model.IExchangesCheckBean;
import com.cybevio.zhuandian.util.ToastUtil;

/**
 * What AddressActivity and AlipayInfoActivity share: a form filled from the info saved before
 * (the GET answer's data as an IExchangesCheckBean.ParamBean) and saved with one request that
 * closes the screen with RESULT_OK. Requests are tagged with the screen's class name and cancelled
 * when it is destroyed.
 */
abstract class ExchangeInfoFormActivity extends BaseActivity {

    /**
     * Shows the title; the back arrow closes the screen.
     */
    void initTitle(String title) {
        // Both views must exist in the subclass's layout, so initTitle is called after
        // setContentView.
        LinearLayout titleBack = findViewById(R.id.title_back);
        TextView tvTitle = findViewById(R.id.tv_title);
        tvTitle.setText(title);
        titleBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Fills the form with the info saved before (not null).
     */
    abstract void fill(IExchangesCheckBean.ParamBean saved);

    /**
     * The answer to the GET of the saved info: fill() with its data, nothing when none is saved
     * yet; a failure is told in a toast.
     */
    HttpRequestResponseListener.ResponseResult fillResult() {
        return new HttpRequestResponseListener.ResponseResult() {
            @Override
            public void success(String data) {
                // Both the address and the Alipay answers are parsed as ParamBean, so this one
                // type carries the fields of both.
                BaseResponse<IExchangesCheckBean.ParamBean> bean = gson.fromJson(data,
                        new TypeToken<BaseResponse<IExchangesCheckBean.ParamBean>>() {
                        }.getType());
                IExchangesCheckBean.ParamBean saved = bean.getData();
                // Null data means nothing has been saved yet; the form keeps its empty fields and
                // no message is shown.
                if (saved == null) {
                    return;
                }
                fill(saved);
            }

            @Override
            public void fail(String data, int code, String msg) {
                // A failed load only shows a toast; the form stays usable and can still be saved.
                ToastUtil.showMsg(ExchangeInfoFormActivity.this, code, msg, true);
            }
        };
    }

    /**
     * Shows the loading dialog and disables btnCommit; the returned answer to the save request
     * closes the screen with RESULT_OK, or on failure enables btnCommit again and tells why.
     */
    HttpRequestResponseListener.ResponseResult startSaving(final View btnCommit) {
        // Runs while the request's arguments are built, so the dialog and the disabled button are
        // in place before the request is sent.
        mLoadDialog.show();
        btnCommit.setEnabled(false);
        return new HttpRequestResponseListener.ResponseResult() {
            @Override
            public void success(String data) {
                mLoadDialog.dismiss();
                ToastUtil.showShortToast("保存成功");
                // RESULT_OK is set before finish() so that the opener receives it.
                setResult(RESULT_OK);
                finish();
            }

            @Override
            public void fail(String data, int code, String msg) {
                mLoadDialog.dismiss();
                // Re-enabling the button lets the user retry with the same input.
                btnCommit.setEnabled(true);
                ToastUtil.showMsg(ExchangeInfoFormActivity.this, code, msg, true);
            }
        };
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // getClass() is the running subclass, so this cancels exactly the requests tagged with
        // AddressActivity or AlipayInfoActivity.
        HttpManager.getInstance().requestCancel(getClass().getSimpleName());
    }
}
