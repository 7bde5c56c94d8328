/*
 * Flattens a region list response into a display list of view data: an optional hot-area block,
 * then one titled block per area. If any listed item carries a region whose code equals the
 * current country from RegionProvider, three rows are put at the front: a "my location" header, a
 * highlighted copy of that region and a tips row. Areas whose region list is null or empty add
 * neither a title nor items.
 */
package com.dallevex.nimo.converter;

import com.dallevex.nimo.RegionProvider;
import com.dallevex.nimo.viewdata.ViewData;
import com.dallevex.nimo.viewdata.home.AreaItemViewData;
import com.dallevex.nimo.viewdata.home.AreaMyLocationViewData;
import com.dallevex.nimo.viewdata.home.AreaTipsViewData;
import com.dallevex.nimo.viewdata.home.AreaTitleViewData;
import com.calnorel.wup.nimo_buss.AreaView;
import com.calnorel.wup.nimo_buss.RegionListView;
import com.calnorel.wup.nimo_buss.RegionView;

import java.util.ArrayList;
import java.util.List;

public class AreaViewDataTransform implements Mapper<RegionListView, List<ViewData<?>>> {
    @Override
    public List<ViewData<?>> map(RegionListView data) {
        List<ViewData<?>> viewDataList = new ArrayList<>();
        // Hot regions get their title only when at least one exists, and each item is built with
        // the flags false, true, unlike the area items below, which use the one-argument
        // constructor.
        if (data.getHotArea() != null && data.getHotArea().size() > 0) {
            viewDataList.add(new AreaTitleViewData("home_area"));
            for (RegionView regionView : data.getHotArea()) viewDataList.add(new AreaItemViewData(regionView, false, true));
        }

        if (data.getAreaViews() != null) {
            for (AreaView areaView : data.getAreaViews()) {
                if (areaView.getRegionViewList() != null && areaView.getRegionViewList().size() > 0) {
                    viewDataList.add(new AreaTitleViewData(areaView.getName()));
                    for (RegionView view : areaView.getRegionViewList())  viewDataList.add(new AreaItemViewData(view));
                }
            }
        }

        // The scan runs in list order, so the first matching region wins, and the break ends the
        // loop right after the list grows. Example: if items carry regions with codes X and Y and
        // the country is Y, rows for location, Y and tips come first, followed by the original
        // rows.
        for (ViewData viewData : viewDataList) {
            if (viewData.getData() instanceof RegionView) {
                RegionView regionView = (RegionView) viewData.getData();
                if (regionView.getCode() != null && regionView.getCode().equals(RegionProvider.getCountry())) {
                    viewDataList.add(0, new AreaMyLocationViewData());
                    viewDataList.add(1,new AreaItemViewData(regionView, true, false));
                    viewDataList.add(2, new AreaTipsViewData());
                    break;
                }
            }
        }

        return viewDataList;
    }

}
