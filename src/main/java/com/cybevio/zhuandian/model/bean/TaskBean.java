/*
 * Holds one task's data as a serializable bean with a private field and a plain getter and setter
 * for each property, and no logic of its own. Every setter only assigns and every getter only
 * returns the stored value. Number fields typed as Integer stay null until set. Boolean, int and
 * long fields start at false or zero. Because the class is Serializable with a fixed
 * serialVersionUID, instances can be written out and read back as long as the field layout stays
 * compatible.
 */
package com.cybevio.zhuandian.model.bean;

import java.io.Serializable;

public class TaskBean implements Serializable {
    /**
     * A fixed version id lets streams written earlier still deserialize after edits that keep the
     * fields compatible. Changing the id makes reading those streams throw InvalidClassException.
     */
    private static final long serialVersionUID = -3178323811533659306L;
    /**
     * taskId is a String and id is an Integer; they are separate properties, and neither setter
     * touches the other.
     */
    private String taskId;
    private boolean audit;
    /**
     * Integer rather than int, so auditDays is null until set, and unboxing it without a null
     * check throws NullPointerException.
     */
    private Integer auditDays;
    private Integer id;
    private boolean book;
    private String info;
    private String taskNo;
    private String title;
    /**
     * reward, type, deposit, leftNum and module are also Integer and are null when never set,
     * unlike minReward and maxReward, which default to 0.
     */
    private Integer reward;
    private Integer type;
    private String endTime;
    private String address;
    private Integer deposit;
    private Integer leftNum;
    private Integer module;
    private String url;
    private boolean pick;

    /**
     * Coordinates and distance are kept as the exact Strings given. Nothing here parses or checks
     * them, so code that converts them to numbers must handle empty or malformed text.
     */
    private String latitude;
    private String longitude;
    private String distance;
    private boolean extraBrowser;

    /**
     * These boolean flags are independent and all start false. No setter clears another flag, so
     * any number of them can be true at once.
     */
    private boolean zhuandian;
    private boolean weixinMp;
    private boolean weixinMiniapp;
    private boolean pc;
    private boolean clearCookie;
    private boolean alipayMiniapp;
    private String startTime;
    /**
     * The field keeps the is prefix, but its accessors are isChallengeInfo and setChallengeInfo,
     * so bean introspection sees the property as challengeInfo.
     */
    private boolean isChallengeInfo;
    private String summary;
    private boolean displayTitle;
    private String content;
    private boolean forbiddenScreen;
    /**
     * A long count of seconds that stays 0 until set.
     */
    private long talkTaskRewardLimitSeconds;
    private boolean ignore;

    /**
     * Both bounds start at 0, and no setter checks that minReward stays at or below maxReward.
     */
    private int minReward;
    private int maxReward;
    /**
     * The setter stores the array reference itself and the getter hands the same reference back.
     * Edits a caller makes to that array are therefore seen through this bean too.
     */
    private String[] powercxTags;
    private boolean showPowercxRule;
    private boolean lock;
    private String lockTips;
    /**
     * As with isChallengeInfo, the accessors isGetErrorLink and setGetErrorLink make bean
     * introspection see this property as getErrorLink, not isGetErrorLink.
     */
    private boolean isGetErrorLink;
    /**
     * This array is also stored and returned by reference, not copied.
     */
    private String[] errorSurveyUrls;
    private String errorPageUrl;
    private boolean duplicable;
    private String rewardShortTip;
    private boolean horizontal;
    private String userAgent;
    private boolean pasteable;

    public boolean isIgnore() {
        return ignore;
    }

    public void setIgnore(boolean ignore) {
        this.ignore = ignore;
    }

    public long getTalkTaskRewardLimitSeconds() {
        return talkTaskRewardLimitSeconds;
    }

    public void setTalkTaskRewardLimitSeconds(long talkTaskRewardLimitSeconds) {
        this.talkTaskRewardLimitSeconds = talkTaskRewardLimitSeconds;
    }

