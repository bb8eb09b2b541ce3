/*
 * Response wrapper extending ResultBean whose data is one ExchangeHistoryDetailBean, null until it
 * is set.
 */
package com.cybevio.zhuandian.model;

import com.cybevio.zhuandian.model.bean.ExchangeHistoryDetailBean;

public class IExchangeHistoryDetailBean extends ResultBean {

    private ExchangeHistoryDetailBean data;

    public ExchangeHistoryDetailBean getData() {
        return data;
    }

    public void setData(ExchangeHistoryDetailBean data) {
        this.data = data;
    }
}
