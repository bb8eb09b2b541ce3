/*
 * One class covers both a notice in the latest list and its detail, so gmtCreate and content stay
 * null for an entry built from the list alone.
 */
package com.cybevio.zhuandian.model.bean;

/**
 * 作用: 公告
 *
 * The latest notices give id and title; the detail adds the time and the HTML content.
 */
public class NoticeBean {
    /**
     * A primitive int, so a notice without an id reads as 0.
     */
    private int id;
    private String title;
    private String gmtCreate;
    private String content;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getGmtCreate() {
        return gmtCreate;
    }

    public void setGmtCreate(String gmtCreate) {
        this.gmtCreate = gmtCreate;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
