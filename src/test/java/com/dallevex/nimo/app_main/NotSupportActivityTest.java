/*
 * Checks that NotSupportActivity.launch, called from a bare host activity, starts
 * NotSupportActivity. The started screen must show the not_support_feature text in tv_not_support.
 * The test runs under a plain Application (see @Config) rather than the app's own, and AppProvider
 * gets that application before each test.
 */
package com.dallevex.nimo.app_main;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import com.dallevex.nimo.R;
import com.dallevex.nimo.app_main.ui.activity.NotSupportActivity;
import com.dallevex.nimo.provider.AppProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * An entry that this version can not open goes to NotSupportActivity, which shows its notice.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
public class NotSupportActivityTest {

    @Before
    public void setUp() {
        // AppProvider is given the plain Application before the screen is launched and built.
        AppProvider.init(RuntimeEnvironment.getApplication());
    }

    @Test
    public void anUnsupportedEntryOpensTheNoticeScreen() {
        // create() is enough for a host that only needs to start another activity.
        Activity host = Robolectric.buildActivity(Activity.class).create().get();

        NotSupportActivity.launch(host);

        // Taking the started intent removes it from the host's queue; the screen is then built
        // from that same intent.
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(NotSupportActivity.class.getName(), next.getComponent().getClassName());

        NotSupportActivity screen = Robolectric.buildActivity(NotSupportActivity.class, next).setup().get();
        TextView notice = screen.findViewById(R.id.tv_not_support);
        assertNotNull(notice);
        assertEquals(screen.getString(R.string.not_support_feature), notice.getText().toString());
    }
}
