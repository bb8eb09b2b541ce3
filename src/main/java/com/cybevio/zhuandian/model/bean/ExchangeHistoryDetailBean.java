/*
 * Holds the detail of one exchange: plain strings for the card prize fields and an optional nested
 * result that carries the delivery steps. Two static nested classes model the track:
 * TrackResultBean wraps the list, and each OrderTrackBean is one step with its text and time.
 * Every field is null until set, so a card prize can leave result null and a shipped prize can
 * leave the card fields null.
 */
package com.cybevio.zhuandian.model.bean;

import java.util.List;

/**
 * 作用: 兑换记录详情
 *
 * Extra data of one exchange, loaded when a row is opened: the card number and password of a card
 * prize, or the delivery track of a physical prize.
 */
public class ExchangeHistoryDetailBean {
    private String info;
    private String cardId;
    private String cardKey;
    private String expiredTime;
    /**
     * Delivery result; null for prizes that are not shipped.
     */
    private TrackResultBean result;

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public String getCardId() {
        return cardId;
    }

    public void setCardId(String cardId) {
        this.cardId = cardId;
    }

    public String getCardKey() {
        return cardKey;
    }

    public void setCardKey(String cardKey) {
        this.cardKey = cardKey;
    }

    public String getExpiredTime() {
        return expiredTime;
    }

    public void setExpiredTime(String expiredTime) {
        this.expiredTime = expiredTime;
    }

    public TrackResultBean getResult() {
        return result;
    }

    public void setResult(TrackResultBean result) {
        this.result = result;
    }

    /**
     * Delivery result of a shipped prize.
     */
    public static class TrackResultBean {
        /**
         * May be null or empty; the getter returns the stored list itself, so changes made through
         * it alter this object.
         */
        private List<OrderTrackBean> orderTrack;

        public List<OrderTrackBean> getOrderTrack() {
            return orderTrack;
        }

        public void setOrderTrack(List<OrderTrackBean> orderTrack) {
            this.orderTrack = orderTrack;
        }
    }

    /**
     * One step of the delivery track.
     */
    public static class OrderTrackBean {
        private String content;
        /**
         * Step time kept as raw text, not parsed.
         */
        private String msgTime;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getMsgTime() {
            return msgTime;
        }

        public void setMsgTime(String msgTime) {
            this.msgTime = msgTime;
        }
    }
}
