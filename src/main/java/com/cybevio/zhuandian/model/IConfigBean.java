/*
 * Typed response with a ConfigBean payload; data is null when the body has no data field.
 */
package com.cybevio.zhuandian.model;

import com.cybevio.zhuandian.model.bean.ConfigBean;

/**
 * Response wrapper whose data field holds the app configuration.
 */
public class IConfigBean extends ResultBean {
    private ConfigBean data;

    public ConfigBean getData() {
        return data;
    }

    public void setData(ConfigBean data) {
        this.data = data;
    }
}
