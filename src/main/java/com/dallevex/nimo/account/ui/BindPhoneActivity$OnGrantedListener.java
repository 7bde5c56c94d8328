/*
 * Routes the results of a location permission request back to BindPhoneActivity. Each callback
 * forwards to the matching onLocation* method only when the permissions array exactly matches the
 * fine-plus-coarse location pair. For any other array, it throws when PermissionManager reports it
 * is enabled, and otherwise does nothing.
 */
package com.dallevex.nimo.account.ui;

import huya.com.anotation.OnGrantedListener;
import huya.com.manager.PermissionManager;

import java.util.Arrays;

public final class BindPhoneActivity$OnGrantedListener implements OnGrantedListener<BindPhoneActivity> {
  Arrays arrays;

  @Override
  public void onGranted(BindPhoneActivity source, String[] permissions) {
    // Arrays.equals compares both length and order, so {COARSE, FINE}, or FINE alone, does not
    // match and falls through to the check below.
    if (Arrays.equals(permissions, new String[]{"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"})) {
      source.onLocationGranted();
      return;
    }
    // An unmatched array throws only while PermissionManager is enabled. When it is disabled, the
    // result is silently dropped.
    if(PermissionManager.getInstance().isEnabled()) {
      throw new RuntimeException(String.format("Unable to find callbacks for permissions %s", Arrays.toString(permissions)));
    }
  }

  @Override
  public void onNeverAskAgain(BindPhoneActivity source, String[] permissions) {
    if (Arrays.equals(permissions, new String[]{"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"})) {
      source.onLocationNeverAsk();
      return;
    }
    if(PermissionManager.getInstance().isEnabled()) {
      throw new RuntimeException(String.format("Unable to find callbacks for permissions %s", Arrays.toString(permissions)));
    }
  }

  @Override
  public void onRationaleShown(BindPhoneActivity source, String[] permissions) {
    if (Arrays.equals(permissions, new String[]{"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"})) {
      source.onLocationShowRationale();
      return;
    }
    if(PermissionManager.getInstance().isEnabled()) {
      throw new RuntimeException(String.format("Unable to find callbacks for permissions %s", Arrays.toString(permissions)));
    }
  }

  @Override
  public void onDenied(BindPhoneActivity source, String[] permissions) {
    if (Arrays.equals(permissions, new String[]{"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"})) {
      source.onLocationDenied();
      return;
    }
    if(PermissionManager.getInstance().isEnabled()) {
      throw new RuntimeException(String.format("Unable to find callbacks for permissions %s", Arrays.toString(permissions)));
    }
  }
}
