/*
 * Response wrapper extending ResultBean whose data is an inner bean holding three subscription
 * flags, for email, notification and SMS.
 */
package com.cybevio.zhuandian.model;

public class ISubscribeBean extends ResultBean {

    private SubscribeBean data;

    public SubscribeBean getData() {
        return data;
    }

    public void setData(SubscribeBean data) {
        this.data = data;
    }

    /**
     * A non-static inner class, so each instance belongs to an ISubscribeBean. Each flag is a
     * primitive boolean, so an unset flag reads false and cannot be told apart from an explicit
     * false.
     */
    public class SubscribeBean{
        private boolean subscribeEmail;

        private boolean subscribeNotification;

        /**
         * 是否订阅短信通知
         */
        private boolean subscribeSms;

        public boolean isSubscribeNotification() {
            return subscribeNotification;
        }

        public void setSubscribeNotification(boolean subscribeNotification) {
            this.subscribeNotification = subscribeNotification;
        }

        public boolean isSubscribeSms() {
            return subscribeSms;
        }

        public void setSubscribeSms(boolean subscribeSms) {
            this.subscribeSms = subscribeSms;
        }

        public boolean isSubscribeEmail() {
            return subscribeEmail;
        }

        public void setSubscribeEmail(boolean subscribeEmail) {
            this.subscribeEmail = subscribeEmail;
        }
    }
}
