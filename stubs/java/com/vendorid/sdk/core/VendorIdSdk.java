// Stand-in for the vendor identifier SDK (com.vendorid.sdk), a vendor SDK that no registry
// serves: there is no vendor service to start on this host.
package com.vendorid.sdk.core;

import android.content.Context;

public final class VendorIdSdk {

    private VendorIdSdk() {
    }

    public static void init(Context context) {
    }
}
