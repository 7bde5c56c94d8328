/*
 * Passes each outcome of a permission request for HomeActivity on to that activity's storage
 * handlers. Each of the four callbacks checks whether the requested permissions are exactly the
 * write-then-read external storage pair, and if so calls the matching storage method: rationale,
 * denied, never-ask or granted. Any other array goes unhandled: it throws a RuntimeException when
 * PermissionManager reports it is enabled, and is ignored otherwise.
 */
package com.dallevex.nimo.home.ui;

import android.Manifest;

import huya.com.anotation.OnGrantedListener;
import huya.com.manager.PermissionManager;

import java.util.Arrays;

public final class HomeActivity$OnGrantedListener implements OnGrantedListener<HomeActivity> {

  Arrays arraysHelper;

  @Override
  public void onRationaleShown(HomeActivity target, String[] permissions) {
      // Arrays.equals matches only the same length and order, so the pair in reverse order, or
      // with an extra permission, misses the storage handler and falls through to the check below.
      if (Arrays.equals(permissions, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.READ_EXTERNAL_STORAGE})) {
          target.showStorageRationale();
          return;
      }

      if(PermissionManager.getInstance().isEnabled()) {
          throw new RuntimeException(String.format("Unable to find callbacks for permissions %s", Arrays.toString(permissions)));
      }
  }

  @Override
  public void onDenied(HomeActivity target, String[] permissions) {
      if (Arrays.equals(permissions, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.READ_EXTERNAL_STORAGE})) {
          target.onStorageDenied();
          return;
      }

      if(PermissionManager.getInstance().isEnabled()) {
          throw new RuntimeException(String.format("Unable to find callbacks for permissions %s", Arrays.toString(permissions)));
      }
  }

  @Override
  public void onNeverAskAgain(HomeActivity target, String[] permissions) {
      if (Arrays.equals(permissions, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.READ_EXTERNAL_STORAGE})) {
          target.onStorageNeverAsk();
          return;
      }
      if(PermissionManager.getInstance().isEnabled()) {
          throw new RuntimeException(String.format("Unable to find callbacks for permissions %s", Arrays.toString(permissions)));
      }
  }

  @Override
  public void onGranted(HomeActivity target, String[] permissions) {

      if (Arrays.equals(permissions, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.READ_EXTERNAL_STORAGE})) {
          target.onStorageGranted();
          return;
      }

      if(PermissionManager.getInstance().isEnabled()) {
          throw new RuntimeException(String.format("Unable to find callbacks for permissions %s", Arrays.toString(permissions)));
      }
  }
}
