// Stand-in for the AntiFake library's com.snail.antifake.jni.EmulatorDetectUtil (emulator
// detection, natively in the library). Here the check reads only the build properties: a generic,
// sdk or emulator build fingerprint or model counts as an emulator.
package com.snail.antifake.jni;

import android.content.Context;
import android.os.Build;

import java.util.Locale;

public class EmulatorDetectUtil {

    /**
     * The context argument is not used by this stub.
     */
    public static boolean isEmulatorFromAll(Context context) {
        String fingerprint = lower(Build.FINGERPRINT);
        String model = lower(Build.MODEL);
        return fingerprint.startsWith("generic")
                || fingerprint.contains("/sdk")
                || fingerprint.contains("sdk_gphone")
                || fingerprint.contains("emulator")
                || model.contains("google_sdk")
                || model.startsWith("sdk")
                || model.contains("emulator")
                || model.contains("android sdk built for");
    }

    private static String lower(String value) {
        return value == null ? "" : value.toLowerCase(Locale.ROOT);
    }
}
