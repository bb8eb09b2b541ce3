/*
 * Two-level payload: the response holds a ChildBean with an activity flag and a ListBean page, and
 * the page holds the card records plus the total from SearchBean. Gson leaves absent objects null,
 * so list and records each need a null check before iterating.
 */
package com.cybevio.zhuandian.model;

import com.cybevio.zhuandian.model.bean.BenefitsBean;

import java.util.List;

/**
 * Response wrapper whose data field holds the benefit cards of one type.
 */
public class IBenefitsBean extends ResultBean {
    private ChildBean data;

    public ChildBean getData() {
        return data;
    }

    public void setData(ChildBean data) {
        this.data = data;
    }

    /**
     * active is false for an account whose cards are not active yet; list is one page of cards and
     * may be null.
     */
    public static class ChildBean {
        /**
         * A primitive, so a body without active reads as false, the same as inactive.
         */
        private boolean active;
        private ListBean list;

        public boolean isActive() {
            return active;
        }

        public void setActive(boolean active) {
            this.active = active;
        }

        public ListBean getList() {
            return list;
        }

        public void setList(ListBean list) {
            this.list = list;
        }
    }

    /**
     * Adds the records list to the total inherited from SearchBean.
     */
    public static class ListBean extends SearchBean {
        /**
         * Null when the page has no records field.
         */
        private List<BenefitsBean> records;

        public List<BenefitsBean> getRecords() {
            return records;
        }

        public void setRecords(List<BenefitsBean> records) {
            this.records = records;
        }
    }
}
