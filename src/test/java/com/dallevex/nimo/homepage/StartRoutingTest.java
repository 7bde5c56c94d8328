/*
 * Drives the app's start routing under Robolectric with a bare Application. One test forces the
 * static init-failure flag and checks that creating the splash starts the error screen and
 * finishes the splash. Three tests build a PageDispatcher on a plain host activity and check which
 * activity each link starts, if any, and with which extras. Started intents are read back from the
 * host's shadow, and the shared static flag is reset after every test.
 */
package com.dallevex.nimo.homepage;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;

import com.dallevex.nimo.homepage.ui.activity.ErrorActivity;
import com.dallevex.nimo.homepage.ui.activity.SplashActivity;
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
 * The start's routing: a failed application start takes the splash to the error screen, and a
 * link of the app's scheme opens the screen it names while an unknown one is ignored.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
public class StartRoutingTest {

    /**
     * AppProvider.initFailed is static, so without this reset a test that sets it would carry the
     * failed state into later tests in the same JVM.
     */
    @After
    public void resetInitFlag() {
        AppProvider.initFailed = false;
    }

    @Test
    public void initFailureTakesTheSplashToTheErrorScreen() {
        // Set before the splash is built, since the test drives it only through create() and
        // expects the route to be chosen by then.
        AppProvider.initFailed = true;

        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class,
                new Intent(Intent.ACTION_MAIN)).create();

        // getNextStartedActivity pops the oldest intent the shadow recorded, or returns null when
        // nothing was started.
        Intent next = shadowOf(splash.get()).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(ErrorActivity.class.getName(), next.getComponent().getClassName());
        // The splash must also finish itself, so that it is not left behind the error screen.
        assertTrue(splash.get().isFinishing());
    }

    @Test
    public void aLinkOfTheAppSchemeOpensTheScreenItNames() {
        // A bare Activity is enough as the dispatcher's context, and its shadow records whatever
        // the dispatcher starts.
        Activity host = Robolectric.buildActivity(Activity.class).create().get();

        boolean handled = new PageDispatcher.Builder().setContext(host).build()
                .launchUriWithServiceType(Uri.parse("nimo://app/star_wall?from=push"), "0");

        assertTrue(handled);
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals("com.dallevex.nimo.star_wall.ui.StarWallActivity", next.getComponent().getClassName());
        // The link's from=push query parameter reaches the started screen as the string extra
        // "from".
        assertEquals("push", next.getStringExtra("from"));
    }

    @Test
    public void aCategoryLinkHandsItsGameNameToTheCategoryPage() {
        Activity host = Robolectric.buildActivity(Activity.class).create().get();

        boolean handled = new PageDispatcher.Builder().setContext(host).build()
                .launchUriWithServiceType(Uri.parse("nimo://app/category_page?categoryId=1&gameName=Mobile%20Arena"), "0");

        assertTrue(handled);
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals("com.dallevex.nimo.room_list.ui.CategoriesListActivity", next.getComponent().getClassName());
        // The value gameName=Mobile%20Arena is percent-decoded on the way, so the extra holds a
        // real space.
        assertEquals("Mobile Arena", next.getStringExtra("gameName"));
    }

    @Test
    public void anUnknownLinkOfTheAppSchemeIsIgnored() {
        Activity host = Robolectric.buildActivity(Activity.class).create().get();

        boolean handled = new PageDispatcher.Builder().setContext(host).build()
                .launchUriWithServiceType(Uri.parse("nimotv://app/no_such_page"), "0");

        // An unhandled link returns false and starts no activity, so the host's next started
        // intent is null.
        assertFalse(handled);
        assertNull(shadowOf(host).getNextStartedActivity());
    }
}
