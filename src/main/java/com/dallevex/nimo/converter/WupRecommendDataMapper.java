/*
 * Turns one home-page recommendation module from the wire model into a RecommendDataBean, or
 * returns null when the module is unusable. map first hands the input to a
 * RecommendFilterStrategy. That filter rejects four kinds of module: a null module, one with no
 * column entity, one with a null or empty room list, and one whose jump type contains a comma.
 * Only a module that passes is copied: its column fields go onto the bean, and each non-null
 * LiveRoomView becomes a RoomBean with its screenshots, cover labels and anchor labels. The filter
 * keeps no state, so the same input gives the same result on every call.
 */
package com.dallevex.nimo.converter;

import com.dallevex.nimo.repository.home.bean.AnchorLabelBean;
import com.dallevex.nimo.repository.home.bean.CoverLabelBean;
import com.dallevex.nimo.repository.home.bean.HomeRoomScreenShotBean;
import com.dallevex.nimo.repository.home.bean.RecommendDataBean;
import com.dallevex.nimo.repository.home.bean.RoomBean;
import com.calnorel.wup.nimo_buss.AnchorLabelView;
import com.calnorel.wup.nimo_buss.CoverLabelView;
import com.calnorel.wup.nimo_buss.LiveRoomView;
import com.calnorel.wup.nimo_buss.RecommendModuleView;
import com.calnorel.wup.nimo_buss.RoomScreenshotsView;

import java.util.ArrayList;
import java.util.List;

/*
 * android 首页推荐点Wup数据-首页推荐数据(数据是这些数据模块的集合对应/大厅/array(RecommendModuleView))
 */
public class WupRecommendDataMapper implements Mapper<RecommendModuleView, RecommendDataBean> {

    /**
     * Stateless filter owned by this mapper; it decides whether map returns null before any
     * copying starts.
     */
    private final RecommendFilterStrategy filterStrategy = new RecommendFilterStrategy();

    public WupRecommendDataMapper() {
    }

