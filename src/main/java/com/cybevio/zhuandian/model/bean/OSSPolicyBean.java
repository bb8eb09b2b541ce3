/*
 * Carries only the upload domain taken from the storage policy; cname is null until set.
 */
package com.cybevio.zhuandian.model.bean;

/**
 * 作用: OSS 上传策略
 */
public class OSSPolicyBean {
    /**
     * Domain that uploaded object keys are prefixed with.
     */
    private String cname;

    public String getCname() {
        return cname;
    }

    public void setCname(String cname) {
        this.cname = cname;
    }
}
