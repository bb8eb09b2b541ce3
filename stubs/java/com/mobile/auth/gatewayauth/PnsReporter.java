// Stand-in for the Aliyun one-tap number auth SDK's com.mobile.auth.gatewayauth.PnsReporter: log and
// upload switches; the stand-in neither logs nor uploads.
package com.mobile.auth.gatewayauth;

public class PnsReporter {
    private boolean loggerEnable;
    private boolean uploadEnable;

    public void setLoggerEnable(boolean enable) {
        loggerEnable = enable;
    }

    public void setUploadEnable(boolean enable) {
        uploadEnable = enable;
    }
}
