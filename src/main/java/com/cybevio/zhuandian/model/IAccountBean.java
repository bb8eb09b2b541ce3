/*
 * Typed response with a single AccountBean payload. Gson fills the private field by reflection, so
 * no type token is needed.
 */
package com.cybevio.zhuandian.model;

import com.cybevio.zhuandian.model.bean.AccountBean;

/**
 * Response wrapper whose data field holds a single AccountBean.
 */
public class IAccountBean extends ResultBean {
    private AccountBean data;

    public AccountBean getData() {
        return data;
    }

    public void setData(AccountBean data) {
        this.data = data;
    }
}
