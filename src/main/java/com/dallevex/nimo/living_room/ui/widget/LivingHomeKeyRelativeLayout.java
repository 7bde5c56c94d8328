/*
 * Relative layout that passes every window-focus change to an optional listener before the base
 * class handles it, so callers can react when the window loses focus.
 */
package com.dallevex.nimo.living_room.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.dallevex.nimo.livingroom.widget.LivingKeyBoardRelativeLayout;

/**
 * 检测是否按下home键以及home键的监听回调
 */

public class LivingHomeKeyRelativeLayout extends LivingKeyBoardRelativeLayout {

	private HomeKeyListener homeKeyListener;

	public LivingHomeKeyRelativeLayout(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
	}

	public LivingHomeKeyRelativeLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public LivingHomeKeyRelativeLayout(Context context) {
		super(context);
	}

	public interface HomeKeyListener {
		public void onFocusChanged(boolean hasWindowFocus);
	}

	/**
	 * Keeps one listener, and a new call replaces the old one; passing null stops the callbacks.
	 */
	public void setHomeKetListener(HomeKeyListener homeKeyListener) {
		this.homeKeyListener = homeKeyListener;
	}

	@Override
	public void onWindowFocusChanged(boolean hasWindowFocus) {
		// The listener sees the change before super.onWindowFocusChanged runs.
		if (homeKeyListener != null) {
			homeKeyListener.onFocusChanged(hasWindowFocus);
		}
		super.onWindowFocusChanged(hasWindowFocus);
	}
}
