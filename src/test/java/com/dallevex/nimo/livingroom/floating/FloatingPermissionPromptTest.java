/*
 * Checks the overlay-permission prompt shown by FloatingPermissionDialogUtil.showPermissionDialog
 * through the FloatingPermissionDialog singleton. Each answer the callback gives is added to
 * answers, and PermissionApplyState's dialog state is read after each button. setUp resets that
 * shared state to STATE_NO and makes a new FloatExtraInfoBean. showPrompt opens the prompt over a
 * new activity, runs the main looper and returns the prompt's view. The tests cover confirm,
 * ignore, a prompt whose activity was destroyed under it, and an Application context.
 */
package com.dallevex.nimo.livingroom.floating;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.view.View;

import com.dallevex.nimo.R;
import com.dallevex.nimo.livingroom.floating.widget.FloatingPermissionDialog;

import huya.com.libcommon.permission.romFloat.base.FloatExtraInfoBean;
import huya.com.libcommon.permission.romFloat.state.PermissionApplyState;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The prompt that asks for the overlay permission before the room goes on playing in a floating
 * window: the viewer's choice reaches the caller and is remembered.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FloatingPermissionPromptTest {

    /**
     * One entry per answer the callback gives, in order.
     */
    private final List<Boolean> answers = new ArrayList<>();
    private FloatExtraInfoBean info;

    @Before
    public void setUp() {
        // The state is set through a static method and outlives each test, so each one starts from
        // STATE_NO.
        PermissionApplyState.setDialogState(PermissionApplyState.STATE_NO);
        info = new FloatExtraInfoBean(false, "", false, 0);
    }

    private View showPrompt() {
        // A new activity on each call, set up through resume.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FloatingPermissionDialogUtil.showPermissionDialog(activity, 1, info, answers::add);
        // Runs what the call left on the main looper, so the prompt is shown before its view is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        return FloatingPermissionDialog.getInstance().getView();
    }

    @Test
    public void allowingIsPassedOnAndRemembered() {
        View prompt = showPrompt();
        assertTrue(FloatingPermissionDialog.getInstance().isShowing());
        // Showing the prompt marks the info bean as having shown it.
        assertTrue(info.isShowPermissionDialog());

        prompt.findViewById(R.id.btn_floating_dialog_confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // Exactly one answer: one click gives one callback.
        assertEquals(1, answers.size());
        assertTrue(answers.get(0));
        // Confirm is stored as STATE_OPEN_PERMISSION.
        assertEquals(PermissionApplyState.STATE_OPEN_PERMISSION, PermissionApplyState.getDialogState());
        assertFalse(FloatingPermissionDialog.getInstance().isShowing());
    }

    @Test
    public void ignoringIsPassedOnAndRemembered() {
        View prompt = showPrompt();

        prompt.findViewById(R.id.btn_floating_dialog_ignore).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, answers.size());
        assertFalse(answers.get(0));
        // Ignore is stored as STATE_CANCEL_PERMISSION.
        assertEquals(PermissionApplyState.STATE_CANCEL_PERMISSION, PermissionApplyState.getDialogState());
        assertFalse(FloatingPermissionDialog.getInstance().isShowing());
    }

    @Test
    public void afterItsScreenClosedWithThePromptUpItIsAskedAgain() {
        // The first prompt is left up while its activity is finished and destroyed.
        ActivityController<Activity> first = Robolectric.buildActivity(Activity.class).setup();
        FloatingPermissionDialogUtil.showPermissionDialog(first.get(), 1, info, answers::add);
        shadowOf(Looper.getMainLooper()).idle();
        first.get().finish();
        first.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idle();

        // A second prompt over a new activity must still appear.
        View prompt = showPrompt();
        assertNotNull(prompt);
        prompt.findViewById(R.id.btn_floating_dialog_ignore).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Only the second prompt's answer arrives; the first prompt, closed with its screen, gave
        // none.
        assertEquals(1, answers.size());
    }

    @Test
    public void withoutAnActivityNothingIsAsked() {
        // An Application context is not an Activity.
        FloatingPermissionDialogUtil.showPermissionDialog(RuntimeEnvironment.getApplication(), 1, info, answers::add);
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(FloatingPermissionDialog.getInstance().isShowing());
        assertTrue(answers.isEmpty());
        // The state stays at STATE_NO, the value setUp gave it.
        assertEquals(PermissionApplyState.STATE_NO, PermissionApplyState.getDialogState());
    }
}
