/*
 * Holds one exchange record as received, plus two fields the client keeps for each row: the open
 * flag and the detail loaded for it. A new instance starts closed with detail null, so detail must
 * be set before any card or delivery data can be read from it. Once set, the detail stays on the
 * instance for later opens of the same row. The status label reads statusText, coloured by
 * stateStyle when that is present.
 */
package com.cybevio.zhuandian.model.bean;

/**
 * 作用: 兑换记录
 *
 * One row of the exchange history. oPen and detail are kept on the client: they record whether the
 * row is expanded and the detail loaded for it.
 */
public class ExchangeHistoryBean {
    /**
     * A primitive int, so a record without an id reads as 0.
     */
    private int id;
    /**
     * prizeId and point are Integer and may be null; unboxing either one while it is null throws.
     */
    private Integer prizeId;
    private String name;
    private String picture;
    private Integer point;
    private String gmtCreate;
    /**
     * Review note shown under the row when not empty.
     */
    private String tip;
    /**
     * 0 under review, 1 delivered, 2 waiting (to be collected when type is 21), 3 revoked, 4
     * rejected, 5 delivery failed.
     */
    private int state;
    /**
     * Prize type: 1-6 need no detail, 7-12 card prizes, 12-15 shipped prizes, 21 cash through
     * WeChat.
     */
    private int type;
    private String statusText;
    /**
     * Colours the server gives for the status label; null keeps the local colours.
     */
    private StateStyleBean stateStyle;
    /**
     * Client-side open flag, false by default, so every row starts collapsed; its accessors are
     * isOPen and setOPen, following the field name as spelled.
     */
    private boolean oPen;
    /**
     * Detail loaded for this row; null until set, and kept on the instance so that reopening the
     * row can use it again.
     */
    private ExchangeHistoryDetailBean detail;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public Integer getPrizeId() {
        return prizeId;
    }

    public void setPrizeId(Integer prizeId) {
        this.prizeId = prizeId;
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

    public Integer getPoint() {
        return point;
    }

    public void setPoint(Integer point) {
        this.point = point;
    }

    public String getGmtCreate() {
        return gmtCreate;
    }

    public void setGmtCreate(String gmtCreate) {
        this.gmtCreate = gmtCreate;
    }

    public String getTip() {
        return tip;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    /**
     * An int, so a missing type reads as 0, which lies outside every range listed on the field.
     */
    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getStatusText() {
        return statusText;
    }

    public void setStatusText(String statusText) {
        this.statusText = statusText;
    }

    public StateStyleBean getStateStyle() {
        return stateStyle;
    }

    public void setStateStyle(StateStyleBean stateStyle) {
        this.stateStyle = stateStyle;
    }

    public boolean isOPen() {
        return oPen;
    }

    public void setOPen(boolean oPen) {
        this.oPen = oPen;
    }

    public ExchangeHistoryDetailBean getDetail() {
        return detail;
    }

    public void setDetail(ExchangeHistoryDetailBean detail) {
        this.detail = detail;
    }

    /**
     * Text and background colour of the status label.
     */
    public static class StateStyleBean {
        /**
         * The class is static, so it can be created without an ExchangeHistoryBean; color and
         * bgColor are plain strings and null until set.
         */
        private String color;
        private String bgColor;

        public String getColor() {
            return color;
        }

        public void setColor(String color) {
            this.color = color;
        }

        public String getBgColor() {
            return bgColor;
        }

        public void setBgColor(String bgColor) {
            this.bgColor = bgColor;
        }
    }
}
