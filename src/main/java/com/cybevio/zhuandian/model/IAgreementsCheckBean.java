/*
 * Response wrapper extending ResultBean whose data carries a single agreed flag.
 */
package com.cybevio.zhuandian.model;

public class IAgreementsCheckBean extends ResultBean {
    private ChlidBean data;

    public ChlidBean getData() {
        return data;
    }

    public void setData(ChlidBean data) {
        this.data = data;
    }

    /**
     * A non-static inner class: agreed reads false until it is set.
     */
    public class ChlidBean{
        private boolean agreed;

        public boolean isAgreed() {
            return agreed;
        }

        public void setAgreed(boolean agreed) {
            this.agreed = agreed;
        }
    }
}
