/*
 * Maps a reply whose data is one TaskBean, reusing the task type rather than a type of its own, so
 * only the fields the body sends are filled.
 */
package com.cybevio.zhuandian.model;

import com.cybevio.zhuandian.model.bean.TaskBean;

/**
 * Response wrapper whose data field holds the challenge introduction, shown as the first row of the
 * challenge task list.
 */
public class ITaskChallengeInfoBean extends ResultBean {
    private TaskBean data;

    public TaskBean getData() {
        return data;
    }

    public void setData(TaskBean data) {
        this.data = data;
    }
}
