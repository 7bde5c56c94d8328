/*
 * Builds a tab strip and a ViewPager in one vertical layout inside a live activity, binds them
 * with setViewPager, and checks tab views, selection and clicks. Each test sets the adapter on the
 * pager before calling setViewPager. TitledAdapter gives plain pages from a title array, and the
 * strip shows those titles as text tabs. CustomTabAdapter also implements CustomTabProvider, so
 * the strip takes its tab views and weights from the adapter. It is a non-static inner class so
 * its tab views can use the test's activity as their context.
 */
package com.dallevex.nimo.commons.views.widget;

import android.app.Activity;
import android.app.Application;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.dallevex.nimo.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The tab row above the pagers (gift panel, account pages, replays, search): the current tab follows
 * the pager, a tab click moves the pager unless the tabs are locked, and custom tabs keep their
 * views, weights and new-content dots and show their pages' titles.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NiMoPagerSlidingTabStripTest {

    private Activity activity;
    private ViewPager pager;
    private NiMoPagerSlidingTabStrip strip;

    /** Plain pages with titles. */
    static class TitledAdapter extends PagerAdapter {
        /**
         * The page titles. Their length is both the page count and the number of tabs the strip
         * builds.
         */
        final String[] titles;

        TitledAdapter(String... titles) {
            this.titles = titles;
        }

        @Override
        public int getCount() {
            return titles.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // Each page object is its own view, so an item matches its view by identity.
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // A blank page. It is added to the container and returned as the item key that
            // destroyItem later removes.
            View page = new View(container.getContext());
            container.addView(page);
            return page;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }

    /** Pages whose tabs are built by the adapter, with a title text and a dot on each tab. */
    class CustomTabAdapter extends TitledAdapter implements NiMoPagerSlidingTabStrip.CustomTabProvider {
        /**
         * Two pages, "gift" and "package", so the tabs sit at positions 0 and 1.
         */
        CustomTabAdapter() {
            super("gift", "package");
        }

        @Override
        public View getTabView(int position) {
            // Builds each tab from scratch with the activity as its context, so every position
            // gets its own view.
            FrameLayout tab = new FrameLayout(activity);
            TextView title = new TextView(activity);
            // The title and dot use the ids the test looks up after binding. No text is set here,
            // so the "package" text the test reads must come from the strip.
            title.setId(R.id.psts_tab_title);
            tab.addView(title);
            ImageView dot = new ImageView(activity);
            dot.setId(R.id.iv_notify);
            tab.addView(dot);
            return tab;
        }

        @Override
        public float getPageWeight(int position) {
            // Position 1 weighs 1.3 and every other position weighs 1. The test reads the 1.3 back
            // from the tab's LinearLayout params.
            return position == 1 ? 1.3f : 1f;
        }
    }

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        strip = new NiMoPagerSlidingTabStrip(activity);
        pager = new ViewPager(activity);
        pager.setId(View.generateViewId());
        root.addView(strip, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 100));
        // Fixed heights of 100 and 500 pixels in a vertical layout, so both views get laid out in
        // the activity.
        root.addView(pager, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 500));
        activity.setContentView(root);
    }

    @Test
    public void currentTabFollowsThePagerAndClicksMoveItUnlessLocked() {
        pager.setAdapter(new TitledAdapter("hot", "new", "near"));
        strip.setViewPager(pager);
        List<Integer> clicked = new ArrayList<>();
        // Records tab positions in click order. Clicks made while the tabs are locked still reach
        // this listener.
        strip.setOnTabClickListener((v, position) -> clicked.add(position));

        assertEquals("new", ((TextView) strip.getTabView(1)).getText().toString());
        // Right after binding, tab 0 is selected, matching pager item 0.
        assertTrue(strip.getTabView(0).isSelected());
        // Position 3 is past the three tabs, so getTabView returns null instead of throwing.
        assertNull(strip.getTabView(3));

        // Moving the pager without animation moves the selection: tab 2 becomes selected and tab 0
        // is cleared.
        pager.setCurrentItem(2, false);
        assertTrue(strip.getTabView(2).isSelected());
        assertFalse(strip.getTabView(0).isSelected());

        strip.getTabView(1).performClick();
        assertEquals(1, pager.getCurrentItem());
        assertTrue(strip.getTabView(1).isSelected());

        // While locked, the click on tab 0 is still reported, so clicked ends as [1, 0], but the
        // pager stays on item 1.
        strip.setTabLocked(true);
        strip.getTabView(0).performClick();
        assertEquals(1, pager.getCurrentItem());
        assertEquals(java.util.Arrays.asList(1, 0), clicked);
    }

    @Test
    public void customTabsKeepTheirViewsWeightsTitlesAndDots() {
        pager.setAdapter(new CustomTabAdapter());
        strip.setViewPager(pager);

        View packageTab = strip.getTabView(1);
        assertTrue(packageTab instanceof FrameLayout);
        assertEquals(1.3f, ((LinearLayout.LayoutParams) packageTab.getLayoutParams()).weight, 0.001f);
        assertEquals("package", ((TextView) packageTab.findViewById(R.id.psts_tab_title)).getText().toString());
        // The dot is visible after binding. hideNewTips sets the dot to GONE on every tab, here
        // both of them.
        assertEquals(View.VISIBLE, packageTab.findViewById(R.id.iv_notify).getVisibility());

        strip.hideNewTips();
        assertEquals(View.GONE, strip.getTabView(0).findViewById(R.id.iv_notify).getVisibility());
        assertEquals(View.GONE, packageTab.findViewById(R.id.iv_notify).getVisibility());
    }
}
