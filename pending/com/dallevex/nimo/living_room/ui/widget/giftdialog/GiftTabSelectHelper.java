/*
 * Holds a pending gift selection, plus an optional tab, read from saved preferences or set by
 * callers. Once bound to a tab adapter and ViewPager, it moves both to the tab holding that gift
 * and then drops the selection. A page change listener keeps the current position and reports tab
 * visits for tab ids other than "0". That position drives the next-tab, last-tab and current-tab
 * queries. Until bind is called, applyPendingSelection and selectLastTab do nothing.
 */
package com.dallevex.nimo.living_room.ui.widget.giftdialog;

import androidx.viewpager.widget.ViewPager;

import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.utils.SharedPreferenceManager;
import com.calnorel.wup.nimobase.GiftTab;

import java.util.HashMap;

public class GiftTabSelectHelper {

    /**
     * -1 means no gift is pending, because hasPendingSelection only accepts values of 0 or more.
     */
    private int pendingGiftId = -1;
    /**
     * -1 makes applyPendingSelection search by gift id alone instead of by tab and gift.
     */
    private int pendingTabId = -1;
    /**
     * Set only by onPageSelected, so it stays 0 until the first page change after bind.
     */
    private int currentPosition;
    private GiftTabAdapter tabAdapter;
    private ViewPager viewPager;

    public GiftTabSelectHelper() {
        restoreSavedSelection();
    }

    public void restoreSavedSelection() {
        try {
            // The gift id is stored as a long and narrowed to int. On any exception the fields
            // keep their values, which are -1 when called from the constructor.
            pendingGiftId = (int) SharedPreferenceManager.getLong("living_preference", "messagebus_gift_select", -1L);
            pendingTabId = SharedPreferenceManager.getInt("living_preference", "messagebus_gift_from_tabid_send", -1);
        } catch (Exception ignored) {
        }
    }

    public void bind(GiftTabAdapter tabAdapter, ViewPager viewPager) {
        this.tabAdapter = tabAdapter;
        this.viewPager = viewPager;
        this.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                currentPosition = position;
                String tabId = tabAdapter.getTabId(position);
                if (!tabId.equals("0")) {
                    HashMap<String, String> eventParams = new HashMap<>();
                    eventParams.put("tabID", tabId);
                    DataTrackerManager.getInstance().trackEvent("usr/click/gifttab", eventParams);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    public void applyPendingSelection() {
        // Exits early without clearing anything, so a selection made before bind or before the
        // tabs exist can still be applied by a later call.
        if (tabAdapter == null || viewPager == null || !hasPendingSelection()) {
            return;
        }
        int tabPosition;
        if (pendingTabId != -1) {
            tabPosition = tabAdapter.findPositionByTabAndGift(pendingTabId, pendingGiftId);
        } else {
            tabPosition = tabAdapter.findPositionByGiftId(pendingGiftId);
        }
        // A lookup that returns -1, or a position at or past the tab count, leaves the selection
        // pending for a retry; the selection is cleared only once a valid tab is found.
        if (tabPosition >= 0 && tabAdapter.getCount() > tabPosition) {
            this.clearPendingSelection();
            tabAdapter.setSelectedTab(tabPosition);
            viewPager.setCurrentItem(tabPosition);
        }
    }

    private boolean hasPendingSelection() {
        return pendingGiftId >= 0;
    }

    public void clearPendingSelection() {
        pendingGiftId = -1;
        pendingTabId = -1;
    }

    public void setPendingGift(int giftId) {
        // Zero or negative ids are ignored, so an earlier pending gift survives. The tab id is
        // reset so the lookup is not tied to a tab from an older selection.
        if (giftId > 0) {
            pendingGiftId = giftId;
            /*必需置 pendingTabId = -1 否则可能出现问题*/
            pendingTabId = -1;
        }
    }

    public void selectLastTab() {
        if (tabAdapter != null && viewPager != null) {
            int pos = tabAdapter.getCount() - 1;
            // Requires at least two tabs: with a single tab pos is 0 and nothing moves.
            if (pos > 0) {
                tabAdapter.setSelectedTab(pos);
                viewPager.setCurrentItem(pos);
            }
        }
    }

    public boolean hasNextTab() {
        // With 3 tabs, position 1 gives true and position 2 gives false; a missing adapter or a
        // single tab gives false.
        return tabAdapter != null && tabAdapter.getCount() > 1 && currentPosition < tabAdapter.getCount() - 1;
    }

    public boolean isLastTab() {
        // A missing adapter or one tab counts as being on the last tab, so this is not always the
        // negation of hasNextTab.
        return tabAdapter == null || tabAdapter.getCount() <= 1 || currentPosition == tabAdapter.getCount() - 1;
    }

    public GiftTab getCurrentGiftTab() {
        return tabAdapter != null ? tabAdapter.getGiftTab(currentPosition) : null;
    }
}
