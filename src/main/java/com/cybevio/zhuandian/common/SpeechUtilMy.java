/*
 * Lazily creates one instance, and only on that first call registers the speech SDK with the
 * application context and its app id.
 */
package com.cybevio.zhuandian.common;

import com.iflytek.cloud.SpeechUtility;
import com.cybevio.zhuandian.help.AppCtxUtils;

public class SpeechUtilMy {
    public static  SpeechUtilMy INSTANCE ;
    public static SpeechUtilMy getInstance(){
        if(INSTANCE==null){
            INSTANCE = new SpeechUtilMy();
            SpeechUtility.createUtility(AppCtxUtils.getContext(), "appid=YOUR_IFLYTEK_APP_ID");
        }
        return INSTANCE;
    }
}
