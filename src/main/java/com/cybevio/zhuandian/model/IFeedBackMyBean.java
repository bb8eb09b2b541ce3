/*
 * Describes the JSON of the feedback list reply: the inherited code and message, then a data
 * object with the paging total and a list of tickets, each with an id, title, creation time and
 * state. Nothing here parses or checks the body. A deserializer fills the fields through the
 * setters, and any field absent from the body stays null.
 */
package com.cybevio.zhuandian.model;

import java.util.List;

/**
 * Response wrapper whose data field holds one page of the user's feedback tickets.
 */
public class IFeedBackMyBean extends ResultBean {
    /**
     * Null when the body carries no data object, so check it before reading records or total.
     */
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
        private List<FeedBackMyBean> records;

        public List<FeedBackMyBean> getRecords() {
            return records;
        }

        public void setRecords(List<FeedBackMyBean> records) {
            this.records = records;
        }
    }

    /**
     * One ticket in the list.
     */
    public static class FeedBackMyBean {
        private Integer id;
        private String title;
        /**
         * Kept as the text the server sends; no date parsing is done here.
         */
        private String createTime;
        /**
         * Index into the feedback_state names (0 待处理 … 5 已结束). An Integer, so it may be null.
         */
        private Integer state;

        public Integer getId() {
            return id;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public Integer getState() {
            return state;
        }

        public void setState(Integer state) {
            this.state = state;
        }
    }
}
