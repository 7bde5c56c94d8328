/*
 * Routes permission-request results for LivingShowBottomInfoFragment to its clip-video handlers.
 * Each of the four callbacks checks the permission array against the external-storage read and
 * write pair, and calls one fragment method when it matches. Any other array is ignored, unless
 * PermissionManager.getInstance().isEnabled() is true; then a RuntimeException naming the
 * permissions is thrown.
 */
package com.dallevex.nimo.living_room.ui.fragment.show;

import huya.com.anotation.OnGrantedListener;
import huya.com.manager.PermissionManager;

import java.util.Arrays;

public final class LivingShowBottomInfoFragment$OnGrantedListener implements OnGrantedListener<LivingShowBottomInfoFragment> {
    Arrays arrays;

    public void onGranted(LivingShowBottomInfoFragment fragment, String[] permissions) {
        // Arrays.equals needs the same length and the same order. So {WRITE, READ}, or a single
        // READ entry, falls through to the else branch.
        if (Arrays.equals(permissions, new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"})) {
            fragment.startClipVideo();
        } else if (PermissionManager.getInstance().isEnabled()) {
            throw new RuntimeException(String.format("Unable to find callbacks for permissions %s", Arrays.toString(permissions)));
        }
    }

    @Override
    public void onDenied(LivingShowBottomInfoFragment fragment, String[] permissions) {
        // Denial calls onClipPermissionNeverAsk, and never-ask-again calls onClipPermissionDenied.
        // Both fragment methods show the same toast text, so the user sees one message either way.
        if (Arrays.equals(permissions, new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"})) {
            fragment.onClipPermissionNeverAsk();
        } else if (PermissionManager.getInstance().isEnabled()) {
            throw new RuntimeException(String.format("Unable to find callbacks for permissions %s", Arrays.toString(permissions)));
        }
    }

    public void onRationaleShown(LivingShowBottomInfoFragment fragment, String[] permissions) {
        if (Arrays.equals(permissions, new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"})) {
            fragment.showClipRationale();
        } else if (PermissionManager.getInstance().isEnabled()) {
            throw new RuntimeException(String.format("Unable to find callbacks for permissions %s", Arrays.toString(permissions)));
        }
    }

    public void onNeverAskAgain(LivingShowBottomInfoFragment fragment, String[] permissions) {
        if (Arrays.equals(permissions, new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"})) {
            fragment.onClipPermissionDenied();
        } else if (PermissionManager.getInstance().isEnabled()) {
            throw new RuntimeException(String.format("Unable to find callbacks for permissions %s", Arrays.toString(permissions)));
        }
    }
}
