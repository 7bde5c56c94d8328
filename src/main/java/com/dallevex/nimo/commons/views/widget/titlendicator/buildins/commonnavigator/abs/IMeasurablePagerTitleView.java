package com.dallevex.nimo.commons.views.widget.titlendicator.buildins.commonnavigator.abs;

/**
 * A title that tells where its content (e.g. the text) lies within it, so an indicator can match
 * the content's width.
 */
public interface IMeasurablePagerTitleView extends IPagerTitleView {

    int getContentLeft();

    int getContentTop();

    int getContentRight();

    int getContentBottom();
}
