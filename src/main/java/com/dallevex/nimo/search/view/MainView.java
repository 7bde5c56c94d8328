package com.dallevex.nimo.search.view;

import com.calnorel.wup.nimo_buss.LiveRoomListView;
import com.calnorel.wup.tafsearchuimodel.SearchHotRsp;

import java.util.List;

import huya.com.libdatabase.bean.SearchHistoryBean;

/**
 * The search start page: stored history, hot words and recommended live rooms.
 */
public interface MainView {

    void showHistory(List<SearchHistoryBean> history);

    void showLiveRooms(LiveRoomListView rooms);

    void showHotSearch(SearchHotRsp rsp);
}
