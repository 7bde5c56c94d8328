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
}
