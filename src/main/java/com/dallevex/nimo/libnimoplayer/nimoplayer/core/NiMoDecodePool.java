package com.dallevex.nimo.libnimoplayer.nimoplayer.core;

import android.util.SparseArray;

/**
 * One decoder per type, made on first use: 1 is NiMoCPUDecoder, 2 is NiMoGPUDecoder. Any other
 * type has no decoder.
 */
public class NiMoDecodePool {
    private static final SparseArray<NiMoBaseDecode> decoders = new SparseArray<>();

    public static synchronized NiMoBaseDecode getDecoder(int type) {
        NiMoBaseDecode decoder = decoders.get(type);
        if (decoder == null) {
            if (type == 1) {
                decoder = new NiMoCPUDecoder();
            } else if (type == 2) {
                decoder = new NiMoGPUDecoder();
            } else {
                NiMoLogManager.error("NiMoDecodePool", "unknown decoder type %d", type);
                return null;
            }
            decoders.put(type, decoder);
        }
        return decoder;
    }
}
