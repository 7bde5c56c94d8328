/*
 * Static helpers that compute a checksum, a message digest or a keyed MAC over a byte array using
 * the JDK's `CRC32`, `MessageDigest` and `Mac`. `md5` is a shortcut into `digest2`. `digest2` and
 * `hmac` look up their algorithm by its standard name on every call, so the string constants below
 * are the expected inputs and no state is shared between calls. Checked lookup and key failures
 * are rethrown as `IllegalArgumentException` wrapping the cause, so callers need no checked
 * handling.
 */
package com.dallevex.adbusiness.http;

import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.zip.CRC32;

import javax.crypto.Mac;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

/**
 * 常用 Hash 计算.
 */
public class HashCalculator {

    /**
     * Standard digest names for `digest2`; whether each is available depends on the installed
     * providers, and an unavailable one surfaces as `IllegalArgumentException`.
     */
    public static final String MD2_ALGORITHM = "MD2";
    public static final String MD5_ALGORITHM = "MD5";
    public static final String SHA1_ALGORITHM = "SHA-1";
    public static final String SHA224_ALGORITHM = "SHA-224";
    public static final String SHA256_ALGORITHM = "SHA-256";
    public static final String SHA384_ALGORITHM = "SHA-384";
    public static final String SHA512_ALGORITHM = "SHA-512";

    /**
     * Standard MAC names for `hmac`; the same name also labels the key built from the raw key
     * bytes.
     */
    public static final String HMAC_MD5_ALGORITHM = "HmacMD5";
    public static final String HMAC_SHA1_ALGORITHM = "HmacSHA1";
    public static final String HMAC_SHA224_ALGORITHM = "HmacSHA224";
    public static final String HMAC_SHA256_ALGORITHM = "HmacSHA256";
    public static final String HMAC_SHA384_ALGORITHM = "HmacSHA384";
    public static final String HMAC_SHA512_ALGORITHM = "HmacSHA512";

    /**
     * Only static helpers, so instances are never created.
     */
    private HashCalculator() {}

    /**
     * `getValue` returns the unsigned 32-bit checksum in the low bits of a long, so the result is
     * always between 0 and 4294967295.
     */
    public static long crc32(byte[] data) {
        CRC32 crc32 = new CRC32();
        crc32.update(data);
        return crc32.getValue();
    }

    public static byte[] md5(byte[] data) {
        return digest2(data, MD5_ALGORITHM);
    }

    /**
     * A fresh `MessageDigest` is created per call, so concurrent callers never share digest state;
     * an unknown algorithm name becomes an `IllegalArgumentException` wrapping
     * `NoSuchAlgorithmException`.
     */
    public static byte[] digest2(byte[] data, String algorithm) {
        try {
            MessageDigest md = MessageDigest.getInstance(algorithm);
            return md.digest(data);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalArgumentException(e);
        }
    }

    /**
     * The key bytes are wrapped under the given algorithm name and the `Mac` is looked up by that
     * same name; an unknown name or a key the `Mac` rejects is rethrown as
     * `IllegalArgumentException`, and `SecretKeySpec` itself throws `IllegalArgumentException` for
     * a null or empty key.
     */
    public static byte[] hmac(byte[] data, String algorithm, byte[] key) {
        try {
            SecretKey sk = new SecretKeySpec(key, algorithm);
            Mac mac = Mac.getInstance(sk.getAlgorithm());
            mac.init(sk);
            return mac.doFinal(data);
        } catch (NoSuchAlgorithmException | InvalidKeyException e) {
            throw new IllegalArgumentException(e);
        }
    }
}
