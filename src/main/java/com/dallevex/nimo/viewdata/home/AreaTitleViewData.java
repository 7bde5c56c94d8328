/*
 * A TYPE_TITLE row whose getData returns the title string given to its constructor, null included.
 */
package com.dallevex.nimo.viewdata.home;

import com.dallevex.nimo.viewdata.ViewData;

public class AreaTitleViewData implements ViewData {
    @Override
    public Object getData() {
        return getTitle();
    }

    public final static String HOME_AREA = "home_area";

    private String title;

    public AreaTitleViewData(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public int getViewType() {
        return TYPE_TITLE;
    }
}
