/*
 * Base of the ChildBean page classes, which extend it to carry total beside their records list.
 */
package com.cybevio.zhuandian.model;

/**
 * Paging information shared by the list responses; subclasses add the records list.
 */
public class SearchBean {
    /**
     * Total number of records on the server. An Integer, so it stays null when the body has no
     * total, and unboxing it then throws.
     */
    private Integer total;

    /**
     * Returns the boxed value; compare it with null before using it as a number.
     */
    public Integer getTotal() {
        return total;
    }

    public void setTotal(Integer total) {
        this.total = total;
    }
}
