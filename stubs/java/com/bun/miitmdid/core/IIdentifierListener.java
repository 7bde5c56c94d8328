// Stand-in for the MSA device-identifier SDK (com.bun.miitmdid), a vendor SDK with native code
// that no registry serves. Told the identifiers once the SDK has read them.
package com.bun.miitmdid.core;

import com.bun.miitmdid.supplier.IdSupplier;

public interface IIdentifierListener {

    void OnSupport(boolean isSupport, IdSupplier supplier);
}
