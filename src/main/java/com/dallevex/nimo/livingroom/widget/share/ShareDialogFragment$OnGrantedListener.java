/*
 * Routes the four results of a storage-permission request to a ShareDialogFragment: a grant
 * resumes the local-image share, a denial shows a toast, a rationale request opens the explaining
 * dialog, and never-ask-again calls the fragment's denied hook. Each handler acts only when the
 * permission array is the read-then-write storage pair. Any other array throws when the
 * PermissionManager reports itself enabled, and is ignored otherwise.
 */
package com.dallevex.nimo.livingroom.widget.share;

import huya.com.anotation.OnGrantedListener;
import huya.com.manager.PermissionManager;

import java.util.Arrays;

public final class ShareDialogFragment$OnGrantedListener implements OnGrantedListener{
Arrays arrays;

@Override
public void onGranted(Object object, String[] permissions){
  // Each callback casts the untyped target to ShareDialogFragment, so any other object throws
  // ClassCastException before the permission check runs.
  onStoragePermissionGranted((ShareDialogFragment) object, permissions);
}

@Override
public void onDenied(Object object, String[] permissions){
  onStorageDeniedToast((ShareDialogFragment) object, permissions);
}

@Override
public void onRationaleShown(Object object, String[] permissions){
  onStorageRationale((ShareDialogFragment) object, permissions);
}

@Override
public void onNeverAskAgain(Object object, String[] permissions){
  onStorageDenied((ShareDialogFragment) object, permissions);
}

/**
 * Arrays.equals compares length and order, so only {READ, WRITE} matches. {WRITE, READ} or a lone
 * READ falls to the else branch and, with the manager enabled, throws a RuntimeException naming
 * the array.
 */
public void onStoragePermissionGranted(ShareDialogFragment target, String[] permissions){if (Arrays.equals(permissions,
    new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"})) {
    target.shareLocalImage();
  } else {
    if (PermissionManager.getInstance().isEnabled()) {
      throw new RuntimeException(String.format("Unable to find callbacks for permissions %s", Arrays.toString(permissions)));
    }
  }
  
}

public void onStorageDeniedToast(ShareDialogFragment target, String[] permissions){if (Arrays.equals(permissions,
    new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"})) {
    target.showPermissionToast();
  } else {
    if (PermissionManager.getInstance().isEnabled()) {
      throw new RuntimeException(String.format("Unable to find callbacks for permissions %s", Arrays.toString(permissions)));
    }
  }
  
}

public void onStorageDenied(ShareDialogFragment target, String[] permissions){if (Arrays.equals(permissions,
    new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"})) {
    target.onStoragePermissionDenied();
  } else {
    if (PermissionManager.getInstance().isEnabled()) {
      throw new RuntimeException(String.format("Unable to find callbacks for permissions %s", Arrays.toString(permissions)));
    }
  }
  
}

public void onStorageRationale(ShareDialogFragment target, String[] permissions){if (Arrays.equals(permissions,
    new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"})) {
    target.showPermissionRationale();
  } else {
    if (PermissionManager.getInstance().isEnabled()) {
      throw new RuntimeException(String.format("Unable to find callbacks for permissions %s", Arrays.toString(permissions)));
    }
  }
  
}}
