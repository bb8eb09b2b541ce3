/*
 * Wraps one notice string, which stays null until set and is returned unchanged.
 */
package com.cybevio.zhuandian.model.bean;

/**
 * 作用: 作答须知
 *
 * An empty notice hides the notice bar.
 */
public class TasksAnswerNoticeBean {
    private String notice;

    public String getNotice() {
        return notice;
    }

    public void setNotice(String notice) {
        this.notice = notice;
    }
}
