/*
 * Response wrapper extending ResultBean whose data is a SearchBean subclass carrying a list of
 * TaskHisBean records.
 */
package com.cybevio.zhuandian.model;

import com.cybevio.zhuandian.model.bean.TaskHisBean;

import java.util.List;

public class ITaskHistoryBean extends ResultBean {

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
        private List<TaskHisBean> records;

        public List<TaskHisBean> getRecords() {
            return records;
        }

        public void setRecords(List<TaskHisBean> records) {
            this.records = records;
        }
    }
}
