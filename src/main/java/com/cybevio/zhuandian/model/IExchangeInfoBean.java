/*
 * Response wrapper extending ResultBean whose data is an inner bean holding five boolean flags:
 * idAuthentication, consignee, alipayInfoBind, weixinMpBind and weixinMpFollow.
 */
package com.cybevio.zhuandian.model;

public class IExchangeInfoBean extends ResultBean  {
    private ExchangeInfoBean data;

    public ExchangeInfoBean getData() {
        return data;
    }

    public void setData(ExchangeInfoBean data) {
        this.data = data;
    }

    /**
     * A non-static inner class, so each instance belongs to an IExchangeInfoBean. Each flag is a
     * primitive boolean, so any flag that is never set reads false rather than null, and callers
     * cannot tell a missing value from a false one.
     */
    public class ExchangeInfoBean{

        private boolean idAuthentication;

        private boolean consignee;

        private boolean alipayInfoBind;

        private boolean weixinMpBind;

        private boolean weixinMpFollow;

        public boolean isWeixinMpFollow() {
            return weixinMpFollow;
        }

        public void setWeixinMpFollow(boolean weixinMpFollow) {
            this.weixinMpFollow = weixinMpFollow;
        }

        public boolean isWeixinMpBind() {
            return weixinMpBind;
        }

        public void setWeixinMpBind(boolean weixinMpBind) {
            this.weixinMpBind = weixinMpBind;
        }

        public boolean isAlipayInfoBind() {
            return alipayInfoBind;
        }

        public void setAlipayInfoBind(boolean alipayInfoBind) {
            this.alipayInfoBind = alipayInfoBind;
        }

        public boolean isConsignee() {
            return consignee;
        }

        public void setConsignee(boolean consignee) {
            this.consignee = consignee;
        }

        public boolean isIdAuthentication() {
            return idAuthentication;
        }

        public void setIdAuthentication(boolean idAuthentication) {
            this.idAuthentication = idAuthentication;
        }
    }
}
