// Stand-in for the GDT (Tencent Youlianghui) ad SDK's com.qq.e.ads.nativ.ADSize: the size asked for
// a native express ad, in dp, with -1 for full width and -2 for automatic height.
package com.qq.e.ads.nativ;

public class ADSize {
    public static final int FULL_WIDTH = -1;
    public static final int AUTO_HEIGHT = -2;

    private final int width;
    private final int height;

    public ADSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
