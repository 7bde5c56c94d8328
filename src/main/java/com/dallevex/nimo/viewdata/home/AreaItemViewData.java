/*
 * A region row: getData returns the wrapped RegionView, getViewType always reports TYPE_ITEM, and
 * the hot and checked flags are fixed at construction.
 */
package com.dallevex.nimo.viewdata.home;

import com.dallevex.nimo.viewdata.ViewData;
import com.calnorel.wup.nimo_buss.RegionView;

public class AreaItemViewData implements ViewData {
    @Override
    public Object getData() {
        return getRegion();
    }

    private RegionView region;
    private boolean hot;
    private boolean checked;

    public AreaItemViewData(RegionView region) {
        this(region, false, false);
    }

    /**
     * Argument order is checked then hot; the one-argument constructor passes false for both.
     */
    public AreaItemViewData(RegionView region, boolean checked, boolean hot) {
        this.region = region;
        this.checked = checked;
        this.hot = hot;
    }

    public RegionView getRegion() {
        return region;
    }

    public boolean isHot() {
        return hot;
    }

    public boolean isChecked() {
        return checked;
    }

    @Override
    public int getViewType() {
        return TYPE_ITEM;
    }
}
