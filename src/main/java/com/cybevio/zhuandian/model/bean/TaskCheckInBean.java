/*
 * Holds the task suggested after checking in: its id, title, tips text and gold. It is
 * Serializable without a declared serialVersionUID, so Java derives the id from the class, and
 * changing the fields changes it.
 */
package com.cybevio.zhuandian.model.bean;

import java.io.Serializable;

/**
 * 作用: 签到后推荐的任务
 *
 * Serializable because CheckInResultBean, which holds it, is Serializable.
 */
public class TaskCheckInBean implements Serializable {
    private String taskId;
    private String title;
    /**
     * Extra hint text; null until set.
     */
    private String tips;
    /**
     * A primitive int, so a missing value reads as 0, which hides the task box.
     */
    private int point;

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTips() {
        return tips;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    public int getPoint() {
        return point;
    }

    public void setPoint(int point) {
        this.point = point;
    }
}
