/*
 * Callback contract for taps on feed items: each method gets the InformationFeedVo with position
 * and view indices, plus variants for long clicks, child actions with status, child clicks, and
 * image taps that carry the picture list and tapped index.
 */
package com.dallevex.nimo.follow.ui.view;

import com.calnorel.wup.nimo_buss.InformationFeedVo;

import java.util.ArrayList;

public interface IClickListener {

    void onFeedClick(InformationFeedVo feedInfo, int feedVoPosition, int viewIndex);

    void onFeedLongClick(InformationFeedVo feedInfo, int feedVoPosition, int viewIndex, int clickType);

    void onFeedChildAction(InformationFeedVo feedInfo, int feedVoPosition, int viewIndex, int action, int status);

    void onFeedChildClick(InformationFeedVo feedInfo, int feedIndex, int viewIndex, int index);

    void onFeedImagesClick(InformationFeedVo feedInfo, ArrayList<String> pics, int index);
}
