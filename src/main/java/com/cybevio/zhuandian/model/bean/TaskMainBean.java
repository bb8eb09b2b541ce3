/*
 * Holds one task shown on the home grid: its identity and picture, how its reward is displayed,
 * and the flags and texts that decide what the user sees before the task opens. The flags are
 * primitive booleans and the range bounds primitive ints, so an unset flag reads false and an
 * unset bound reads 0. The single reward, by contrast, is a boxed Integer that may be null. No
 * method links the fields; each flag and each text is set and read on its own.
 */
package com.cybevio.zhuandian.model.bean;

/**
 * 作用: 首页推荐任务
 *
 * A recommended or hot task on the home grid, with the tips shown before it opens.
 */
public class TaskMainBean {
    private String taskId;
    private String title;
    private String image;
    /**
     * Kept apart from minReward and maxReward; under the range rule, minReward 10 with maxReward
     * 50 shows a range, while minReward 0 with maxReward 50 does not, since minReward must be
     * above 0.
     */
    private Integer reward;
    /**
     * A reward range is shown when maxReward is above minReward and minReward is above 0.
     */
    private int minReward;
    private int maxReward;
    /**
     * Each text field here is set on its own; a true flag such as lock or showQuotaFullTip does
     * not ensure that lockTips or quotaFullTip holds anything.
     */
    private boolean lock;
    private String lockTips;
    private boolean excellent;
    private boolean enableExcellent;
    private String excellentTip3;
    private boolean showQuotaFullTip;
    private String quotaFullTip;
    /**
     * The task opens its survey page directly, after showing info.
     */
    private boolean showPowercxRule;
    private String info;
    /**
     * url and userAgent are stored exactly as given; nothing in this class checks or builds them.
     */
    private String url;
    private String userAgent;
    private String rewardShortTip;

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public Integer getReward() {
        return reward;
    }

    public void setReward(Integer reward) {
        this.reward = reward;
    }

    public int getMinReward() {
        return minReward;
    }

    public void setMinReward(int minReward) {
        this.minReward = minReward;
    }

    public int getMaxReward() {
        return maxReward;
    }

    public void setMaxReward(int maxReward) {
        this.maxReward = maxReward;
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

    public boolean isShowPowercxRule() {
        return showPowercxRule;
    }

    public void setShowPowercxRule(boolean showPowercxRule) {
        this.showPowercxRule = showPowercxRule;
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
}
