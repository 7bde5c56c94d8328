/*
 * Implements IdSupplier2 with native getters, support checks, shutdown and listener registration,
 * keeping only the Context it was constructed with.
 */
package com.bun.miitmdid.supplier.reflect;

import android.content.Context;

import com.bun.miitmdid.supplier.IdSupplier2;
import com.bun.miitmdid.utils.SupplierListener;

public class ReflectSupplier implements IdSupplier2 {
    /**
     * Set once in the constructor and never reassigned in Java code.
     */
    private Context context;

    public ReflectSupplier(Context context) {
        this.context = context;
    }

    @Override
    public native boolean isSupported();

    @Override
    public native boolean b();

    @Override
    public native String getVAID();

    @Override
    public native String getUDID();

    @Override
    public native String getOAID();

    @Override
    public native String getAAID();

    @Override
    public native void shutDown();

    @Override
    public native void a(SupplierListener supplierListener);
}
