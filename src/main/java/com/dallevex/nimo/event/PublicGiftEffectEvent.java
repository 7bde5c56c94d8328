package com.dallevex.nimo.event;

import com.dallevex.nimo.entity.common.BigAnimation;
import com.calnorel.wup.nimobase.GiftItem;
import com.calnorel.wup.nimobase.StreamerEffect;

import java.util.Map;

public class PublicGiftEffectEvent extends EffectEvent {
	public GiftItem giftItem;
	public String senderName = "";
	public String anchorName = "";
	public int count;
	public long timestamp;
	public int comboScore;
	public BigAnimation bigAnimation;
	public Map<Integer, StreamerEffect> streamerEffects = null;
	/**
	 * Defaults to -1 and is copied unchanged into the banner's senderUid by
	 * PublicGiftBannerEvent.fromEffectEvent.
	 */
	public long senderUid = -1;
	public int sourceType;
	/**
	 * The sender's avatar and user level, the recipient, and the room the gift was sent in.
	 */
	public String senderAvatarUrl;
	public long recipientId;
	public long roomId;
	public int userLevel;
}
