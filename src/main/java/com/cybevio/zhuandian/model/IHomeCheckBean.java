/*
 * Response wrapper extending ResultBean whose data is one HomeCheckBean, null until it is set.
 */
package com.cybevio.zhuandian.model;

import com.cybevio.zhuandian.model.bean.HomeCheckBean;

public class IHomeCheckBean extends ResultBean {
    private HomeCheckBean data;

    public HomeCheckBean getData() {
        return data;
    }

    public void setData(HomeCheckBean data) {
        this.data = data;
    }
}
