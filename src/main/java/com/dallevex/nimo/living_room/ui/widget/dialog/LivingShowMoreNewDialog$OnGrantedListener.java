/*
 * Routes storage-permission results to the show-more dialog. The three dispatch methods take an
 * untyped target, cast it to the dialog and pass it to the typed handler of the same kind. Each
 * handler checks whether the array is exactly the read-plus-write external storage pair and, if
 * so, calls the matching dialog method (grant starts the video clip). Any other array throws a
 * RuntimeException while PermissionManager reports enabled, and is otherwise ignored.
 */
package com.dallevex.nimo.living_room.ui.widget.dialog;

import huya.com.anotation.OnGrantedListener;
import huya.com.manager.PermissionManager;

import java.util.Arrays;

public final class LivingShowMoreNewDialog$OnGrantedListener implements OnGrantedListener<LivingShowMoreNewDialog> {
  Arrays arrays;

  /**
   * The cast throws ClassCastException if the caller passes any target other than the dialog.
   */
  public void dispatchRationale(final Object target, final String[] permissions) {
    onRationaleShown((LivingShowMoreNewDialog) target, permissions);

  }

  public void dispatchDenied(final Object target, final String[] permissions) {
    onDenied((LivingShowMoreNewDialog) target, permissions);

  }

  public void dispatchGranted(final Object target, final String[] permissions) {
    onGranted((LivingShowMoreNewDialog) target, permissions);

  }

  @Override
  public void onNeverAskAgain(final LivingShowMoreNewDialog target, final String[] permissions) {
    // Arrays.equals compares element by element in order, so a request listing write before read,
    // or a single storage permission, takes the unmatched path below.
    if (Arrays.equals(permissions,
        new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"})) {
      target.onStoragePermissionNeverAsk();
      return;
    }
    // Unmatched arrays only fail loudly when the manager is enabled; otherwise the method returns
    // and the result is dropped.
    if (PermissionManager.getInstance().isEnabled()) {
      throw new RuntimeException(String.format("Unable to find callbacks for permissions %s", Arrays.toString(permissions)));
    }

  }

  public void onRationaleShown(final LivingShowMoreNewDialog target, final String[] permissions) {
    if (Arrays.equals(permissions,
        new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"})) {
      target.onStoragePermissionRationale();
      return;
    }
    if (PermissionManager.getInstance().isEnabled()) {
      throw new RuntimeException(String.format("Unable to find callbacks for permissions %s", Arrays.toString(permissions)));
    }

  }

  public void onDenied(final LivingShowMoreNewDialog target, final String[] permissions) {
    if (Arrays.equals(permissions,
        new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"})) {
      target.onStoragePermissionDenied();
      return;
    }
    if (PermissionManager.getInstance().isEnabled()) {
      throw new RuntimeException(String.format("Unable to find callbacks for permissions %s", Arrays.toString(permissions)));
    }

  }

  public void onGranted(final LivingShowMoreNewDialog target, final String[] permissions) {
    if (Arrays.equals(permissions,
        new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"})) {
      target.startVideoClip();
      return;
    }
    if (PermissionManager.getInstance().isEnabled()) {
      throw new RuntimeException(String.format("Unable to find callbacks for permissions %s", Arrays.toString(permissions)));
    }

  }
}
