package com.dallevex.nimo.commons.views.widget.titlendicator.buildins.commonnavigator.abs;

import com.dallevex.nimo.commons.views.widget.titlendicator.buildins.commonnavigator.model.PositionData;

import java.util.List;

/**
 * The mark under (or over) the current title of a CommonNavigator.
 */
public interface IPagerIndicator {

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);

    /**
     * The bounds of every title, given after each layout of the navigator.
     */
    void onPositionDataProvide(List<PositionData> dataList);
}
