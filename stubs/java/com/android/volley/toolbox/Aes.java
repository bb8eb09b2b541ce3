// Stand-in for the modified Volley the app was built against: com.android.volley.toolbox.Aes,
// AES/ECB/PKCS5Padding encryption with a 128-bit key made from the key string.
package com.android.volley.toolbox;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class Aes {

    /**
     * Encrypts the UTF-8 bytes of content with AES/ECB/PKCS5Padding. The key is the UTF-8 bytes of
     * key, zero-padded or cut to 16 bytes. Returns the ciphertext as Base64 without line breaks.
     */
    public static String encrypt(String content, String key) {
        try {
            byte[] keyBytes = Arrays.copyOf(key.getBytes(StandardCharsets.UTF_8), 16);
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(keyBytes, "AES"));
            byte[] encrypted = cipher.doFinal(content.getBytes(StandardCharsets.UTF_8));
            return Base64.encodeToString(encrypted, Base64.NO_WRAP);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException("AES encryption failed", e);
        }
    }
}
