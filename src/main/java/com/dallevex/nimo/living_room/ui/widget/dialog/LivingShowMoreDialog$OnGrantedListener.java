/*
 * Routes permission-request results back to a LivingShowMoreDialog, one callback per outcome:
 * granted, never ask again, rationale shown, denied. Each callback checks whether the permissions
 * array is exactly the read-storage and write-storage pair, in that order. If it is, the callback
 * calls the matching dialog method and returns. If it isn't, the callback throws when
 * PermissionManager reports itself enabled, and otherwise does nothing.
 */
package com.dallevex.nimo.living_room.ui.widget.dialog;

import huya.com.anotation.OnGrantedListener;
import huya.com.manager.PermissionManager;

import java.util.Arrays;

/**
 * The dialog comes in as an argument to every callback rather than being held in a field, so one
 * listener instance can serve any LivingShowMoreDialog.
 */
public final class LivingShowMoreDialog$OnGrantedListener implements OnGrantedListener<LivingShowMoreDialog>
{
    Arrays arrays;

    @Override
    public void onGranted(final LivingShowMoreDialog livingShowMoreDialog, final String[] permissions) {
        // Arrays.equals compares length and each element in order, so {WRITE, READ} or the pair
        // plus a third permission does not match and falls through to the check below.
        if (Arrays.equals(permissions, new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"})) {
            livingShowMoreDialog.startClipRecording();
            return;
        }
        // An unmatched permission set counts as an error only while PermissionManager is enabled;
        // otherwise the callback returns without effect.
        if (PermissionManager.getInstance().isEnabled()) {
            throw new RuntimeException(String.format("Unable to find callbacks for permissions %s", Arrays.toString(permissions)));
        }
    }

    @Override
    public void onNeverAskAgain(final LivingShowMoreDialog livingShowMoreDialog, final String[] permissions) {
        if (Arrays.equals(permissions, new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"})) {
            // A matched never-ask-again result is handed to the dialog's never-ask handler, which
            // shows the same toast as a denial.
            livingShowMoreDialog.onClipPermissionNeverAsk();
            return;
        }
        if (PermissionManager.getInstance().isEnabled()) {
            throw new RuntimeException(String.format("Unable to find callbacks for permissions %s", Arrays.toString(permissions)));
        }
    }

    @Override
    public void onRationaleShown(final LivingShowMoreDialog livingShowMoreDialog, final String[] permissions) {
        if (Arrays.equals(permissions, new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"})) {
            // A matched rationale result calls onClipPermissionRationale, which has an empty body
            // in the dialog.
            livingShowMoreDialog.onClipPermissionRationale();
            return;
        }
        if (PermissionManager.getInstance().isEnabled()) {
            throw new RuntimeException(String.format("Unable to find callbacks for permissions %s", Arrays.toString(permissions)));
        }
    }

    @Override
    public void onDenied(final LivingShowMoreDialog livingShowMoreDialog, final String[] permissions) {
        if (Arrays.equals(permissions, new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"})) {
            livingShowMoreDialog.onClipPermissionDenied();
            return;
        }
        if (PermissionManager.getInstance().isEnabled()) {
            throw new RuntimeException(String.format("Unable to find callbacks for permissions %s", Arrays.toString(permissions)));
        }
    }
}
