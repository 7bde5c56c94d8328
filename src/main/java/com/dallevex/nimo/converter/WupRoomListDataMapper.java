/*
 * Converts one channel's room page into a RoomListBean, dropping any room whose id has already
 * been seen. The mapper owns one RoomFilterStrategy whose set of seen ids lives across map calls.
 * Pages mapped one after another are therefore deduplicated against each other until clearFilter
 * empties the set. Within a call, top PK pairs are converted first and their room ids marked as
 * seen; then the regular room list passes through the filter, and each dropped room lowers the
 * page size reported in the result. Every conversion from LiveRoomView goes through toRoomBean.
 */
package com.dallevex.nimo.converter;

import com.dallevex.nimo.repository.home.bean.AnchorLabelBean;
import com.dallevex.nimo.repository.home.bean.CoverLabelBean;
import com.dallevex.nimo.repository.home.bean.HomeRoomScreenShotBean;
import com.dallevex.nimo.repository.home.bean.RoomBean;
import com.dallevex.nimo.repository.home.bean.RoomListBean;
import com.dallevex.nimo.repository.home.bean.RoomPageController;
import com.dallevex.nimo.repository.home.bean.TopPkRoomBean;
import com.calnorel.wup.nimo_buss.AnchorLabelView;
import com.calnorel.wup.nimo_buss.CoverLabelView;
import com.calnorel.wup.nimo_buss.LiveChannelListView;
import com.calnorel.wup.nimo_buss.LiveRoomPKInfo;
import com.calnorel.wup.nimo_buss.LiveRoomView;
import com.calnorel.wup.nimo_buss.RoomScreenshotsView;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/*
 * android 规避点Wup数据-房间列表(数据是这些数据模块的集合对应/array(LiveRoomView))
 */
public class WupRoomListDataMapper implements Mapper<LiveChannelListView, RoomListBean> {
    /**
     * State shared by every map call on this instance. Without clearFilter, mapping the same page
     * twice gives an empty room list the second time, because every id is already in the set.
     */
    private RoomFilterStrategy filterStrategy = new RoomFilterStrategy();

    public WupRoomListDataMapper() {
    }

    @Override
    public RoomListBean map(final LiveChannelListView wpuData) {
        RoomListBean roomListBean = new RoomListBean();
        if (wpuData != null) {
            List<RoomBean> roomBeans = new ArrayList<>();
            roomListBean.setGameName(wpuData.getGameName());
            roomListBean.setTemplateType(wpuData.getTemplateType());
            roomListBean.setBusinessType(wpuData.getBusinessType());
            // Starts at the server page size and drops by one per filtered room. A page size of 20
            // with 3 repeated rooms reports 17, which matches the bean count only when the server
            // sent exactly 20 rooms.
            int limit = 0;
            RoomPageController roomPageController = new RoomPageController();
            if (wpuData.getPageControlView() != null) {
                limit = wpuData.getPageControlView().getPageSize();
                // Page index and page count are copied unchanged; only the page size reflects
                // filtering.
                roomPageController.setPageIndex(wpuData.getPageControlView().getPageIndex());
                roomPageController.setPageCount(wpuData.getPageControlView().getPageCount());
            }
            //处理顶部 PK 房间
            if (wpuData.getLiveRoomPKInfos() != null && wpuData.getLiveRoomPKInfos().size() > 0) {
                // Null pairs are skipped. A pair whose A or B view is null keeps that side null in
                // the bean, because toRoomBean returns null for it.
                List<TopPkRoomBean> roomBeanList = new ArrayList<>();
                for (LiveRoomPKInfo liveRoomPKInfo : wpuData.getLiveRoomPKInfos()) {
                    if (liveRoomPKInfo == null) {
                        continue;
                    }
                    TopPkRoomBean topPkRoomBean = new TopPkRoomBean();
                    topPkRoomBean.roomBeanA = toRoomBean(liveRoomPKInfo.liveRoomViewA);
                    topPkRoomBean.roomBeanB = toRoomBean(liveRoomPKInfo.liveRoomViewB);
                    topPkRoomBean.pkScoreA = liveRoomPKInfo.pkScoreA;
                    topPkRoomBean.pkScoreB = liveRoomPKInfo.pkScoreB;
                    roomBeanList.add(topPkRoomBean);

                    // PK 房间也同样参与后续去重
                    if (topPkRoomBean.roomBeanA != null) {
                        // Marking happens before the regular list is filtered, so a room shown in
                        // a top PK pair is dropped from the list below. PK rooms are not
                        // themselves checked against the seen set, so a pair repeated across pages
                        // is kept.
                        filterStrategy.markSeen(topPkRoomBean.roomBeanA.id);
                    }
                    if (topPkRoomBean.roomBeanB != null) {
                        filterStrategy.markSeen(topPkRoomBean.roomBeanB.id);
                    }
                }
                roomListBean.setTopPkRoomBeanList(roomBeanList);
            }

            // A null room list is treated as empty, which leaves limit unchanged.
            for (LiveRoomView liveRoomView : wpuData.getLiveRoomViewList() != null ? wpuData.getLiveRoomViewList() : new ArrayList<LiveRoomView>()) {
                // 使用过滤策略处理每个直播间
                RoomBean roomBean = filterStrategy.filter(liveRoomView);
                if (roomBean != null) {
                    roomBeans.add(roomBean);
                } else {
                    // 如果被过滤，需要更新分页控制器
                    limit--;
                }
            }
            // The adjusted count replaces the server page size in the controller that the result
            // carries.
            roomPageController.setPageSize(limit);
            roomListBean.setPageControlView(roomPageController);
            roomListBean.setLiveRoomViewList(roomBeans);
        }
        return roomListBean;
    }

