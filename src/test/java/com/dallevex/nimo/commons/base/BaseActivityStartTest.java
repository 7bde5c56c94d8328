/*
 * Drives BaseActivity subclasses through Robolectric's activity lifecycle to check what happens
 * when a screen is created. ScreenActivity supplies an empty presenter, a layout id held in a
 * field, and an initView that sets a flag, so a test can see whether the layout was set and
 * initView ran. BrokenLayoutActivity swaps the id in its constructor, before the lifecycle reads
 * it. AppProvider.initFailed is a static flag that outlives a single test, so the @After method
 * resets it after every test.
 */
package com.dallevex.nimo.commons.base;

import android.app.Application;
import android.content.Intent;

import com.dallevex.nimo.R;
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import com.dallevex.nimo.provider.AppProvider;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * What every screen does at its start (RxBaseActivity under BaseActivity): a failed application
 * start leaves the screen unbuilt, and a layout that cannot be set takes the app to the error
 * screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BaseActivityStartTest {

    /**
     * Public and static so Robolectric can build it by reflection with its no-argument
     * constructor.
     */
    public static class ScreenActivity extends BaseActivity<Object, AbsBasePresenter<Object>> {
        /**
         * A mutable field rather than a constant, so a subclass constructor can replace the id
         * before getLayoutId is first called.
         */
        int layoutId = R.layout.common_loading_layout;
        boolean viewsInitialised;

        @Override
        public AbsBasePresenter<Object> createPresenter() {
            return new AbsBasePresenter<Object>() {
            };
        }

        @Override
        protected int getLayoutId() {
            return layoutId;
        }

        @Override
        protected void initView() {
            viewsInitialised = true;
        }
    }

    /** Its layout id names a string, so setting it as the layout fails. */
    public static class BrokenLayoutActivity extends ScreenActivity {
        public BrokenLayoutActivity() {
            layoutId = R.string.app_name;
        }
    }

    @After
    public void resetFlag() {
        // Without this reset, the failed start forced by one test would leave the screens of later
        // tests unbuilt.
        AppProvider.initFailed = false;
    }

    @Test
    public void screenIsBuiltAndItsPresenterAttachedAfterAGoodStart() {
        ActivityController<ScreenActivity> controller = Robolectric.buildActivity(ScreenActivity.class).setup();
        ScreenActivity activity = controller.get();

        assertTrue(activity.viewsInitialised);
        assertNotNull(activity.findViewById(R.id.loading_text));
        // After a good setup, the presenter holds the view. Destroying the activity must detach it
        // again.
        assertTrue(activity.presenter.isViewAttached());

        // Steps through pause, stop and destroy in lifecycle order rather than jumping straight to
        // destroy.
        controller.pause().stop().destroy();
        assertFalse(activity.presenter.isViewAttached());
    }

    @Test
    public void failedApplicationStartLeavesTheScreenUnbuilt() {
        AppProvider.initFailed = true;

        ScreenActivity activity = Robolectric.buildActivity(ScreenActivity.class).setup().get();

        // With initFailed set, initView never runs and no layout is set, so the layout's
        // loading_text view cannot be found.
        assertFalse(activity.viewsInitialised);
        assertNull(activity.findViewById(R.id.loading_text));
    }

    @Test
    public void layoutThatCannotBeSetOpensTheErrorScreen() {
        // Only create is run, because the failure and the redirect both happen during onCreate.
        BrokenLayoutActivity activity = Robolectric.buildActivity(BrokenLayoutActivity.class).create().get();

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertNotNull(next);
        // The error screen's class is compared by name, so the test needs no reference to that
        // class.
        assertEquals("com.dallevex.nimo.homepage.ui.activity.ErrorActivity", next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
