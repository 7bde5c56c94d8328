/*
 * Hosts a BaseFragment subclass in a FragmentActivity and drives its child-fragment helpers
 * through thin wrappers. HostFragment stubs every abstract hook with a no-op and turns the event
 * bus off. It uses a layout that contains fl_center, the container switchTo passes to
 * switchFragment. Each wrapper flushes the child fragment manager after calling the helper, so the
 * manager's state is settled when the test asserts. PageFragment reuses the same base with layout
 * id 0. setUp commits the host with commitNow and flushes its child manager before any test
 * switches pages.
 */
package com.dallevex.nimo.commons.base;

import android.app.Application;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.dallevex.nimo.R;
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import com.dallevex.nimo.event.EventCenter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/**
 * How a screen's fragment keeps its child pages (BaseFragment.switchFragment, removeFragment): a
 * page is added once under its tag and shown again after that, and removing looks it up by tag.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BaseFragmentChildFragmentsTest {

    public static class HostFragment extends BaseFragment<Object, AbsBasePresenter<Object>> {
        @Override
        public AbsBasePresenter<Object> createPresenter() {
            return new AbsBasePresenter<Object>() {
            };
        }

        @Override
        protected int getLayoutId() {
            // This layout provides fl_center, the container that switchTo places child pages into.
            return R.layout.dialog_base_center_common;
        }

        @Override
        protected void initViews() {
        }

        @Override
        protected View getLoadingTargetView() {
            return null;
        }

        @Override
        protected boolean isEventBusEnabled() {
            // Off, so the fragment does no event bus registration during these tests.
            return false;
        }

        @Override
        protected void onEventCenter(EventCenter eventCenter) {
        }

        @Override
        protected void onNetStateChanged(int netState) {
        }

        @Override
        protected void onNetConnected() {
        }

        void switchTo(Fragment fragment, String tag) {
            switchFragment(R.id.fl_center, fragment, tag);
            // Applies whatever transaction switchFragment committed, so findChildFragment and
            // isHidden reflect it as soon as switchTo returns.
            getChildFragmentManager().executePendingTransactions();
        }

        boolean remove(String tag) {
            // removeFragment reports whether a fragment was found under the tag. The flush that
            // follows lets findChildFragment see the removal.
            boolean removed = removeFragment(tag);
            getChildFragmentManager().executePendingTransactions();
            return removed;
        }
    }

    /** A child page: the same fragment base, without a layout. */
    public static class PageFragment extends HostFragment {
        @Override
        protected int getLayoutId() {
            return 0;
        }
    }

    private HostFragment host;

    @Before
    public void setUp() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host = new HostFragment();
        // commitNow attaches the host synchronously, so its child fragment manager and presenter
        // exist before any test runs.
        activity.getSupportFragmentManager().beginTransaction().add(host, "host").commitNow();
        host.getChildFragmentManager().executePendingTransactions();
    }

    @Test
    public void aPageIsAddedOnceUnderItsTagAndShownAgainAfterThat() {
        Fragment first = new PageFragment();
        host.switchTo(first, "live");
        assertSame(first, host.<PageFragment>findChildFragment("live"));
        // Checks that the host's presenter has its view attached once the host is added and a page
        // is switched in.
        assertTrue(host.presenter.isViewAttached());

        // Hides the first page directly through its own manager, so the next switch has to show it
        // again.
        first.getParentFragmentManager().beginTransaction().hide(first).commitNow();
        Fragment second = new PageFragment();
        // A new instance under the same tag "live": the existing page is reused and unhidden, and
        // second is never added.
        host.switchTo(second, "live");

        assertSame(first, host.<PageFragment>findChildFragment("live"));
        assertFalse(first.isHidden());
        assertFalse(second.isAdded());
    }

    @Test
    public void removingLooksThePageUpByTag() {
        host.switchTo(new PageFragment(), "live");

        // No page is under "replay", so false comes back and nothing changes. "live" returns true
        // and is gone afterwards.
        assertFalse(host.remove("replay"));
        assertTrue(host.remove("live"));
        assertNull(host.findChildFragment("live"));
    }
}
