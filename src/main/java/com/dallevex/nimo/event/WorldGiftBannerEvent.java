/*
 * Serializable world gift banner data: sender, anchor, gift, room and jump details, plus an isPlay
 * code read through two checks.
 */
package com.dallevex.nimo.event;

import com.calnorel.wup.nimobase.GiftItem;

import java.io.Serializable;
import java.util.Map;

public class WorldGiftBannerEvent implements Serializable {

	public String senderName;
	public String senderAvatarUrl = "";
	public int isPlay;
	public int count;
	public long senderUid;
	public String anchorName;
	public GiftItem propsItem;
	public String animationResource;
	public Map<Integer, Long> mUpgradeEffect;
	public long roomId;
	public long anchorId;

	public String jumpUrl = "";
	public int jumpType = 0;
    public int combo;  // 连击数

    /**
     * True only for codes 2 and 8. Code 3 is the separate lucky case, so isPlay() and
     * isLuckyPlay() are never both true.
     */
    public boolean isPlay() {
		return isPlay == 2 || isPlay == 8;
	}

	public boolean isLuckyPlay(){
	    return isPlay == 3;
	}
}
