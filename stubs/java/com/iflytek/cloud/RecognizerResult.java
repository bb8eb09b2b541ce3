// Stand-in for the iflytek speech SDK's com.iflytek.cloud.RecognizerResult: one result chunk as
// the JSON text the SDK hands over.
package com.iflytek.cloud;

public class RecognizerResult {
    private final String resultString;

    public RecognizerResult(String resultString) {
        this.resultString = resultString;
    }

    public String getResultString() {
        return resultString;
    }
}
