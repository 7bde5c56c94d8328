/*
 * Routes permission results for LivingShowMediaFragment to the fragment's camera or audio
 * handlers, choosing the handler by which permission set the result carries. Each callback either
 * forwards to a dispatch method or matches inline, and every path tests CAMERA first, then the
 * RECORD_AUDIO plus MODIFY_AUDIO_SETTINGS pair. A set that matches neither throws a
 * RuntimeException only while PermissionManager reports itself enabled; otherwise the result is
 * dropped with no callback.
 */
package com.dallevex.nimo.living_room.ui.fragment.show;

import android.Manifest;

import com.dallevex.nimo.utils.PermissionUtils;

import huya.com.anotation.OnGrantedListener;
import huya.com.manager.PermissionManager;

import java.util.Arrays;

/**
 * Matches permission results: CAMERA alone, or RECORD_AUDIO and MODIFY_AUDIO_SETTINGS in any
 * order (a fragment's result keeps no order).
 */
public final class LivingShowMediaFragment$OnGrantedListener implements OnGrantedListener<LivingShowMediaFragment> {
  Arrays arraysHelper;

  @Override
  public void onGranted(LivingShowMediaFragment target, String[] permissions) {
    dispatchGranted(target, permissions);
  }

  @Override
  public void onDenied(LivingShowMediaFragment target, String[] permissions) {
    // Denial goes through dispatchRationale, which calls onCameraDenied or onAudioDenied, so the
    // fragment's denied handlers are the ones that run here.
    dispatchRationale(target, permissions);
  }

  @Override
  public void onRationaleShown(LivingShowMediaFragment target, String[] permissions) {
    // A shown rationale goes through dispatchDenied, which calls onCameraRationale or
    // onAudioRationale.
    dispatchDenied(target, permissions);
  }

  public void dispatchGranted(LivingShowMediaFragment target, String[] permissions) {
    // Arrays.equals needs exactly one element, CAMERA; a result holding CAMERA plus anything else
    // falls through to the audio test and then to the throw.
    if (Arrays.equals(permissions,new String[]{Manifest.permission.CAMERA})) {
      target.onCameraGranted();
      return;
    }
    if (PermissionUtils.samePermissions(permissions, Manifest.permission.RECORD_AUDIO,Manifest.permission.MODIFY_AUDIO_SETTINGS)) {
      target.onAudioGranted();
      return;
    }

    if(PermissionManager.getInstance().isEnabled())
    throw new RuntimeException(String.format("Unable to find callbacks for permissions %s",Arrays.toString(permissions)));
  }

  @Override
  public void onNeverAskAgain(LivingShowMediaFragment target,String[] permissions) {
    // Same two tests as the dispatch methods, ending in the never-ask handlers instead.
    if (Arrays.equals(permissions,new String[]{Manifest.permission.CAMERA})) {
      target.onCameraNeverAsk();
      return;
    }
    if (PermissionUtils.samePermissions(permissions, Manifest.permission.RECORD_AUDIO,Manifest.permission.MODIFY_AUDIO_SETTINGS)) {
      target.onAudioNeverAsk();
      return;
    }

    if(PermissionManager.getInstance().isEnabled())
    throw new RuntimeException(String.format("Unable to find callbacks for permissions %s",Arrays.toString(permissions)));
  }

  public void dispatchDenied(LivingShowMediaFragment target, String[] permissions) {
    if (Arrays.equals(permissions,new String[]{Manifest.permission.CAMERA})) {
      target.onCameraRationale();
      return;
    }
    if (PermissionUtils.samePermissions(permissions, Manifest.permission.RECORD_AUDIO,Manifest.permission.MODIFY_AUDIO_SETTINGS)) {
      target.onAudioRationale();
      return;
    }

    if(PermissionManager.getInstance().isEnabled())
    throw new RuntimeException(String.format("Unable to find callbacks for permissions %s",Arrays.toString(permissions)));
  }

  public void dispatchRationale(LivingShowMediaFragment target, String[] permissions) {
    if (Arrays.equals(permissions,new String[]{Manifest.permission.CAMERA})) {
      target.onCameraDenied();
      return;
    }
    if (PermissionUtils.samePermissions(permissions, Manifest.permission.RECORD_AUDIO,Manifest.permission.MODIFY_AUDIO_SETTINGS)) {
      target.onAudioDenied();
      return;
    }

    if(PermissionManager.getInstance().isEnabled())
    throw new RuntimeException(String.format("Unable to find callbacks for permissions %s",Arrays.toString(permissions)));
  }
}
