/*
 * Decodes raw bytes into message objects by reflection. The caller passes a target class, or for a
 * DOWN_PACKET the class comes from ProtoMapper using the packet's uri. Each method first checks
 * the class's base type and returns null if it does not match.
 */
package com.dallevex.nimo.common.websocket;

import com.duowan.jce.wup.UniPacket;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceStruct;
import com.calnorel.wup.nimobase.DOWN_PACKET;

public class ProtoParser {

    public static Object parseStruct(byte[] bytes, Class type) {
        if (!JceStruct.class.isAssignableFrom(type)) {
            return null;
        }
        JceStruct jceStruct = null;
        try {
            JceInputStream is = new JceInputStream(bytes);
            // The instance is assigned before readFrom, so if reading fails the caught exception
            // leaves a partly filled struct to be returned, not null.
            jceStruct = (JceStruct) type.newInstance();
            jceStruct.readFrom(is);
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jceStruct;
    }

    public static Object parseUniPacket(byte[] data, Class type) {
        if (!UniPacket.class.isAssignableFrom(type)) {
            return null;
        }
        try {
            // Only the two reflection exceptions are caught; anything thrown by a(data) reaches
            // the caller.
            UniPacket uniPacket = (UniPacket) type.newInstance();
            uniPacket.a(data);
            return uniPacket;
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }

        return null;
    }


    public static Object parseDownPacket(DOWN_PACKET down_packet) {
        // Returns null for an unmapped uri, a class that is not a JceStruct, or any decode error.
        Class type = ProtoMapper.getClassForUri(down_packet.getIUri());
        if (type != null && JceStruct.class.isAssignableFrom(type)) {
            try {
                JceStruct jceStruct = (JceStruct) type.newInstance();
                JceInputStream is = new JceInputStream(down_packet.getSMsg());
                jceStruct.readFrom(is);
                return jceStruct;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return null;
    }
}
