/*
 * Routes permission-request results to MessageInteractionSessionActivity. Each of the four
 * listener callbacks forwards to its own dispatch method. Each dispatch method calls a matching
 * empty hook on the activity only when the permission array is exactly CAMERA followed by
 * READ_EXTERNAL_STORAGE. For any other array it throws if PermissionManager reports itself
 * enabled, and otherwise does nothing.
 */
package com.dallevex.nimo.imessage.ui;

import huya.com.anotation.OnGrantedListener;
import huya.com.manager.PermissionManager;

import java.util.Arrays;

public final class MessageInteractionSessionActivity$OnGrantedListener
  implements OnGrantedListener
{
  Arrays permissionArrays;
  
  /**
   * Each callback casts the untyped target to the activity before dispatching, so a target of any
   * other type fails with ClassCastException. The mapping is fixed: denied goes to audio, granted
   * to camera, never-ask-again to image, and rationale-shown to video.
   */
  @Override public void onDenied(Object target, String[] permissions){dispatchAudioPermission((MessageInteractionSessionActivity)target, permissions);}@Override public void onGranted(Object target, String[] permissions){dispatchCameraPermission((MessageInteractionSessionActivity)target, permissions);}@Override public void onNeverAskAgain(Object target, String[] permissions){dispatchImagePermission((MessageInteractionSessionActivity)target, permissions);}@Override public void onRationaleShown(Object target, String[] permissions){dispatchVideoPermission((MessageInteractionSessionActivity)target, permissions);}public void dispatchImagePermission(MessageInteractionSessionActivity activity, String[] permissions){
    // Arrays.equals checks both length and order. So {READ_EXTERNAL_STORAGE, CAMERA} or {CAMERA}
    // alone does not match and falls through to the check below.
    if(Arrays.equals(permissions, new String[] { "android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE" })){
      activity.onImagePermissionGranted();
      return;
    }
    // With the manager disabled, an unmatched array is ignored silently instead of raising the
    // "Unable to find callbacks" exception.
    if(PermissionManager.getInstance().isEnabled()){
      throw new RuntimeException(String.format("Unable to find callbacks for permissions %s", new Object[] { Arrays.toString(permissions) }));
    }
  }
  
  public void dispatchAudioPermission(MessageInteractionSessionActivity activity, String[] permissions)
  {
    if(Arrays.equals(permissions, new String[] { "android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE" })){
      activity.onAudioPermissionGranted();
      return;
    }
    if(PermissionManager.getInstance().isEnabled()){
      throw new RuntimeException(String.format("Unable to find callbacks for permissions %s", new Object[] { Arrays.toString(permissions) }));
    }
  }
  
  public void dispatchCameraPermission(MessageInteractionSessionActivity activity, String[] permissions)
  {
    if(Arrays.equals(permissions, new String[] { "android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE" })){
      activity.onCameraPermissionGranted();
      return;
    }
    if(PermissionManager.getInstance().isEnabled()){
      throw new RuntimeException(String.format("Unable to find callbacks for permissions %s", new Object[] { Arrays.toString(permissions) }));
    }
  }
  
  public void dispatchVideoPermission(MessageInteractionSessionActivity activity, String[] permissions)
  {
    if(Arrays.equals(permissions, new String[] { "android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE" })){
      activity.onVideoPermissionGranted();
      return;
    }
    if(PermissionManager.getInstance().isEnabled()){
      throw new RuntimeException(String.format("Unable to find callbacks for permissions %s", new Object[] { Arrays.toString(permissions) }));
    }
  }
}
