/*
 * Describes the prerequisites of a prize exchange in three layers. ChildBean names one
 * ExchangesCheckBean per requirement, each holding check and state flags and a ParamBean with the
 * values the user already set. From the meaning of the flags, a requirement is unmet exactly when
 * check is true and state is false; when check is false, state does not matter. All three classes
 * are plain holders filled by Gson with no logic: booleans default to false when a field is
 * absent, and objects default to null.
 */
package com.cybevio.zhuandian.model;

/**
 * Response wrapper whose data field holds what an exchange of a prize requires and whether the user
 * meets it.
 */
public class IExchangesCheckBean extends ResultBean {
    private ChildBean data;

    public ChildBean getData() {
        return data;
    }

    public void setData(ChildBean data) {
        this.data = data;
    }

    /**
     * One item per requirement. Every item except hintWeixinMpBind is read without a null check.
     */
    public static class ChildBean {
        /**
         * Shown above the exchange button when not empty.
         */
        private String remark;
        private ExchangesCheckBean hintWeixinMpBind;
        /**
         * Because it is read without a null check, a body that leaves this item out fails with
         * NullPointerException at the first isCheck or isState; the same holds for the items
         * below.
         */
        private ExchangesCheckBean weixinMpFollow;
        private ExchangesCheckBean weixinMpBind;
        private ExchangesCheckBean weixinBindNotPc;
        /**
         * Its param uses name, the real name, together with alipay.
         */
        private ExchangesCheckBean alipayInfoBind;
        /**
         * Its param uses name together with idCard.
         */
        private ExchangesCheckBean idAuthentication;
        private ExchangesCheckBean mobileBind;
        /**
         * Its param uses name for the receiver, the region ids and names, and address.
         */
        private ExchangesCheckBean consignee;

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public ExchangesCheckBean getHintWeixinMpBind() {
            return hintWeixinMpBind;
        }

        public void setHintWeixinMpBind(ExchangesCheckBean hintWeixinMpBind) {
            this.hintWeixinMpBind = hintWeixinMpBind;
        }

        public ExchangesCheckBean getWeixinMpFollow() {
            return weixinMpFollow;
        }

        public void setWeixinMpFollow(ExchangesCheckBean weixinMpFollow) {
            this.weixinMpFollow = weixinMpFollow;
        }

        public ExchangesCheckBean getWeixinMpBind() {
            return weixinMpBind;
        }

        public void setWeixinMpBind(ExchangesCheckBean weixinMpBind) {
            this.weixinMpBind = weixinMpBind;
        }

        public ExchangesCheckBean getWeixinBindNotPc() {
            return weixinBindNotPc;
        }

        public void setWeixinBindNotPc(ExchangesCheckBean weixinBindNotPc) {
            this.weixinBindNotPc = weixinBindNotPc;
        }

        public ExchangesCheckBean getAlipayInfoBind() {
            return alipayInfoBind;
        }

        public void setAlipayInfoBind(ExchangesCheckBean alipayInfoBind) {
            this.alipayInfoBind = alipayInfoBind;
        }

        public ExchangesCheckBean getIdAuthentication() {
            return idAuthentication;
        }

        public void setIdAuthentication(ExchangesCheckBean idAuthentication) {
            this.idAuthentication = idAuthentication;
        }

        public ExchangesCheckBean getMobileBind() {
            return mobileBind;
        }

        public void setMobileBind(ExchangesCheckBean mobileBind) {
            this.mobileBind = mobileBind;
        }

        public ExchangesCheckBean getConsignee() {
            return consignee;
        }

        public void setConsignee(ExchangesCheckBean consignee) {
            this.consignee = consignee;
        }
    }

    /**
     * check: the prize needs this item; state: the user has it; param: what the user has set for
     * it, or null.
     */
    public static class ExchangesCheckBean {
        /**
         * A primitive, so an item sent without check reads as not required.
         */
        private boolean check;
        /**
         * Also false when absent, which reads as not yet met.
         */
        private boolean state;
        /**
         * Null when the user has set nothing for this item, so check and state should be read
         * before param.
         */
        private ParamBean param;

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }

        public boolean isState() {
            return state;
        }

        public void setState(boolean state) {
            this.state = state;
        }

        public ParamBean getParam() {
            return param;
        }

        public void setParam(ParamBean param) {
            this.param = param;
        }
    }

    /**
     * The values of one item; each item fills only its own fields. The region ids are Integers and
     * stay null when not set.
     */
    public static class ParamBean {
        /**
         * Real name (identity and Alipay) or receiver name (address).
         */
        private String name;
        /**
         * Kept exactly as sent; nothing in this class validates or masks these values.
         */
        private String idCard;
        private String mobile;
        private String alipay;
        /**
         * WeChat nickname and avatar of the bound account.
         */
        private String appNickname;
        private String appAvatar;
        /**
         * Unboxing a null Integer into an int throws NullPointerException, so each region id needs
         * a null check before arithmetic or int parameters.
         */
        private Integer province;
        private Integer city;
        private Integer district;
        private Integer street;
        /**
         * Region names, to show the chosen region without looking it up.
         */
        private String provinceName;
        /**
         * Each name pairs with the id of the same level: provinceName with province, and so on
         * down to streetName with street.
         */
        private String cityName;
        private String districtName;
        private String streetName;
        /**
         * Street address below the region.
         */
        private String address;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getIdCard() {
            return idCard;
        }

        public void setIdCard(String idCard) {
            this.idCard = idCard;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getAlipay() {
            return alipay;
        }

        public void setAlipay(String alipay) {
            this.alipay = alipay;
        }

        public String getAppNickname() {
            return appNickname;
        }

        public void setAppNickname(String appNickname) {
            this.appNickname = appNickname;
        }

        public String getAppAvatar() {
            return appAvatar;
        }

        public void setAppAvatar(String appAvatar) {
            this.appAvatar = appAvatar;
        }

        public Integer getProvince() {
            return province;
        }

        public void setProvince(Integer province) {
            this.province = province;
        }

        public Integer getCity() {
            return city;
        }

        public void setCity(Integer city) {
            this.city = city;
        }

        public Integer getDistrict() {
            return district;
        }

        public void setDistrict(Integer district) {
            this.district = district;
        }

        public Integer getStreet() {
            return street;
        }

        public void setStreet(Integer street) {
            this.street = street;
        }

        public String getProvinceName() {
            return provinceName;
        }

        public void setProvinceName(String provinceName) {
            this.provinceName = provinceName;
        }

        public String getCityName() {
            return cityName;
        }

        public void setCityName(String cityName) {
            this.cityName = cityName;
        }

        public String getDistrictName() {
            return districtName;
        }

        public void setDistrictName(String districtName) {
            this.districtName = districtName;
        }

        public String getStreetName() {
            return streetName;
        }

        public void setStreetName(String streetName) {
            this.streetName = streetName;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }
    }
}
