/*
 * Describes one answer option of a discussion item: its id, text, vote count, an optional picture
 * with a thumbnail, nested settings and a checked marker. Numeric fields use Integer rather than
 * int, so each can be null when no value was set, and callers unboxing them must handle that.
 */
package com.cybevio.zhuandian.model.bean;

import java.io.Serializable;

public class DiscussionOptionBean implements Serializable{

    /**
     * Fixed version id that Java serialization uses to match streams to this class, instead of one
     * computed from the class shape.
     */
    private static final long serialVersionUID = 1L;

    private Integer votes;// 票数
    private DiscussionSettingsBean settings;
    private Integer random;
    private String oid;// 主键
    private String txt;// 内容
    private String other;
    /**
     * An Integer marker, not a boolean; null means it was never set.
     */
    private Integer checked;//问题是否提交已答
    private String picture;
    private String picture_thumb;

    public String getPicture_thumb() {
        return picture_thumb;
    }

    public void setPicture_thumb(String picture_thumb) {
        this.picture_thumb = picture_thumb;
    }

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public String getOid() {
        return oid;
    }

    public void setOid(String oid) {
        this.oid = oid;
    }

    public String getTxt() {
        return txt;
    }

    public void setTxt(String txt) {
        this.txt = txt;
    }

    public Integer getRandom() {
        return random;
    }

    public void setRandom(Integer random) {
        this.random = random;
    }

    public Integer getVotes() {
        return votes;
    }

    public void setVotes(Integer votes) {
        this.votes = votes;
    }

    public DiscussionSettingsBean getSettings() {
        return settings;
    }

    public void setSettings(DiscussionSettingsBean settings) {
        this.settings = settings;
    }

    public Integer getChecked() {
        return checked;
    }

    public void setChecked(Integer checked) {
        this.checked = checked;
    }

    public String getOther() {
        return other;
    }

    public void setOther(String other) {
        this.other = other;
    }
}
