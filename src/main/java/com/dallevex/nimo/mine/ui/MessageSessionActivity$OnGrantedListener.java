/*
 * Routes runtime-permission results to MessageSessionActivity. Each of the four callbacks checks
 * whether the array is exactly camera, read storage and write storage, in that order, and calls
 * the matching activity method. Any other array is ignored, or raises a RuntimeException when
 * PermissionManager reports it is enabled.
 */
package com.dallevex.nimo.mine.ui;

import huya.com.anotation.OnGrantedListener;
import huya.com.manager.PermissionManager;

import java.util.Arrays;

public final class MessageSessionActivity$OnGrantedListener implements OnGrantedListener<MessageSessionActivity> {
    Arrays arrays;

    @Override
    public void onGranted(MessageSessionActivity obj, String[] permissions) {
        // Arrays.equals compares element by element, so the same three permissions in another
        // order, or with an extra entry, fall through to the else branch.
        if (Arrays.equals(permissions, new String[]{"android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"}))
            obj.onCameraGranted();
        else if (PermissionManager.getInstance().isEnabled()) {
            // The exception text lists the unmatched array through Arrays.toString, e.g.
            // "[android.permission.CAMERA]".
            throw new RuntimeException(String.format("Unable to find callbacks for permissions %s", Arrays.toString(permissions)));
        }
    }

    @Override
    public void onNeverAskAgain(MessageSessionActivity obj, String[] permissions) {
        if (Arrays.equals(permissions, new String[]{"android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"}))
            obj.onPermissionNeverAsk();
        else if (PermissionManager.getInstance().isEnabled()) {
            throw new RuntimeException(String.format("Unable to find callbacks for permissions %s", Arrays.toString(permissions)));
        }
    }

    @Override
    public void onRationaleShown(MessageSessionActivity obj, String[] permissions) {
        if (Arrays.equals(permissions, new String[]{"android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"}))
            obj.onPermissionRationale();
        else if (PermissionManager.getInstance().isEnabled()) {
            throw new RuntimeException(String.format("Unable to find callbacks for permissions %s", Arrays.toString(permissions)));
        }
    }

    @Override
    public void onDenied(MessageSessionActivity obj, String[] permissions) {
        // A denial opens the activity's explanation dialog, whose positive button asks for the
        // same three permissions again.
        if (Arrays.equals(permissions, new String[]{"android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"}))
            obj.showPermissionDialog();
        else if (PermissionManager.getInstance().isEnabled()) {
            throw new RuntimeException(String.format("Unable to find callbacks for permissions %s", Arrays.toString(permissions)));
        }
    }
}