    /**
     * 重置过滤策略的状态
     */
    public void clearFilter() {
        // Empties the id set shared by filter and markSeen; afterwards every id is accepted once
        // more.
        filterStrategy.clear();
    }

    /**
     * Used both for PK pairs and by the filter, so both paths produce beans with the same fields.
     * It returns null for a null view, fills the avatar box URLs, and leaves the label view,
     * business type and PK room view unset.
     */
    private static RoomBean toRoomBean(LiveRoomView liveRoomView) {
        if (liveRoomView == null) {
            return null;
        }
        RoomBean roomBean = new RoomBean();
        roomBean.setSubRoomSort(liveRoomView.getSubRoomSort());
        roomBean.setAiRecommend(liveRoomView.getAiRecommend());
        roomBean.setAnchorAnnouncement(liveRoomView.getAnchorAnnouncement());
        roomBean.setAnchorAvatarUrl(liveRoomView.getAnchorAvatarUrl());
        roomBean.setAnchorCountryCode(liveRoomView.getAnchorCountryCode());
        roomBean.setAnchorId(liveRoomView.getAnchorId());
        roomBean.setAnchorName(liveRoomView.getAnchorName());
        roomBean.setAvatarBoxUrl(liveRoomView.getAvatarBoxUrl());
        roomBean.setDynamicAvatarBoxUrl(liveRoomView.getDynamicAvatarBoxUrl());
        List<AnchorLabelBean> anchorLabelBeans = new ArrayList<>();
        // A null anchor label list gives an empty list on the bean, not null.
        if (liveRoomView.getAnchorLabels() != null) {
            for (AnchorLabelView an : liveRoomView.getAnchorLabels()) {
                AnchorLabelBean ab = new AnchorLabelBean();
                ab.setAnchorLabelType(an.getAnchorLabelType());
                ab.setLabelId(an.getLabelId());
                ab.setLabelName(an.getLabelName());
                ab.setSort(an.getSort());
                anchorLabelBeans.add(ab);
            }
        }
        roomBean.setAnchorLabels(anchorLabelBeans);
        roomBean.setTemplateType(liveRoomView.getTemplateType());
        List<CoverLabelBean> coverLabelBeans = new ArrayList<>();
        // A null cover label list gives an empty list on the bean.
        if (liveRoomView.getCoverLabels() != null) {
            for (CoverLabelView cov : liveRoomView.getCoverLabels()) {
                CoverLabelBean co = new CoverLabelBean();
                co.setColorType(cov.getColorType());
                co.setId(cov.getId());
                co.setLabelType(cov.getLabelType());
                co.setNumber(cov.getNumber());
                co.setSort(cov.getSort());
                co.setTitle(cov.getTitle());
                coverLabelBeans.add(co);
            }
        }
        roomBean.setCoverLabels(coverLabelBeans);
        roomBean.setEndLiveTime(liveRoomView.getEndLiveTime());
        roomBean.setFanCount(liveRoomView.getFanCount());
        roomBean.setFollow(liveRoomView.getIsFollow());
        roomBean.setId(liveRoomView.getId());
        roomBean.setIsGuessing(liveRoomView.getIsGuessing());
        // lcid is stored in its String.valueOf form, so 1033 becomes "1033".
        roomBean.setLcid(String.valueOf(liveRoomView.getLcid()));
        roomBean.setLcidText(liveRoomView.getLcidText());
        roomBean.setLiveStreamStatus(liveRoomView.getLiveStreamStatus());
        roomBean.setLottery(liveRoomView.getIsLottery());
        roomBean.setmStreamPkg(liveRoomView.getMStreamPkg());
        roomBean.setPK(liveRoomView.getMicroPKStatus());
        List<HomeRoomScreenShotBean> screenShotBeans = new ArrayList<>();
        // Screenshots are null-checked here, so a view without them yields an empty screenshot
        // list.
        if (liveRoomView.getRoomScreenshots() != null) {
            for (RoomScreenshotsView ho : liveRoomView.getRoomScreenshots()) {
                HomeRoomScreenShotBean screen = new HomeRoomScreenShotBean();
                screen.setKey(ho.getScreenshotKey());
                screen.setUrl(ho.getUrl());
                screenShotBeans.add(screen);
            }
        }
        roomBean.setRoomScreenshots(screenShotBeans);
        roomBean.setRoomSort(liveRoomView.getRoomSort());
        roomBean.setRoomTheme(liveRoomView.getRoomTheme());
        roomBean.setRoomType(liveRoomView.getRoomType());
        roomBean.setRoomTypeName(liveRoomView.getRoomTypeName());
        roomBean.setSuperscriptText(liveRoomView.getSuperscriptText());
        roomBean.setSuperscriptType(liveRoomView.getSuperscriptType());
        roomBean.setUserId(liveRoomView.getUserId());
        roomBean.setViewerNum(liveRoomView.getViewerNum());
        roomBean.setStrategy(liveRoomView.getStrategy());
        roomBean.setSource(liveRoomView.getSource());
        roomBean.setMeetingInfo(liveRoomView.getMeetingInfo());
        return roomBean;
    }

