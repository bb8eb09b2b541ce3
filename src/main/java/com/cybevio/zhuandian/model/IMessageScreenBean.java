/*
 * Response wrapper extending ResultBean whose data is a list of MessageScreenBean entries, null
 * until it is set.
 */
package com.cybevio.zhuandian.model;

import com.cybevio.zhuandian.model.bean.MessageScreenBean;

import java.util.List;

public class IMessageScreenBean extends ResultBean {

    private List<MessageScreenBean> data;

    public List<MessageScreenBean> getData() {
        return data;
    }

    public void setData(List<MessageScreenBean> data) {
        this.data = data;
    }
}
