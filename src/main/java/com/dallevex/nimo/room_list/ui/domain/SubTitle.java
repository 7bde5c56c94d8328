/*
 * Plain holder grouping a title, a sub title and a match column, with no behaviour.
 */
package com.dallevex.nimo.room_list.ui.domain;

import com.calnorel.wup.nimo_buss.MatchZoomColumnView;

public class SubTitle {
    public String title;

    // sub title.
    public String subTitle;

    // match column.
    public MatchZoomColumnView matchColumn;
}
