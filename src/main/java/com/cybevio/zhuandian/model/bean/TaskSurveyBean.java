/*
 * Serializable bean that only holds one TaskAppBean reference, reached through its getter and
 * setter.
 */
package com.cybevio.zhuandian.model.bean;

import java.io.Serializable;

public class TaskSurveyBean implements Serializable {

    private TaskAppBean app;

    public TaskAppBean getApp() {
        return app;
    }

    public void setApp(TaskAppBean app) {
        this.app = app;
    }

}
