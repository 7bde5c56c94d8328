/*
 * Declares the search data operations, each returning an RxJava Observable of its response: typed
 * searches, hot words, user search, word completion, video and combined searches, room
 * recommendations, trending videos and event-schedule switching.
 */
package com.dallevex.nimo.repository.search.model;

import com.dallevex.nimo.repository.account.bean.RxDecorationBean;
import com.dallevex.nimo.repository.search.api.request.SearchBaseRequest;
import com.dallevex.nimo.repository.search.bean.SearchBean;
import com.calnorel.wup.nimo_buss.LiveRoomListView;
import com.calnorel.wup.nimo_buss.LiveVideoListView;
import com.calnorel.wup.nimobase.UserInfo;
import com.calnorel.wup.tafsearchuimodel.SearchCompleteRsp;
import com.calnorel.wup.tafsearchuimodel.SearchHotRsp;
import com.calnorel.wup.tafsearchuimodel.SearchUiAllRsp;
import com.calnorel.wup.tafsearchuimodel.SearchVideoRsp;
import com.calnorel.wup.tafsearchuimodel.SwitchEventScheduleRsp;

import io.reactivex.Observable;

import java.util.ArrayList;

public interface ISearch {

    /**
     * 搜索
     *
     * @param type
     */
    Observable<SearchBean> searchByType(String type, SearchBaseRequest request);

    Observable<SearchHotRsp> getSearchHot(long udbUserId);



    /**
     * Emits a bean whose data list holds the found users; as SearchServiceImpl builds it, the list
     * is empty, not null, when the search fails.
     */
    Observable<RxDecorationBean<ArrayList<UserInfo>>> searchUser2(SearchBaseRequest request);

    Observable<SearchCompleteRsp> searchComplete2(String word, int testId);

    Observable<SearchVideoRsp> searchVideo(String searchWord, int pageId, long udbUserId, long userId, int isNewer, String sn);

    Observable<SearchUiAllRsp> searchAll(String searchWord, long udbUserId, long userId, int isNewer, String sn);
    // 获取直播间搜索推荐
    Observable<LiveRoomListView> getSearchRecommend2(final long roomId, final boolean is_buy, final boolean state);

    /**
     * pageNum and pageSize pick the page of trending videos; listType is passed on as given.
     */
    Observable<LiveVideoListView> getTrendingVideoList(int pageSize, int pageNum, int listType);

    /**
     * switchOption is sent as the schedule offset.
     */
    Observable<SwitchEventScheduleRsp> switchEventSchedule(long lUid, int switchOption);
}
