/*
 * Carries a discussion task id, banner and URL as plain strings with one getter and setter each;
 * being Serializable lets CheckInResultBean, which holds it in its talkTask field, be serialized
 * with it set.
 */
package com.cybevio.zhuandian.model.bean;

import java.io.Serializable;

/**
 * 作用: 讨论任务
 */
public class TalkTaskBean implements Serializable {

    private String talkTaskId;
    private String talkTaskBanner;
    private String talkUrl;

    public String getTalkUrl() {
        return talkUrl;
    }

    public void setTalkUrl(String talkUrl) {
        this.talkUrl = talkUrl;
    }

    public String getTalkTaskBanner() {
        return talkTaskBanner;
    }

    public void setTalkTaskBanner(String talkTaskBanner) {
        this.talkTaskBanner = talkTaskBanner;
    }

    public String getTalkTaskId() {
        return talkTaskId;
    }

    public void setTalkTaskId(String talkTaskId) {
        this.talkTaskId = talkTaskId;
    }
}
