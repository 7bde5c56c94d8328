// Stand-in for the MSA device-identifier SDK (com.bun.miitmdid), a vendor SDK with native code
// that no registry serves. Loads the SDK's native part, which there is none of here.
package com.bun.miitmdid.core;

import android.content.Context;

public final class JLibrary {

    private JLibrary() {
    }

    public static void InitEntry(Context context) {
    }
}
