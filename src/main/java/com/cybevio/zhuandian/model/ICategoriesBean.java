/*
 * Response wrapper extending ResultBean whose data is a list of CategoriesBean entries, null until
 * it is set.
 */
package com.cybevio.zhuandian.model;

import com.cybevio.zhuandian.model.bean.CategoriesBean;

import java.util.List;

public class ICategoriesBean extends ResultBean {

    private List<CategoriesBean> data;

    public List<CategoriesBean> getData() {
        return data;
    }

    public void setData(List<CategoriesBean> data) {
        this.data = data;
    }
}
