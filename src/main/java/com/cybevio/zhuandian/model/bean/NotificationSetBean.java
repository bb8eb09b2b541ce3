/*
 * Holds push settings as an on or off flag plus a reminder day count; the count is an Integer, so
 * it can be null when unset, while the flag defaults to false.
 */
package com.cybevio.zhuandian.model.bean;

/**
 * 作用: 推送设置
 */
public class NotificationSetBean {
    private boolean notification;
    private Integer notificationRemindDays;

    public boolean isNotification() {
        return notification;
    }

    public void setNotification(boolean notification) {
        this.notification = notification;
    }

    public Integer getNotificationRemindDays() {
        return notificationRemindDays;
    }

    public void setNotificationRemindDays(Integer notificationRemindDays) {
        this.notificationRemindDays = notificationRemindDays;
    }
}
