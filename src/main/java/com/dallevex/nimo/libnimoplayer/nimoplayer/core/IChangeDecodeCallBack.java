package com.dallevex.nimo.libnimoplayer.nimoplayer.core;

/**
 * Called once the player manager has switched the decode way (true for hardware).
 */
public interface IChangeDecodeCallBack {

    void onDecodeChanged(boolean isHardware);
}
