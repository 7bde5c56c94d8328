/*
 * Builds a CommonNavigator with three recording titles and no line indicator, and attaches it to a
 * MagicIndicator. It then calls the pager callbacks on the indicator directly, so no ViewPager is
 * needed. All three RecordingTitle views append to one shared calls list, so the order of the list
 * is the order in which the navigator informs the titles. The test clears the list between the
 * selection step and the scroll step so that each assertion sees only its own calls.
 */
package com.dallevex.nimo.commons.views.widget.titlendicator;

import android.app.Application;
import android.content.Context;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.dallevex.nimo.commons.views.widget.titlendicator.buildins.commonnavigator.CommonNavigator;
import com.dallevex.nimo.commons.views.widget.titlendicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import com.dallevex.nimo.commons.views.widget.titlendicator.buildins.commonnavigator.abs.IPagerIndicator;
import com.dallevex.nimo.commons.views.widget.titlendicator.buildins.commonnavigator.abs.IPagerTitleView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

/**
 * The title indicator of the home, follow and personal pages: which titles are told that they are
 * selected, left and entered as the pager moves.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CommonNavigatorTest {

    /** Records what the navigator tells each title. */
    static class RecordingTitle extends View implements IPagerTitleView {
        /**
         * One list shared by all titles, so entries from different indexes interleave in call
         * order.
         */
        final List<String> calls;

        RecordingTitle(Context context, List<String> calls) {
            super(context);
            this.calls = calls;
        }

        @Override
        public void onSelected(int index, int totalCount) {
            calls.add("select " + index);
        }

        @Override
        public void onDeselected(int index, int totalCount) {
            calls.add("deselect " + index);
        }

        @Override
        public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
            // Appends the percent through string concatenation, so 1.0f prints as "1.0" and 0.25f
            // as "0.25".
            calls.add("leave " + index + " " + leavePercent);
        }

        @Override
        public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
            calls.add("enter " + index + " " + enterPercent);
        }
    }

    @Test
    public void titlesAreToldWhichPageIsSelectedAndHowFarTheDragHasGone() {
        Context context = RuntimeEnvironment.getApplication();
        final List<String> calls = new ArrayList<>();
        MagicIndicator indicator = new MagicIndicator(context);
        CommonNavigator navigator = new CommonNavigator(context);
        navigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return 3;
            }

            @Override
            public IPagerTitleView getTitleView(Context c, int index) {
                // Each index gets its own title view, but all of them write to the same calls
                // list.
                return new RecordingTitle(c, calls);
            }

            @Override
            public IPagerIndicator getIndicator(Context c) {
                // Returns no indicator, so only the titles are observed in this test.
                return null;
            }
        });
        indicator.setNavigator(navigator);
        assertSame(navigator, indicator.getNavigator());

        indicator.onPageSelected(1);
        // Selecting page 1 informs title 1 first, then deselects the other titles in index order,
        // 0 and then 2.
        assertEquals(Arrays.asList("select 1", "deselect 0", "deselect 2"), calls);

        calls.clear();
        // The state is set to dragging before scrolling. Position 1 at offset 0.25 then yields
        // title 0 left fully (1.0), title 1 leaving at 0.25 and title 2 entering at 0.25.
        indicator.onPageScrollStateChanged(ViewPager.SCROLL_STATE_DRAGGING);
        indicator.onPageScrolled(1, 0.25f, 10);
        assertEquals(Arrays.asList("leave 0 1.0", "leave 1 0.25", "enter 2 0.25"), calls);
    }
}
