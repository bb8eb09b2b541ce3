/*
 * Response wrapper extending ResultBean whose data is one TaskHisBean, null until it is set.
 */
package com.cybevio.zhuandian.model;

import com.cybevio.zhuandian.model.bean.TaskHisBean;

public class ITaskHistoryDetailBean extends ResultBean {
    private TaskHisBean data;

    public TaskHisBean getData() {
        return data;
    }

    public void setData(TaskHisBean data) {
        this.data = data;
    }
}
