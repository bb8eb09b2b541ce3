/*
 * Maps a reply whose data is a JSON array of tasks; the list is null, not empty, when the body has
 * no data array.
 */
package com.cybevio.zhuandian.model;

import com.cybevio.zhuandian.model.bean.TaskBean;

import java.util.List;

/**
 * Response wrapper whose data field holds the next tasks suggested to the user (taskId and reward
 * are read).
 */
public class ITasksNextBean extends ResultBean {
    private List<TaskBean> data;

    public List<TaskBean> getData() {
        return data;
    }

    public void setData(List<TaskBean> data) {
        this.data = data;
    }
}
