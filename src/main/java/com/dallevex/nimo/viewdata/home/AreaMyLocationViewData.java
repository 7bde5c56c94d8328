package com.dallevex.nimo.viewdata.home;

import com.dallevex.nimo.viewdata.ViewData;

/**
 * Row of type TYPE_MY_LOCATION; getData returns getLocation().
 */
public class AreaMyLocationViewData implements ViewData {
    @Override
    public Object getData() {
        return getLocation();
    }

    @Override
    public int getViewType() {
        return TYPE_MY_LOCATION;
    }

    public String getLocation() {
        // The key of the row's title, as CountrySelectAdapter shows it.
        return "my_location";
    }
}
