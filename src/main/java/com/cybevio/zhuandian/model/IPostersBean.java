/*
 * Response wrapper extending ResultBean whose data is one PostersBean, null until it is set.
 */
package com.cybevio.zhuandian.model;

import com.cybevio.zhuandian.model.bean.PostersBean;

public class IPostersBean  extends ResultBean {
    private PostersBean data;

    public PostersBean getData() {
        return data;
    }

    public void setData(PostersBean data) {
        this.data = data;
    }
}
