/*
 * Holds the title, content and task id of the home task popup as plain strings. Each is null until
 * set and returned as stored, with no checks.
 */
package com.cybevio.zhuandian.model.bean;

/**
 * 作用: 首页任务推荐弹窗
 */
public class TackIndexPopupVoBean {
    private String title;
    private String content;
    /**
     * Opens the task detail and is reported as clicked.
     */
    private String taskId;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }
}
