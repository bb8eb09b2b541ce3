/*
 * Maps the active connection reported by ConnectivityManager to a small integer code. It first
 * checks whether the device is connected at all, then separates Wi-Fi or Ethernet from other
 * transports, and for mobile data groups the radio subtype into a generation. It reads the system
 * service from the application context on every call and keeps no state.
 */
package com.cybevio.zhuandian.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import com.cybevio.zhuandian.help.AppCtxUtils;

/**
 * Tells which kind of network the device is on.
 */
public class IntenetUtil {

    //没有网络连接
    private static final int NETWORK_NONE = 0;
    //wifi连接
    private static final int NETWORK_WIFI = 1;
    //手机网络数据连接类型
    private static final int NETWORK_2G = 2;
    private static final int NETWORK_3G = 3;
    private static final int NETWORK_4G = 4;
    /**
     * Mobile data of any other generation, 5G included.
     */
    private static final int NETWORK_MOBILE = 5;

    /**
     * Returns 0 with no connection, 1 on Wi-Fi (or Ethernet), 2 on 2G, 3 on 3G, 4 on 4G and 5
     * on any other mobile network. Callers treat values above 2 as mobile data, and the web
     * pages get the value capped at 2.
     */
    @SuppressWarnings("deprecation")
    public static int getNetworkState() {
        ConnectivityManager connManager = (ConnectivityManager) AppCtxUtils.getContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connManager == null) {
            // A missing connectivity service is reported as no connection rather than as an error.
            return NETWORK_NONE;
        }
        NetworkInfo activeNetInfo = connManager.getActiveNetworkInfo();
        // A network that exists but is not yet connected, for example while it is still
        // connecting, also counts as none.
        if (activeNetInfo == null || !activeNetInfo.isConnected()) {
            return NETWORK_NONE;
        }
        int type = activeNetInfo.getType();
        if (type == ConnectivityManager.TYPE_WIFI || type == ConnectivityManager.TYPE_ETHERNET) {
            return NETWORK_WIFI;
        }
        if (type != ConnectivityManager.TYPE_MOBILE) {
            // Any other connected transport, such as Bluetooth tethering or VPN, is reported as 5,
            // the same as unrecognised mobile data.
            return NETWORK_MOBILE;
        }
        // For mobile connections getSubtype returns one of the TelephonyManager network type
        // constants.
        switch (activeNetInfo.getSubtype()) {
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_1xRTT:
            case TelephonyManager.NETWORK_TYPE_IDEN:
            case TelephonyManager.NETWORK_TYPE_GSM:
                return NETWORK_2G;
            case TelephonyManager.NETWORK_TYPE_EVDO_A:
            case TelephonyManager.NETWORK_TYPE_UMTS:
            case TelephonyManager.NETWORK_TYPE_EVDO_0:
            case TelephonyManager.NETWORK_TYPE_HSDPA:
            case TelephonyManager.NETWORK_TYPE_HSUPA:
            case TelephonyManager.NETWORK_TYPE_HSPA:
            case TelephonyManager.NETWORK_TYPE_EVDO_B:
            case TelephonyManager.NETWORK_TYPE_EHRPD:
            case TelephonyManager.NETWORK_TYPE_HSPAP:
            case TelephonyManager.NETWORK_TYPE_TD_SCDMA:
                return NETWORK_3G;
            case TelephonyManager.NETWORK_TYPE_LTE:
            // IWLAN, mobile service carried over Wi-Fi, is grouped with LTE.
            case TelephonyManager.NETWORK_TYPE_IWLAN:
                return NETWORK_4G;
            // NR (5G) and any subtype not listed above end up here. The names below are compared
            // ignoring case.
            default:
                // Chinese carriers report some 3G standards only by name.
                String subtypeName = activeNetInfo.getSubtypeName();
                if ("TD-SCDMA".equalsIgnoreCase(subtypeName)
                        || "WCDMA".equalsIgnoreCase(subtypeName)
                        || "CDMA2000".equalsIgnoreCase(subtypeName)) {
                    return NETWORK_3G;
                }
                return NETWORK_MOBILE;
        }
    }
}
