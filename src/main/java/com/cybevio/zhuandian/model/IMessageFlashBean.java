/*
 * Response wrapper extending ResultBean whose data is one MessageFlashBean, null until it is set.
 */
package com.cybevio.zhuandian.model;

import com.cybevio.zhuandian.model.bean.MessageFlashBean;

public class IMessageFlashBean extends ResultBean {
    private MessageFlashBean data;

    public MessageFlashBean getData() {
        return data;
    }

    public void setData(MessageFlashBean data) {
        this.data = data;
    }
}
