/*
 * Response wrapper extending ResultBean whose data is one IDCardVertifyBean, null until it is set.
 */
package com.cybevio.zhuandian.model;

import com.cybevio.zhuandian.model.bean.IDCardVertifyBean;

public class IIDCardVertifyBean extends ResultBean {
    private IDCardVertifyBean data;

    public IDCardVertifyBean getData() {
        return data;
    }

    public void setData(IDCardVertifyBean data) {
        this.data = data;
    }
}
