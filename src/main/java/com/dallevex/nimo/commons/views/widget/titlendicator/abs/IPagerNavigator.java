package com.dallevex.nimo.commons.views.widget.titlendicator.abs;

/**
 * What a {@link com.dallevex.nimo.commons.views.widget.titlendicator.MagicIndicator} shows: it follows the pager through these calls.
 */
public interface IPagerNavigator {

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);

    /**
     * Called when the navigator is set on an indicator; builds its views.
     */
    void onAttachToMagicIndicator();

    void onDetachFromMagicIndicator();

    void notifyDataSetChanged();
}
