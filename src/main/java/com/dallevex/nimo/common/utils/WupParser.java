/*
 * Decodes a byte array into a new JCE struct of the given class. It creates the struct through its
 * no-argument constructor, fills it by calling readFrom on a JceInputStream over the bytes, and
 * returns null if either step throws.
 */
package com.dallevex.nimo.common.utils;

import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceStruct;

public class WupParser {


    public static JceStruct parseStruct(Class type, byte[] data) {
        try {
            JceStruct instance = (JceStruct) type.newInstance();
            JceInputStream is = new JceInputStream(data);
            instance.readFrom(is);
            return instance;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
