package com.dallevex.nimo.home.ui;

import android.Manifest;

import huya.com.anotation.OnGrantedListener;
import huya.com.manager.PermissionManager;

import java.util.Arrays;

public final class HomeActivity$OnGrantedListener implements OnGrantedListener<HomeActivity> {

  Arrays arraysHelper;

  @Override
  public void invokeShowRationale(HomeActivity target, String[] permissions) {
      if (Arrays.equals(permissions, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.READ_EXTERNAL_STORAGE})) {
          target.showStorageRationale();
          return;
      }

      if(PermissionManager.getInstance().isStrictMode()) {
          throw new RuntimeException(String.format("Unable to find callbacks for permissions %s", Arrays.toString(permissions)));
      }
  }

  @Override
  public void invokeDenied(HomeActivity target, String[] permissions) {
      if (Arrays.equals(permissions, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.READ_EXTERNAL_STORAGE})) {
          target.onStorageDenied();
          return;
      }

      if(PermissionManager.getInstance().isStrictMode()) {
          throw new RuntimeException(String.format("Unable to find callbacks for permissions %s", Arrays.toString(permissions)));
      }
  }

  @Override
  public void handleNeverAsk(HomeActivity target, String[] permissions) {
      if (Arrays.equals(permissions, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.READ_EXTERNAL_STORAGE})) {
          target.onStorageNeverAsk();
          return;
      }
      if(PermissionManager.getInstance().isStrictMode()) {
          throw new RuntimeException(String.format("Unable to find callbacks for permissions %s", Arrays.toString(permissions)));
      }
  }

  @Override
  public void invokeGranted(HomeActivity target, String[] permissions) {

      if (Arrays.equals(permissions, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.READ_EXTERNAL_STORAGE})) {
          target.onStorageGranted();
          return;
      }

      if(PermissionManager.getInstance().isStrictMode()) {
          throw new RuntimeException(String.format("Unable to find callbacks for permissions %s", Arrays.toString(permissions)));
      }
  }
}
