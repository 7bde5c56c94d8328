/*
 * Lists five prop channel types as singleton instances with codes -1 to 3 and labels. They are
 * registered into VALUES at construction while the class loads, and fromCode and fromName scan
 * that array.
 */
package com.calnorel.wup.nimobase;

public final class EPropChannelType { 
	private String label = new String(); 
	private int code = 0;

	private EPropChannelType(int index, int code, String label) { 
		this.label = label;
		this.code = code;
		VALUES[index] = this;
	}

	/**
	 * Slot and code differ by one here: HIDE sits in slot 0 with code -1, so fromCode(-1) returns
	 * HIDE and fromCode(0) returns ALL from slot 1. Any code below -1 or above 3 misses and
	 * returns null, or throws AssertionError when assertions are enabled.
	 */
	public static EPropChannelType fromCode(int code) {
		for (int index = 0; index < VALUES.length; index++) {
			if (VALUES[index].getCode() == code) {
				return VALUES[index];
			}
		}
		assert (false);
		return null;
	}

	public static EPropChannelType fromName(String name) {
		for (int index = 0; index < VALUES.length; index++) {
			if (VALUES[index].toString().equals(name)) {
				return VALUES[index];
			}
		}
		assert (false);
		return null;
	}

	public int getCode() {
		return code;
	}

	public static final int CODE_HIDE = -1;
	public static final int CODE_ALL = 0;
	public static final int CODE_ROOM = 1;
	public static final int CODE_GAME = 2;
	public static final int CODE_LANG = 3;

	// Must be initialized before the instances below, which register themselves here.
	private static EPropChannelType[] VALUES = new EPropChannelType[5];

	public static final EPropChannelType HIDE = new EPropChannelType(0, CODE_HIDE, "EPROP_CHANNEL_HIDE");
	public static final EPropChannelType ALL = new EPropChannelType(1, CODE_ALL, "EPROP_CHANNEL_ALL");
	public static final EPropChannelType ROOM = new EPropChannelType(2, CODE_ROOM, "EPROP_CHANNEL_ROOM");
	public static final EPropChannelType GAME = new EPropChannelType(3, CODE_GAME, "EPROP_CHANNEL_GAME");
	public static final EPropChannelType LANG = new EPropChannelType(4, CODE_LANG, "EPROP_CHANNEL_LANG");

	@Override 
	public String toString() {
		return label;
	}
}
