/*
 * Adds a list of messages to SearchBean for one page of results.
 */
package com.cybevio.zhuandian.model.bean;

import com.cybevio.zhuandian.model.SearchBean;

import java.util.List;

/**
 * 作用: 消息列表分页
 *
 * One page of messages; the total comes from SearchBean.
 */
public class MessageChildBean extends SearchBean {
    /**
     * May be null when the page has no records, so check before adding.
     */
    private List<MessageBean> records;

    /**
     * Returns the stored list itself, so adding to it changes this page.
     */
    public List<MessageBean> getRecords() {
        return records;
    }

    public void setRecords(List<MessageBean> records) {
        this.records = records;
    }
}
