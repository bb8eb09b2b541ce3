/*
 * Response wrapper extending ResultBean whose data is one AppShareBean, null until it is set.
 */
package com.cybevio.zhuandian.model;

import com.cybevio.zhuandian.model.bean.AppShareBean;

public class IAppShareBean extends ResultBean {
    private AppShareBean data;

    public AppShareBean getData() {
        return data;
    }

    public void setData(AppShareBean data) {
        this.data = data;
    }
}
