/*
 * Routes runtime-permission results for the chat screen to its photo callbacks. Each of the four
 * interface callbacks casts the target to MessageSessionActivity and hands off to a matching
 * handle method. That method checks whether the permissions equal the camera-plus-storage pair and
 * then calls the screen's granted, denied, rationale or never-ask method. Any other permission set
 * throws a RuntimeException while PermissionManager reports itself enabled, and is ignored
 * otherwise.
 */
package com.dallevex.nimo.imessage.ui;

import huya.com.anotation.OnGrantedListener;
import huya.com.manager.PermissionManager;

import java.util.Arrays;

/**
 * 动态权限分发类
 */
public final class MessageSessionActivity$OnGrantedListener implements OnGrantedListener
{
	/**
	 * This must match the screen's request in content and in order, because Arrays.equals compares
	 * element by element: {READ_EXTERNAL_STORAGE, CAMERA}, or the camera alone, would not match.
	 */
	private static final String[] PERMISSION_CAMERA =  new String[] {"android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE"};

	Arrays arrayUtils;

	@Override
	public void onGranted(Object target, String[] permissions)
	{
		// The cast throws ClassCastException if the listener is given any target other than a
		// MessageSessionActivity.
		handleGranted((MessageSessionActivity) target, permissions);
	}
	
	@Override
	public void onDenied(Object target, String[] permissions)
	{
		handleDenied((MessageSessionActivity) target, permissions);
	}

	@Override
	public void onRationaleShown(Object target, String[] permissions)
	{
		handleRationale((MessageSessionActivity) target, permissions);
	}

	@Override
	public void onNeverAskAgain(Object target, String[] permissions)
	{
		handleNeverAsk((MessageSessionActivity) target, permissions);
	}

	public void handleGranted(MessageSessionActivity target, String[] permissions)
	{
		if(Arrays.equals(permissions, PERMISSION_CAMERA))
		{
			target.onPhotoPermissionGranted();
		}
		else if (PermissionManager.getInstance().isEnabled())
		{
			throw new RuntimeException(String.format("Unable to find callbacks for permissions %s", Arrays.toString(permissions)));
		}
	}

	public void handleDenied(MessageSessionActivity target, String[] permissions)
	{
		if(Arrays.equals(permissions, PERMISSION_CAMERA))
		{
			target.onPhotoPermissionDenied();
		}
		else if (PermissionManager.getInstance().isEnabled())
		{
			throw new RuntimeException(String.format("Unable to find callbacks for permissions %s", Arrays.toString(permissions)));
		}
	}

	public void handleNeverAsk(MessageSessionActivity target, String[] permissions)
	{
		if(Arrays.equals(permissions, PERMISSION_CAMERA))
		{
			target.onPhotoPermissionNeverAsk();
		}
		else if (PermissionManager.getInstance().isEnabled())
		{
			throw new RuntimeException(String.format("Unable to find callbacks for permissions %s", Arrays.toString(permissions)));
		}
	}

	public void handleRationale(MessageSessionActivity target, String[] permissions)
	{
		if(Arrays.equals(permissions, PERMISSION_CAMERA))
		{
			target.showPhotoPermissionRationale();
		}
		else if (PermissionManager.getInstance().isEnabled())
		{
			throw new RuntimeException(String.format("Unable to find callbacks for permissions %s", Arrays.toString(permissions)));
		}
	}
}
