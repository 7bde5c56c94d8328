package com.dallevex.nimo.room_list.ui.domain;

import com.calnorel.wup.nimo_buss.MatchZoomColumnView;

/**
 * Title and sub title of anchor recommend item view.
 */

public class AnchorRecommendTitle {
    // main title.
    public String title;

    // sub title.
    public String subTitle;

    // View type.
    public int viewType;

    // match column.
    public MatchZoomColumnView matchColumn;
}
