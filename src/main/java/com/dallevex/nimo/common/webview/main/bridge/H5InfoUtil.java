/*
 * Gathers the current live room state for web pages in two forms: an H5LivingRoomInfo object built
 * from LivingRoomManager's room property, and a URL with room fields appended as query parameters.
 * buildLivingRoomInfo reads room data, whether the room is active or floating, and the anchor link
 * status, and in every case adds status bar and navigation bar heights. appendRoomParams works
 * only on the RoomBean passed in and reads no shared state.
 */
package com.dallevex.nimo.common.webview.main.bridge;

import android.net.Uri;
import android.text.TextUtils;

import com.dallevex.nimo.livingroom.floating.manager.LivingFloatingMediaManager;
import com.dallevex.nimo.livingroom.manager.AnchorLinkManager;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.dallevex.nimo.repository.common.bean.H5LivingRoomInfo;
import com.dallevex.nimo.repository.home.bean.RoomBean;

import huya.com.libcommon.utils.SystemUI;

/**
 * Description: H5直播间页面接口辅助工具类(Webview)
 */
public class H5InfoUtil {
	
	/** 直播间不在前台 */
	public final static int SCENE_MINIMIZED = 1;
	/** 悬浮窗 */
	public final static int SCENE_FLOATING = 2;


	/** 获取当前被赋值给HTML的直播间信息 */
	public static H5LivingRoomInfo buildLivingRoomInfo() {
		// The property is expected to hold a RoomBean or null; anything else fails the implicit
		// cast.
		RoomBean roomBean = LivingRoomManager.getInstance().getRoomProperty().getPropertiesValue();
		H5LivingRoomInfo livingRoomBean = new H5LivingRoomInfo();

		// A missing room or room id 0 yields placeholders: -1 for ids and types, empty text, no
		// linking and scene 0; fields such as template type and avatar URL stay unset.
		if (null == roomBean || roomBean.getId() == 0) {
			livingRoomBean.setRoomid(-1);
			livingRoomBean.setAnchorid(-1);
			livingRoomBean.setNickname("");
			livingRoomBean.setLcid("");
			livingRoomBean.setGameid(-1);
			livingRoomBean.setBusinessType(-1);
			livingRoomBean.setRoomTheme("");
			livingRoomBean.setRoomTypeName("");
			livingRoomBean.setPresenterLinking(false);
			livingRoomBean.setLiveRoomSenceType(0);
		} else {
			livingRoomBean.setRoomid(roomBean.getId());
			livingRoomBean.setAnchorid(roomBean.getAnchorId());
			livingRoomBean.setNickname(roomBean.getAnchorName());
			livingRoomBean.setTemplateType(roomBean.getTemplateType());
			livingRoomBean.setBusinessType(roomBean.getBusinessType());
			livingRoomBean.setGameid(roomBean.getRoomType());
			livingRoomBean.setLcid(roomBean.getLcid());
			livingRoomBean.setRoomTheme(roomBean.getRoomTheme());
			livingRoomBean.setRoomTypeName(roomBean.getRoomTypeName());
			livingRoomBean.setAnchorAvatarUrl(roomBean.getAnchorAvatarUrl());
			livingRoomBean.setUserId(roomBean.getUserId());
			livingRoomBean.setRoomSort(roomBean.getRoomSort());
			livingRoomBean.setViewerNum(roomBean.getViewerNum());
			livingRoomBean.setFanCount(roomBean.getFanCount());
			livingRoomBean.setFollow(roomBean.isFollow());
			livingRoomBean.setLiveStreamStatus(roomBean.getLiveStreamStatus());
			livingRoomBean.setLcidText(roomBean.getLcidText());
			livingRoomBean.setIsLottery(roomBean.isLottery);
			livingRoomBean.setIsGuessing(roomBean.isGuessing);
			livingRoomBean.setMicroPKStatus(roomBean.getMicroPKStatus());
			livingRoomBean.setSuperscriptText(roomBean.getSuperscriptText());
			livingRoomBean.setAvatarBoxUrl(roomBean.getAvatarBoxUrl());
            livingRoomBean.setDynamicAvatarBoxUrl(roomBean.getDynamicAvatarBoxUrl());
			livingRoomBean.setAnchorAnnouncement(roomBean.getAnchorAnnouncement());
			livingRoomBean.setAnchorCountryCode(roomBean.getAnchorCountryCode());
			// True only for the value 1; 0 or any other number gives false.
			livingRoomBean.setAuthenticatedAnchor(roomBean.getAuthenticatedAnchor() == 1);
			livingRoomBean.setRoomScreenshots(roomBean.roomScreenshots);
            // An inactive room reports 1 even if the floating window is active; an active room in
            // the floating window reports 2, otherwise 0.
            if (!LivingRoomManager.getInstance().isRoomActive()) {
				livingRoomBean.setLiveRoomSenceType(SCENE_MINIMIZED);
            } else if(LivingFloatingMediaManager.getInstance().isActive()){
				livingRoomBean.setLiveRoomSenceType(SCENE_FLOATING);
			}else {
				livingRoomBean.setLiveRoomSenceType(0);
			}
			// Linking is reported only for template type 2 with a link status above 0; every other
			// template reports false.
			if (roomBean.getTemplateType() == 2) {
				livingRoomBean.setPresenterLinking(AnchorLinkManager.getInstance().getLinkStatus() > 0);
			} else {
				livingRoomBean.setPresenterLinking(false);
			}
		}
		// Safe area insets are set in both branches, so a page can lay out even without a room.
		livingRoomBean.setSafe_top(SystemUI.getStatusBarHeight());
		livingRoomBean.setSafe_bottom(SystemUI.getNavigationBarHeight());
		return livingRoomBean;
	}
	
	
	
