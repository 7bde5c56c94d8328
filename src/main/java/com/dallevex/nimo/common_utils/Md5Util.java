/*
 * Computes MD5 digests as lower-case hex for a string, a file, a content Uri or a stream. The
 * string version pads each byte to two digits, giving 32 characters. The other three build their
 * hex through BigInteger, which drops leading zeros, so their result can be shorter.
 */
package com.dallevex.nimo.common_utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Md5Util {

    public static String getMd5(String srcString) {
        try {
            // 使用 MD5 创建 MessageDigest 对象
            MessageDigest digest = java.security.MessageDigest.getInstance("MD5");
            // getBytes() uses the platform default charset, so for non-ASCII text the digest
            // depends on that charset.
            digest.update(srcString.getBytes());
            byte messageDigest[] = digest.digest();

            // Create Hex String
            StringBuffer hexString = new StringBuffer();

            // 字节数组转换为 十六 进制数
            for (int i = 0; i < messageDigest.length; i++) {
                // Masking with 0xFF turns the signed byte into 0 to 255: byte -1 gives "ff", and
                // byte 10 gives "a", which is padded to "0a" below.
                String shaHex = Integer.toHexString(messageDigest[i] & 0xFF);
                if (shaHex.length() < 2) {
                    hexString.append(0);
                }
                hexString.append(shaHex);
            }

            return hexString.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return "";
    }

    public static String getFileMd5(File file) {
        // Returns null for a missing path or a directory, and also when opening or reading the
        // file fails.
        if (!file.isFile()) {
            return null;
        }
        MessageDigest digest = null;
        FileInputStream in = null;
        byte buffer[] = new byte[1024];
        int len = 0;
        try {
            digest = MessageDigest.getInstance("MD5");
            in = new FileInputStream(file);
            while ((len = in.read(buffer, 0, 1024)) != -1) {
                digest.update(buffer, 0, len);
            }
            in.close();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException ignored) {
                }
            }
        }
        // Signum 1 reads the digest as a positive number. A digest whose first byte is 0x0f yields
        // hex that starts with "f", not "0f".
        BigInteger bigInt = new BigInteger(1, digest.digest());
        return bigInt.toString(16);
    }

    /**
     * The MD5 of what the content uri holds, in the form getFileMd5 gives; null if it cannot be
     * read.
     */
    public static String getUriMd5(android.content.Context context, android.net.Uri uri) {
        MessageDigest digest;
        byte buffer[] = new byte[1024];
        int len;
        // try-with-resources closes the stream. openInputStream can return null, and that case
        // also yields null.
        try (java.io.InputStream in = context.getContentResolver().openInputStream(uri)) {
            if (in == null) {
                return null;
            }
            digest = MessageDigest.getInstance("MD5");
            while ((len = in.read(buffer, 0, 1024)) != -1) {
                digest.update(buffer, 0, len);
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        BigInteger bigInt = new BigInteger(1, digest.digest());
        return bigInt.toString(16);
    }

    /**
     * The MD5 of what the stream holds, in the form getFileMd5 gives; null if reading fails. The
     * stream is read to its end and left open.
     */
    public static String getMd5(java.io.InputStream in) {
        if (in == null) {
            return null;
        }
        MessageDigest digest;
        byte buffer[] = new byte[1024];
        int len;
        try {
            digest = MessageDigest.getInstance("MD5");
            while ((len = in.read(buffer, 0, 1024)) != -1) {
                digest.update(buffer, 0, len);
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        BigInteger bigInt = new BigInteger(1, digest.digest());
        return bigInt.toString(16);
    }
}
