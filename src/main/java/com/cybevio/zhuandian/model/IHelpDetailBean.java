/*
 * Response wrapper extending ResultBean whose data is a single HelpQuestionBean, null until it is
 * set.
 */
package com.cybevio.zhuandian.model;

import com.cybevio.zhuandian.model.bean.HelpQuestionBean;

public class IHelpDetailBean extends ResultBean {
    private HelpQuestionBean data;

    public HelpQuestionBean getData() {
        return data;
    }

    public void setData(HelpQuestionBean data) {
        this.data = data;
    }
}
