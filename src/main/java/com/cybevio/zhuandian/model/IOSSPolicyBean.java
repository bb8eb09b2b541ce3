/*
 * Response wrapper extending ResultBean whose data is one OSSPolicyBean, null until it is set.
 */
package com.cybevio.zhuandian.model;

import com.cybevio.zhuandian.model.bean.OSSPolicyBean;

public class IOSSPolicyBean extends ResultBean {

    private OSSPolicyBean data;

    public OSSPolicyBean getData() {
        return data;
    }

    public void setData(OSSPolicyBean data) {
        this.data = data;
    }
}