    /**
     * Returns null exactly when the filter rejects the input. Otherwise the bean carries the
     * column fields and a room list in source order without null entries: a source list of [roomA,
     * null, roomB] yields two beans, roomA then roomB.
     */
    @Override
    public RecommendDataBean map(final RecommendModuleView wpuData) {
        RecommendModuleView recommendModuleView = filterStrategy.filter(wpuData);
        if (recommendModuleView == null) {
            return null;
        }
        RecommendDataBean dataBean = new RecommendDataBean();
        // The filter has already rejected a null column entity, so on this path the column fields
        // are always copied.
        if (recommendModuleView.getRecommendColumnEntity() != null) {
            dataBean.setId(recommendModuleView.getRecommendColumnEntity().getId());
            dataBean.setJumpType(recommendModuleView.getRecommendColumnEntity().getJumpType());
            dataBean.setLogo(recommendModuleView.getRecommendColumnEntity().getLogo());
            dataBean.setTitle(recommendModuleView.getRecommendColumnEntity().getTitle());
            dataBean.setTemplateType(recommendModuleView.getRecommendColumnEntity().getTemplateType());
            dataBean.setBusinessType(recommendModuleView.getRecommendColumnEntity().getBusinessType());
            dataBean.setSubGameItemList(recommendModuleView.getRecommendColumnEntity().getSubGameItemList());
        }
        "0".equals(dataBean.getJumpType());
        // The filter guarantees a non-empty list here; the room list is only attached to the bean
        // inside this block.
        if (recommendModuleView.getLiveRoomViewList() != null) {
            List<RoomBean> list = new ArrayList<>();
            RoomBean roomBean;
            for (LiveRoomView liveRoomViewList : recommendModuleView.getLiveRoomViewList()) {
                // Null entries are dropped without leaving a gap, so a room's index in the output
                // can be lower than in the source.
                if (liveRoomViewList == null) {
                    continue;
                }
                roomBean = new RoomBean();
                // Every field is copied one to one from the wire object; screenshots and both
                // label lists are converted into bean lists further down.
                roomBean.setSubRoomSort(liveRoomViewList.getSubRoomSort());
                roomBean.setLabelView(liveRoomViewList.getActivityLabelView());
                roomBean.setId(liveRoomViewList.getId());
                roomBean.setAnchorAnnouncement(liveRoomViewList.getAnchorAnnouncement());
                roomBean.setAnchorAvatarUrl(liveRoomViewList.getAnchorAvatarUrl());
                roomBean.setAnchorCountryCode(liveRoomViewList.getAnchorCountryCode());
                roomBean.setAnchorId(liveRoomViewList.getAnchorId());
                roomBean.setAnchorName(liveRoomViewList.getAnchorName());
                roomBean.setFanCount(liveRoomViewList.getFanCount());
                roomBean.setFollow(liveRoomViewList.getIsFollow());
                // lcid is stored as text through String.valueOf, so a value of 1033 becomes
                // "1033".
                roomBean.setLcid(String.valueOf(liveRoomViewList.getLcid()));
                roomBean.setLcidText(liveRoomViewList.getLcidText());
                roomBean.setLiveStreamStatus(liveRoomViewList.getLiveStreamStatus());
                roomBean.setLottery(liveRoomViewList.getIsLottery());
                HomeRoomScreenShotBean homeRoomScreenShotBean;
                // A fresh list is built per room, so no screenshot list is shared between two room
                // beans.
                List<HomeRoomScreenShotBean> homeRoomScreenShotBeans = new ArrayList<>();
                for (RoomScreenshotsView roomScreenshotsView : liveRoomViewList.getRoomScreenshots()) {
                    homeRoomScreenShotBean = new HomeRoomScreenShotBean();
                    homeRoomScreenShotBean.setKey(roomScreenshotsView.getScreenshotKey());
                    homeRoomScreenShotBean.setUrl(roomScreenshotsView.getUrl());
                    homeRoomScreenShotBeans.add(homeRoomScreenShotBean);
                }
                roomBean.setRoomScreenshots(homeRoomScreenShotBeans);
                roomBean.setRoomSort(liveRoomViewList.getRoomSort());
                roomBean.setRoomTheme(liveRoomViewList.getRoomTheme());
                roomBean.setRoomType(liveRoomViewList.getRoomType());
                roomBean.setRoomTypeName(liveRoomViewList.getRoomTypeName());
                roomBean.setUserId(liveRoomViewList.getUserId());
                roomBean.setViewerNum(liveRoomViewList.getViewerNum());
                roomBean.setTemplateType(liveRoomViewList.getTemplateType());
                roomBean.setBusinessType(liveRoomViewList.getBusinessType());
                roomBean.setEndLiveTime(liveRoomViewList.getEndLiveTime());
                roomBean.setAiRecommend(liveRoomViewList.getAiRecommend());
                roomBean.setPK(liveRoomViewList.getMicroPKStatus());
                CoverLabelBean coverLabelBean;
                List<CoverLabelBean> coverLabelBeans = new ArrayList<>();
                // A null cover label list leaves an empty list on the bean rather than null, so
                // readers of the bean can iterate it without a check.
                if (liveRoomViewList.getCoverLabels() != null) {
                    for (CoverLabelView coverLabels : liveRoomViewList.getCoverLabels()) {
                        coverLabelBean = new CoverLabelBean();
                        coverLabelBean.setId(coverLabels.getId());
                        coverLabelBean.setColorType(coverLabels.getColorType());
                        coverLabelBean.setLabelType(coverLabels.getLabelType());
                        coverLabelBean.setSort(coverLabels.getSort());
                        coverLabelBean.setTitle(coverLabels.getTitle());
                        coverLabelBean.setNumber(coverLabels.getNumber());
                        coverLabelBeans.add(coverLabelBean);
                    }
                }
                roomBean.setCoverLabels(coverLabelBeans);
                AnchorLabelBean anchorLabelBean;
                List<AnchorLabelBean> anchorLabelBeans = new ArrayList<>();
                // As with cover labels, a null anchor label list becomes an empty list on the
                // bean.
                if (liveRoomViewList.getAnchorLabels() != null) {
                    for (AnchorLabelView anchorLabelView : liveRoomViewList.getAnchorLabels()) {
                        anchorLabelBean = new AnchorLabelBean();
                        anchorLabelBean.setLabelId(anchorLabelView.getLabelId());
                        anchorLabelBean.setSort(anchorLabelView.getSort());
                        anchorLabelBean.setLabelName(anchorLabelView.getLabelName());
                        anchorLabelBean.setAnchorLabelType(anchorLabelView.getAnchorLabelType());
                        anchorLabelBeans.add(anchorLabelBean);
                    }
                }
                roomBean.setAnchorLabels(anchorLabelBeans);
                roomBean.setIsGuessing(liveRoomViewList.getIsGuessing());
                roomBean.setSuperscriptType(liveRoomViewList.getSuperscriptType());
                roomBean.setSuperscriptText(liveRoomViewList.getSuperscriptText());
                roomBean.setmStreamPkg(liveRoomViewList.getMStreamPkg());
                roomBean.setStrategy(liveRoomViewList.getStrategy());
                roomBean.setSource(liveRoomViewList.getSource());
                roomBean.setMeetingInfo(liveRoomViewList.getMeetingInfo());
                list.add(roomBean);
            }
            dataBean.setLiveRoomList(list);
        }
        return dataBean;
    }

    /**
     * Returns the very instance it received when the module passes, so no copy is made. A jump
     * type of "1,2" makes it return null, while "1" or a null jump type lets the module through as
     * long as it has a column entity and at least one room.
     */
    static final class RecommendFilterStrategy implements
            FilterStrategy<RecommendModuleView, RecommendModuleView> {

        @Override
        public RecommendModuleView filter(RecommendModuleView moduleView) {
            // The null test on moduleView comes first so the later getters are never called on
            // null, and the column entity is tested before its jump type is read for the same
            // reason.
            if (moduleView == null
                    || moduleView.getRecommendColumnEntity() == null
                    || (moduleView.getLiveRoomViewList() == null
                    || moduleView.getLiveRoomViewList().size() <= 0)
                    || (moduleView.getRecommendColumnEntity().getJumpType() != null
                    && moduleView.getRecommendColumnEntity().getJumpType().contains(","))) {
                return null;
            }
            return moduleView;
        }
    }
}
