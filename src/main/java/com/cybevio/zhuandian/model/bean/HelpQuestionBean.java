/*
 * One class serves both the question list and the question detail, so a list item has content null
 * until the answer is set on it.
 */
package com.cybevio.zhuandian.model.bean;

/**
 * 作用: 帮助问题
 *
 * A question in the list (id, title, type) and, from the detail request, its answer as HTML.
 */
public class HelpQuestionBean {
    private int id;
    private String title;
    /**
     * 2 means the answer holds video, which warns about mobile data.
     */
    private int type;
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

    /**
     * Defaults to 0 when not set, so a question without a type is not treated as video.
     */
    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
