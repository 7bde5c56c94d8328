// Stand-in for the MSA device-identifier SDK (com.bun.miitmdid), a vendor SDK with native code
// that no registry serves. A supplier of one vendor, asked and shut down by the
// SDK; its members keep the SDK's own short names, which its native part binds.
package com.bun.miitmdid.supplier;

import com.bun.miitmdid.utils.SupplierListener;

public interface IdSupplier2 extends IdSupplier {

    /** Starts reading the identifiers and tells the listener. */
    void a(SupplierListener supplierListener);

    /** Whether the supplier is ready. */
    boolean b();

    void shutDown();
}
