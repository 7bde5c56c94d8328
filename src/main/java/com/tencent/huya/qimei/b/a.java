package com.tencent.huya.qimei.b;

import android.util.Base64;

import com.tencent.huya.qimei.beaconid.U;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class a {
    public static String a(String plaintext, String key) throws Exception {
        return Base64.encodeToString(a(plaintext.getBytes("UTF-8"), key.getBytes("UTF-8")), Base64.NO_WRAP);
    }

    public static byte[] a(byte[] data, byte[] key) throws Exception {
        return a(data, key, Cipher.ENCRYPT_MODE);
    }

    public static byte[] a(byte[] data, byte[] key, int mode) throws Exception {
        // U gets the first try; the JCE cipher below is the fallback when it yields null.
        byte[] result = U.b(mode, key, key, data);
        if (result != null) {
            return result;
        }
        // The key also serves as the IV.
        SecretKeySpec secretKeySpec = new SecretKeySpec(key, "AES");
        IvParameterSpec ivParameterSpec = new IvParameterSpec(key);
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(mode, secretKeySpec, ivParameterSpec);
        return cipher.doFinal(data);
    }
}
