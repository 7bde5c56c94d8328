/*
 * Carries one room-list result: the room beans, the top PK rooms and a page control object, plus a
 * category name, business type and template type. mLoadMore and mPageIndex are transient, so Java
 * serialization drops them and a deserialized copy reads false and 0 until they are set again.
 * Every member is reached through a plain getter and setter.
 */
package com.dallevex.nimo.repository.home.bean;

import java.io.Serializable;
import java.util.List;

public class RoomListBean implements Serializable{

    /**
     * Keeps serialized instances readable across field additions; changing it makes older ones
     * fail to deserialize.
     */
    private static final long serialVersionUID = -5377707206308964021L;

    /**
     * liveRoomView
     */
    private List<RoomBean> liveRoomViewList;

    private List<TopPkRoomBean> topPkRoomBeanList;

    private  RoomPageController pageControlView;

    /**
     * 是否是加载更多
     */
    private transient boolean mLoadMore;
    /**
     * 刷新页码
     */
    private transient int mPageIndex;

    /**
     * 直播间类型名称
     */
    private String gameName;

    /**
     * 直播间类型
     */
    private int businessType;

    /**
     * 单列的样式类型
     */
    private int templateType;

    public List<RoomBean> getLiveRoomViewList() {
        return liveRoomViewList;
    }

    public void setLiveRoomViewList(List<RoomBean> liveRoomViewList) {
        this.liveRoomViewList = liveRoomViewList;
    }

    public List<TopPkRoomBean> getTopPkRoomBeanList() {
        return topPkRoomBeanList;
    }

    public void setTopPkRoomBeanList(List<TopPkRoomBean> topPkRoomBeanList) {
        this.topPkRoomBeanList = topPkRoomBeanList;
    }

    public RoomPageController getPageControlView() {
        return pageControlView;
    }

    public void setPageControlView(RoomPageController pageControlView) {
        this.pageControlView = pageControlView;
    }

    /**
     * False unless setLoadMore(true) was called on this instance; it never survives serialization.
     */
    public boolean isLoadMore() {
        return mLoadMore;
    }

    public void setLoadMore(boolean loadMore) {
        this.mLoadMore = loadMore;
    }

    /**
     * Reads 0 until setPageIndex is called, including on any deserialized copy.
     */
    public int getPageIndex() {
        return mPageIndex;
    }

    public void setPageIndex(int pageIndex) {
        this.mPageIndex = pageIndex;
    }

    public String getGameName() {
        return gameName;
    }

    public void setGameName(String gameName) {
        this.gameName = gameName;
    }

    public int getBusinessType() {
        return businessType;
    }

    public void setBusinessType(int businessType) {
        this.businessType = businessType;
    }

    public int getTemplateType() {
        return templateType;
    }

    public void setTemplateType(int templateType) {
        this.templateType = templateType;
    }
}
