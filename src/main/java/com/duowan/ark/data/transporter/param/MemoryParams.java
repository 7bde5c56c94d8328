package com.duowan.ark.data.transporter.param;

import com.dallevex.mtp.data.transporter.param.Params;

/**
 * What the memory transporter keeps a response under: its key.
 */
public interface MemoryParams extends Params {

    String getKey();
}
