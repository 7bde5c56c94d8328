/*
 * Dispatches the permission library's four result callbacks to the matching PersonalInfoActivity
 * handler: granted goes to startPickImage, never-ask-again to showPermissionNeverAsk, rationale to
 * showPermissionRationale and denied to showPermissionDenied. Each callback acts only when the
 * permissions array is exactly CAMERA followed by READ_EXTERNAL_STORAGE. Any other array throws
 * while PermissionManager is enabled and is ignored otherwise.
 */
package com.dallevex.nimo.mine.ui;

import huya.com.anotation.OnGrantedListener;
import huya.com.manager.PermissionManager;

import java.util.Arrays;

public final class PersonalInfoActivity$OnGrantedListener implements OnGrantedListener<PersonalInfoActivity> {
  Arrays arrays;

  public void onGranted(PersonalInfoActivity target, String[] permissions) {
    // Arrays.equals checks both length and order, so the request must list CAMERA first and
    // READ_EXTERNAL_STORAGE second; the same pair in reverse order falls through to the error
    // path.
    if (Arrays.equals(permissions, new String[]{"android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE"})) {
      target.startPickImage();
      return;
    } 
    // An unmatched array throws only while PermissionManager reports itself enabled; otherwise the
    // callback returns without doing anything.
    if (PermissionManager.getInstance().isEnabled())
      throw new RuntimeException(String.format("Unable to find callbacks for permissions %s", new Object[] { Arrays.toString(permissions) })); 
  }
  
  @Override
  public void onNeverAskAgain(PersonalInfoActivity target, String[] permissions) {
    if (Arrays.equals(permissions, new String[]{"android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE"})) {
      target.showPermissionNeverAsk();
      return;
    } 
    if (PermissionManager.getInstance().isEnabled())
      throw new RuntimeException(String.format("Unable to find callbacks for permissions %s", new Object[] { Arrays.toString(permissions) })); 
  }
  
  public void onRationaleShown(PersonalInfoActivity target, String[] permissions) {
    if (Arrays.equals(permissions, new String[]{"android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE"})) {
      target.showPermissionRationale();
      return;
    } 
    if (PermissionManager.getInstance().isEnabled())
      throw new RuntimeException(String.format("Unable to find callbacks for permissions %s", new Object[] { Arrays.toString(permissions) })); 
  }
  
  public void onDenied(PersonalInfoActivity target, String[] permissions) {
    if (Arrays.equals(permissions, new String[]{"android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE"})) {
      target.showPermissionDenied();
      return;
    } 
    if (PermissionManager.getInstance().isEnabled())
      throw new RuntimeException(String.format("Unable to find callbacks for permissions %s", new Object[] { Arrays.toString(permissions) })); 
  }
}
