/*
 * Runnable that pairs a VendorSupplier with a SupplierListener and runs natively; both references
 * are fixed at construction.
 */
package com.bun.miitmdid.supplier.vendor;

import com.bun.miitmdid.utils.SupplierListener;

/**
 * Package-private, so only classes in this package can build one.
 */
class ListenerRunnable implements Runnable {
    final SupplierListener listener;
    final VendorSupplier supplier;

    ListenerRunnable(VendorSupplier vendorSupplier, SupplierListener supplierListener) {
        this.supplier = vendorSupplier;
        this.listener = supplierListener;
    }


    @Override
    public native void run();
}
