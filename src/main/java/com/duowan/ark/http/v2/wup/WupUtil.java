/*
 * Helpers for building and reading UniPacket objects: createPacket fills a packet with a servant
 * name, a function name and named values, while unpackObject and getInt read values back by name.
 */
package com.duowan.ark.http.v2.wup;

import com.duowan.ark.data.exception.ParseException;
import com.dallevex.mtp.hyns.utils.Reflect;
import com.duowan.jce.wup.UniPacket;
import com.duowan.taf.jce.JceStruct;

import java.util.HashMap;
import java.util.Map;

public class WupUtil {
    private static final String TAG = WupUtil.class.getSimpleName();

    public static UniPacket createPacket(String servantName, String funcName, String key,
            JceStruct obj, Map<String, Object> params) {
        // A null map is replaced with a new one; a given map is changed in place, with obj added
        // under key, replacing any value already there.
        if (params == null) {
            params = new HashMap<String, Object>();
        }
        params.put(key, obj);

        return createPacket(servantName, funcName, params);
    }

    public static UniPacket createPacket(String servantName, String funcName,
            Map<String, Object> params) {
        UniPacket packet = new UniPacket();
        packet.p();

        packet.f(servantName);
        packet.g(funcName);
        // A null params map yields a packet with no entries put.
        if (params != null) {
            for (String ent : params.keySet()) {
                packet.put(ent, params.get(ent));
            }
        }
        return packet;
    }

    @SuppressWarnings("unchecked")
    public static <T> T unpackObject(UniPacket uni, String name, T def) throws ParseException {
        // A null default returns null without reading the packet, since def's class drives the
        // conversion.
        if (def == null) {
            return null;
        }
        try {
            Object o = uni.d(name, def);
            // The value read is converted to def's runtime class; any exception on the way is
            // wrapped in ParseException.
            return Reflect.of(def.getClass(), o).process().get();
        } catch (Exception e) {
            throw new ParseException(e);
        }
    }

    public static int getInt(UniPacket uni, String name) {
        Integer defaultValue = 0;
        return uni.b(name, defaultValue, defaultValue).intValue();
    }
}
