/*
 * Copies one followed-anchor entry into an AnchorInfoBean field by field: live and playback flags,
 * PK status, counts, next-notice and match fields, superscript, stream package and avatar frame
 * URLs. Room screenshots become HomeRoomScreenShotBean key and url pairs, and anchor labels become
 * AnchorLabelBean objects, both in source order. A new bean is always returned, never null.
 */
package com.dallevex.nimo.converter;

import com.dallevex.nimo.repository.home.bean.AnchorLabelBean;
import com.dallevex.nimo.repository.home.bean.HomeRoomScreenShotBean;
import com.dallevex.nimo.repository.mine.bean.AnchorInfoBean;
import com.calnorel.wup.nimo_buss.AnchorLabelView;
import com.calnorel.wup.nimo_buss.FollowListData;
import com.calnorel.wup.nimo_buss.RoomScreenshotsView;

import java.util.ArrayList;
import java.util.List;

public class WupFollowListMapper implements Mapper<FollowListData, AnchorInfoBean> {

    @Override
    public AnchorInfoBean map(FollowListData item) {
        // The entry must be non-null, since its fields are read directly.
        AnchorInfoBean anchorInfoBean = new AnchorInfoBean();
        anchorInfoBean.setMeetingInfo(item.meetingInfo);
        anchorInfoBean.setWatchCount(item.watchCount);
        anchorInfoBean.setFanCount(item.fanCount);
        anchorInfoBean.setAnchorImage(item.anchorImage);
        anchorInfoBean.setAnchorName(item.anchorName);
        anchorInfoBean.setRoomName(item.roomName);
        anchorInfoBean.setTypeLabel(item.typeLabel);
        anchorInfoBean.setLottery(item.isLottery);
        anchorInfoBean.setMicroPKStatus(item.microPKStatus);
        anchorInfoBean.setRoomID(item.roomID);
        anchorInfoBean.setAnchorID(item.anchorID);
        anchorInfoBean.setOnLive(item.onLive);
        anchorInfoBean.setFillInfo(item.isFillInfo);
        anchorInfoBean.setPlayback(item.isPlayback);
        anchorInfoBean.setRoomType(item.roomType);

        anchorInfoBean.setBusinessType(item.businessType);
        anchorInfoBean.setTemplateType(item.templateType);

        anchorInfoBean.setWatchTimeOfLast7Days(item.watchTimeOfLast7Days);
        anchorInfoBean.setNextLiveNoticeTimestamp(item.nextLiveNoticeTimestamp);
        // These notice, booking and match fields are written straight to public fields of the bean
        // instead of through setters.
        anchorInfoBean.nextLiveNoticeEndTime = item.nextLiveNoticeEndTime;
        anchorInfoBean.nextLiveNoticeDesc = item.nextLiveNoticeDesc;
        anchorInfoBean.bookStatus = item.bookStatus;
        anchorInfoBean.matchStatus = item.matchStatus;
        anchorInfoBean.matchAnchorInfo = item.matchAnchorInfo;

        anchorInfoBean.setSuperscriptText(item.getSuperscriptText());
        anchorInfoBean.setSuperscriptType(item.getSuperscriptType());

        // The screenshot list is always built and set, so an entry with zero screenshots gives an
        // empty list. roomImage is read with no null check, so the entry is expected to carry a
        // list.
        List<HomeRoomScreenShotBean> roomImageList = new ArrayList<>();
        for (int i = 0; i < item.roomImage.size(); i++) {
            RoomScreenshotsView screenshotsView = item.roomImage.get(i);
            HomeRoomScreenShotBean roomScreenShotBean = new HomeRoomScreenShotBean();
            roomScreenShotBean.setKey(screenshotsView.screenshotKey);
            roomScreenShotBean.setUrl(screenshotsView.url);
            roomImageList.add(roomScreenShotBean);
        }

        // Labels are set only when the source list is non-empty; with null or empty labels
        // setAnchorLabels is never called, and the bean keeps its default. Example: two labels in
        // give a two-element list in the same order, with type, id, name and sort copied for each.
        if (item.anchorLabels != null && item.anchorLabels.size() > 0) {
            ArrayList<AnchorLabelBean> anchorLabelBeans = new ArrayList<>();
            for (int i = 0; i < item.anchorLabels.size(); i++) {
                AnchorLabelView anchorLabel = item.anchorLabels.get(i);
                AnchorLabelBean anchorLabelBean = new AnchorLabelBean();
                anchorLabelBean.setAnchorLabelType(anchorLabel.getAnchorLabelType());
                anchorLabelBean.setLabelId(anchorLabel.getLabelId());
                anchorLabelBean.setLabelName(anchorLabel.getLabelName());
                anchorLabelBean.setSort(anchorLabel.getSort());
                anchorLabelBeans.add(anchorLabelBean);
            }
            anchorInfoBean.setAnchorLabels(anchorLabelBeans);
        }

        anchorInfoBean.setRoomImage(roomImageList);
        anchorInfoBean.setmStreamPkg(item.getMStreamPkg());

        anchorInfoBean.setAvatarBoxUrl(item.avatarBoxUrl);
        anchorInfoBean.setDynamicAvatarBoxUrl(item.dynamicAvatarBoxUrl);

        return anchorInfoBean;
    }
}
