/*
 * Maps one page of prizes: the inherited code and message, then a data object that adds a list of
 * PrizeBean to the inherited total.
 */
package com.cybevio.zhuandian.model;

import com.cybevio.zhuandian.model.bean.PrizeBean;

import java.util.List;

/**
 * Response wrapper whose data field holds one page of prizes.
 */
public class IPrizeBean extends ResultBean {
    private ChildBean data;

    public ChildBean getData() {
        return data;
    }

    public void setData(ChildBean data) {
        this.data = data;
    }

    /**
     * Adds the records list to the total inherited from SearchBean.
     */
    public static class ChildBean extends SearchBean {
        /**
         * Null when the body has no records array, which is not the same as an empty page.
         */
        private List<PrizeBean> records;

        public List<PrizeBean> getRecords() {
            return records;
        }

        public void setRecords(List<PrizeBean> records) {
            this.records = records;
        }
    }
}
