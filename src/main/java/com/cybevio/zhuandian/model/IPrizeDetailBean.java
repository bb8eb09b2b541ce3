/*
 * Response wrapper extending ResultBean whose data is one PrizeBean, null until it is set.
 */
package com.cybevio.zhuandian.model;

import com.cybevio.zhuandian.model.bean.PrizeBean;

public class IPrizeDetailBean extends ResultBean {
    private PrizeBean data;

    public PrizeBean getData() {
        return data;
    }

    public void setData(PrizeBean data) {
        this.data = data;
    }
}
