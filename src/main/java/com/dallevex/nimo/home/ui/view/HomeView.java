/*
 * Declares the callbacks a home-screen fragment view implements to receive loaded content: room
 * details, recommendation sections keyed in a SparseArray, activity rewards and events, an event
 * schedule, a top-three ranking, A/B-test recommendations, recommended games, banners and top
 * tabs. showNetworkError and hideNetworkError switch the error state, and onLoadComplete marks the
 * end of loading. Because it extends IBaseFragmentView, implementers also supply that base
 * fragment contract.
 */
package com.dallevex.nimo.home.ui.view;

import android.util.SparseArray;

import com.dallevex.nimo.commons.base.view.IBaseFragmentView;
import com.dallevex.nimo.entity.common.ActivityRewardBean;
import com.dallevex.nimo.repository.common.bean.ActivityEventBean;
import com.dallevex.nimo.repository.home.bean.BannerBean;
import com.dallevex.nimo.repository.home.bean.EventsDataBean;
import com.dallevex.nimo.repository.home.bean.RecommendDataBean;
import com.dallevex.nimo.repository.home.bean.RecommendGameBean;
import com.dallevex.nimo.repository.home.bean.Top3RankDataBean;
import com.calnorel.wup.nimo_buss.AbTestRecommendInfo;
import com.calnorel.wup.nimo_buss.TopTabView;

import java.util.ArrayList;
import java.util.List;

public interface HomeView extends IBaseFragmentView {


    void showRoomDetail(long subSid, String playUrlInfo, long propsOpenState, long gamingStatus);

    void showRecommendData(SparseArray<RecommendDataBean> recommendDatas);


    void showActivityReward(ActivityRewardBean activityRewardBean);

    void showActivityEvent(ActivityEventBean activityEventBean);

    void showEventSchedule(EventsDataBean.Schedule schedule);

    void showTop3Rank(Top3RankDataBean top3RankDataBean);

    void showAbTestRecommends(ArrayList<AbTestRecommendInfo> recommendItems);

    void showRecommendGames(List<RecommendGameBean> recentPlay);

    void showBanners(List<BannerBean> banners);

    void showTopTabs(List<TopTabView> topTabs);

    void showNetworkError();

    void hideNetworkError();

    void onLoadComplete();


}
