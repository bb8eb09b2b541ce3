package com.cybevio.zhuandian.ui.login;

import com.cybevio.zhuandian.http.listener.HttpRequestResponseListener;

/** What one request ended with. */
class TestOutcome implements HttpRequestResponseListener.ResponseResult {
    String result;
    Integer code;
    String msg;

    @Override
    public void success(String strResult) {
        result = strResult;
        code = 200;
    }

    @Override
    public void fail(String strMsg, int result, String errMsg) {
        this.result = strMsg;
        code = result;
        msg = errMsg;
    }
}
