package com.dallevex.security;

/**
 * Told the device's server id (sdid) once the native module has it; see
 * DeviceFingerprintSDK.addSdidHandler.
 */
public interface SdidHandler {
    void onSdid(String sdid);
}
