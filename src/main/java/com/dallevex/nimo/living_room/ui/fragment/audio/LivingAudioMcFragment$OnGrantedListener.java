/*
 * Routes permission-request results for LivingAudioMcFragment to the fragment's own handlers. The
 * three dispatch methods cast the untyped target and forward to onRationaleShown, onDenied or
 * onGranted; onNeverAskAgain is entered directly. Each handler asks
 * PermissionUtils.samePermissions whether the result names RECORD_AUDIO and MODIFY_AUDIO_SETTINGS
 * and, on a match, calls the one matching fragment method. When nothing matches, the handler
 * either returns quietly or throws, depending on whether PermissionManager reports itself enabled.
 */
package com.dallevex.nimo.living_room.ui.fragment.audio;

import com.dallevex.nimo.utils.PermissionUtils;

import huya.com.anotation.OnGrantedListener;
import huya.com.manager.PermissionManager;

import java.util.Arrays;

/**
 * Routes permission results to the annotated methods. A result matches when it names
 * RECORD_AUDIO and MODIFY_AUDIO_SETTINGS, in any order (a fragment's result keeps no order).
 */
public final class LivingAudioMcFragment$OnGrantedListener implements OnGrantedListener<com.dallevex.nimo.living_room.ui.fragment.audio.LivingAudioMcFragment> {

    Arrays arrays;


    /**
     * The cast is unchecked, so passing any object other than a LivingAudioMcFragment fails here
     * with a ClassCastException before any handler runs.
     */
    public void dispatchRationale(Object obj, String[] permissions) {
        onRationaleShown((com.dallevex.nimo.living_room.ui.fragment.audio.LivingAudioMcFragment) obj, permissions);
    }

    public void dispatchDenied(Object obj, String[] permissions) {
        onDenied((com.dallevex.nimo.living_room.ui.fragment.audio.LivingAudioMcFragment) obj, permissions);
    }

    public void dispatchGranted(Object obj, String[] permissions) {
        onGranted((com.dallevex.nimo.living_room.ui.fragment.audio.LivingAudioMcFragment) obj, permissions);
    }

    @Override
    public void onGranted(com.dallevex.nimo.living_room.ui.fragment.audio.LivingAudioMcFragment target, String[] permissions) {
        // Set only when the result matches, so the fall-through below can tell whether any
        // fragment callback ran.
        boolean onPermissionGrantedHandled = false;
        // A subset of the request is not dispatched.
        if (PermissionUtils.samePermissions(permissions, "android.permission.RECORD_AUDIO", "android.permission.MODIFY_AUDIO_SETTINGS")) {
            onPermissionGrantedHandled = true;
            target.onPermissionGranted();
        }

        // A matched result stops here and never reaches the enabled check or the exception.
        if (onPermissionGrantedHandled) {
            return;
        }

        // An unmatched result becomes a RuntimeException listing the permissions through
        // Arrays.toString only while PermissionManager is enabled; when it is disabled the result
        // is dropped without a callback.
        if (PermissionManager.getInstance().isEnabled()) {
            throw new RuntimeException(String.format("Unable to find callbacks for permissions %s", Arrays.toString(permissions)));
        }
    }

    @Override
    public void onNeverAskAgain(com.dallevex.nimo.living_room.ui.fragment.audio.LivingAudioMcFragment target, String[] permissions) {
        boolean onPermissionNeverAskHandled = false;
        // Matches on the same two audio permissions as onGranted, so a result naming only one of
        // them reaches no fragment callback.
        if (PermissionUtils.samePermissions(permissions, "android.permission.RECORD_AUDIO", "android.permission.MODIFY_AUDIO_SETTINGS")) {
            onPermissionNeverAskHandled = true;
            target.onPermissionNeverAsk();
        }

        if (onPermissionNeverAskHandled) {
            return;
        }

        if (PermissionManager.getInstance().isEnabled()) {
            throw new RuntimeException(String.format("Unable to find callbacks for permissions %s", Arrays.toString(permissions)));
        }
    }

    @Override
    public void onRationaleShown(com.dallevex.nimo.living_room.ui.fragment.audio.LivingAudioMcFragment target, String[] permissions) {
        boolean onPermissionRationaleHandled = false;
        if (PermissionUtils.samePermissions(permissions, "android.permission.RECORD_AUDIO", "android.permission.MODIFY_AUDIO_SETTINGS")) {
            onPermissionRationaleHandled = true;
            target.onPermissionRationale();
        }

        if (onPermissionRationaleHandled) {
            return;
        }

        if (PermissionManager.getInstance().isEnabled()) {
            throw new RuntimeException(String.format("Unable to find callbacks for permissions %s", Arrays.toString(permissions)));
        }
    }

    @Override
    public void onDenied(com.dallevex.nimo.living_room.ui.fragment.audio.LivingAudioMcFragment target, String[] permissions) {
        boolean onPermissionDeniedHandled = false;
        if (PermissionUtils.samePermissions(permissions, "android.permission.RECORD_AUDIO", "android.permission.MODIFY_AUDIO_SETTINGS")) {
            onPermissionDeniedHandled = true;
            target.onPermissionDenied();
        }

        if (onPermissionDeniedHandled) {
            return;
        }

        if (PermissionManager.getInstance().isEnabled()) {
            throw new RuntimeException(String.format("Unable to find callbacks for permissions %s", Arrays.toString(permissions)));
        }

    }
}
