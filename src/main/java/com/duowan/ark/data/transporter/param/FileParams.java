package com.duowan.ark.data.transporter.param;

import com.dallevex.mtp.data.transporter.param.Params;

/**
 * Where the file transporter keeps a result: the cache folder and the key in it, and how long
 * (ms) the kept result stays fresh (soft TTL) and usable (TTL).
 */
public interface FileParams extends Params {

    String getKey();

    String getCacheDir();

    long getTtl();

    long getSoftTtl();
}
