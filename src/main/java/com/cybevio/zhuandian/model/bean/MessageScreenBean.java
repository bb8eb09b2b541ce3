/*
 * Holds one row of the message category list: its name, image, latest title and time, and the
 * unread count. Only screen is a primitive, so a missing category id reads as 0 while every other
 * field reads as null.
 */
package com.cybevio.zhuandian.model.bean;

/**
 * 作用: 消息分类
 *
 * One message category with its latest message and the number of unread ones.
 */
public class MessageScreenBean {
    /**
     * Category id, passed to the message list.
     */
    private int screen;
    private String screenName;
    /**
     * Title of the latest message.
     */
    private String title;
    /**
     * Raw time text of the latest message, not parsed here.
     */
    private String createTime;
    private String image;
    /**
     * An Integer, so it may be null; check before comparing.
     */
    private Integer unreadCount;

    public int getScreen() {
        return screen;
    }

    public void setScreen(int screen) {
        this.screen = screen;
    }

    public String getScreenName() {
        return screenName;
    }

    public void setScreenName(String screenName) {
        this.screenName = screenName;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    /**
     * Example: a category with no unread count set returns null, so unboxing it to test
     * unreadCount > 0 would throw; test for null first.
     */
    public Integer getUnreadCount() {
        return unreadCount;
    }

    public void setUnreadCount(Integer unreadCount) {
        this.unreadCount = unreadCount;
    }
}
