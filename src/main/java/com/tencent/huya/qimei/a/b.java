/*
 * Thin entry points: a forwards to RSA public-key encryption in qimei.b.b, and b forwards to
 * key-based encryption in qimei.b.a.
 */
package com.tencent.huya.qimei.a;

public class b {
    public static String a(String plaintext, String publicKey) throws Exception {
        return com.tencent.huya.qimei.b.b.a(plaintext, publicKey);
    }

    public static String b(String plaintext, String key) throws Exception {
        return com.tencent.huya.qimei.b.a.a(plaintext, key);
    }
}
