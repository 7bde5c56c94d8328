package com.dallevex.nimo.event;

import com.calnorel.wup.nimobase.AnimationContent;

/**
 * Plain holder with no constructor; every field is zero or null until assigned.
 */
public class NobleVipLevelChangeEvent {
	public int level;
	public String name;
	public String icon;
	public String desc;
	public long timestamp;
	public int count;
	public long duration;
	public int index;
	public AnimationContent animation;
	/**
	 * The notice type, its room, and who was upgraded (their nickname, avatar and udb id); day is
	 * the days of the noble term.
	 */
	public int type;
	public long roomId;
	public String nickname;
	public String avatarUrl;
	public long udbId;
	public int day;
}
