/*
 * Checks that LoadingViewHelper puts a state view into a FrameLayout host and takes it out again,
 * and that a layout from the app's resources inflates with its expected views. The first test
 * shows an inflated loading layout in an empty host and then restores the host. The second test
 * adds the app's own child after a restore. It then checks that showing and restoring a state page
 * leaves that child in place, with the state view appended after it.
 */
package com.dallevex.nimo.commons.ui.loading;

import android.app.Application;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dallevex.nimo.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/** The app's resources reach the code: a layout of src/main/res inflated through the app's helper. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LoadingViewHelperTest {

    @Test
    public void loadingLayoutIsShownOverTheHostAndRemovedAgain() {
        Application app = RuntimeEnvironment.getApplication();
        FrameLayout host = new FrameLayout(app);
        LoadingViewHelper helper = new LoadingViewHelper(host);

        // The two ids found below confirm that the resource was located and inflated with its
        // expected widget types.
        View loading = helper.inflateView(R.layout.common_loading_layout);
        assertTrue(loading.findViewById(R.id.common_loading) instanceof LinearLayout);
        assertTrue(loading.findViewById(R.id.loading_text) instanceof TextView);

        helper.showView(loading);
        assertEquals(1, host.getChildCount());
        // In an empty host, showView makes the state view the host's only child rather than
        // replacing the host.
        assertSame(loading, host.getChildAt(0));

        helper.restoreOriginalView();
        assertEquals(0, host.getChildCount());
        // After restoring, the helper reports the host itself as its current view.
        assertSame(host, helper.getCurrentView());
    }

    @Test
    public void aChildTheAppAddsAfterARestoreStaysWhenAStatePageShowsAndGoesAgain() {
        Application app = RuntimeEnvironment.getApplication();
        FrameLayout host = new FrameLayout(app);
        LoadingViewHelper helper = new LoadingViewHelper(host);
        helper.showView(helper.inflateView(R.layout.common_loading_layout));
        helper.restoreOriginalView();

        View content = new View(app);
        // Added straight to the host, outside the helper, after the first restore.
        host.addView(content);
        View loading = helper.inflateView(R.layout.common_loading_layout);
        helper.showView(loading);
        assertSame(content, host.getChildAt(0));
        // The state view goes after the existing child, at index 1, instead of displacing it.
        assertSame(loading, host.getChildAt(1));

        helper.restoreOriginalView();
        // Restoring removes only the state view. The child the app added remains at index 0.
        assertEquals(1, host.getChildCount());
        assertSame(content, host.getChildAt(0));
    }
}
