/*
 * Response wrapper extending ResultBean whose data is a list of BannersBean, null until it is set.
 */
package com.cybevio.zhuandian.model;

import com.cybevio.zhuandian.model.bean.BannersBean;

import java.util.List;

public class IBannersBean extends ResultBean {
    private List<BannersBean> data;

    public List<BannersBean> getData() {
        return data;
    }

    public void setData(List<BannersBean> data) {
        this.data = data;
    }
}
