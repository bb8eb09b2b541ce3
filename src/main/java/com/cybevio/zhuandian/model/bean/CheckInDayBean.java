/*
 * Describes one day of the check-in calendar with four int fields, so every value is 0 until set.
 * It is Serializable without a declared serialVersionUID, so the id that Java derives changes
 * whenever the fields change.
 */
package com.cybevio.zhuandian.model.bean;

import java.io.Serializable;

/**
 * 作用: 签到日历中的一天
 *
 * Serializable because CheckInResultBean, which holds a list of it, is passed in an Intent.
 */
public class CheckInDayBean implements Serializable {
    /**
     * Day number in the check-in period, compared with today's day number.
     */
    private int rank;
    /**
     * Gold of the day; must not be 0 for today's card of a new user.
     */
    private int point;
    /**
     * Gold actually received; when above 0 it is shown instead of point.
     */
    private int quantity;
    /**
     * 0 not checked in, 1 checked in, 2 missed.
     */
    private int state;

    public int getRank() {
        return rank;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public int getPoint() {
        return point;
    }

    public void setPoint(int point) {
        this.point = point;
    }

    /**
     * Example: point 10 and quantity 15 shows 15; with quantity left at 0, the day shows its point
     * of 10.
     */
    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }
}
