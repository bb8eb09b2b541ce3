/*
 * Response wrapper extending ResultBean whose data is a list of TaskMainBean entries, null until
 * it is set.
 */
package com.cybevio.zhuandian.model;

import com.cybevio.zhuandian.model.bean.TaskMainBean;

import java.util.List;

public class ITaskMainBean  extends ResultBean  {
    private List<TaskMainBean> data;

    public List<TaskMainBean> getData() {
        return data;
    }

    public void setData(List<TaskMainBean> data) {
        this.data = data;
    }
}
