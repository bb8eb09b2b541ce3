/*
 * Response wrapper extending ResultBean whose data holds a page of ExchangeHistoryBean records
 * together with a total count.
 */
package com.cybevio.zhuandian.model;

import com.cybevio.zhuandian.model.bean.ExchangeHistoryBean;

import java.util.List;

public class IExchangeHistoryBean extends ResultBean {
    private ChildBean data;

    public ChildBean getData() {
        return data;
    }

    public void setData(ChildBean data) {
        this.data = data;
    }


    /**
     * total is a boxed Integer, so it stays null rather than 0 when never set. records is also
     * null until set, so callers must check both before use.
     */
    public class ChildBean{
        private Integer total;

        public Integer getTotal() {
            return total;
        }

        public void setTotal(Integer total) {
            this.total = total;
        }

        private List<ExchangeHistoryBean> records;
        public List<ExchangeHistoryBean> getRecords() {
            return records;
        }

        public void setRecords(List<ExchangeHistoryBean> records) {
            this.records = records;
        }
    }

}
