/*
 * Pairs a category code with its title for the help and feedback lists. No serialVersionUID is
 * declared, so Java derives one from the class's fields, and changing the fields changes it.
 */
package com.cybevio.zhuandian.model.bean;

import java.io.Serializable;

/**
 * 作用: 帮助/反馈分类
 *
 * Serializable because it is passed to the help question page as an intent extra.
 */
public class CategoriesBean implements Serializable {
    /**
     * An Integer, so it may be null; unboxing a null code throws.
     */
    private Integer code;
    private String title;

    public Integer getCode() {
        return code;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
