/*
 * Mirrors the nested JSON shape, with an outer data object wrapping the picture address. A reader
 * goes through getData().getImgUrl(), and data is null when it is absent.
 */
package com.cybevio.zhuandian.model.bean;

/**
 * 作用: 保存/分享邀请图片
 *
 * Sent by the web page as {"data":{"imgUrl":...}}: the picture to download.
 */
public class InvitePictureSaveBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String imgUrl;

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }
    }
}
