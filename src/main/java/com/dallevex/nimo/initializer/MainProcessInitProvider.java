/*
 * Registers the main process's four features with the shared InitializerContainer when Android
 * creates the provider, then starts those not marked lazy. A parent feature starts before its
 * dependents, and each feature starts at most once. call() then answers queries by method name:
 * whether onCreate has run, whether the app is in the background, and the current room and anchor
 * ids.
 */
package com.dallevex.nimo.initializer;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Trace;
import android.util.Log;

import com.dallevex.nimo.NiMoApplication;
import com.dallevex.nimo.common.Feature;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.dallevex.nimo.provider.AppProvider;
import com.dallevex.nimo.provider.MultiProcessInvoker;

/**
 * Runs in the main process only: its onCreate, which Android runs before Application.onCreate,
 * registers the main process's features (app_main and the features that stand on it) and starts
 * them; call() answers the other processes' questions (MultiProcessInvoker) about the main one.
 */
public class MainProcessInitProvider extends ContentProvider {

    /**
     * Volatile because call() runs on a binder thread, not the main thread that sets it.
     */
    private volatile boolean created;

    @Override
    public boolean onCreate() {
        // Set before the failure check, so the check method reports the provider was reached even
        // when no feature starts.
        created = true;
        // If the app provider failed to set up, nothing is registered or started.
        if (AppProvider.initFailed) {
            return false;
        }
        Trace.beginSection("MainProcessInitProvider.onCreate");
        Log.i("MainProcessInitProvider", "init");
        InitializerContainer initializerContainer = InitializerContainer.getInstance();
        // Registration order is the order initAutoFeatures walks. Any feature's parent is still
        // started first through initFeature's recursion, and a feature already started is returned
        // as is.
        initializerContainer.registerFeature(Feature.app_pre);
        initializerContainer.registerFeature(Feature.app_main);
        initializerContainer.registerFeature(Feature.push_main);
        initializerContainer.registerFeature(Feature.login);
        initializerContainer.initAutoFeatures(this.getContext());
        Trace.endSection();
        return false;
    }

    @Override
    public Bundle call(String method, String arg, Bundle extras) {
        Bundle bundle = new Bundle();
        if (MultiProcessInvoker.CHECK_PROVIDER_METHOD.equals(method)) {
            bundle.putBoolean(MultiProcessInvoker.KEY_PROVIDER_IS_CALLED, created);
        } else if (MultiProcessInvoker.IS_BACKGROUND_METHOD.equals(method)) {
            bundle.putBoolean(MultiProcessInvoker.KEY_IS_BACKGROUND, NiMoApplication.inBackground);
        } else if (MultiProcessInvoker.GET_CURRENT_ROOM_ID_METHOD.equals(method)) {
            bundle.putLong(MultiProcessInvoker.KEY_CURRENT_ROOM_ID, LivingRoomManager.getInstance().getRoomId());
        } else if (MultiProcessInvoker.GET_CURRENT_ANCHOR_ID_METHOD.equals(method)) {
            bundle.putLong(MultiProcessInvoker.KEY_CURRENT_ANCHOR_ID, LivingRoomManager.getInstance().getAnchorId());
        } else {
            // An unknown method gets null, not an empty Bundle, so a caller can tell the two
            // apart.
            return null;
        }
        return bundle;
    }

    /**
     * The provider holds no data, so every data operation is a no-op returning 0 or null.
     */
    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return null;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
