/*
 * Routes permission results for the picture viewer to its handlers, for the single request the
 * dialog makes: write external storage. Each callback casts the target to PictureViewerDialog and
 * calls a dispatch method. That method acts only when the permission array exactly equals that
 * one-element array. A grant saves the pending picture, a denial shows a toast, a rationale
 * request shows the explaining dialog, and never-ask-again calls onPermissionDenied, whose body in
 * the dialog is empty. Any other array throws while the PermissionManager reports itself enabled,
 * and is ignored otherwise.
 */
package com.dallevex.nimo.common.widget.dialog;

import huya.com.anotation.OnGrantedListener;
import huya.com.manager.PermissionManager;

import java.util.Arrays;

public final class PictureViewerDialog$OnGrantedListener implements OnGrantedListener {
    Arrays permissionArrays;

    @Override
    public void onGranted(Object obj,String[] permissions) {
        dispatchPendingSave((PictureViewerDialog) obj,permissions);
    }

    @Override
    public void onDenied(Object obj,String[] permissions) {
        dispatchDenied((PictureViewerDialog) obj,permissions);
    }

    @Override
    public void onRationaleShown(Object obj,String[] permissions) {
        dispatchRationale((PictureViewerDialog) obj,permissions);
    }

    @Override
    public void onNeverAskAgain(Object obj,String[] permissions) {
        dispatchNoop((PictureViewerDialog) obj,permissions);
    }

    public void dispatchPendingSave(PictureViewerDialog pictureViewerDialog,String[] permissions) {
        // Arrays.equals needs the same length and order, so an array holding write storage plus
        // any other permission does not match and falls to the else branch.
        if (Arrays.equals(permissions , new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"})) {
            pictureViewerDialog.savePendingPicture();
        } else {
            // With the manager disabled, an unmatched array is dropped silently instead of
            // throwing.
            if (PermissionManager.getInstance().isEnabled()) {
                throw new RuntimeException(String.format("Unable to find callbacks for permissions %s", Arrays.toString(permissions)));
            }
        }
    }

    public void dispatchDenied(PictureViewerDialog pictureViewerDialog,String[] permissions) {
        if (Arrays.equals(permissions , new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"})) {
            pictureViewerDialog.showPermissionDenied();
        } else {
            if (PermissionManager.getInstance().isEnabled()) {
                throw new RuntimeException(String.format("Unable to find callbacks for permissions %s", Arrays.toString(permissions)));
            }
        }
    }

    public void dispatchNoop(PictureViewerDialog pictureViewerDialog,String[] permissions) {
        if (Arrays.equals(permissions , new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"})) {
            pictureViewerDialog.onPermissionDenied();
        } else {
            if (PermissionManager.getInstance().isEnabled()) {
                throw new RuntimeException(String.format("Unable to find callbacks for permissions %s", Arrays.toString(permissions)));
            }
        }
    }

    public void dispatchRationale(PictureViewerDialog pictureViewerDialog,String[] permissions) {
        if (Arrays.equals(permissions , new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"})) {
            pictureViewerDialog.showPermissionRationale();
        } else {
            if (PermissionManager.getInstance().isEnabled()) {
                throw new RuntimeException(String.format("Unable to find callbacks for permissions %s", Arrays.toString(permissions)));
            }
        }
    }
}
