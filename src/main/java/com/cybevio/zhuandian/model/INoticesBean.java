/*
 * Maps a reply whose data is a JSON array of notices; the list is null rather than empty when the
 * body has no data array.
 */
package com.cybevio.zhuandian.model;

import com.cybevio.zhuandian.model.bean.NoticeBean;

import java.util.List;

/**
 * Response wrapper whose data field holds a list of NoticeBean (the unread notices).
 */
public class INoticesBean extends ResultBean {
    private List<NoticeBean> data;

    public List<NoticeBean> getData() {
        return data;
    }

    public void setData(List<NoticeBean> data) {
        this.data = data;
    }
}
