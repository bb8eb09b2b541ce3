// Stand-in for the modified Volley the app was built against:
// com.android.volley.toolbox.StringUtils, the MD5 digest and the URL-safe Base64 rewrite the app
// uses.
package com.android.volley.toolbox;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class StringUtils {

    /** The MD5 digest of the UTF-8 bytes of content as 32 lower-case hex digits. */
    public static String md5(String content) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(content.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder(32);
            for (byte b : digest) {
                hex.append(Character.forDigit((b >> 4) & 0xF, 16));
                hex.append(Character.forDigit(b & 0xF, 16));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Turns a standard Base64 string into its URL-safe form (RFC 4648 section 5): '+' becomes '-',
     * '/' becomes '_' and the '=' padding is dropped, so the text can go into a URL or a quoted
     * JavaScript argument unchanged.
     */
    public static String base64Replace(String base64) {
        if (base64 == null) {
            return null;
        }
        StringBuilder out = new StringBuilder(base64.length());
        for (int i = 0; i < base64.length(); i++) {
            char c = base64.charAt(i);
            if (c == '+') {
                out.append('-');
            } else if (c == '/') {
                out.append('_');
            } else if (c != '=') {
                out.append(c);
            }
        }
        return out.toString();
    }
}