    public boolean isPasteable() {
        return pasteable;
    }

    public void setPasteable(boolean pasteable) {
        this.pasteable = pasteable;
    }

    public String getUserAgent() {
        return userAgent;
    }

    public void setUserAgent(String userAgent) {
        this.userAgent = userAgent;
    }

    public String getRewardShortTip() {
        return rewardShortTip;
    }

    public void setRewardShortTip(String rewardShortTip) {
        this.rewardShortTip = rewardShortTip;
    }

    public boolean isDuplicable() {
        return duplicable;
    }

    public void setDuplicable(boolean duplicable) {
        this.duplicable = duplicable;
    }

    public boolean isHorizontal() {
        return horizontal;
    }

    public void setHorizontal(boolean horizontal) {
        this.horizontal = horizontal;
    }

    public boolean isGetErrorLink() {
        return isGetErrorLink;
    }

    /**
     * The parameter drops the is prefix, while the field it writes keeps it.
     */
    public void setGetErrorLink(boolean getErrorLink) {
        isGetErrorLink = getErrorLink;
    }

    public String[] getErrorSurveyUrls() {
        return errorSurveyUrls;
    }

    public void setErrorSurveyUrls(String[] errorSurveyUrls) {
        this.errorSurveyUrls = errorSurveyUrls;
    }

    public String getErrorPageUrl() {
        return errorPageUrl;
    }

    public void setErrorPageUrl(String errorPageUrl) {
        this.errorPageUrl = errorPageUrl;
    }

    /**
     * The excellent flags and the three tip strings are set one by one, and nothing here ties a
     * tip to either flag or requires a tip to be present when a flag is true.
     */
    private boolean excellent;

    private boolean enableExcellent;

    private String excellentTip1;
    private String excellentTip2;
    private String excellentTip3;

    /**
     * The flag and the tip text are independent, so the flag can be true while quotaFullTip is
     * still null.
     */
    private boolean showQuotaFullTip;
    private String quotaFullTip;

    public boolean isExcellent() {
        return excellent;
    }

    public void setExcellent(boolean excellent) {
        this.excellent = excellent;
    }

    public boolean isEnableExcellent() {
        return enableExcellent;
    }

    public void setEnableExcellent(boolean enableExcellent) {
        this.enableExcellent = enableExcellent;
    }

    public String getExcellentTip1() {
        return excellentTip1;
    }

    public void setExcellentTip1(String excellentTip1) {
        this.excellentTip1 = excellentTip1;
    }

    public String getExcellentTip2() {
        return excellentTip2;
    }

    public void setExcellentTip2(String excellentTip2) {
        this.excellentTip2 = excellentTip2;
    }

    public String getExcellentTip3() {
        return excellentTip3;
    }

    public void setExcellentTip3(String excellentTip3) {
        this.excellentTip3 = excellentTip3;
    }

    public boolean isShowQuotaFullTip() {
        return showQuotaFullTip;
    }

    public void setShowQuotaFullTip(boolean showQuotaFullTip) {
        this.showQuotaFullTip = showQuotaFullTip;
    }

    public String getQuotaFullTip() {
        return quotaFullTip;
    }

    public void setQuotaFullTip(String quotaFullTip) {
        this.quotaFullTip = quotaFullTip;
    }

    public boolean isLock() {
        return lock;
    }

    public void setLock(boolean lock) {
        this.lock = lock;
    }

    public String getLockTips() {
        return lockTips;
    }

    public void setLockTips(String lockTips) {
        this.lockTips = lockTips;
    }

    public boolean isShowPowercxRule() {
        return showPowercxRule;
    }

    public void setShowPowercxRule(boolean showPowercxRule) {
        this.showPowercxRule = showPowercxRule;
    }

    public int getMaxReward() {
        return maxReward;
    }

    public void setMaxReward(int maxReward) {
        this.maxReward = maxReward;
    }

    public int getMinReward() {
        return minReward;
    }

