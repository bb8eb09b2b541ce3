// Stand-in for the modified Volley the app was built against: com.android.volley.toolbox.Rsa, real
// RSA encryption (RSA/ECB/PKCS1Padding) with an embedded 1024-bit public key. The matching private
// key (Base64 PKCS#8) is stubs/server/rsa_private_key.txt, used by the API server stand-in.
package com.android.volley.toolbox;

import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

public class Rsa {

    /** Base64 of the X.509 (SubjectPublicKeyInfo) encoding of the public key. */
    private static final String PUBLIC_KEY =
            "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQDFTzCRltRcVXk7WTqv3KsPBcwA5paHR8GKDNRL7YCrF0enC0zY06F+Yx/mM/9V"
            + "C21ORGtUYPQ1W4aFAbsE6N5/At0bQPPDcHJI3i1PPgxG48f6YGW2UiGT4v2g5PlCzJ1DKdbcX2FmVB1jq39oxUsqckydXeU3JHuR"
            + "3bCzMlAuYQIDAQAB";

    /** Longest plaintext block for a 1024-bit key with PKCS#1 v1.5 padding. */
    private static final int MAX_BLOCK = 117;

    /**
     * Encrypts the UTF-8 bytes of content and returns the ciphertext as Base64 (no line breaks).
     * Content longer than 117 bytes is encrypted in 117-byte blocks whose 128-byte ciphertexts are
     * concatenated before the Base64 step. Returns null for null content.
     */
    public static String encryptByPublic(String content) {
        if (content == null) {
            return null;
        }
        try {
            byte[] keyBytes = Base64.decode(PUBLIC_KEY, Base64.DEFAULT);
            PublicKey key = KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(keyBytes));
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.ENCRYPT_MODE, key);
            byte[] plain = content.getBytes(StandardCharsets.UTF_8);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            int offset = 0;
            do {
                int length = Math.min(MAX_BLOCK, plain.length - offset);
                out.write(cipher.doFinal(plain, offset, length));
                offset += length;
            } while (offset < plain.length);
            return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException("RSA encryption failed", e);
        } catch (IOException e) {
            throw new IllegalStateException("RSA encryption failed", e);
        }
    }
}
