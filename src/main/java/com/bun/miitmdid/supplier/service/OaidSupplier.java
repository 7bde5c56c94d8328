/*
 * Wraps an IdServiceClient, registering itself as that client's callback and keeping the
 * SupplierListener passed in. The constructor is the only Java logic: it saves the listener, then
 * builds the client with this object as callback. The callback method, identifier getters, checks
 * and shutdown are native.
 */
package com.bun.miitmdid.supplier.service;

import android.content.Context;

import com.bun.miitmdid.supplier.IdSupplier2;
import com.bun.miitmdid.utils.SupplierListener;
import com.idservice.client.IdServiceClient;

public class OaidSupplier implements IdServiceClient.Callback, IdSupplier2 {
    private IdServiceClient helper;
    private SupplierListener listener;

    public OaidSupplier(Context context, SupplierListener supplierListener) {
        // Assigned before the client is built, so the listener field is already set if the client
        // calls back during its own construction; helper is not yet assigned at that point.
        this.listener = supplierListener;
        this.helper = new IdServiceClient(context, this);
    }

    /**
     * Callback from IdServiceClient.Callback, receiving the client that triggered it.
     */
    @Override
    public native void a(IdServiceClient client);

    @Override
    public native void a(SupplierListener supplierListener);

    @Override
    public native boolean b();

    @Override
    public native String getAAID();

    @Override
    public native String getOAID();

    @Override
    public native String getUDID();

    @Override
    public native String getVAID();

    @Override
    public native boolean isSupported();

    @Override
    public native void shutDown();
}
