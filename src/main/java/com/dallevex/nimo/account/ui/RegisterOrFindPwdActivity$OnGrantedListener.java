/*
 * Routes permission callbacks for RegisterOrFindPwdActivity to its location handlers: grant goes
 * to onLocationGranted, never-ask to onLocationNeverAsk, rationale to onLocationRationale and
 * denial to showLocationDeniedDialog. Each callback matches only one permission set, so the
 * activity must request exactly that pair, in that order, for a handler to run.
 */
package com.dallevex.nimo.account.ui;

import huya.com.anotation.OnGrantedListener;
import huya.com.manager.PermissionManager;

import java.util.Arrays;

public final class RegisterOrFindPwdActivity$OnGrantedListener implements OnGrantedListener<RegisterOrFindPwdActivity> {
  Arrays arrays;

  @Override
  public void onGranted(RegisterOrFindPwdActivity target, String[] grantedPermission) {
    // Arrays.equals checks length and order, so only the two-element array with fine before coarse
    // matches; a reversed or single-permission array falls through.
    if (Arrays.equals(grantedPermission, new String[]{"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"} )) {
      target.onLocationGranted();
      return;
    }
    // An unmatched array throws only while PermissionManager reports itself enabled; otherwise the
    // callback does nothing.
    if (PermissionManager.getInstance().isEnabled()) {
      throw new RuntimeException(String.format("Unable to find callbacks for permissions %s", Arrays.toString(grantedPermission)));
    }
  }

  @Override
  public void onNeverAskAgain(RegisterOrFindPwdActivity target, String[] grantedPermission) {
    if (Arrays.equals(grantedPermission, new String[]{"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"} )) {
      target.onLocationNeverAsk();
      return;
    }
    if (PermissionManager.getInstance().isEnabled()) {
      throw new RuntimeException(String.format("Unable to find callbacks for permissions %s", Arrays.toString(grantedPermission)));
    }
  }

  @Override
  public void onRationaleShown(RegisterOrFindPwdActivity target, String[] needShowRationalePermission) {
    if (Arrays.equals(needShowRationalePermission, new String[]{"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"} )) {
      target.onLocationRationale();
      return;
    }
    if (PermissionManager.getInstance().isEnabled()) {
      throw new RuntimeException(String.format("Unable to find callbacks for permissions %s", Arrays.toString(needShowRationalePermission)));
    }
  }

  @Override
  public void onDenied(RegisterOrFindPwdActivity target, String[] deniedPermission) {
    if (Arrays.equals(deniedPermission, new String[]{"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"} )) {
      target.showLocationDeniedDialog();
      return;
    }
    if (PermissionManager.getInstance().isEnabled()) {
      throw new RuntimeException(String.format("Unable to find callbacks for permissions %s", Arrays.toString(deniedPermission)));
    }
  }
}
