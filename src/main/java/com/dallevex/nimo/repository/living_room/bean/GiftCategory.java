/*
 * Groups gift pages by orientation. addTab appends one page to the landscape or portrait list, and
 * addTabIndicator records tab headers. getPageSize and getSparseArray read one orientation back.
 * clear empties all three lists so the same object can be refilled.
 */
package com.dallevex.nimo.repository.living_room.bean;

import android.util.SparseArray;

import com.calnorel.wup.nimobase.GiftItem;
import com.calnorel.wup.nimobase.GiftTab;

import java.util.ArrayList;
import java.util.List;

public class GiftCategory {

    /**
     * Each inner list is one page of gifts; these are ArrayLists, and getSparseArray builds a
     * SparseArray view from them on demand.
     */
    public List<List<GiftItem>> portraitSparseArray = new ArrayList<>();
    public List<List<GiftItem>> landSparseArray = new ArrayList<>();
    /**
     * Filled only through addTabIndicator and independent of the page lists, so its size need not
     * match either page count.
     */
    public List<GiftTab> tabStr = new ArrayList<>();


    public void clear() {
        // The null checks cover the public fields being set to null from outside; the initializers
        // alone never leave them null.
        if (portraitSparseArray != null) {
            portraitSparseArray.clear();
        }

        if (landSparseArray != null) {
            landSparseArray.clear();
        }

        if (tabStr != null) {
            tabStr.clear();
        }
    }

    public void addTabIndicator(GiftTab tab) {
        if (tabStr != null) {
            tabStr.add(tab);
        }
    }


    /**
     * The flag alone picks the list, and pages keep call order, which becomes their index. The
     * page is stored by reference, so later edits to the passed list show up in the stored page.
     */
    public void addTab(List<GiftItem> list, boolean isSupportLandscape){

        if (isSupportLandscape) {
            landSparseArray.add(list);
        } else {
            portraitSparseArray.add(list);
        }

    }

    /**
     * Counts pages of one orientation; for example, three addTab(list, true) calls give 3 for true
     * and 0 for false.
     */
    public int getPageSize(boolean isSupportLandscape) {
        if (isSupportLandscape) {
            return landSparseArray.size();
        } else {
            return portraitSparseArray.size();
        }

    }

    /**
     * The pages of one orientation keyed by page index 0..n-1, as the gift pager reads them.
     */
    public SparseArray<List<GiftItem>> getSparseArray(boolean isSupportLandscape) {
        // Builds a new SparseArray on each call but holds the same page list references, so
        // editing a returned page edits the stored one too.
        List<List<GiftItem>> pages = isSupportLandscape ? landSparseArray : portraitSparseArray;
        SparseArray<List<GiftItem>> array = new SparseArray<>();
        for (int i = 0; i < pages.size(); i++) {
            array.put(i, pages.get(i));
        }
        return array;
    }
}
