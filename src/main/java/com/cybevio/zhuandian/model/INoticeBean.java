/*
 * Maps a reply whose data is one notice object; data is null when the body carries none, so read
 * code first.
 */
package com.cybevio.zhuandian.model;

import com.cybevio.zhuandian.model.bean.NoticeBean;

/**
 * Response wrapper whose data field holds a single NoticeBean.
 */
public class INoticeBean extends ResultBean {
    private NoticeBean data;

    public NoticeBean getData() {
        return data;
    }

    public void setData(NoticeBean data) {
        this.data = data;
    }
}
