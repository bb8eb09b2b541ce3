/*
 * Response wrapper extending ResultBean whose data is a SearchBean subclass carrying a list of
 * TaskBean records.
 */
package com.cybevio.zhuandian.model;

import com.cybevio.zhuandian.model.bean.TaskBean;

import java.util.List;

public class ITaskBean extends ResultBean {
    private Child data;

    public Child getData() {
        return data;
    }

    public void setData(Child data) {
        this.data = data;
    }

    /**
     * Child inherits whatever SearchBean holds and adds only the records list, which is null until
     * it is set.
     */
    public class Child extends SearchBean{
        private List<TaskBean> records;

        public List<TaskBean> getRecords() {
            return records;
        }

        public void setRecords(List<TaskBean> records) {
            this.records = records;
        }
    }
}
