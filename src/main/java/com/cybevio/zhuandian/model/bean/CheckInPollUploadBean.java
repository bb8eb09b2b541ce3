/*
 * Wraps the id of one chosen vote option for submission; oid stays null until set.
 */
package com.cybevio.zhuandian.model.bean;

/**
 * 作用: 签到投票提交的选项
 *
 * One chosen option of the check-in vote, identified by its option id.
 */
public class CheckInPollUploadBean {
    private String oid;

    public String getOid() {
        return oid;
    }

    public void setOid(String oid) {
        this.oid = oid;
    }
}