    public void setMinReward(int minReward) {
        this.minReward = minReward;
    }

    public String[] getPowercxTags() {
        return powercxTags;
    }

    public void setPowercxTags(String[] powercxTags) {
        this.powercxTags = powercxTags;
    }

    /**
     * A long that stays 0 until set, declared among the accessors rather than with the other
     * fields.
     */
    private long countDownTime;

    public long getCountDownTime() {
        return countDownTime;
    }

    public void setCountDownTime(long countDownTime) {
        this.countDownTime = countDownTime;
    }

    public boolean isForbiddenScreen() {
        return forbiddenScreen;
    }

    public void setForbiddenScreen(boolean forbiddenScreen) {
        this.forbiddenScreen = forbiddenScreen;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public boolean isChallengeInfo() {
        return isChallengeInfo;
    }

    public void setChallengeInfo(boolean challengeInfo) {
        isChallengeInfo = challengeInfo;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public boolean isDisplayTitle() {
        return displayTitle;
    }

    public void setDisplayTitle(boolean displayTitle) {
        this.displayTitle = displayTitle;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public boolean isAlipayMiniapp() {
        return alipayMiniapp;
    }

    public void setAlipayMiniapp(boolean alipayMiniapp) {
        this.alipayMiniapp = alipayMiniapp;
    }

    public boolean isPc() {
        return pc;
    }

    public void setPc(boolean pc) {
        this.pc = pc;
    }

    public boolean isClearCookie() {
        return clearCookie;
    }

    public void setClearCookie(boolean clearCookie) {
        this.clearCookie = clearCookie;
    }

    public boolean isWeixinMiniapp() {
        return weixinMiniapp;
    }

    public void setWeixinMiniapp(boolean weixinMiniapp) {
        this.weixinMiniapp = weixinMiniapp;
    }

    public boolean isWeixinMp() {
        return weixinMp;
    }

    public void setWeixinMp(boolean weixinMp) {
        this.weixinMp = weixinMp;
    }

    public boolean isZhuandian() {
        return zhuandian;
    }

    public void setZhuandian(boolean zhuandian) {
        this.zhuandian = zhuandian;
    }

    public boolean isExtraBrowser() {
        return extraBrowser;
    }

    public void setExtraBrowser(boolean extraBrowser) {
        this.extraBrowser = extraBrowser;
    }

    /**
     * isAudit and getAudit both return the same audit field, so either name reads the value
     * written by setAudit.
     */
    public boolean isAudit() {
        return audit;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public Integer getModule() {
        return module;
    }

    public void setModule(Integer module) {
        this.module = module;
    }

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    /**
     * This duplicates isAudit. Both read one field, so they can never disagree.
     */
    public boolean getAudit() {
        return audit;
    }

    public void setAudit(boolean audit) {
        this.audit = audit;
    }

    public Integer getAuditDays() {
        return auditDays;
    }

    public void setAuditDays(Integer auditDays) {
        this.auditDays = auditDays;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public String getTaskNo() {
        return taskNo;
    }

    public void setTaskNo(String taskNo) {
        this.taskNo = taskNo;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Integer getReward() {
        return reward;
    }

    public void setReward(Integer reward) {
        this.reward = reward;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public boolean isBook() {
        return book;
    }

    public void setBook(boolean book) {
        this.book = book;
    }

    public Integer getDeposit() {
        return deposit;
    }

    public void setDeposit(Integer deposit) {
        this.deposit = deposit;
    }

    public boolean isPick() {
        return pick;
    }

    public void setPick(boolean pick) {
        this.pick = pick;
    }

    public Integer getLeftNum() {
        return leftNum;
    }

    public void setLeftNum(Integer leftNum) {
        this.leftNum = leftNum;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    /**
     * Returns the class-wide serialization constant, which is static and carries no data of any
     * single instance.
     */
    public static long getSerialVersionUID() {
        return serialVersionUID;
    }

}
