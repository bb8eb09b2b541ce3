/*
 * Pairs a picked photo's file path with its upload status, so a list of these can track which
 * photos still need uploading or a retry.
 */
package com.cybevio.zhuandian.model.bean;

/**
 * 作用: 拍拍任务待上传的照片
 *
 * One photo picked for a PaiPai photo question: the local file and its upload status (-1 failed, 0
 * not uploaded yet, 1 uploaded).
 */
public class AddPaiPaiImageBean {
    /**
     * Path of the local image file; the dialog deletes it when the photos are cleared.
     */
    private String filePath;
    /**
     * A primitive int, so a new entry starts at 0 (not uploaded).
     */
    private int status;

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    /**
     * Only -1, 0 and 1 are used; nothing here rejects any other value.
     */
    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
