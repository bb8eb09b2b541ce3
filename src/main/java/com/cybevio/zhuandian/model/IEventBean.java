/*
 * Gson uses the generic type of the field to build EventBean elements; an absent list stays null.
 */
package com.cybevio.zhuandian.model;

import com.cybevio.zhuandian.model.bean.EventBean;

import java.util.List;

/**
 * Response wrapper whose data field holds a list of EventBean.
 */
public class IEventBean extends ResultBean {
    private List<EventBean> data;

    public List<EventBean> getData() {
        return data;
    }

    public void setData(List<EventBean> data) {
        this.data = data;
    }
}
