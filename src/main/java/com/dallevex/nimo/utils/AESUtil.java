/*
 * Each call builds its own Cipher from the key string, so calls share no cipher state. Any cipher
 * failure surfaces as an unchecked IllegalStateException.
 */
package com.dallevex.nimo.utils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * 接口加解密：AES(ECB, PKCS5Padding)，密钥为 keyType 对应字符串的 UTF-8 字节（16 字节即 AES-128），
 * 密文以 Base64(NO_WRAP) 传输。data.result 的 keyType 1、2 与请求体加密都用这里。
 */
public final class AESUtil {

    private static final String TRANSFORMATION = "AES/ECB/PKCS5Padding";

    private AESUtil() {
    }

    /**
     * 明文 -> Base64 密文
     */
    public static String encrypt(String key, String content) {
        try {
            // A null content throws here. The padded UTF-8 bytes of "abc" make one 16-byte block,
            // which is 24 Base64 characters.
            byte[] out = cipher(Cipher.ENCRYPT_MODE, key).doFinal(content.getBytes(StandardCharsets.UTF_8));
            return Base64.encodeToString(out, Base64.NO_WRAP);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException("aes encrypt failed", e);
        }
    }

    /**
     * Base64 密文 -> 明文
     */
    public static String decrypt(String key, String content) {
        try {
            // Malformed Base64 throws IllegalArgumentException outside the catch.
            byte[] in = Base64.decode(content, Base64.NO_WRAP);
            return new String(cipher(Cipher.DECRYPT_MODE, key).doFinal(in), StandardCharsets.UTF_8);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException("aes decrypt failed", e);
        }
    }

    private static Cipher cipher(int mode, String key) throws GeneralSecurityException {
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        // A key whose UTF-8 length is not 16, 24 or 32 bytes fails here with InvalidKeyException.
        cipher.init(mode, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"));
        return cipher;
    }
}
