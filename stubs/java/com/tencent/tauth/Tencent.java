// Stand-in for the Tencent QQ Connect SDK's com.tencent.tauth.Tencent. The permission call is
// accepted and does nothing more.
package com.tencent.tauth;

public class Tencent {

    /**
     * The flag is ignored in this stub, unlike the real SDK, which records it.
     */
    public static void setIsPermissionGranted(boolean granted) {
    }
}
