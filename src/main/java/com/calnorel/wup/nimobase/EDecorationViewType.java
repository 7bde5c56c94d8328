/*
 * Emulates a fixed enumeration of three decoration view types, each a singleton instance pairing
 * an int code with a string label. As the class initializes, the private constructor stores every
 * instance into the static VALUES array at its slot, and fromCode and fromName then find instances
 * by scanning that array.
 */
package com.calnorel.wup.nimobase;

public final class EDecorationViewType { 
	private String label = new String(); 
	private int code = 0;

	private EDecorationViewType(int index, int code, String label) { 
		this.label = label;
		this.code = code;
		VALUES[index] = this;
	}

	/**
	 * Returns the first instance whose code matches; slot and code coincide here, so fromCode(2)
	 * returns ICON. An unknown code throws AssertionError only when assertions are enabled,
	 * otherwise null comes back.
	 */
	public static EDecorationViewType fromCode(int code) {
		for (int index = 0; index < VALUES.length; index++) {
			if (VALUES[index].getCode() == code) {
				return VALUES[index];
			}
		}
		assert (false);
		return null;
	}

	public static EDecorationViewType fromName(String name) {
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

	public static final int CODE_CUSTOMIZED = 0;
	public static final int CODE_TEXT = 1;
	public static final int CODE_ICON = 2;

	// Must be initialized before the instances below, which register themselves here.
	private static EDecorationViewType[] VALUES = new EDecorationViewType[3];

	public static final EDecorationViewType CUSTOMIZED = new EDecorationViewType(0, CODE_CUSTOMIZED, "kDecorationViewTypeCustomized");
	public static final EDecorationViewType TEXT = new EDecorationViewType(1, CODE_TEXT, "kDecorationViewTypeText");
	public static final EDecorationViewType ICON = new EDecorationViewType(2, CODE_ICON, "kDecorationViewTypeIcon");

	@Override 
	public String toString() {
		return label;
	}
}
