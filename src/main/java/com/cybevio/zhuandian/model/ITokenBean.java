/*
 * Maps the login token reply: the inherited code and message plus a data object with the access
 * token, the refresh token and the access token's lifetime, all filled by the deserializer.
 */
package com.cybevio.zhuandian.model;

/**
 * Response wrapper whose data field holds the tokens issued at login.
 */
public class ITokenBean extends ResultBean {
    private TokenBean data;

    public TokenBean getData() {
        return data;
    }

    public void setData(TokenBean data) {
        this.data = data;
    }

    /**
     * Access token, refresh token and the lifetime of the access token.
     */
    public static class TokenBean {
        /**
         * Access token; null when the body omits it.
         */
        private String token;
        /**
         * Refresh token; null when the body omits it, which is not the same as an empty string.
         */
        private String refreshToken;
        /**
         * Lifetime of the access token; a long, so a time stamp in milliseconds fits as well.
         */
        private long expired;

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public String getRefreshToken() {
            return refreshToken;
        }

        public void setRefreshToken(String refreshToken) {
            this.refreshToken = refreshToken;
        }

        /**
         * A primitive long, so a missing lifetime reads as 0.
         */
        public long getExpired() {
            return expired;
        }

        public void setExpired(long expired) {
            this.expired = expired;
        }
    }
}
