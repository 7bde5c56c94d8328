/*
 * Routes runtime-permission results back into WebBrowserActivity. Each of the four callbacks
 * compares the requested permissions with one fixed pair, camera then read-external-storage, using
 * Arrays.equals, so the order of the elements counts. On a match it calls the matching activity
 * handler: a grant opens the image chooser, a denial or never-ask-again shows a toast, and a
 * rationale shows the explanation dialog. Any other permission array throws a RuntimeException
 * naming those permissions when the permission manager is enabled, and is ignored when it is not.
 */
package com.dallevex.nimo.common.webview;

import huya.com.anotation.OnGrantedListener;
import huya.com.manager.PermissionManager;

import java.util.Arrays;

public final class WebBrowserActivity$OnGrantedListener implements OnGrantedListener<WebBrowserActivity>
{
  Arrays arrays;

  @Override
  public void onDenied(WebBrowserActivity target, String[] permissions)
  {
    // A request that lists storage before camera does not match here and drops to the manager
    // check below.
    if (Arrays.equals(permissions, new String[] {"android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE"})) {
      target.showPermissionDeniedToast();
      return;
    }
    if (PermissionManager.getInstance().isEnabled())
      throw new RuntimeException(String.format("Unable to find callbacks for permissions %s", new Object[] { Arrays.toString(permissions) }));
  }

  @Override
  public void onNeverAskAgain(WebBrowserActivity target, String[] permissions)
  {
    if (Arrays.equals(permissions, new String[] {"android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE"})) {
      target.showPermissionDeniedToast();
      return;
    }
    if (PermissionManager.getInstance().isEnabled())
      throw new RuntimeException(String.format("Unable to find callbacks for permissions %s", new Object[] { Arrays.toString(permissions) }));
  }

  @Override
  public void onGranted(WebBrowserActivity target, String[] permissions)
  {
    if (Arrays.equals(permissions, new String[] {"android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE"})) {
      target.openImageChooser();
      return;
    }
    if (PermissionManager.getInstance().isEnabled())
      throw new RuntimeException(String.format("Unable to find callbacks for permissions %s", new Object[] { Arrays.toString(permissions) }));
  }

  @Override
  public void onRationaleShown(WebBrowserActivity target, String[] permissions)
  {
    if (Arrays.equals(permissions, new String[] {"android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE"})) {
      target.showPermissionRationale();
      return;
    }
    if (PermissionManager.getInstance().isEnabled())
      throw new RuntimeException(String.format("Unable to find callbacks for permissions %s", new Object[] { Arrays.toString(permissions) }));
  }
}
