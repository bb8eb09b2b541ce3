/*
 * Holds the three strings that one event card shows. time is raw text, not a parsed date, and all
 * three stay null until set, so a missing value reaches the card as null.
 */
package com.cybevio.zhuandian.model.bean;

/**
 * 作用: 首页动态卡片
 *
 * One event shown as a card in the home stack: a picture, a line of text and when it happened.
 */
public class EventBean {
    private String image;
    private String content;
    private String time;

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
