/*
 * Holds one benefit card as plain fields with a getter and setter each. Nothing is checked or
 * derived here, so every rule about the values lives in the code that reads them. Strings and type
 * start as null and benefitState as 0 until set, and the getters return the stored references as
 * they are.
 */
package com.cybevio.zhuandian.model.bean;

/**
 * 作用: 权益卡券
 *
 * One benefit card. benefitState picks the row layout in CardAdapter: 0 usable, 1 used, 2 expired,
 * 3 disabled, 4 the placeholder row added for an account that is not active.
 */
public class BenefitsBean {
    /**
     * Sent to the benefit check before the card is used.
     */
    private String memberBenefitId;
    private String title;
    /**
     * Description shown when the card is expanded.
     */
    private String info;
    /**
     * Relative page of the card, appended to the H5 base address; empty means the card has no use
     * button.
     */
    private String url;
    private String icon;
    /**
     * Background gradient as comma-separated colours, e.g. "#FF8800,#FF4400"; the text takes the
     * last one.
     */
    private String colourValue;
    /**
     * expiredTime and usedTime are kept as raw text with no date parsing here, and each stays null
     * unless set.
     */
    private String expiredTime;
    private String usedTime;
    /**
     * Card type: 1 income card, 2 lottery card. An Integer, so it may be null; unboxing a null type
     * throws.
     */
    private Integer type;
    /**
     * A primitive int, so a missing state reads as 0 (usable).
     */
    private int benefitState;

    public String getMemberBenefitId() {
        return memberBenefitId;
    }

    public void setMemberBenefitId(String memberBenefitId) {
        this.memberBenefitId = memberBenefitId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getColourValue() {
        return colourValue;
    }

    public void setColourValue(String colourValue) {
        this.colourValue = colourValue;
    }

    public String getExpiredTime() {
        return expiredTime;
    }

    public void setExpiredTime(String expiredTime) {
        this.expiredTime = expiredTime;
    }

    public String getUsedTime() {
        return usedTime;
    }

    public void setUsedTime(String usedTime) {
        this.usedTime = usedTime;
    }

    /**
     * Returns the boxed value; comparing it with == against another Integer compares references,
     * so use equals, or unbox after a null check.
     */
    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    /**
     * Returns the int exactly as stored and never null; a value outside 0 to 4 passes through
     * unchanged, since nothing here checks the range.
     */
    public int getBenefitState() {
        return benefitState;
    }

    public void setBenefitState(int benefitState) {
        this.benefitState = benefitState;
    }
}
