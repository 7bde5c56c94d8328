/*
 * Sends the outcomes of a permission request to the clip callbacks of LivingLeftToolFragment. Each
 * of the four methods compares the permissions it receives with the exact storage pair, read then
 * write, and calls the matching handler on the fragment: grant starts a clip, and the other
 * outcomes go to the never-ask, rationale and denied handlers. Any other permission set goes
 * nowhere. It throws only when the PermissionManager singleton reports that it is enabled, and is
 * otherwise ignored.
 */
package com.dallevex.nimo.living_room.ui.fragment;

import huya.com.anotation.OnGrantedListener;
import huya.com.manager.PermissionManager;

import java.util.Arrays;

public final class LivingLeftToolFragment$OnGrantedListener
implements OnGrantedListener<LivingLeftToolFragment> {
    Arrays arrayHelper;

    @Override
    public void onGranted(LivingLeftToolFragment target, String[] permissions) {
        // Arrays.equals needs the same length and the same order, so a request that lists write
        // before read, or only one of the two, falls through to the check below.
        if (Arrays.equals(permissions, new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"})) {
            target.startClip();
            return;
        }
        // An unmatched set is treated as an error only while the manager is enabled; when it is
        // disabled, the callback is dropped with no effect.
        if (PermissionManager.getInstance().isEnabled()) {
            throw new RuntimeException(String.format("Unable to find callbacks for permissions %s", Arrays.toString(permissions)));
        }
    }

    @Override
    public void onNeverAskAgain(LivingLeftToolFragment target, String[] permissions) {
        // Same pairing rule as onGranted, routed to the never-ask handler.
        if (Arrays.equals(permissions, new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"})) {
            target.onClipPermissionNeverAsk();
            return;
        }
        if (PermissionManager.getInstance().isEnabled()) {
            throw new RuntimeException(String.format("Unable to find callbacks for permissions %s", Arrays.toString(permissions)));
        }
    }

    @Override
    public void onRationaleShown(LivingLeftToolFragment target, String[] permissions) {
        // Same pairing rule, routed to the rationale handler, which is currently empty.
        if (Arrays.equals(permissions, new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"})) {
            target.onClipPermissionRationale();
            return;
        }
        if (PermissionManager.getInstance().isEnabled()) {
            throw new RuntimeException(String.format("Unable to find callbacks for permissions %s", Arrays.toString(permissions)));
        }
    }

    @Override
    public void onDenied(LivingLeftToolFragment target, String[] permissions) {
        // Same pairing rule, routed to the denied handler, which shows a toast.
        if (Arrays.equals(permissions, new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"})) {
            target.onClipPermissionDenied();
            return;
        }
        if (PermissionManager.getInstance().isEnabled()) {
            throw new RuntimeException(String.format("Unable to find callbacks for permissions %s", Arrays.toString(permissions)));
        }
    }
}
