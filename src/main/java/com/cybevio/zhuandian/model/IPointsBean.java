/*
 * Maps the gold record page: the inherited code and message, then a data object with the paging
 * total and a list of records. Each record is one change of gold with its kind, the resulting
 * balance, the amount, a text and a creation time. A row built in code has footer set, and its
 * other fields keep their Java defaults: screen 0, balance and quantity 0.0, and strings null.
 */
package com.cybevio.zhuandian.model;

import java.util.List;

/**
 * Response wrapper whose data field holds one page of gold records.
 */
public class IPointsBean extends ResultBean {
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
         * Null when the body has no records array.
         */
        private List<PointsBean> records;

        public List<PointsBean> getRecords() {
            return records;
        }

        public void setRecords(List<PointsBean> records) {
            this.records = records;
        }
    }

    /**
     * One change of gold. Static with a public no-argument constructor, because the list screen
     * adds its own footer row (footer true), which is never read from the server.
     */
    public static class PointsBean {
        /**
         * Kind of record; 9 is locked gold, which shows the quantity instead of the balance.
         */
        private int screen;
        /**
         * Balance after the change.
         */
        private double balance;
        /**
         * Amount of the change; above 0 is shown with a plus sign.
         */
        private double quantity;
        /**
         * Description text of the change; null when absent.
         */
        private String info;
        /**
         * Creation time as sent by the server, kept as text without parsing.
         */
        private String gmtCreate;
        /**
         * Defaults to false for every deserialized row unless the body sends a footer field; a
         * marker row built in code sets it with setFooter(true).
         */
        private boolean footer;

        /**
         * A primitive int, so a record without a kind reads as 0, which differs from the
         * locked-gold value 9.
         */
        public int getScreen() {
            return screen;
        }

        public void setScreen(int screen) {
            this.screen = screen;
        }

        /**
         * A primitive double, so a missing balance reads as 0.0 rather than null, and a zero
         * balance cannot be told apart from an absent one.
         */
        public double getBalance() {
            return balance;
        }

        public void setBalance(double balance) {
            this.balance = balance;
        }

        /**
         * A double, so sums such as 0.1 + 0.2 are not exact; format the value before showing it.
         */
        public double getQuantity() {
            return quantity;
        }

        public void setQuantity(double quantity) {
            this.quantity = quantity;
        }

        public String getInfo() {
            return info;
        }

        public void setInfo(String info) {
            this.info = info;
        }

        public String getGmtCreate() {
            return gmtCreate;
        }

        public void setGmtCreate(String gmtCreate) {
            this.gmtCreate = gmtCreate;
        }

        public boolean isFooter() {
            return footer;
        }

        public void setFooter(boolean footer) {
            this.footer = footer;
        }
    }
}
