package com.dallevex.nimo.event;

import com.dallevex.nimo.entity.common.UpgradeInfoBean;
import com.calnorel.wup.nimobase.AnimationContent;

/**
 * Plain holder; every field is zero or null until assigned.
 */
public class SubUpgradeEffectEvent extends EffectEvent {
	public long timestamp;
	public UpgradeInfoBean upgradeInfo;
	public int level;
	public AnimationContent animation;
	/**
	 * The notice type (2) and the room the upgrade happened in.
	 */
	public int type;
	public long roomId;
}
