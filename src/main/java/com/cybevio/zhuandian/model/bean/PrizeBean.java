/*
 * Holds one prize for both the list and the detail page. On a list item the detail-only fields
 * keep their defaults (detail null, countDownTime 0, idVerified false) until set. id, category and
 * type are Integer and may be null, while point and the two quantities are int and read as 0 when
 * missing. A fixed serialVersionUID keeps the serialized form stable when fields change.
 */
package com.cybevio.zhuandian.model.bean;

import java.io.Serializable;

/**
 * 作用: 奖品
 *
 * A prize in the list and, with detail, countDownTime and idVerified, on the detail page. category
 * is 1 cash, 2 virtual, 3 physical. Serializable because it is passed to the exchange page in an
 * Intent.
 */
public class PrizeBean implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * An Integer, so comparing two ids with == compares references; use equals.
     */
    private Integer id;
    private String name;
    private String picture;
    /**
     * Price in gold.
     */
    private int point;
    /**
     * Stock; what is left is quantity minus exchangedQuantity.
     */
    private int quantity;
    /**
     * Example: quantity 100 and exchangedQuantity 30 leave 70 to exchange.
     */
    private int exchangedQuantity;
    /**
     * An Integer, so it may be null; callers check before comparing.
     */
    private Integer category;
    /**
     * Kind within the category (e.g. 5 needs the bound mobile).
     */
    private Integer type;
    private boolean hot;
    /**
     * HTML description.
     */
    private String detail;
    /**
     * Milliseconds the user must still wait before exchanging; 0 means none.
     */
    private long countDownTime;
    /**
     * The prize needs a verified identity.
     */
    private boolean idVerified;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public int getPoint() {
        return point;
    }

    public void setPoint(int point) {
        this.point = point;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public int getExchangedQuantity() {
        return exchangedQuantity;
    }

    public void setExchangedQuantity(int exchangedQuantity) {
        this.exchangedQuantity = exchangedQuantity;
    }

    public Integer getCategory() {
        return category;
    }

    public void setCategory(Integer category) {
        this.category = category;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public boolean isHot() {
        return hot;
    }

    public void setHot(boolean hot) {
        this.hot = hot;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    /**
     * A long can hold waits beyond the int limit of 2,147,483,647 ms, about 24.8 days; for
     * example, 90000 is a 90-second wait.
     */
    public long getCountDownTime() {
        return countDownTime;
    }

    public void setCountDownTime(long countDownTime) {
        this.countDownTime = countDownTime;
    }

    /**
     * Boolean getter form isIdVerified. It is false when not set, so a list item reads as not
     * needing verification until the detail sets it.
     */
    public boolean isIdVerified() {
        return idVerified;
    }

    public void setIdVerified(boolean idVerified) {
        this.idVerified = idVerified;
    }
}
