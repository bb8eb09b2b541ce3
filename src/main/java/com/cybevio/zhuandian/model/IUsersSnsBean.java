/*
 * Response wrapper extending ResultBean whose data is a list of inner UserSnsBean entries, each
 * pairing an app value with a bound flag.
 */
package com.cybevio.zhuandian.model;

import java.util.List;

public class IUsersSnsBean extends ResultBean {
    private List<UserSnsBean> data;

    public List<UserSnsBean> getData() {
        return data;
    }

    public void setData(List<UserSnsBean> data) {
        this.data = data;
    }

    /**
     * app is a boxed Integer that stays null when unset. bound is a primitive and reads false when
     * unset.
     */
    public class UserSnsBean {
        private Integer app;
        private boolean bound;

        public Integer getApp() {
            return app;
        }

        public void setApp(Integer app) {
            this.app = app;
        }

        public boolean isBound() {
            return bound;
        }

        public void setBound(boolean bound) {
            this.bound = bound;
        }
    }
}
