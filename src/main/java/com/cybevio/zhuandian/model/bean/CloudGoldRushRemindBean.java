/*
 * Pairs a reminder text with a task id; the only constructor demands both values up front, and
 * both can still be replaced later through the setters.
 */
package com.cybevio.zhuandian.model.bean;

import java.io.Serializable;

/**
 * 作用: 云推荐
 */
public class CloudGoldRushRemindBean implements Serializable {
    private String remind;
    private String taskId;

    public CloudGoldRushRemindBean(String remind, String taskId) {
        this.remind = remind;
        this.taskId = taskId;
    }

    public String getRemind() {
        return remind;
    }

    public void setRemind(String remind) {
        this.remind = remind;
    }

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }
}
