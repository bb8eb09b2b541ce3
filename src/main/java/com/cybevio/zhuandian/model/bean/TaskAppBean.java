/*
 * Holds two boolean switches, an Android browser flag and a clear-cookie flag, each false until
 * set.
 */
package com.cybevio.zhuandian.model.bean;

import java.io.Serializable;

public class TaskAppBean implements Serializable{




    /**
     * The accessor names isIs_android_browser and isIs_clear_cookie come from these field names
     * keeping their is_ prefix.
     */
    private boolean is_android_browser;
    private boolean is_clear_cookie;

    public boolean isIs_android_browser() {
        return is_android_browser;
    }

    public void setIs_android_browser(boolean is_android_browser) {
        this.is_android_browser = is_android_browser;
    }

    public boolean isIs_clear_cookie() {
        return is_clear_cookie;
    }

    public void setIs_clear_cookie(boolean is_clear_cookie) {
        this.is_clear_cookie = is_clear_cookie;
    }
}
