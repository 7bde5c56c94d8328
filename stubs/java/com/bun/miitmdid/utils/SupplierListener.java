// Stand-in for the MSA device-identifier SDK (com.bun.miitmdid), a vendor SDK with native code
// that no registry serves. Told when a supplier knows whether the device gives identifiers.
package com.bun.miitmdid.utils;

import com.bun.miitmdid.supplier.IdSupplier;

public interface SupplierListener {

    void OnSupport(boolean isSupport, IdSupplier supplier);
}
