/*
 * Uses a ContentProvider only for its onCreate hook, which Android calls on the main thread for
 * each declared provider during process startup, before Application.onCreate, so feature
 * initialization starts early. onCreate registers three features with the InitializerContainer
 * singleton and starts them unless AppProvider.initFailed is set. Every data method is a stub that
 * returns null or 0.
 */
package com.dallevex.nimo.initializer;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.Trace;
import android.util.Log;

import com.dallevex.nimo.common.Feature;
import com.dallevex.nimo.provider.AppProvider;

public class FireBaseProcessInitProvider  extends ContentProvider {
    @Override
    public boolean onCreate() {
        Trace.beginSection("FireBaseProcessInitProvider.onCreate");
        // enabled is true exactly when initFailed is, and true takes the early-return branch.
        boolean enabled = AppProvider.initFailed;
        // When AppProvider.initFailed is set, nothing is registered. Otherwise app_pre, app_firebase
        // and push_sub are registered before initAutoFeatures starts them.
        if (enabled) {
            // Both branches end the trace section before returning, so each beginSection has its
            // matching endSection; onCreate returns false either way.
            Trace.endSection();
            return false;
        } else {
            Log.i("FireBaseInitProvider", "init");

            InitializerContainer initializerContainer = InitializerContainer.getInstance();
            initializerContainer.registerFeature(Feature.app_pre);
            initializerContainer.registerFeature(Feature.app_firebase);
            initializerContainer.registerFeature(Feature.push_sub);
            initializerContainer.initAutoFeatures(this.getContext());

            Trace.endSection();
            return false;
        }
    }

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
