package com.duowan.ark.data.transporter.param;

/**
 * A result kept both in memory and in a file, with the version of its data.
 */
public interface CacheParams extends MemoryParams, FileParams {

    String getVersion();
}
