package com.dallevex.nimo.event;

import com.calnorel.wup.nimobase.AnimationContent;

/**
 * Plain holder; every field is zero or null until assigned.
 */
public class VipUpgradeEffectEvent extends EffectEvent {
	public long timestamp;
	public int level;
	public String title;
	public String subtitle;
	public String message;
	public int count;
	public int duration;
	public AnimationContent animation;
	/**
	 * What the gift effect view shows for an upgrade: the noble level (3 with a positive payCount
	 * shows the count), the user, the level name and type, the room and the animation.
	 */
	public int nobleLevel;
	public int payCount;
	public String avatarUrl;
	public String nickname;
	public String vipLevel;
	public long roomId;
	public int vipType;
	public AnimationContent animationContent;
}
