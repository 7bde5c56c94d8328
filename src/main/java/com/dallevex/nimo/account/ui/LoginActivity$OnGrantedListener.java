package com.dallevex.nimo.account.ui;

import huya.com.anotation.OnGrantedListener;
import huya.com.manager.PermissionManager;

import java.util.Arrays;

/**
 * Routes permission results to LoginActivity's callbacks. Only the exact array of fine then coarse
 * location matches, since Arrays.equals is order-sensitive. Any other array is ignored, except in
 * debug mode where it throws.
 */
public final class LoginActivity$OnGrantedListener implements OnGrantedListener<LoginActivity> {
    Arrays utilArrays;

    /**
     * The receiver is cast to LoginActivity, so any other object type throws ClassCastException.
     */
    public void dispatchRationale(Object obj, String[] strArr) {
        onRationaleShown((LoginActivity) obj, strArr);
    }

    public void dispatchDenied(Object obj, String[] strArr) {
        onDenied((LoginActivity) obj, strArr);
    }

    public void dispatchGranted(Object obj, String[] strArr) {
        onGranted((LoginActivity) obj, strArr);
    }

    public void onGranted(LoginActivity loginActivity, String[] strArr) {
        if (Arrays.equals(strArr, new String[]{"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"})) {
            loginActivity.onLocationGranted();
        } else if (PermissionManager.getInstance().isEnabled()) {
            throw new RuntimeException(String.format("Unable to find callbacks for permissions %s", new Object[]{Arrays.toString(strArr)}));
        }
    }

    @Override
    public void onNeverAskAgain(LoginActivity loginActivity, String[] strArr) {
        if (Arrays.equals(strArr, new String[]{"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"})) {
            loginActivity.onLocationNeverAsk();
        } else if (PermissionManager.getInstance().isEnabled()) {
            throw new RuntimeException(String.format("Unable to find callbacks for permissions %s", new Object[]{Arrays.toString(strArr)}));
        }
    }

    public void onRationaleShown(LoginActivity loginActivity, String[] strArr) {
        if (Arrays.equals(strArr, new String[]{"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"})) {
            loginActivity.onLocationRationale();
        } else if (PermissionManager.getInstance().isEnabled()) {
            throw new RuntimeException(String.format("Unable to find callbacks for permissions %s", new Object[]{Arrays.toString(strArr)}));
        }
    }

    public void onDenied(LoginActivity loginActivity, String[] strArr) {
        if (Arrays.equals(strArr, new String[]{"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"})) {
            loginActivity.onLocationDenied();
        } else if (PermissionManager.getInstance().isEnabled()) {
            throw new RuntimeException(String.format("Unable to find callbacks for permissions %s", new Object[]{Arrays.toString(strArr)}));
        }
    }
}
