/*
 * Maps the user account object: identity fields, several gold amounts, a credit value and quality
 * score fields. The amounts are Doubles and the scores are Strings, so any of them may be null
 * when the body omits it. Only the boolean qualityScorePeriod defaults to false. The spendable
 * gold is derived, not stored: with balance 120.0 and freeze 20.0 it is 100.0.
 */
package com.cybevio.zhuandian.model.bean;

/**
 * 作用: 用户账户信息
 *
 * The account returned by usersAccount. MyApplication keeps the latest copy, and only accepts one
 * with a non-empty member code.
 */
public class AccountBean {
    /**
     * Identifying code of the account; null or empty when the body lacks it.
     */
    private String memberCode;
    private String nickname;
    private String avatar;
    private String mobile;
    private String email;
    /**
     * Gold earned in total. The gold amounts are boxed, so a missing value is null and unboxing it
     * throws.
     */
    private Double amount;
    /**
     * Gold currently available, including the part that is frozen.
     */
    private Double balance;
    /**
     * Gold held back; balance minus freeze is what can be spent.
     */
    private Double freeze;
    /**
     * Credit value, boxed like the gold amounts, so it is null when absent.
     */
    private Double credit;
    /**
     * Kept as text; a value starting with "0" means there is no benefit to show.
     */
    private String creditBenefit;
    /**
     * Passed as text to the quality score page.
     */
    private String validRate;
    /**
     * Whether the quality score brief should be shown.
     */
    private boolean qualityScorePeriod;
    /**
     * Brief text for the quality score; null when absent.
     */
    private String qualityScoreBrief;
    /**
     * Kept as text; empty or "0"-leading values are shown as "--".
     */
    private String traitScore;

    public String getMemberCode() {
        return memberCode;
    }

    public void setMemberCode(String memberCode) {
        this.memberCode = memberCode;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public Double getAmount() {
        return amount;
    }

    public void setAmount(Double amount) {
        this.amount = amount;
    }

    public Double getBalance() {
        return balance;
    }

    public void setBalance(Double balance) {
        this.balance = balance;
    }

    /**
     * Both balance and freeze may be null, and unboxing either one in balance minus freeze throws
     * NullPointerException.
     */
    public Double getFreeze() {
        return freeze;
    }

    public void setFreeze(Double freeze) {
        this.freeze = freeze;
    }

    public Double getCredit() {
        return credit;
    }

    public void setCredit(Double credit) {
        this.credit = credit;
    }

    public String getCreditBenefit() {
        return creditBenefit;
    }

    public void setCreditBenefit(String creditBenefit) {
        this.creditBenefit = creditBenefit;
    }

    /**
     * Kept as text and passed on unchanged, so no number format is imposed here.
     */
    public String getValidRate() {
        return validRate;
    }

    public void setValidRate(String validRate) {
        this.validRate = validRate;
    }

    /**
     * A primitive boolean, so a body without the flag hides the brief.
     */
    public boolean isQualityScorePeriod() {
        return qualityScorePeriod;
    }

    public void setQualityScorePeriod(boolean qualityScorePeriod) {
        this.qualityScorePeriod = qualityScorePeriod;
    }

    public String getQualityScoreBrief() {
        return qualityScoreBrief;
    }

    public void setQualityScoreBrief(String qualityScoreBrief) {
        this.qualityScoreBrief = qualityScoreBrief;
    }

    /**
     * Example: "0" and "05" both show as "--", while "85" shows as it is.
     */
    public String getTraitScore() {
        return traitScore;
    }

    public void setTraitScore(String traitScore) {
        this.traitScore = traitScore;
    }
}
