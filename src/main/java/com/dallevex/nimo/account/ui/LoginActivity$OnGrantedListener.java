/*
 * Routes location-permission results from the permission library to the matching LoginActivity
 * callbacks. The dispatch methods cast the target and forward to the typed handlers. Each handler
 * checks that the request was exactly the fine-then-coarse location pair, then calls the
 * LoginActivity method for that outcome.
 */
package com.dallevex.nimo.account.ui;

import huya.com.anotation.OnGrantedListener;
import huya.com.manager.PermissionManager;

import java.util.Arrays;

public final class LoginActivity$OnGrantedListener implements OnGrantedListener<LoginActivity> {
    Arrays utilArrays;

    /**
     * The cast assumes the target is a LoginActivity, and any other object throws
     * ClassCastException here. The same holds for the other two dispatch methods.
     */
    public void dispatchRationale(Object obj, String[] permissions) {
        onRationaleShown((LoginActivity) obj, permissions);
    }

    public void dispatchDenied(Object obj, String[] permissions) {
        onDenied((LoginActivity) obj, permissions);
    }

    public void dispatchGranted(Object obj, String[] permissions) {
        onGranted((LoginActivity) obj, permissions);
    }

    public void onGranted(LoginActivity loginActivity, String[] permissions) {
        // Arrays.equals compares length and order, so a request that lists coarse before fine, or
        // only one of the two, does not match and falls to the else branch.
        if (Arrays.equals(permissions, new String[]{"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"})) {
            loginActivity.onLocationGranted();
        } else if (PermissionManager.getInstance().isEnabled()) {
            // An unmatched permission set is silently ignored while the PermissionManager is
            // disabled, and raises an error only while it is enabled.
            throw new RuntimeException(String.format("Unable to find callbacks for permissions %s", new Object[]{Arrays.toString(permissions)}));
        }
    }

    @Override
    public void onNeverAskAgain(LoginActivity loginActivity, String[] permissions) {
        if (Arrays.equals(permissions, new String[]{"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"})) {
            loginActivity.onLocationNeverAsk();
        } else if (PermissionManager.getInstance().isEnabled()) {
            throw new RuntimeException(String.format("Unable to find callbacks for permissions %s", new Object[]{Arrays.toString(permissions)}));
        }
    }

    public void onRationaleShown(LoginActivity loginActivity, String[] permissions) {
        if (Arrays.equals(permissions, new String[]{"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"})) {
            loginActivity.onLocationRationale();
        } else if (PermissionManager.getInstance().isEnabled()) {
            throw new RuntimeException(String.format("Unable to find callbacks for permissions %s", new Object[]{Arrays.toString(permissions)}));
        }
    }

    public void onDenied(LoginActivity loginActivity, String[] permissions) {
        if (Arrays.equals(permissions, new String[]{"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"})) {
            loginActivity.onLocationDenied();
        } else if (PermissionManager.getInstance().isEnabled()) {
            throw new RuntimeException(String.format("Unable to find callbacks for permissions %s", new Object[]{Arrays.toString(permissions)}));
        }
    }
}
