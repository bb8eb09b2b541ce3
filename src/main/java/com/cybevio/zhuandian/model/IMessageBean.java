/*
 * Response wrapper extending ResultBean whose data is one MessageChildBean, null until it is set.
 */
package com.cybevio.zhuandian.model;

import com.cybevio.zhuandian.model.bean.MessageChildBean;

public class IMessageBean extends ResultBean {
    private MessageChildBean data;

    public MessageChildBean getData() {
        return data;
    }

    public void setData(MessageChildBean data) {
        this.data = data;
    }
}
