package com.dallevex.security.utils;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.dallevex.security.unifyid.DeviceInfo.DeviceInfo;

import java.lang.reflect.Method;

/**
 * The SDK is given no context: it reads the process's application, its manifest meta-data and
 * the permissions that its collectors need.
 */
public class AndroidUtils {

    private static volatile Context context;

    /**
     * The application of this process (ActivityThread.currentApplication), null before it exists.
     */
    public static Context getContext() {
        if (context == null) {
            try {
                Class<?> cls = Class.forName("android.app.ActivityThread");
                Method m = cls.getDeclaredMethod("currentApplication");
                m.setAccessible(true);
                Application app = (Application) m.invoke(null);
                if (app != null) {
                    context = app.getApplicationContext() != null ? app.getApplicationContext() : app;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return context;
    }

    /**
     * The manifest's application meta-data value of the key as text; "" when absent.
     */
    public static String getMetaData(Context context, String key) {
        if (context == null) {
            return "";
        }
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = info.metaData;
            if (metaData != null && metaData.get(key) != null) {
                return String.valueOf(metaData.get(key));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Whether the app holds the permission that reading the DeviceInfo type needs: the phone state
     * for the telephone types, the network state for the network types, the external storage for
     * its sizes; the other types need none.
     */
    public static boolean checkPermission(int type) {
        String permission;
        switch (type) {
            case DeviceInfo.TYPE_TELEPHONE_INFO:
            case DeviceInfo.TYPE_SIM_INFO:
            case DeviceInfo.TYPE_TELEPHONE_IMEI:
            case DeviceInfo.TYPE_TELEPHONE_OPERATOR:
            case DeviceInfo.TYPE_TELEPHONE_NUMBER:
            case DeviceInfo.TYPE_TELEPHONE_MISC:
            case DeviceInfo.TYPE_TELEPHONE_ID:
            case DeviceInfo.TYPE_TELEPHONE_DEVICE:
                permission = Manifest.permission.READ_PHONE_STATE;
                break;
            case DeviceInfo.TYPE_NETWORK_STATUS:
            case DeviceInfo.TYPE_NETWORK_TYPE:
            case DeviceInfo.TYPE_NETWORK_DETAIL:
                permission = Manifest.permission.ACCESS_NETWORK_STATE;
                break;
            case DeviceInfo.TYPE_EXTERNAL_TOTAL:
            case DeviceInfo.TYPE_EXTERNAL_AVAILABLE:
                permission = Manifest.permission.READ_EXTERNAL_STORAGE;
                break;
            default:
                return true;
        }
        Context ctx = getContext();
        return ctx != null && ctx.checkCallingOrSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }
}
