/*
 * Collects one search response by section: anchors, games, rooms, recommended rooms, a schedule,
 * schedule videos, also-watch rooms, activities and live videos, plus flags for whether more
 * games, anchors or rooms exist. Setters keep the given references, and each size getter turns one
 * section into a count, reading a null section as zero. getSize adds seven of those counts, while
 * recommended rooms and schedule videos are counted only by their own getters.
 */
package com.dallevex.nimo.repository.search.bean;

import com.dallevex.nimo.repository.common.bean.ActivityEventBean;

import java.util.ArrayList;
import java.util.List;

public class AllContentBean {

    private boolean moreGames;
    private boolean moreAnchors;
    private boolean moreRooms;

    /**
     * These lists start empty, so their getters return an empty list rather than null until a
     * setter replaces them; a setter given null makes the matching size getter return 0.
     */
    private List<SearchUserBean> anchors = new ArrayList<>();
    private List<SearchGamesBean> games = new ArrayList<>();
    private List<SearchRoomBean> rooms = new ArrayList<>();
    //推荐房间
    private List<SearchRoomBean> recommends = new ArrayList<>();
    /**
     * Null when absent; getScheduleSize counts it as 1 whatever it holds, and as 0 otherwise.
     */
    private SearchScheduleBean searchScheduleBean;
    /**
     * Public, so it can be written directly as well as through its accessors, which use the name
     * ScheduleVideoListBean rather than the field name.
     */
    public List<SearchScheduleVideoBean> searchScheduleVideoBean;
    /**
     * Starts as an empty bean, so getAlsoWatchRoomsSize gives 0 by default; that getter checks
     * only the bean for null, so its room list must be non-null whenever sizes are read.
     */
    private SearchAlsoWatchBean alsoWatchBean = new SearchAlsoWatchBean();
    private SearchLiveVideoListBean searchLiveVideoListBean;

    public boolean isMoreGames() {
        return moreGames;
    }

    public void setMoreGames(boolean moreGames) {
        this.moreGames = moreGames;
    }

    public boolean isMoreAnchors() {
        return moreAnchors;
    }

    public void setMoreAnchors(boolean moreAnchors) {
        this.moreAnchors = moreAnchors;
    }

    public boolean isMoreRooms() {
        return moreRooms;
    }

    public void setMoreRooms(boolean moreRooms) {
        this.moreRooms = moreRooms;
    }

    public List<SearchUserBean> getAnchors() {
        return anchors;
    }

    public void setAnchors(List<SearchUserBean> anchors) {
        this.anchors = anchors;
    }

    public List<SearchGamesBean> getGames() {
        return games;
    }

    public void setGames(List<SearchGamesBean> games) {
        this.games = games;
    }

    public List<SearchRoomBean> getRooms() {
        return rooms;
    }

    public void setRooms(List<SearchRoomBean> rooms) {
        this.rooms = rooms;
    }

    public SearchScheduleBean getSearchScheduleBean() {
        return searchScheduleBean;
    }

    public void setSearchScheduleBean(SearchScheduleBean searchScheduleBean) {
        this.searchScheduleBean = searchScheduleBean;
    }

    public List<SearchScheduleVideoBean> getScheduleVideoListBean() {
        return searchScheduleVideoBean;
    }

    public void setScheduleVideoListBean(List<SearchScheduleVideoBean> searchScheduleVideoBean) {
        this.searchScheduleVideoBean = searchScheduleVideoBean;
    }

    public SearchAlsoWatchBean getAlsoWatchBean() {
        return alsoWatchBean;
    }

    public void setAlsoWatchBean(SearchAlsoWatchBean alsoWatchBean) {
        this.alsoWatchBean = alsoWatchBean;
    }

    public int getUsersSize() {
        return anchors != null ? anchors.size() : 0;
    }

    public int getRoomSize() {
        return rooms != null ? rooms.size() : 0;
    }

    public int getGameSzie() {
        return games != null ? games.size() : 0;
    }

    public int getRecommendSize() {
        return recommends != null ? recommends.size() : 0;
    }

    public int getActivitySize() {
        return (activityEventBean != null && activityEventBean.activityList != null) ? activityEventBean.activityList.size() : 0;
    }

    public int getAlsoWatchRoomsSize() {
        return alsoWatchBean != null ? alsoWatchBean.getAlsoWatchRooms().size() : 0;
    }

    public int getScheduleSize() {
        return searchScheduleBean != null ? 1 : 0;
    }

    public int getSearchScheduleVideoSize() {
        return searchScheduleVideoBean != null ? searchScheduleVideoBean.size() : 0;
    }

    public int getLiveVideoSize() {
        return (searchLiveVideoListBean != null && searchLiveVideoListBean.getLiveVideoViews() != null) ? searchLiveVideoListBean.getLiveVideoViews().size() : 0;
    }


    /**
     * Example: 2 games, 3 anchors, 0 rooms, 4 also-watch rooms, no activity bean, a schedule and 1
     * live video give 2+3+0+4+0+1+1 = 11, whatever recommends or schedule videos hold.
     */
    public int getSize() {
        return getGameSzie() + getUsersSize() + getRoomSize() + getAlsoWatchRoomsSize() + getActivitySize() + getScheduleSize() + getLiveVideoSize();
    }

    /**
     * Null until setActivityEventBean is called; getActivitySize returns 0 both then and when its
     * activityList is null.
     */
    private ActivityEventBean activityEventBean;

    public ActivityEventBean getActivityEventBean() {
        return activityEventBean;
    }

    public void setActivityEventBean(ActivityEventBean activityEventBean) {
        this.activityEventBean = activityEventBean;
    }

    public List<SearchRoomBean> getRecommends() {
        return recommends;
    }

    public void setRecommends(List<SearchRoomBean> recommends) {
        this.recommends = recommends;
    }

    public SearchLiveVideoListBean getSearchLiveVideoListBean() {
        return searchLiveVideoListBean;
    }

    public void setSearchLiveVideoListBean(SearchLiveVideoListBean searchLiveVideoListBean) {
        this.searchLiveVideoListBean = searchLiveVideoListBean;
    }
}
