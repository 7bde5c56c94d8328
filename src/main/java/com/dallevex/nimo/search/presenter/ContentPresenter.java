/*
 * Drives the combined search results screen and activity booking from it. search checks the
 * network, shows loading, and calls searchAll with the login ids, a new-user flag and the region.
 * convertSearchResult, with help from fillActivities and fillRoom, maps the response into a
 * SearchBean, and handleSearchResult then showSearchData decide what the view shows.
 * subscribeActivity sends a booking request through the events helper and reports each outcome
 * with reportActivitySubscribe. Every request is registered with addDisposable, and callbacks
 * check getView again because the view may be detached by the time a response arrives.
 */
package com.dallevex.nimo.search.presenter;

import android.util.Log;

import com.dallevex.nimo.NiMoApplication;
import com.dallevex.nimo.RegionProvider;
import com.dallevex.nimo.common.utils.RequestParamsHelper;
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.homepage.util.ScoreUtils;
import com.dallevex.nimo.repository.account.bean.ActivitySubRsp;
import com.dallevex.nimo.repository.common.bean.ActivityEventBean;
import com.dallevex.nimo.repository.home.bean.AnchorLabelBean;
import com.dallevex.nimo.repository.home.bean.CoverLabelBean;
import com.dallevex.nimo.repository.room_list.model.EventsDataHelper;
import com.dallevex.nimo.repository.search.bean.DecorationSimpleInfoBean;
import com.dallevex.nimo.repository.search.bean.SearchBean;
import com.dallevex.nimo.repository.search.bean.SearchGamesBean;
import com.dallevex.nimo.repository.search.bean.SearchRoomBean;
import com.dallevex.nimo.repository.search.bean.SearchUserBean;
import com.dallevex.nimo.repository.search.model.IRecommend;
import com.dallevex.nimo.repository.search.model.ISearch;
import com.dallevex.nimo.repository.search.model.impl.SearchRecommendServiceImpl;
import com.dallevex.nimo.repository.search.model.impl.SearchServiceImpl;
import com.dallevex.nimo.search.utils.SearchDataReporter;
import com.dallevex.nimo.search.view.ISearchContentView;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.nimo.utils.NetworkManager;
import com.calnorel.wup.nimosailactivity.ActivityVo;
import com.calnorel.wup.tafsearchuimodel.AnchorLabelRsp;
import com.calnorel.wup.tafsearchuimodel.CoverLabelRsp;
import com.calnorel.wup.tafsearchuimodel.DecorationVo;
import com.calnorel.wup.tafsearchuimodel.GameRsp;
import com.calnorel.wup.tafsearchuimodel.ResultRsp;
import com.calnorel.wup.tafsearchuimodel.RoomRsp;
import com.calnorel.wup.tafsearchuimodel.SearchNimoUser;
import com.calnorel.wup.tafsearchuimodel.SearchUiAllRsp;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

public class ContentPresenter extends AbsBasePresenter<ISearchContentView> {

    ISearch searchService = new SearchServiceImpl();

    IRecommend recommendService = new SearchRecommendServiceImpl();

    /**
     * Source of the booking request used by subscribeActivity.
     */
    EventsDataHelper eventsDataHelper = new EventsDataHelper();

