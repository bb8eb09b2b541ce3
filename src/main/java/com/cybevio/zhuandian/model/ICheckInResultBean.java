/*
 * Response wrapper extending ResultBean whose data is one CheckInResultBean, null until it is set.
 */
package com.cybevio.zhuandian.model;

import com.cybevio.zhuandian.model.bean.CheckInResultBean;

public class ICheckInResultBean extends ResultBean {
    private CheckInResultBean data;

    public CheckInResultBean getData() {
        return data;
    }

    public void setData(CheckInResultBean data) {
        this.data = data;
    }
}
