/*
 * Holds the exchange outcome as two strings. pass is kept as text rather than a boolean, so its
 * value reaches the result page unchanged.
 */
package com.cybevio.zhuandian.model.bean;

/**
 * 作用: 兑换结果
 *
 * When exchangeEndUrl is set the result page is that web page, opened with pass appended. pass is
 * text: "true" or "false" from the server, anything else is passed on as it is.
 */
public class ExchangeSuccessBean {
    /**
     * Null until set.
     */
    private String exchangeEndUrl;
    private String pass;

    public String getExchangeEndUrl() {
        return exchangeEndUrl;
    }

    public void setExchangeEndUrl(String exchangeEndUrl) {
        this.exchangeEndUrl = exchangeEndUrl;
    }

    public String getPass() {
        return pass;
    }

    public void setPass(String pass) {
        this.pass = pass;
    }
}
