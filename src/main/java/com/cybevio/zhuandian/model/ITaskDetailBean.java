/*
 * Maps a reply whose data is one task object; data stays null when the body carries none, so check
 * it before use.
 */
package com.cybevio.zhuandian.model;

import com.cybevio.zhuandian.model.bean.TaskBean;

/**
 * Response wrapper whose data field holds a single TaskBean with its detail fields.
 */
public class ITaskDetailBean extends ResultBean {
    private TaskBean data;

    public TaskBean getData() {
        return data;
    }

    public void setData(TaskBean data) {
        this.data = data;
    }
}
