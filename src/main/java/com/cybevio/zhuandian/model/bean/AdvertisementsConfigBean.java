/*
 * Maps one ad slot configuration from the server: where the ad comes from, its size and kind, how
 * many rewarded views remain, and the record id that later reports refer to. Every field is a
 * plain value filled by the deserializer. Primitive fields read as 0 when absent, so a missing
 * surplus counts as no views left and a missing exposeId as id 0.
 */
package com.cybevio.zhuandian.model.bean;

/**
 * 作用: 广告位配置
 *
 * Which ad to show for a module (check-in, survey page, web page): the ad platform and its slot,
 * the exposure record id the later counters are sent with, and the reward text shown after a
 * rewarded video.
 */
public class AdvertisementsConfigBean {
    /**
     * Ad slot (code id) on the platform; empty means there is no ad to show.
     */
    private String position;
    /**
     * How many more rewarded ads may be shown today; 0 or less means none.
     */
    private int surplus;
    /**
     * Id of the exposure record; the click, play and load counters are sent with it.
     */
    private int exposeId;
    /**
     * Ad platform, handed to AdvertisementsUtil.
     */
    private int platform;
    /**
     * Application id on the ad platform, paired with position; null when absent.
     */
    private String appId;
    /**
     * Kind of dialog ad, handed to AdvertisementsUtil.playDialogAd with width and height.
     */
    private int type;
    /**
     * Width and height of the dialog ad; both read 0 when the body omits them.
     */
    private int width;
    private int height;
    /**
     * Image shown in place of the ad box when set.
     */
    private String bannerImage;
    /**
     * Text of the reward dialog shown after the video.
     */
    private String rewardInfo;

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    /**
     * Example: surplus 1 allows one more ad, while 0 or -1 allows none.
     */
    public int getSurplus() {
        return surplus;
    }

    public void setSurplus(int surplus) {
        this.surplus = surplus;
    }

    public int getExposeId() {
        return exposeId;
    }

    public void setExposeId(int exposeId) {
        this.exposeId = exposeId;
    }

    public int getPlatform() {
        return platform;
    }

    public void setPlatform(int platform) {
        this.platform = platform;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    /**
     * Null or empty when there is no banner image, in which case the ad box is used.
     */
    public String getBannerImage() {
        return bannerImage;
    }

    public void setBannerImage(String bannerImage) {
        this.bannerImage = bannerImage;
    }

    public String getRewardInfo() {
        return rewardInfo;
    }

    public void setRewardInfo(String rewardInfo) {
        this.rewardInfo = rewardInfo;
    }
}
