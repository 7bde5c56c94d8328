/*
 * A TYPE_TIPS row with no payload: getTips returns null, so getData does too.
 */
package com.dallevex.nimo.viewdata.home;

import com.dallevex.nimo.viewdata.ViewData;

public class AreaTipsViewData implements ViewData {
    @Override
    public Object getData() {
        return getTips();
    }

    @Override
    public int getViewType() {
        return TYPE_TIPS;
    }

    public String getTips() {
        return null;
    }
}
