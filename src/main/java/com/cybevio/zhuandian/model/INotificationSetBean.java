/*
 * Response wrapper extending ResultBean whose data is one NotificationSetBean, null until it is
 * set.
 */
package com.cybevio.zhuandian.model;

import com.cybevio.zhuandian.model.bean.NotificationSetBean;

public class INotificationSetBean  extends ResultBean {
    private NotificationSetBean data;

    public NotificationSetBean getData() {
        return data;
    }

    public void setData(NotificationSetBean data) {
        this.data = data;
    }
}
