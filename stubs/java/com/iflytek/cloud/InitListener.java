// Stand-in for the iflytek speech SDK's com.iflytek.cloud.InitListener.
package com.iflytek.cloud;

public interface InitListener {
    /**
     * 0 on success.
     */
    void onInit(int code);
}
