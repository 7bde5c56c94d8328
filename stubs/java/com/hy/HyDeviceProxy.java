// Stand-in for the device-id SDK's proxy (com.hy.HyDeviceProxy), a vendor SDK with native code
// that no registry serves. No device-fingerprint service runs here: it answers a random id made
// once per process, and the "safe" id is that id hashed, as the SDK hands out a derived id.
package com.hy;

import java.security.MessageDigest;
import java.util.UUID;

public class HyDeviceProxy {

    private static final HyDeviceProxy INSTANCE = new HyDeviceProxy();

    private final String deviceId = UUID.randomUUID().toString().replace("-", "");

    private volatile String safeDeviceId;

    public static HyDeviceProxy instance() {
        return INSTANCE;
    }

    public String getDeviceid() {
        return deviceId;
    }

    public String getSafeDeviceid() {
        if (safeDeviceId == null) {
            try {
                byte[] digest = MessageDigest.getInstance("SHA-256").digest(deviceId.getBytes("UTF-8"));
                StringBuilder sb = new StringBuilder();
                for (byte b : digest) {
                    sb.append(String.format("%02x", b & 0xff));
                }
                safeDeviceId = sb.toString();
            } catch (Exception e) {
                safeDeviceId = deviceId;
            }
        }
        return safeDeviceId;
    }
}
