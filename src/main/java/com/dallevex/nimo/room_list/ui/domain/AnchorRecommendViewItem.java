package com.dallevex.nimo.room_list.ui.domain;

import com.calnorel.wup.nimo_buss.AnchorRecommendItem;

/**
 * A entity class for hold single anchor recommend data and it's position in UI.
 */

public class AnchorRecommendViewItem {
    /**
     * This pairs the data with its list position, so a click handler gets both without a lookup.
     */
    public AnchorRecommendItem anchorItem; // anchor recommend data.
    public int position; // position of this anchor recommend item.
}
