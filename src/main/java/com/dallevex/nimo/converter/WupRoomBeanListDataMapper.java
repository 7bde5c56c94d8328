/*
 * Converts a list of LiveRoomView wire objects into a list of RoomBean, one bean per non-null
 * entry, in source order. Apart from skipping null entries it neither filters nor deduplicates,
 * and it keeps no state between calls. Each bean gets the room fields, the PK room view as given,
 * and freshly built lists of screenshot, cover label and anchor label beans.
 */
package com.dallevex.nimo.converter;

import com.dallevex.nimo.repository.home.bean.AnchorLabelBean;
import com.dallevex.nimo.repository.home.bean.CoverLabelBean;
import com.dallevex.nimo.repository.home.bean.HomeRoomScreenShotBean;
import com.dallevex.nimo.repository.home.bean.RoomBean;
import com.calnorel.wup.nimo_buss.AnchorLabelView;
import com.calnorel.wup.nimo_buss.CoverLabelView;
import com.calnorel.wup.nimo_buss.LiveRoomView;
import com.calnorel.wup.nimo_buss.RoomScreenshotsView;

import java.util.ArrayList;
import java.util.List;

/*
 * android 规避点Wup数据-房间列表(数据是这些数据模块的集合对应/array(LiveRoomView))
 */
public class WupRoomBeanListDataMapper implements Mapper<ArrayList<LiveRoomView>, ArrayList<RoomBean>> {

    public WupRoomBeanListDataMapper() {
    }

    @Override
    public ArrayList<RoomBean> map(final ArrayList<LiveRoomView> wpuData) {
        if (wpuData == null) {
            return null;
        }
        RoomBean roomBean;
        ArrayList<RoomBean> dataBeans = new ArrayList<>();
        for (LiveRoomView liveRoomView : wpuData) {
            // Null entries are skipped, so the output can be shorter than the input and positions
            // shift down.
            if (liveRoomView == null) {
                continue;
            }
            roomBean = new RoomBean();
            // Declared once and reassigned to a new bean on each pass of the screenshot loop
            // before being added.
            HomeRoomScreenShotBean sehHomeRoomScreenShotBean;
            roomBean.setId(liveRoomView.getId());
            roomBean.setAnchorAnnouncement(liveRoomView.getAnchorAnnouncement());
            roomBean.setAnchorAvatarUrl(liveRoomView.getAnchorAvatarUrl());
            roomBean.setAnchorCountryCode(liveRoomView.getAnchorCountryCode());
            roomBean.setAnchorId(liveRoomView.getAnchorId());
            roomBean.setAnchorName(liveRoomView.getAnchorName());
            roomBean.setFanCount(liveRoomView.getFanCount());
            roomBean.setFollow(liveRoomView.getIsFollow());
            // lcid is turned into its string form through String.valueOf, so 1033 becomes "1033".
            roomBean.setLcid(String.valueOf(liveRoomView.getLcid()));
            roomBean.setLcidText(liveRoomView.getLcidText());
            roomBean.setLiveStreamStatus(liveRoomView.getLiveStreamStatus());
            roomBean.setLottery(liveRoomView.getIsLottery());
            roomBean.setSubRoomSort(liveRoomView.getSubRoomSort());
            roomBean.setLabelView(liveRoomView.getActivityLabelView());
            // The PK room view object is passed through as is rather than converted into a
            // RoomBean.
            roomBean.setPkLiveRoomView(liveRoomView.getPkLiveRoomView());
            // A new list per room, so screenshot lists are never shared between beans.
            List<HomeRoomScreenShotBean> homeRoomScreenShotBeans = new ArrayList<>();
            for (RoomScreenshotsView roomScreenshotsView : liveRoomView.getRoomScreenshots()) {
                sehHomeRoomScreenShotBean = new HomeRoomScreenShotBean();
                sehHomeRoomScreenShotBean.setKey(roomScreenshotsView.getScreenshotKey());
                sehHomeRoomScreenShotBean.setUrl(roomScreenshotsView.getUrl());
                homeRoomScreenShotBeans.add(sehHomeRoomScreenShotBean);
            }
            roomBean.setRoomScreenshots(homeRoomScreenShotBeans);
            roomBean.setRoomSort(liveRoomView.getRoomSort());
            roomBean.setRoomTheme(liveRoomView.getRoomTheme());
            roomBean.setRoomType(liveRoomView.getRoomType());
            roomBean.setRoomTypeName(liveRoomView.getRoomTypeName());
            roomBean.setUserId(liveRoomView.getUserId());
            roomBean.setViewerNum(liveRoomView.getViewerNum());
            roomBean.setTemplateType(liveRoomView.getTemplateType());
            roomBean.setEndLiveTime(liveRoomView.getEndLiveTime());
            roomBean.setAiRecommend(liveRoomView.getAiRecommend());
            roomBean.setPK(liveRoomView.getMicroPKStatus());
            CoverLabelBean coverLabelBean;
            List<CoverLabelBean> coverLabelBeans = new ArrayList<>();
            // A null cover label list leaves an empty list on the bean rather than null.
            if (liveRoomView.getCoverLabels() != null) {
                for (CoverLabelView coverLabels : liveRoomView.getCoverLabels()) {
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
            roomBean.setmStreamPkg(liveRoomView.getMStreamPkg());
            AnchorLabelBean anchorLabelBean;
            List<AnchorLabelBean> anchorLabelBeans = new ArrayList<>();
            // A null anchor label list likewise becomes an empty list on the bean.
            if (liveRoomView.getAnchorLabels() != null) {
                for (AnchorLabelView anchorLabelView :liveRoomView.getAnchorLabels()) {
                    anchorLabelBean = new AnchorLabelBean();
                    anchorLabelBean.setLabelId(anchorLabelView.getLabelId());
                    anchorLabelBean.setSort(anchorLabelView.getSort());
                    anchorLabelBean.setLabelName(anchorLabelView.getLabelName());
                    anchorLabelBean.setAnchorLabelType(anchorLabelView.getAnchorLabelType());
                    anchorLabelBeans.add(anchorLabelBean);
                }
            }
            roomBean.setAnchorLabels(anchorLabelBeans);
            roomBean.setIsGuessing(liveRoomView.getIsGuessing());
            roomBean.setSuperscriptText(liveRoomView.getSuperscriptText());
            roomBean.setSuperscriptType(liveRoomView.getSuperscriptType());
            roomBean.setStrategy(liveRoomView.getStrategy());
            roomBean.setSource(liveRoomView.getSource());
            roomBean.setMeetingInfo(liveRoomView.getMeetingInfo());
            // Beans are appended in the order of the surviving source entries.
            dataBeans.add(roomBean);
        }
        return dataBeans;
    }
}
