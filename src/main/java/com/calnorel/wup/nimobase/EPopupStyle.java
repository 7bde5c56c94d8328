/*
 * Holds three popup styles, NONE and two camp colors, as singleton instances with codes 0 to 2 and
 * labels. The constructor registers each one in VALUES during class initialization for use by the
 * code and label lookups.
 */
package com.calnorel.wup.nimobase;

public final class EPopupStyle { 
	private String label = new String(); 
	private int code = 0;

	private EPopupStyle(int index, int code, String label) { 
		this.label = label;
		this.code = code;
		VALUES[index] = this;
	}

	public static EPopupStyle fromCode(int code) {
		for (int index = 0; index < VALUES.length; index++) {
			if (VALUES[index].getCode() == code) {
				return VALUES[index];
			}
		}
		assert (false);
		return null;
	}

	/**
	 * Matches labels exactly and case-sensitively, so "EPopupStyleCampRed" returns CAMP_RED.
	 * Strings such as "CAMP_RED" or "epopupstylecampred" return null, or raise AssertionError when
	 * assertions are enabled.
	 */
	public static EPopupStyle fromName(String name) {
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

	public static final int CODE_NONE = 0;
	public static final int CODE_CAMP_BLUE = 1;
	public static final int CODE_CAMP_RED = 2;

	// Must be initialized before the instances below, which register themselves here.
	private static EPopupStyle[] VALUES = new EPopupStyle[3];

	public static final EPopupStyle NONE = new EPopupStyle(0, CODE_NONE, "EPopupStyleNone");
	public static final EPopupStyle CAMP_BLUE = new EPopupStyle(1, CODE_CAMP_BLUE, "EPopupStyleCampBlue");
	public static final EPopupStyle CAMP_RED = new EPopupStyle(2, CODE_CAMP_RED, "EPopupStyleCampRed");

	@Override 
	public String toString() {
		return label;
	}
}
