/*
 * Holds the label and icon of one menu row on the personal page.
 */
package com.cybevio.zhuandian.model.bean;

/**
 * 作用: 我的页面菜单项
 *
 * Built by the app, not read from the server: the label and the icon resource, which also tells the
 * rows apart.
 */
public class MyInfoBean {
    private String name;
    private int icon;

    /**
     * As the only constructor, it removes the implicit no-argument one, so every instance is
     * created with both values.
     */
    public MyInfoBean(String name, int icon) {
        this.name = name;
        this.icon = icon;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }
}
