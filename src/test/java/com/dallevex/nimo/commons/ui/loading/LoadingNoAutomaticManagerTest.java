package com.dallevex.nimo.commons.ui.loading;

import android.app.Application;
import android.view.LayoutInflater;
import android.view.View;

import com.dallevex.nimo.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;

/**
 * The web browser's status pages over its page: one page shows at a time, the no-network page's
 * retry button reaches the caller, and hiding the loading page clears them all.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LoadingNoAutomaticManagerTest {

    @Test
    public void statusPagesOfTheWebBrowserShowOneAtATimeAndRetryReachesTheCaller() {
        Application app = RuntimeEnvironment.getApplication();
        View content = LayoutInflater.from(app).inflate(R.layout.web_brower_content_layout, null);
        View container = content.findViewById(R.id.web_container);
        LoadingNoAutomaticManager manager = new LoadingNoAutomaticManager(container);
        List<View> retries = new ArrayList<>();

        manager.showState(4, null);
        assertEquals(View.VISIBLE, manager.loadingLayout.getVisibility());

        manager.showState(1, retries::add);
        assertEquals(View.VISIBLE, manager.noWifiLayout.getVisibility());
        assertEquals(View.GONE, manager.loadingLayout.getVisibility());
        manager.noWifiLayout.findViewById(R.id.try_btn).performClick();
        assertEquals(1, retries.size());

        // Hiding the loading page does nothing while it is not shown: the no-network page stays.
        manager.hideLoading();
        assertEquals(View.VISIBLE, manager.noWifiLayout.getVisibility());

        manager.showState(4, null);
        manager.hideLoading();
        assertEquals(View.GONE, manager.loadingLayout.getVisibility());
        assertEquals(View.GONE, manager.noWifiLayout.getVisibility());
        assertEquals(View.GONE, manager.networkExceptionLayout.getVisibility());
        assertEquals(View.GONE, manager.noResultLayout.getVisibility());
    }
}
