/*
 * Encrypts a UTF-8 string with RSA and PKCS#1 v1.5 padding under a public key given as Base64 of
 * X.509-encoded bytes, and returns the ciphertext as unwrapped Base64.
 */
package com.tencent.huya.qimei.b;

import android.util.Base64;

import java.security.KeyFactory;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

public class b {
    public static String a(String plaintext, String publicKey) throws Exception {
        byte[] keyBytes = Base64.decode(publicKey, Base64.NO_WRAP);
        RSAPublicKey rsaPublicKey = (RSAPublicKey) KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(keyBytes));
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.ENCRYPT_MODE, rsaPublicKey);
        // PKCS#1 padding limits the input to the key size in bytes minus 11; a 2048-bit key takes
        // at most 256 - 11 = 245 bytes, and longer input makes doFinal throw.
        return Base64.encodeToString(cipher.doFinal(plaintext.getBytes("UTF-8")), Base64.NO_WRAP);
    }
}
