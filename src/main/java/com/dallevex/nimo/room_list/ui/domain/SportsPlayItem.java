/*
 * Pairs a match column with the item's position in the list.
 */
package com.dallevex.nimo.room_list.ui.domain;

import com.calnorel.wup.nimo_buss.MatchZoomColumnView;

public class SportsPlayItem {
    public MatchZoomColumnView matchColumn;
    public int position;  // position of this item.
}
