/*
 * ContentObserver that stores a callback, an int kind and a String key at construction and handles
 * change notifications natively.
 */
package com.bun.miitmdid.supplier.content.provider;

import android.database.ContentObserver;

public class ProviderObserver extends ContentObserver {
    private ProviderCallback callback;
    private int kind;
    private String key;

    public ProviderObserver(ProviderCallback providerCallback, int kind, String key) {
        // With a null Handler, ContentObserver delivers onChange on the thread that dispatches the
        // change rather than posting it to a looper.
        super(null);
        this.callback = providerCallback;
        this.kind = kind;
        this.key = key;
    }

    @Override
    public native void onChange(boolean z);
}
