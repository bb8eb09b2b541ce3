/*
 * Carries the login key reply: the inherited code and message plus a data object whose single
 * string field is filled by the deserializer.
 */
package com.cybevio.zhuandian.model;

/**
 * Response wrapper whose data field holds the key of the one-tap phone number login SDK.
 */
public class IMobileSecretBean extends ResultBean {
    private MobileSecretBean data;

    public MobileSecretBean getData() {
        return data;
    }

    public void setData(MobileSecretBean data) {
        this.data = data;
    }

    public static class MobileSecretBean {
        /**
         * Stays null when the body omits it.
         */
        private String secret;

        public String getSecret() {
            return secret;
        }

        public void setSecret(String secret) {
            this.secret = secret;
        }
    }
}
