/*
 * Holds a bundle of device model objects in its public info field and declares native entry points
 * for building an instance, returning a string, and three private static checks that each take an
 * instance and a JSONObject. The constructor is private, so other Java code gets instances through
 * the native static a(Context), and the String a() overrides IdentifierSource.
 */
package com.bun.miitmdid.provider;

import android.content.Context;

import com.bun.miitmdid.provider.model.Config2;
import com.bun.miitmdid.provider.model.DeviceCache;
import com.bun.miitmdid.provider.model.DeviceState;

import org.json.JSONObject;

public class MiitIdProvider implements IdentifierSource {
    /**
     * Non-static inner class, so each DeviceInfo2 is tied to the MiitIdProvider that created it;
     * its three fields start null.
     */
    public class DeviceInfo2 {
        public Config2 config;
        public DeviceCache cache;
        public DeviceState state;
    }

    /**
     * Created eagerly with the provider, so info itself is never null after construction.
     */
    public DeviceInfo2 info = new DeviceInfo2();

    private MiitIdProvider() {
    }

    public native static MiitIdProvider a(Context context);

    @Override
    public native String a();

    private static native boolean a(MiitIdProvider miitIdProvider, JSONObject jSONObject);

    private static native boolean b(MiitIdProvider miitIdProvider, JSONObject jSONObject);

    private static native boolean c(MiitIdProvider miitIdProvider, JSONObject jSONObject);
}
