/*
 * Maps the identity reply: the inherited code and message plus a data object holding the verified
 * name, ID number and mobile, all as text filled by the deserializer.
 */
package com.cybevio.zhuandian.model;

/**
 * Response wrapper whose data field holds the verified identity of the user.
 */
public class IUsersIdVerifyBean extends ResultBean {
    private UsersIdVerifyBean data;

    public UsersIdVerifyBean getData() {
        return data;
    }

    public void setData(UsersIdVerifyBean data) {
        this.data = data;
    }

    /**
     * Verified real name and ID number, and the mobile that a verification code goes to when they
     * are unbound.
     */
    public static class UsersIdVerifyBean {
        private String name;
        /**
         * Kept as text, so any letter in the ID number stays as sent.
         */
        private String idCard;
        /**
         * Null when the body omits it.
         */
        private String mobile;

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
    }
}
