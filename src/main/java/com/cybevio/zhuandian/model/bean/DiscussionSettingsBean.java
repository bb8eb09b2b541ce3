/*
 * Carries two option flags stored as ints rather than booleans; both are 0 until set.
 */
package com.cybevio.zhuandian.model.bean;

import java.io.Serializable;

/**
 * 作用: 投票选项设置
 *
 * Serializable because DiscussionOptionBean, which holds it, is Serializable.
 */
public class DiscussionSettingsBean implements Serializable {
    /**
     * Fixed at 1, so the serialized form keeps the same id when fields are added or removed;
     * changing it makes copies serialized earlier unreadable.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 1 when choosing this option clears every other choice (a "none of these" option).
     */
    private int exclusive;
    /**
     * 1 when the option needs its own text, which must then not be empty.
     */
    private int other;

    public int getExclusive() {
        return exclusive;
    }

    public void setExclusive(int exclusive) {
        this.exclusive = exclusive;
    }

    public int getOther() {
        return other;
    }

    public void setOther(int other) {
        this.other = other;
    }
}
