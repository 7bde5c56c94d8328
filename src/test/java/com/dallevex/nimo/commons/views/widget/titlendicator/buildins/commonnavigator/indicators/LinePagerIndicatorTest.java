/*
 * Checks LinePagerIndicator.getImitativePositionData on two titles, for an index inside the list
 * and for the indexes one past each end. Past an end, the nearest end title is shifted by its own
 * width. The last title spans 100 to 300, a width of 200, so index 2 gives 300 to 500 and content
 * left 150 + 200 = 350. The first title spans 0 to 100, so index -1 gives -100 to 0.
 */
package com.dallevex.nimo.commons.views.widget.titlendicator.buildins.commonnavigator.indicators;

import com.dallevex.nimo.commons.views.widget.titlendicator.buildins.commonnavigator.model.PositionData;

import org.junit.Test;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

/**
 * Where the indicator line goes while the pager scrolls past the first or last title.
 */
public class LinePagerIndicatorTest {

    @Test
    public void theLinePastTheLastTitleContinuesAtThatTitlesWidth() {
        PositionData first = new PositionData();
        first.mLeft = 0;
        first.mRight = 100;
        PositionData last = new PositionData();
        last.mLeft = 100;
        last.mRight = 300;
        last.mContentLeft = 150;
        last.mContentRight = 250;
        List<PositionData> titles = Arrays.asList(first, last);

        // An index inside the list returns that same object rather than a copy.
        assertSame(last, LinePagerIndicator.getImitativePositionData(titles, 1));
        PositionData beyond = LinePagerIndicator.getImitativePositionData(titles, 2);
        assertEquals(300, beyond.mLeft);
        assertEquals(500, beyond.mRight);
        assertEquals(350, beyond.mContentLeft);
        PositionData before = LinePagerIndicator.getImitativePositionData(titles, -1);
        assertEquals(-100, before.mLeft);
        assertEquals(0, before.mRight);
    }
}
