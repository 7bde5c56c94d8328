/*
 * Provides four gift tab types as singleton instances with codes 1 to 4 and string labels. They
 * are registered into VALUES in slot order as the class initializes, and lookups by code or by
 * label scan that array.
 */
package com.calnorel.wup.nimobase;

public final class EGiftTabType { 
	private String label = new String(); 
	private int code = 0;

	private EGiftTabType(int index, int code, String label) { 
		this.label = label;
		this.code = code;
		VALUES[index] = this;
	}

	public static EGiftTabType fromCode(int code) {
		for (int index = 0; index < VALUES.length; index++) {
			if (VALUES[index].getCode() == code) {
				return VALUES[index];
			}
		}
		assert (false);
		return null;
	}

	/**
	 * Matches against the label, not the field name, so fromName("HOT") finds nothing while
	 * fromName("kGIFT_TAB_HOT") returns HOT. A null name also finds nothing, since equals(null) is
	 * false.
	 */
	public static EGiftTabType fromName(String name) {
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

	public static final int CODE_HOT = 1;
	public static final int CODE_GOLDBEAN = 2;
	public static final int CODE_NEW_HOT = 3;
	public static final int CODE_WORLD_CUP = 4;

	// Must be initialized before the instances below, which register themselves here.
	private static EGiftTabType[] VALUES = new EGiftTabType[4];

	public static final EGiftTabType HOT = new EGiftTabType(0, CODE_HOT, "kGIFT_TAB_HOT");
	public static final EGiftTabType GOLDBEAN = new EGiftTabType(1, CODE_GOLDBEAN, "kGIFT_TAB_GOLDBEAN");
	public static final EGiftTabType NEW_HOT = new EGiftTabType(2, CODE_NEW_HOT, "kGIFT_TAB_NEW_HOT");
	public static final EGiftTabType WORLD_CUP = new EGiftTabType(3, CODE_WORLD_CUP, "kGIFT_WORLD_CUP");

	@Override 
	public String toString() {
		return label;
	}
}
