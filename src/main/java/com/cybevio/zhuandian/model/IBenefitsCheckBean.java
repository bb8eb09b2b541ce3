/*
 * Response wrapper extending ResultBean whose data is one BenefitsCheckBean, null until it is set.
 */
package com.cybevio.zhuandian.model;

import com.cybevio.zhuandian.model.bean.BenefitsCheckBean;

public class IBenefitsCheckBean extends ResultBean {
    private BenefitsCheckBean data;

    public BenefitsCheckBean getData() {
        return data;
    }

    public void setData(BenefitsCheckBean data) {
        this.data = data;
    }
}
