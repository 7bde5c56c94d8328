/*
 * Static holder with a private cachedId field and native accessors; no Java code here touches the
 * field.
 */
package com.bun.miitmdid.task;

public class DeviceIds {
    private static String cachedId;

    public static native String a();

    private static native String b();

    public static native String a(String str);

}
