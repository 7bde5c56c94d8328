package com.dallevex.nimo.common_utils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * SHA-1 digest of a text, as the login converters send passwords.
 */
public class SHA1Util {

    /**
     * Lower-case hex SHA-1 of the UTF-8 bytes of src (40 characters); "" if SHA-1 is unavailable.
     */
    public static String encode(String src) {
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-1");
            byte[] bytes = digest.digest(src.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder(bytes.length * 2);
            for (byte b : bytes) {
                String s = Integer.toHexString(b & 0xFF);
                if (s.length() < 2) {
                    hex.append('0');
                }
                hex.append(s);
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return "";
    }
}
