/*
 * Supplies the IdSupplier2 identifier getters, support checks and listener hook through native
 * methods, keeping the Context it was built with and a cached oaid string. No Java code here reads
 * or writes the fields after construction.
 */
package com.bun.miitmdid.supplier.content;

import android.content.Context;

import com.bun.miitmdid.supplier.IdSupplier2;
import com.bun.miitmdid.utils.SupplierListener;

public class ContentSupplier implements IdSupplier2 {
    private Context context;
    private String oaid;

    public ContentSupplier(Context context) {
        this.context = context;
        // Starts as an empty string rather than null, so code reading it before any update gets a
        // non-null value.
        this.oaid = "";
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

    /**
     * Separate native overload taking a String, not part of the IdSupplier2 contract that
     * a(SupplierListener) fulfils.
     */
    public native void a(String str);
}
