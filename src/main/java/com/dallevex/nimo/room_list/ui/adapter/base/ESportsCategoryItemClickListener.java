/*
 * Callback contract for two kinds of clicks, a live room and a recommended anchor, each with its
 * view, position and data.
 */
package com.dallevex.nimo.room_list.ui.adapter.base;

import android.view.View;

import com.calnorel.wup.nimo_buss.AnchorRecommendItem;
import com.calnorel.wup.nimo_buss.LiveRoomView;

public interface ESportsCategoryItemClickListener {
    void onLiveRoomItemClick(View view, int position, LiveRoomView data);
    void onAnchorItemClick(View view, int position, AnchorRecommendItem data);
}
