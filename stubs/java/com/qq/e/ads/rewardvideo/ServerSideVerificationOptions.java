// Stand-in for the GDT (Tencent Youlianghui) ad SDK's
// com.qq.e.ads.rewardvideo.ServerSideVerificationOptions: the user id and custom data sent for
// server-side reward verification, and the key of the transaction id in the reward map.
package com.qq.e.ads.rewardvideo;

public class ServerSideVerificationOptions {
    public static final String TRANS_ID = "transId";

    private final String userId;
    private final String customData;

    private ServerSideVerificationOptions(Builder builder) {
        userId = builder.userId;
        customData = builder.customData;
    }

    public String getUserId() {
        return userId;
    }

    public String getCustomData() {
        return customData;
    }

    public static class Builder {
        private String userId;
        private String customData;

        public Builder setUserId(String userId) {
            this.userId = userId;
            return this;
        }

        public Builder setCustomData(String customData) {
            this.customData = customData;
            return this;
        }

        public ServerSideVerificationOptions build() {
            return new ServerSideVerificationOptions(this);
        }
    }
}