	/** 获取直播间的参数, 用于拼接到webview的URL后面 */
	public static String appendRoomParams(String url, RoomBean room, int windType) {
		// A null or empty url returns empty text rather than null; a null room returns the url
		// unchanged.
		if (TextUtils.isEmpty(url)) {
			return "";
		}
		
		if (room == null) {
			return url;
		}
		
		String newUrl;
		// Joins with "&" when a query already exists, otherwise with "?". For example, "p?a=1"
		// becomes "p?a=1&_anchorId=…". Text values are URL-encoded from their string form, so a
		// null field appears as the text null.
		if (url.contains("?")) {
			// Numeric fields go in unencoded, so a room with anchor id 5 and room id 7 adds
			// "&_anchorId=5&_roomId=7" first; _viewType carries windType exactly as given.
			newUrl = url
					+ "&_anchorId="          + room.getAnchorId()
					+ "&_roomId="            + room.getId()
					+ "&_anchorLang="        + Uri.encode(String.valueOf(room.getLcid()))
					+ "&_anchorCountryCode=" + Uri.encode(String.valueOf(room.getAnchorCountryCode()))
					+ "&_businesstype="      + room.getBusinessType()
					+ "&_templatetype="      + room.getTemplateType()
					+ "&_gameId="            + room.getRoomType()
					+ "&_viewType="          + windType
					+ "&_nickname="          + Uri.encode(String.valueOf(room.getAnchorName()))
                    + "&_anchorAvatarUrl="   + Uri.encode(String.valueOf(room.getAnchorAvatarUrl()));
		} else {
			newUrl = url + "?"
					+ "_anchorId="           + room.getAnchorId()
					+ "&_roomId="            + room.getId()
					+ "&_anchorLang="        + Uri.encode(String.valueOf(room.getLcid()))
					+ "&_anchorCountryCode=" + Uri.encode(String.valueOf(room.getAnchorCountryCode()))
					+ "&_businesstype="      + room.getBusinessType()
					+ "&_templatetype="      + room.getTemplateType()
					+ "&_gameId="            + room.getRoomType()
					+ "&_viewType="          + windType
                    + "&_nickname="          + Uri.encode(String.valueOf(room.getAnchorName()))
                    + "&_anchorAvatarUrl="   + Uri.encode(String.valueOf(room.getAnchorAvatarUrl()));
		}
		
		return newUrl;
	}
}
