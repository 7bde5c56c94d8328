package com.dallevex.nimo.commons.views.widget.titlendicator.buildins.commonnavigator.abs;

/**
 * One tab title of a CommonNavigator.
 */
public interface IPagerTitleView {

    void onSelected(int index, int totalCount);

    void onDeselected(int index, int totalCount);

    /**
     * @param leavePercent 0 to 1: how far the pager has moved away from this title's page
     */
    void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight);

    /**
     * @param enterPercent 0 to 1: how far the pager has moved onto this title's page
     */
    void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight);
}
