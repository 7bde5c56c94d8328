/*
 * Supplies Config with storage by opening the app-private SharedPreferences file named by path on
 * the given context.
 */
package com.dallevex.hydt.modules.SignalChannel;

import android.content.Context;
import android.content.SharedPreferences;

import com.dallevex.mtp.utils.Config;

public class MmkvConfigImpl implements Config.IConfig {
    @Override
    public SharedPreferences getSpImpl(Context context, String path, boolean multiprocess) {
        return context.getSharedPreferences(path, Context.MODE_PRIVATE);
    }
}