    /**
     * 直播间数据过滤策略
     * 用于过滤和转换 LiveRoomView 到 RoomBean
     */
    public static class RoomFilterStrategy implements
            FilterStrategy<LiveRoomView, RoomBean> {

        // 已见过的直播间 id
        private Set<Long> seenRoomIds = new CopyOnWriteArraySet<>();

        /**
         * Keeps the first room seen for each id and returns null for later ones, including repeats
         * from earlier map calls. Ids 7, 9, 7 yield beans for 7 and 9, and null for the second 7.
         * Each add to the CopyOnWriteArraySet copies its backing array, so the cost grows with the
         * number of ids held since the last clear.
         */
        @Override
        public RoomBean filter(LiveRoomView liveRoomView) {
            /*
             * 按直播间 id 去重：接口可能返回重复的直播间
             */
            if (seenRoomIds.contains(liveRoomView.getId())) {
                // 直播间已经存在，过滤掉
                return null;
            }

            // 新的直播间，添加到已见列表中
            seenRoomIds.add(liveRoomView.getId());

            // 转换 LiveRoomView 到 RoomBean
            return toRoomBean(liveRoomView);
        }

        /**
         * Records an id so that later filter calls drop any room with it; an id already present
         * leaves the set unchanged.
         */
        public void markSeen(long sceneId) {
            if (seenRoomIds.contains(sceneId)) {
                return;
            }
            seenRoomIds.add(sceneId);
        }

        /**
         * 清空去重状态，便于重新开启一轮过滤
         */
        public void clear() {
            // Afterwards filter accepts every id again, including those marked from PK pairs.
            seenRoomIds.clear();
        }

    }
}
