/*
 * Gathers what one home-page query returns: agreement and check-in flags, an unread message count,
 * two message flash beans, a group of drainage fields, exchange and invite markers, a popup bean
 * and a cloud reminder bean. Each accessor reads or writes exactly one field with no checks, so
 * consumers get null for any nested bean or string that was never set, and false or 0 for
 * primitives.
 */
package com.cybevio.zhuandian.model.bean;

/**
 * 作用: 首页查询
 */
public class HomeCheckBean {
    private boolean agreement;
    /**
     * flash and traitScoreReport share the MessageFlashBean type but are separate fields, each
     * with its own accessors.
     */
    private MessageFlashBean flash;
    private MessageFlashBean traitScoreReport;
    /**
     * drainage and the three fields after it are set independently; nothing here ties the button
     * text, info text or prize id to the flag, and an unset prize id reads as 0.
     */
    private boolean drainage;//分流
    private String drainageButton;
    private String drainageInfo;
    private int drainagePrizeId;
    private int newMessageCount;
    private boolean checkIn;
    private String exchangeUser;//兑换用户
    /**
     * Stored as a string, so the 1 and 0 named in the comment must be checked as the strings "1"
     * and "0", not as numbers; null means the value was never set.
     */
    private String inviterWhite;//是否为被邀请用户（1-是，0-否）
    private TackIndexPopupVoBean tackIndexPopupVo;
    private CloudGoldRushRemindBean cloudGoldRushRemind;//云推荐任务
    public CloudGoldRushRemindBean getCloudGoldRushRemind() {
        return cloudGoldRushRemind;
    }

    public void setCloudGoldRushRemind(CloudGoldRushRemindBean cloudGoldRushRemind) {
        this.cloudGoldRushRemind = cloudGoldRushRemind;
    }
    public MessageFlashBean getTraitScoreReport() {
        return traitScoreReport;
    }

    public void setTraitScoreReport(MessageFlashBean traitScoreReport) {
        this.traitScoreReport = traitScoreReport;
    }
    public String getExchangeUser() {
        return exchangeUser;
    }

    public void setExchangeUser(String exchangeUser) {
        this.exchangeUser = exchangeUser;
    }

    public String getInviterWhite() {
        return inviterWhite;
    }

    public void setInviterWhite(String inviterWhite) {
        this.inviterWhite = inviterWhite;
    }

    public TackIndexPopupVoBean getTackIndexPopupVo() {
        return tackIndexPopupVo;
    }

    public void setTackIndexPopupVo(TackIndexPopupVoBean tackIndexPopupVo) {
        this.tackIndexPopupVo = tackIndexPopupVo;
    }


    public boolean isDrainage() {
        return drainage;
    }

    public void setDrainage(boolean drainage) {
        this.drainage = drainage;
    }

    public String getDrainageButton() {
        return drainageButton;
    }

    public void setDrainageButton(String drainageButton) {
        this.drainageButton = drainageButton;
    }


    public String getDrainageInfo() {
        return drainageInfo;
    }

    public void setDrainageInfo(String drainageInfo) {
        this.drainageInfo = drainageInfo;
    }


    public int getDrainagePrizeId() {
        return drainagePrizeId;
    }

    public void setDrainagePrizeId(int drainagePrizeId) {
        this.drainagePrizeId = drainagePrizeId;
    }

    public boolean isAgreement() {
        return agreement;
    }

    public void setAgreement(boolean agreement) {
        this.agreement = agreement;
    }

    public int getNewMessageCount() {
        return newMessageCount;
    }

    public void setNewMessageCount(int newMessageCount) {
        this.newMessageCount = newMessageCount;
    }

    public boolean isCheckIn() {
        return checkIn;
    }

    public void setCheckIn(boolean checkIn) {
        this.checkIn = checkIn;
    }

    public MessageFlashBean getFlash() {
        return flash;
    }

    public void setFlash(MessageFlashBean flash) {
        this.flash = flash;
    }
}
