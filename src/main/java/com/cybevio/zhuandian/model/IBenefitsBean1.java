/*
 * Same page shape as IBenefitsBean but without the activity flag: data is a ChildBean page whose
 * records use the nested BenefitsBean subclass.
 */
package com.cybevio.zhuandian.model;

import java.util.List;

/**
 * Response wrapper whose data field holds one page of benefit card history.
 */
public class IBenefitsBean1 extends ResultBean {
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
         * The simple name resolves to the nested BenefitsBean here, not model.bean.BenefitsBean,
         * so this list holds the subclass type.
         */
        private List<BenefitsBean> records;

        public List<BenefitsBean> getRecords() {
            return records;
        }

        public void setRecords(List<BenefitsBean> records) {
            this.records = records;
        }
    }

    /**
     * A card of the history list; it has the same fields as a card of the current list.
     */
    public static class BenefitsBean extends com.cybevio.zhuandian.model.bean.BenefitsBean {
    }
}
