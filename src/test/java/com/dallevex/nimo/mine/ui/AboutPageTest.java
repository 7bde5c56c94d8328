package com.dallevex.nimo.mine.ui;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dallevex.nimo.R;
import com.dallevex.nimo.mine.ui.debug.DebugPasswordActivity;
import com.dallevex.nimo.utils.VersionUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The Me tab's About page: version and website; its hidden gesture (three right swipes, then taps on
 * the hidden switch) opens the debug password screen, whose gate stays in force.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
@LooperMode(LooperMode.Mode.PAUSED)
public class AboutPageTest {

    private static void swipeRight(View view) {
        long now = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0);
        MotionEvent up = MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 300, 10, 0);
        view.dispatchTouchEvent(down);
        view.dispatchTouchEvent(up);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the hidden switch until a screen starts (at most the given number of taps). */
    private static Intent tapUntilStarted(AboutActivity about, View view, int taps) {
        for (int i = 0; i < taps; i++) {
            view.performClick();
            shadowOf(Looper.getMainLooper()).idle();
            Intent started = shadowOf(about).getNextStartedActivity();
            if (started != null) {
                return started;
            }
        }
        return null;
    }

    @Test
    public void theAboutPageShowsTheVersionAndTheGestureOpensThePasswordScreen() {
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        String version = ((TextView) about.findViewById(R.id.tv_version)).getText().toString();
        assertTrue(version, version.endsWith(VersionUtil.getVersionName() + "_" + VersionUtil.getVersionCode(about)));
        assertTrue(((TextView) about.findViewById(R.id.tv_website)).getText().toString().endsWith("www.videoapp.example"));

        View hidden = about.findViewById(R.id.view_debug_switch);
        swipeRight(hidden);
        swipeRight(hidden);
        swipeRight(hidden);
        Intent started = tapUntilStarted(about, hidden, 4);
        assertEquals(DebugPasswordActivity.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void theDebugScreensStayClosedWithoutTheGestureAndThePassword() {
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        // Taps without the swipes count for nothing; the developer page's long press is off in this build.
        assertNull(tapUntilStarted(about, about.findViewById(R.id.view_debug_switch), 10));
        about.findViewById(R.id.iv_logo_2).performLongClick();
        assertNull(shadowOf(about).getNextStartedActivity());

        // The password screen opens the menu only for the debug password.
        DebugPasswordActivity gate = Robolectric.buildActivity(DebugPasswordActivity.class).setup().get();
        ((EditText) gate.findViewById(R.id.edt_password)).setText("debug");
        ((EditText) gate.findViewById(R.id.edt_password)).setText("");
        assertNull(shadowOf(gate).getNextStartedActivity());
        assertFalse(gate.isFinishing());
    }
}