    /**
     * Books an activity and tells the view only when the response code is 200 and the view is
     * still attached; a non-200 code, a null response or an error is reported as "fail". A 200
     * response that arrives after the view is gone is also reported as "fail", because the success
     * branch needs both conditions. Without a view at call time no request is sent.
     */
    public void subscribeActivity(final long activityId, final String name,final long anchorId, final long roomId) {
        if(getView() == null){
            return;
        }
        addDisposable(eventsDataHelper.subscribeEvent2(activityId)
                .subscribe(new Consumer<ActivitySubRsp>() {

                    @Override
                    public void accept(ActivitySubRsp response) throws Exception {

                        if(response != null){
                            if(response.code == 200 && getView() != null){
                                getView().onActivitySubscribed(activityId, name, anchorId, roomId);
                                reportActivitySubscribe(activityId,"success");
                            }else{
                                reportActivitySubscribe(activityId,"fail");
                            }
                            // Logged for every non-null response, after the report, whatever the
                            // code.
                            Log.e("ActivitySubRsp", "ActivitySubRsp:code:" + response.code);
                        }else{

                            reportActivitySubscribe(activityId,"fail");
                        }

                    }
                }, new Consumer<Throwable>() {

                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if(throwable != null && throwable.toString() != null){
                            Log.e("ActivitySubRsp", "throwable:" + throwable.toString());
                        }
                        // Reported whether or not there was a throwable to log.
                        reportActivitySubscribe(activityId,"fail");
                    }
                }));
    }



    /**
     * Builds the tracking extras and sends them as one event: for eventId 42 and stataus "success"
     * the map is event_id="42", status="success", from="search". subscribeActivity calls it with
     * only "success" or "fail".
     */
    private void reportActivitySubscribe(long eventId,String stataus){
        Map<String,String> extrasMap = new HashMap<>();
        extrasMap.put("event_id",String.valueOf(eventId));
        extrasMap.put("status", stataus);
        extrasMap.put("from", "search");
        DataTrackerManager.getInstance().trackEvent("usr/cilck/activity_subscribe", extrasMap);
    }

    /**
     * Starts a full search. With no network the view gets showNetworkError and nothing is sent;
     * with no view nothing happens. Loading is shown before the request and hidden on every later
     * path: by handleSearchResult for any code and by the error consumer for failures.
     */
    public void search(String keyword) {
        // 判断网络
        if (!NetworkManager.isNetworkAvailable(NiMoApplication.getContext())) {
            if (getView() != null) {
                getView().showNetworkError();
            }
            return;
        }
        if (getView() != null) {
            getView().showLoading();
            // The new-user flag is sent as 1 while ScoreUtils.isWithinNewUserDays() is true and 0
            // otherwise; the login ids are read from RequestParamsHelper at the time of the call.
            addDisposable(searchService.searchAll(keyword,
                    RequestParamsHelper.INSTANCE.getLoginUid(),
                    RequestParamsHelper.INSTANCE.getLoginId(),
                    ScoreUtils.isWithinNewUserDays() ? 1 : 0,
                    RegionProvider.getRegion()
            )
                    .map(new Function<SearchUiAllRsp, SearchBean>() {
                        @Override
                        public SearchBean apply(@NotNull SearchUiAllRsp searchUiAllRsp) throws Exception {
                            // Conversion runs inside the stream, so an exception thrown while
                            // mapping reaches the error consumer below instead of
                            // handleSearchResult.
                            return convertSearchResult(searchUiAllRsp);
                        }
                    })
                    .subscribe(new Consumer<SearchBean>() {
                        @Override
                        public void accept(SearchBean searchBean) throws Exception {
                            handleSearchResult(searchBean);
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            // The failure message goes straight to the view; no tracking event is
                            // sent here.
                            if (getView() == null) return;
                            getView().showError(throwable.getMessage());
                            getView().hideLoading();
                        }}));
        }
    }

    /**
     * Copies the code and message in every case, but fills the data only when rsp.data and its
     * result are present, so a response without a result yields a bean whose data was not filled
     * here. Items keep the order of the response lists, and null or empty lists add nothing.
     */
    private SearchBean convertSearchResult(SearchUiAllRsp rsp) {
        SearchBean bean = new SearchBean();
        bean.code = rsp.getCode();
        bean.message = rsp.getMessage();
        if (rsp.data != null && rsp.data.getResult() != null) {
            ResultRsp result = rsp.data.getResult();
            // Created even when there are no activities, so setActivityEventBean below always
            // receives a bean; its list is set only by fillActivities.
            ActivityEventBean activityEventBean = new ActivityEventBean();
            if (result.activities != null && result.activities.size() > 0) {
                //活动event
                fillActivities(result, activityEventBean);
            }
            bean.data.setMoreAnchors(result.moreAnchors);
            bean.data.setMoreGames(result.moreGames);
            bean.data.setMoreRooms(result.moreRooms);
            bean.data.setActivityEventBean(activityEventBean);

            if (result.anchors != null && result.anchors.size() > 0) {
                // Each anchor becomes a new SearchUserBean appended to the anchors list; followers
                // is narrowed to int by the cast.
                for (SearchNimoUser anchorItem: result.anchors) {
                    SearchUserBean searchUserBean = new SearchUserBean();
                    searchUserBean.setAuthed(anchorItem.authed);
                    searchUserBean.setAvatarBoxUrl(anchorItem.avatarBoxUrl);
                    searchUserBean.setDynamicAvatarBoxUrl(anchorItem.dynamicAvatarBoxUrl);
                    searchUserBean.setAvatarUrl(anchorItem.avatarUrl);
                    searchUserBean.setRoyalLevel(anchorItem.royalLevel);
                    searchUserBean.setFollowers((int) anchorItem.followers);
                    searchUserBean.setLastLiveGame(anchorItem.lastLiveGame);
                    searchUserBean.setLiveStatus(anchorItem.liveStatus);
                    searchUserBean.setNickName(anchorItem.nickName);
                    searchUserBean.setPlayback(anchorItem.isPlayback);
                    searchUserBean.setRoomType(anchorItem.roomType);
                    searchUserBean.setUdbUserId(anchorItem.udbUserId);
                    searchUserBean.setUserId(anchorItem.userId);
                    searchUserBean.setBusinessType(anchorItem.businessType);
                    searchUserBean.setTemplateType(anchorItem.templateType);
                    searchUserBean.setmStreamPkg(anchorItem.mStreamPkg);

                    // Decorations are copied into the user bean's own list in order, one
                    // DecorationSimpleInfoBean per DecorationVo.
                    if (anchorItem.decorations != null && anchorItem.decorations.size() > 0) {
                        for (DecorationVo decorationVo: anchorItem.decorations) {
                            DecorationSimpleInfoBean decorationInfoBean = new DecorationSimpleInfoBean();
                            decorationInfoBean.setiAppId(decorationVo.iAppId);
                            decorationInfoBean.setIconUrl(decorationVo.iconUrl);
                            decorationInfoBean.setiViewType(decorationVo.iViewType);
                            decorationInfoBean.setsName(decorationVo.sName);
                            searchUserBean.getDecorations().add(decorationInfoBean);
                        }
                    }
                    bean.data.getAnchors().add(searchUserBean);
                }
            }
            if (result.games != null && result.games.size() > 0) {
                for (GameRsp gameItem: result.games) {
                    SearchGamesBean searchGamesBean = new SearchGamesBean();
                    searchGamesBean.setAppLogo(gameItem.appLogo);
                    searchGamesBean.setBusinessType(gameItem.businessType);
                    searchGamesBean.setgameId(gameItem.gameId);
                    searchGamesBean.setName(gameItem.name);
                    searchGamesBean.setSubGameItemList(gameItem.childGames);
                    bean.data.getGames().add(searchGamesBean);
                }
            }
            // Rooms and recommends share fillRoom but go to separate lists; showSearchData shows
            // only the recommends whenever that list is non-empty.
            if (result.rooms != null && result.rooms.size() > 0) {
                for (RoomRsp roomItem: result.rooms) {
                    SearchRoomBean searchRoomBean = new SearchRoomBean();
                    fillRoom(roomItem, searchRoomBean);
                    bean.data.getRooms().add(searchRoomBean);
                }
            }
            if (result.recommends != null && result.recommends.size() > 0) {
                for (RoomRsp roomItem: result.recommends) {
                    SearchRoomBean searchRoomBean = new SearchRoomBean();
                    fillRoom(roomItem, searchRoomBean);
                    bean.data.getRecommends().add(searchRoomBean);
                }
            }
        }
        return bean;
    }

    /**
     * Converts every ActivityVo, in order, into an Activity and puts the resulting list on
     * activityBean. setActivityList is called once per item with the same growing list, and the
     * last call passes all items. It is called only when activities is non-empty, so the list is
     * set at least once.
     */
    private void fillActivities(ResultRsp rsp, ActivityEventBean activityBean) {
        List<ActivityVo> activities = rsp.activities;
        ArrayList<ActivityEventBean.Activity> activityList = new ArrayList<>();
        ActivityEventBean.Activity activity;
        ActivityVo activityVo ;
        for (int i = 0; i < activities.size(); ++i) {
            activityVo = activities.get(i);
            activity = new ActivityEventBean.Activity();
            activity.setIcon(activityVo.getIcon());
            activity.setTitle(activityVo.getTitle());
            activity.setJumpType(activityVo.getJumpType());
            activity.setRoomId(activityVo.getRoomId());
            activity.setUrl(activityVo.getUrl());
            activity.setStartTime(activityVo.getStartTime());
            activity.setEndTime(activityVo.getEndTime());
            activity.setBooked(activityVo.getBooked());
            activity.setStatus(activityVo.getStatus());
            // The anchor id from the response is stored as the activity's udbUserId.
            activity.setUdbUserId(activityVo.getAnchorId());
            activity.setBookedNum(activityVo.getBookedNum());
            activity.setActivityId(activityVo.getActivityId());
            activity.setConfigId(activityVo.getConfigId());
            activityList.add(activity);
            activityBean.setActivityList(activityList);
        }
    }

    /**
     * Copies the scalar fields of one room and appends its screenshots, anchor labels and cover
     * labels to the lists the bean returns. A null list in the response leaves the matching bean
     * list untouched. Each call site passes a freshly created bean.
     */
    private void fillRoom(RoomRsp room, SearchRoomBean roomBean) {
        roomBean.setAnchorId(room.anchorId);
        roomBean.setAnchorName(room.anchorName);
        roomBean.setBusinessType(room.businessType);
        roomBean.setTemplateType(room.templateType);
        roomBean.setLcid(room.lcid);
        roomBean.setLcidText(room.lcidText);
        roomBean.setLottery(room.isLottery);
        roomBean.setMicroPKStatus(room.microPKStatus);
        roomBean.setPopularity(room.popularity);
        roomBean.setRoomId(room.roomId);
        roomBean.setRoomTheme(room.roomTheme);
        roomBean.setRoomType(room.roomType);
        roomBean.setRoomTypeStr(room.roomTypeStr);
        roomBean.setSuperscriptText(room.getSuperscriptText());
        roomBean.setSuperscriptType(room.getSuperscriptType());
        roomBean.setmStreamPkg(room.getMStreamPkg());

        if (room.roomScreenshotsArray != null) {
            roomBean.getRoomScreenshotsArray().addAll(room.roomScreenshotsArray);
        }

        // Each label becomes a new bean with the same type, id, name and sort, appended in
        // response order; the sort value is copied, not applied.
        if (room.anchorLabels != null && room.anchorLabels.size() > 0) {
            for (AnchorLabelRsp anchorLabelRsp: room.anchorLabels) {
                AnchorLabelBean anchorLabelBean = new AnchorLabelBean();
                anchorLabelBean.setAnchorLabelType(anchorLabelRsp.anchorLabelType);
                anchorLabelBean.setLabelId(anchorLabelRsp.labelId);
                anchorLabelBean.setLabelName(anchorLabelRsp.labelName);
                anchorLabelBean.setSort(anchorLabelRsp.sort);
                roomBean.getAnchorLabels().add(anchorLabelBean);
            }
        }
        if (room.coverLabels != null && room.coverLabels.size() > 0) {
            for (CoverLabelRsp coverLabelRsp: room.coverLabels) {
                CoverLabelBean coverLabelBean = new CoverLabelBean();
                coverLabelBean.setColorType(coverLabelRsp.colorType);
                coverLabelBean.setId(coverLabelRsp.id);
                coverLabelBean.setLabelType(coverLabelRsp.labelType);
                coverLabelBean.setNumber(coverLabelRsp.number);
                coverLabelBean.setSort(coverLabelRsp.sort);
                coverLabelBean.setTitle(coverLabelRsp.title);
                roomBean.getCoverLabels().add(coverLabelBean);
            }
        }
    }

    /**
     * Chooses the view update by code: 200 goes to showSearchData, 417 only logs "repeat" and
     * hides loading without showing an error or results, and any other code shows the response
     * message as an error. Nothing is done if the view is gone.
     */
    private void handleSearchResult(SearchBean data) {
        if (getView() == null) return;
        if (data.code == 200) {
            showSearchData(data);
        } else if (data.code == 417) {
            LogUtil.e("ContentPresenter", "repeat");
            getView().hideLoading();
        } else {
            getView().showError(data.message);
            getView().hideLoading();
        }
    }

    /**
     * Picks one of three displays. When the data has a size above zero and the recommends list is
     * non-empty, the recommends are shown and reported as false. When the data has a size above
     * zero and there are no recommends, the full results are shown, not appended, and reported as
     * true. For example, a response with 3 recommends shows those 3 even if other lists hold
     * items. No data, or a size of 0, shows the empty state with an empty string and reports
     * false.
     */
    private void showSearchData(SearchBean data) {
        if (data.data != null && data.data.getSize() > 0) {
            if (data.data.getRecommends().size() > 0) {
                //展示推荐内容
                getView().showRecommends(data.data.getRecommends());
                SearchDataReporter.reportResultShown(false);
            } else {
                getView().showSearchResult(data.data, false);
                SearchDataReporter.reportResultShown(true);
            }
        } else {
            getView().showEmpty("");
            SearchDataReporter.reportResultShown(false);
        }
        // Reached in all three branches, so loading is always hidden once a 200 response is
        // handled.
        getView().hideLoading();
    }

}
