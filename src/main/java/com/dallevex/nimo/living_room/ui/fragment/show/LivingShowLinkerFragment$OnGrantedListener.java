/*
 * Routes the four permission-result callbacks of LivingShowLinkerFragment to its camera or audio
 * handlers. Each callback runs the same three-branch test: an exact camera match, then the audio
 * pair, then the fallback. Adding a new permission group means adding a branch to all four methods
 * so that they stay in step. The fallback throws only while
 * PermissionManager.getInstance().isEnabled() returns true; otherwise an unmatched result is
 * dropped without any callback.
 */
package com.dallevex.nimo.living_room.ui.fragment.show;

import com.dallevex.nimo.utils.PermissionUtils;

import huya.com.anotation.OnGrantedListener;
import huya.com.manager.PermissionManager;

import java.util.Arrays;

/**
 * Sends permission results to the fragment when they name the requested permissions; the audio
 * pair matches in any order (a fragment's result keeps no order). Camera matches the
 * single-element request made for link mode 104. Unmatched sets
 * throw only in debug mode and are ignored otherwise.
 */
public final class LivingShowLinkerFragment$OnGrantedListener implements OnGrantedListener<LivingShowLinkerFragment> {
    @Override
    public void onGranted(LivingShowLinkerFragment target, String[] permissions) {
        // Arrays.equals checks length and order, so only a request for the camera on its own
        // reaches onCameraGranted. A combined request such as {CAMERA, RECORD_AUDIO} falls through
        // to the audio test and then to the fallback.
        if(Arrays.equals(permissions, new String[]{"android.permission.CAMERA"})) {
            target.onCameraGranted();
        } else if(PermissionUtils.samePermissions(permissions, "android.permission.RECORD_AUDIO", "android.permission.MODIFY_AUDIO_SETTINGS")) {
            target.onAudioGranted();
        }
        else if (PermissionManager.getInstance().isEnabled()) {
            // This is reached only when neither group matched. It throws on the calling thread, so
            // the fragment gets no handler for that result.
            throw new RuntimeException(String.format(
                    "Unable to find callbacks for permissions %s",
                    Arrays.toString(permissions)));
        }
    }

    @Override
    public void onNeverAskAgain(LivingShowLinkerFragment target, String[] permissions) {
        // Uses the same matching order as onGranted. A camera result therefore never reaches the
        // audio handlers.
        if(Arrays.equals(permissions, new String[]{"android.permission.CAMERA"})) {
            target.onCameraNeverAsk();
        } else if(PermissionUtils.samePermissions(permissions, "android.permission.RECORD_AUDIO", "android.permission.MODIFY_AUDIO_SETTINGS")) {
            target.onAudioNeverAsk();
        }
        else if (PermissionManager.getInstance().isEnabled()) {
            throw new RuntimeException(String.format(
                    "Unable to find callbacks for permissions %s",
                    Arrays.toString(permissions)));
        }
    }

    @Override
    public void onRationaleShown(LivingShowLinkerFragment target, String[] permissions) {
        // The rationale path checks the groups in the same order as onGranted.
        if(Arrays.equals(permissions, new String[]{"android.permission.CAMERA"})) {
            target.onCameraRationale();
        } else if(PermissionUtils.samePermissions(permissions, "android.permission.RECORD_AUDIO", "android.permission.MODIFY_AUDIO_SETTINGS")) {
            target.onAudioRationale();
        }
        else if (PermissionManager.getInstance().isEnabled()) {
            throw new RuntimeException(String.format(
                    "Unable to find callbacks for permissions %s",
                    Arrays.toString(permissions)));
        }
    }

    @Override
    public void onDenied(LivingShowLinkerFragment target, String[] permissions) {
        // The denial path checks the groups in the same order as onGranted.
        if(Arrays.equals(permissions, new String[]{"android.permission.CAMERA"})) {
            target.onCameraDenied();
        } else if(PermissionUtils.samePermissions(permissions, "android.permission.RECORD_AUDIO", "android.permission.MODIFY_AUDIO_SETTINGS")) {
            target.onAudioDenied();
        }
        else if (PermissionManager.getInstance().isEnabled()) {
            throw new RuntimeException(String.format(
                    "Unable to find callbacks for permissions %s",
                    Arrays.toString(permissions)));
        }
    }
}
