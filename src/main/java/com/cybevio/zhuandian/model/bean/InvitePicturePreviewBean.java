package com.cybevio.zhuandian.model.bean;

/**
 * 作用: 邀请图片预览
 *
 * Parsed from the web page's preview call. No caller reads any field of it yet, so it holds none.
 */
public class InvitePicturePreviewBean {
}
