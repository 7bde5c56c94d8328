/*
 * Converts a list of PK pairings into TopPkRoomBean objects, each holding both rooms as RoomBean
 * plus the two scores. toRoomBean does the per-room copy: room and anchor fields, lcid as text,
 * and screenshots, cover labels and anchor labels turned into their bean types. It also copies the
 * stream package, guessing flag, superscript, strategy and source. A null list maps to null, null
 * pairings are skipped, and a null side becomes a null room in its pair.
 */
package com.dallevex.nimo.converter;

import com.dallevex.nimo.repository.home.bean.AnchorLabelBean;
import com.dallevex.nimo.repository.home.bean.CoverLabelBean;
import com.dallevex.nimo.repository.home.bean.HomeRoomScreenShotBean;
import com.dallevex.nimo.repository.home.bean.RoomBean;
import com.dallevex.nimo.repository.home.bean.TopPkRoomBean;
import com.calnorel.wup.nimo_buss.AnchorLabelView;
import com.calnorel.wup.nimo_buss.CoverLabelView;
import com.calnorel.wup.nimo_buss.LiveRoomPKInfo;
import com.calnorel.wup.nimo_buss.LiveRoomView;
import com.calnorel.wup.nimo_buss.RoomScreenshotsView;

import java.util.ArrayList;
import java.util.List;

public class WupLiveRoomPkListDataMapper implements Mapper<ArrayList<LiveRoomPKInfo>, ArrayList<TopPkRoomBean>> {

    @Override
    public ArrayList<TopPkRoomBean> map(ArrayList<LiveRoomPKInfo> data) {
        // A null input gives null rather than an empty list, so callers can tell missing data
        // apart from a response with no pairs.
        if (data == null) return null;
        ArrayList<TopPkRoomBean> list = new ArrayList<>();
        for (LiveRoomPKInfo info : data) {
            // Skipping null pairings can make the output shorter than the input: for [p1, null,
            // p2] the result holds two beans, in the same order.
            if (info == null) continue;
            TopPkRoomBean bean = new TopPkRoomBean();
            // Either side may be null; the bean then carries a null room on that side instead of
            // the pairing being dropped.
            bean.roomBeanA = toRoomBean(info.liveRoomViewA);
            bean.roomBeanB = toRoomBean(info.liveRoomViewB);
            bean.pkScoreA = info.pkScoreA;
            bean.pkScoreB = info.pkScoreB;
            list.add(bean);
        }
        return list;
    }

    /**
     * Returns null for a null view, so one missing side does not stop the rest of the pair from
     * being built.
     */
    private RoomBean toRoomBean(LiveRoomView liveRoomView) {
        if (liveRoomView == null) return null;
        RoomBean roomBean = new RoomBean();
        roomBean.setLabelView(liveRoomView.getActivityLabelView());
        roomBean.setPkLiveRoomView(liveRoomView.getPkLiveRoomView());
        roomBean.setId(liveRoomView.getId());
        roomBean.setAnchorAnnouncement(liveRoomView.getAnchorAnnouncement());
        roomBean.setAnchorAvatarUrl(liveRoomView.getAnchorAvatarUrl());
        roomBean.setAnchorCountryCode(liveRoomView.getAnchorCountryCode());
        roomBean.setAnchorId(liveRoomView.getAnchorId());
        roomBean.setAnchorName(liveRoomView.getAnchorName());
        roomBean.setFanCount(liveRoomView.getFanCount());
        roomBean.setFollow(liveRoomView.getIsFollow());
        // String.valueOf turns lcid into text; a numeric value such as 12 becomes "12".
        roomBean.setLcid(String.valueOf(liveRoomView.getLcid()));
        roomBean.setLcidText(liveRoomView.getLcidText());
        roomBean.setLiveStreamStatus(liveRoomView.getLiveStreamStatus());
        roomBean.setLottery(liveRoomView.getIsLottery());
        List<HomeRoomScreenShotBean> screenshotsBeans = new ArrayList<>();
        // Screenshots are read straight from the view, while the cover and anchor label lists
        // below are null-checked first. Each screenshot becomes a key and url pair in source
        // order.
        for (RoomScreenshotsView screenshotsView : liveRoomView.getRoomScreenshots()) {
            HomeRoomScreenShotBean screenShotBean = new HomeRoomScreenShotBean();
            screenShotBean.setKey(screenshotsView.getScreenshotKey());
            screenShotBean.setUrl(screenshotsView.getUrl());
            screenshotsBeans.add(screenShotBean);
        }
        roomBean.setRoomScreenshots(screenshotsBeans);
        roomBean.setRoomSort(liveRoomView.getRoomSort());
        roomBean.setRoomTheme(liveRoomView.getRoomTheme());
        roomBean.setRoomType(liveRoomView.getRoomType());
        roomBean.setRoomTypeName(liveRoomView.getRoomTypeName());
        roomBean.setUserId(liveRoomView.getUserId());
        roomBean.setViewerNum(liveRoomView.getViewerNum());
        roomBean.setTemplateType(liveRoomView.getTemplateType());
        roomBean.setEndLiveTime(liveRoomView.getEndLiveTime());
        roomBean.setAiRecommend(liveRoomView.getAiRecommend());
        // The PK flag is taken from the view's micro PK status.
        roomBean.setPK(liveRoomView.getMicroPKStatus());

        // Cover labels default to an empty list when the view has none, so the bean always
        // receives a list. Id, color type, label type, sort, title and number are copied for each
        // label.
        List<CoverLabelBean> coverLabelBeans = new ArrayList<>();
        if (liveRoomView.getCoverLabels() != null) {
            for (CoverLabelView coverLabel : liveRoomView.getCoverLabels()) {
                CoverLabelBean labelBean = new CoverLabelBean();
                labelBean.setId(coverLabel.getId());
                labelBean.setColorType(coverLabel.getColorType());
                labelBean.setLabelType(coverLabel.getLabelType());
                labelBean.setSort(coverLabel.getSort());
                labelBean.setTitle(coverLabel.getTitle());
                labelBean.setNumber(coverLabel.getNumber());
                coverLabelBeans.add(labelBean);
            }
        }
        roomBean.setCoverLabels(coverLabelBeans);
        roomBean.setmStreamPkg(liveRoomView.getMStreamPkg());

        // A null anchor label list also gives an empty list here. WupFollowListMapper differs: it
        // leaves labels unset when there are none.
        List<AnchorLabelBean> anchorLabelBeans = new ArrayList<>();
        if (liveRoomView.getAnchorLabels() != null) {
            for (AnchorLabelView anchorLabel : liveRoomView.getAnchorLabels()) {
                AnchorLabelBean labelBean = new AnchorLabelBean();
                labelBean.setLabelId(anchorLabel.getLabelId());
                labelBean.setSort(anchorLabel.getSort());
                labelBean.setLabelName(anchorLabel.getLabelName());
                labelBean.setAnchorLabelType(anchorLabel.getAnchorLabelType());
                anchorLabelBeans.add(labelBean);
            }
        }
        roomBean.setAnchorLabels(anchorLabelBeans);
        roomBean.setIsGuessing(liveRoomView.getIsGuessing());
        roomBean.setSuperscriptText(liveRoomView.getSuperscriptText());
        roomBean.setSuperscriptType(liveRoomView.getSuperscriptType());
        roomBean.setStrategy(liveRoomView.getStrategy());
        roomBean.setSource(liveRoomView.getSource());
        return roomBean;
    }
}
