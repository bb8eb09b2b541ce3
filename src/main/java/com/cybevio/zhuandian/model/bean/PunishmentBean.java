/*
 * Holds a rules article as two strings; content is HTML text returned unchanged, and both stay
 * null until set.
 */
package com.cybevio.zhuandian.model.bean;

/**
 * 作用: 处罚规则文章
 *
 * Title and HTML content shown in the web view.
 */
public class PunishmentBean {
    private String title;
    private String content;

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
}
