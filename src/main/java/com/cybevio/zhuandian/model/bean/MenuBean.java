/*
 * Holds one shortcut menu entry as two strings, both null until set.
 */
package com.cybevio.zhuandian.model.bean;

/**
 * 作用: 桌面快捷菜单
 *
 * target names the screen ("task", "invite", "exchange") and is also the shortcut id; title is its
 * label.
 */
public class MenuBean {
    /**
     * Since target also serves as the shortcut id, two entries with the same target share one id.
     */
    private String target;
    private String title;

    public String getTarget() {
        return target;
    }

    public void setTarget(String target) {
        this.target = target;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
