/*
 * Routes storage-permission results to LivingRoomActivity. Each of the four callbacks compares the
 * requested array with a one-element array holding the storage read permission. On a match it
 * calls the handler of the same kind on the target activity and returns. Any other array throws a
 * RuntimeException when PermissionManager reports itself enabled, and is silently ignored
 * otherwise.
 */
package com.dallevex.nimo.living_room.ui;

import huya.com.anotation.OnGrantedListener;
import huya.com.manager.PermissionManager;

import java.util.Arrays;

public final class LivingRoomActivity$OnGrantedListener implements OnGrantedListener<LivingRoomActivity> {
  Arrays arrays;

  @Override
  public void onGranted(LivingRoomActivity target, String[] requestCode) {
    // Arrays.equals needs the same length and order, so a request that bundles the storage
    // permission with another one, or an empty request, does not match and falls through to the
    // check below.
    if (Arrays.equals(requestCode, new String[]{"android.permission.READ_EXTERNAL_STORAGE"})) {
      target.onStoragePermissionGranted();
      return;
    }
    // Only an enabled PermissionManager turns an unmatched request into an error; a disabled one
    // lets every callback end without effect.
    if (PermissionManager.getInstance().isEnabled()) {
      throw new RuntimeException(String.format("Unable to find callbacks for permissions %s", Arrays.toString(requestCode)));
    }
  }

  @Override
  public void onNeverAskAgain(LivingRoomActivity target, String[] requestCode) {
    if (Arrays.equals(requestCode, new String[]{"android.permission.READ_EXTERNAL_STORAGE"})) {
      target.onStoragePermissionNeverAsk();
      return;
    }
    if (PermissionManager.getInstance().isEnabled()) {
      throw new RuntimeException(String.format("Unable to find callbacks for permissions %s", Arrays.toString(requestCode)));
    }
  }

  @Override
  public void onRationaleShown(LivingRoomActivity target, String[] requestCode) {
    if (Arrays.equals(requestCode, new String[]{"android.permission.READ_EXTERNAL_STORAGE"})) {
      target.onStoragePermissionRationale();
      return;
    }
    if (PermissionManager.getInstance().isEnabled()) {
      throw new RuntimeException(String.format("Unable to find callbacks for permissions %s", Arrays.toString(requestCode)));
    }
  }

  @Override
  public void onDenied(LivingRoomActivity target, String[] requestCode) {
    if (Arrays.equals(requestCode, new String[]{"android.permission.READ_EXTERNAL_STORAGE"})) {
      target.onStoragePermissionDenied();
      return;
    }
    if (PermissionManager.getInstance().isEnabled()) {
      throw new RuntimeException(String.format("Unable to find callbacks for permissions %s", Arrays.toString(requestCode)));
    }
  }
}
