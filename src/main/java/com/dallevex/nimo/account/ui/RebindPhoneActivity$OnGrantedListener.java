/*
 * Routes the outcome of a location permission request to the matching callback on a
 * RebindPhoneActivity. Each of the four callbacks compares the reported permission array with the
 * fine-plus-coarse location pair and, on a match, calls the activity handler with the same role.
 * Any other array is ignored unless PermissionManager reports itself enabled, in which case a
 * RuntimeException naming the array is thrown.
 */
package com.dallevex.nimo.account.ui;

import huya.com.anotation.OnGrantedListener;
import huya.com.manager.PermissionManager;

import java.util.Arrays;

public final class RebindPhoneActivity$OnGrantedListener implements OnGrantedListener<RebindPhoneActivity> {
    Arrays arrays;

    @Override
    public void onNeverAskAgain(RebindPhoneActivity target, String[] reference) {
         // Arrays.equals needs the same length and order, so {COARSE, FINE} or a single location
         // permission would not match and would take the else branch.
         if (Arrays.equals(reference, new String[]{"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"})) {
            target.onLocationNeverAsk();
        } else if (PermissionManager.getInstance().isEnabled()) {
             // The message prints the array through Arrays.toString, for example
             // "[android.permission.CAMERA]", so the unmatched permissions show in the crash.
             throw new RuntimeException(String.format("Unable to find callbacks for permissions %s", new Object[]{Arrays.toString(reference)}));
         }
    }

    @Override
    public void onGranted(RebindPhoneActivity target, String[] reference) {
        if (Arrays.equals(reference, new String[]{"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"})) {
            target.onLocationGranted();
        } else if (PermissionManager.getInstance().isEnabled()) {
            throw new RuntimeException(String.format("Unable to find callbacks for permissions %s", new Object[]{Arrays.toString(reference)}));
        }
    }

    @Override
    public void onRationaleShown(RebindPhoneActivity target, String[] reference) {
        if (Arrays.equals(reference, new String[]{"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"})) {
            target.onLocationRationale();
        } else if (PermissionManager.getInstance().isEnabled()) {
            throw new RuntimeException(String.format("Unable to find callbacks for permissions %s", new Object[]{Arrays.toString(reference)}));
        }
    }

    @Override
    public void onDenied(RebindPhoneActivity target, String[] reference) {
        if (Arrays.equals(reference, new String[]{"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"})) {
            target.onLocationDenied();
        } else if (PermissionManager.getInstance().isEnabled()) {
            throw new RuntimeException(String.format("Unable to find callbacks for permissions %s", new Object[]{Arrays.toString(reference)}));
        }
    }
}
