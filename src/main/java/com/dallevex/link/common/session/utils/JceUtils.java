/*
 * Decodes a byte array into a caller-supplied JCE struct in place and returns that same instance,
 * or null when the struct is null or reading throws.
 */
package com.dallevex.link.common.session.utils;

import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceStruct;

public class JceUtils {
    public static <T extends JceStruct> T decodeStruct(byte[] data, T t) {
        if (t == null) {
            return null;
        }
        try {
            t.readFrom(new JceInputStream(data));
            return t;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
