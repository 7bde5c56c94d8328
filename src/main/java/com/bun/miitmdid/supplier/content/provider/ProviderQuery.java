/*
 * Keeps a Context and answers queries keyed by an int and a String through a native method.
 */
package com.bun.miitmdid.supplier.content.provider;

import android.content.Context;

public class ProviderQuery {
    private Context context;

    public ProviderQuery(Context context) {
        this.context = context;
    }

    public native String a(int i, String str);
}
