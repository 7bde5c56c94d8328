package com.dallevex.nimo.libnimoplayer.nimoplayer.consumer;

/**
 * Told when a value of the consumer group changes; only the keys returned by filterKeys are
 * delivered.
 */
public interface IOnGroupValueUpdateListener {

    String[] filterKeys();

    void onValueUpdate(String key, Object value);
}
