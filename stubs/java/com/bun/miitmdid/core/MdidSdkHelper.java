// Stand-in for the MSA device-identifier SDK (com.bun.miitmdid), a vendor SDK with native code
// that no registry serves. No vendor identifier service runs on this host: the
// SDK answers that the device is not supported and tells the listener so.
package com.bun.miitmdid.core;

import android.content.Context;

public final class MdidSdkHelper {

    /** The SDK's result code for a device whose vendor gives no identifiers. */
    public static final int INIT_ERROR_DEVICE_NOSUPPORT = 1008612;

    private MdidSdkHelper() {
    }

    public static int InitSdk(Context context, boolean isLogOn, IIdentifierListener listener) {
        if (listener != null) {
            listener.OnSupport(false, null);
        }
        return INIT_ERROR_DEVICE_NOSUPPORT;
    }
}
