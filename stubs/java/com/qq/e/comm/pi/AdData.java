// Stand-in for the GDT (Tencent Youlianghui) ad SDK's com.qq.e.comm.pi.AdData: what an express ad
// view is bound to.
package com.qq.e.comm.pi;

public interface AdData {

    /**
     * 1 two images and two texts, 2 video, 3 three images, 4 one image and two texts.
     */
    int getAdPatternType();

    /**
     * Null when the ad has no such property (a non-video ad has no VideoPlayer).
     */
    <T> T getProperty(Class<T> type);

    interface VideoPlayer {
        int getVideoState();

        int getDuration();

        int getCurrentPosition();
    }
}
