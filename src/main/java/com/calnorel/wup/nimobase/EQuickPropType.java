/*
 * Represents two quick prop types, COUN with code 0 and LANG with code 1, as singleton instances
 * that the constructor stores into VALUES as the class initializes. fromCode and fromName search
 * that array.
 */
package com.calnorel.wup.nimobase;

public final class EQuickPropType { 
	private String label = new String(); 
	private int code = 0;

	private EQuickPropType(int index, int code, String label) { 
		this.label = label;
		this.code = code;
		VALUES[index] = this;
	}

	public static EQuickPropType fromCode(int code) {
		for (int index = 0; index < VALUES.length; index++) {
			if (VALUES[index].getCode() == code) {
				return VALUES[index];
			}
		}
		assert (false);
		return null;
	}

	/**
	 * Compares each label with equals, so only "EQUICK_PROP_COUN" or "EQUICK_PROP_LANG" match. Any
	 * other string, null included, returns null unless assertions are enabled.
	 */
	public static EQuickPropType fromName(String name) {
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

	public static final int CODE_COUN = 0;
	public static final int CODE_LANG = 1;

	// Must be initialized before the instances below, which register themselves here.
	private static EQuickPropType[] VALUES = new EQuickPropType[2];

	public static final EQuickPropType COUN = new EQuickPropType(0, CODE_COUN, "EQUICK_PROP_COUN");
	public static final EQuickPropType LANG = new EQuickPropType(1, CODE_LANG, "EQUICK_PROP_LANG");

	@Override 
	public String toString() {
		return label;
	}
}
