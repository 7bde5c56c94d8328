/*
 * Decodes a byte array into a UniPacket and extracts a response of type T, passing the
 * constructor's default value with each lookup. The packet is decoded only once, so later decode
 * calls reuse it and ignore their new data.
 */
package com.dallevex.nimo.network;

import com.duowan.jce.wup.UniPacket;

public class UdbDataUtil<T> {

    private UniPacket wupPacket = null;

    private T defaultValue;

    private int resultCode;

    public int getResultCode() {
        return resultCode;
    }

    public T getDefaultValue() {
        return defaultValue;
    }

    public UdbDataUtil(T object) {
        defaultValue = object;
    }

    public void decodePacket(byte[] data) {
        // Arrays of 4 bytes or fewer are ignored, leaving the packet null so decode returns null.
        if (data != null && data.length > 4) {
            wupPacket = new UniPacket();
            try {
                wupPacket.p();
                wupPacket.c(data);
            } catch (Exception e) {
                // A failed decode leaves the packet null, so the next decode call tries again with
                // its own data.
                wupPacket = null;
            }
        }
    }

    public T decode(byte[] data) {
        if (null == wupPacket) {
            decodePacket(data);
        }
        T response = null;
        if (wupPacket != null) {
            response = wupPacket.d("_wup_data", defaultValue);
            // The second name is tried only when the first yields null, and only then is
            // resultCode set; otherwise it stays 0.
            if (response == null) {
                response = wupPacket.d("tRsp", defaultValue);
                resultCode = wupPacket.c("", 1);
            }
        }
        return response;
    }

}
