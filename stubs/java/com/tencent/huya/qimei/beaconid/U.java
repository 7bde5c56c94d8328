// Stand-in for the native cipher of the device-id (QIMEI/beacon) SDK, outside code with a native
// library that no registry serves. With no native part here it answers null, and its callers
// fall back to the platform's AES cipher.
package com.tencent.huya.qimei.beaconid;

public final class U {

    private U() {
    }

    /** AES in the given Cipher mode (1 encrypt, 2 decrypt) with key and IV; null when not available. */
    public static byte[] b(int mode, byte[] key, byte[] iv, byte[] data) {
        return null;
    }
}
