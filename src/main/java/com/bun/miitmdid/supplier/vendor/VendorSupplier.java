/*
 * Initialises the vendor identifier SDK with the given Context when constructed, keeps that
 * Context, and implements IdSupplier2 entirely through native methods.
 */
package com.bun.miitmdid.supplier.vendor;

import android.content.Context;

import com.bun.miitmdid.supplier.IdSupplier2;
import com.bun.miitmdid.utils.SupplierListener;
import com.vendorid.sdk.core.VendorIdSdk;

public class VendorSupplier implements IdSupplier2 {
    private Context appContext;

    public VendorSupplier(Context appContext) {
        // Runs on every construction, before the Context is stored; if init throws, no instance is
        // created.
        VendorIdSdk.init(appContext);
        this.appContext = appContext;
    }

    @Override
    public native boolean isSupported();

    @Override
    public native String getVAID();

    @Override
    public native String getUDID();

    @Override
    public native String getOAID();

    @Override
    public native String getAAID();

    @Override
    public native boolean b();

    @Override
    public native void shutDown();

    @Override
    public native void a(SupplierListener supplierListener);
}
