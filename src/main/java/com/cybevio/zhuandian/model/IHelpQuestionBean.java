/*
 * Response wrapper extending ResultBean whose data is a list of HelpQuestionBean entries, null
 * until it is set.
 */
package com.cybevio.zhuandian.model;

import com.cybevio.zhuandian.model.bean.HelpQuestionBean;

import java.util.List;

public class IHelpQuestionBean  extends ResultBean  {
    private List<HelpQuestionBean> data;

    public List<HelpQuestionBean> getData() {
        return data;
    }

    public void setData(List<HelpQuestionBean> data) {
        this.data = data;
    }
}
