/*
 * Defines four extra message styles, NONE plus three pickme levels, as singleton instances with
 * codes 0 to 3 and labels. Construction during class loading fills VALUES slot by slot, and
 * fromCode and fromName read it back by scanning.
 */
package com.calnorel.wup.nimobase;

public final class EMsgExtraStyle { 
	private String label = new String(); 
	private int code = 0;

	private EMsgExtraStyle(int index, int code, String label) { 
		this.label = label;
		this.code = code;
		VALUES[index] = this;
	}

	/**
	 * Code 0 is a real value here and returns NONE. Only codes outside 0 to 3 miss, returning
	 * null, or throwing AssertionError if assertions are enabled.
	 */
	public static EMsgExtraStyle fromCode(int code) {
		for (int index = 0; index < VALUES.length; index++) {
			if (VALUES[index].getCode() == code) {
				return VALUES[index];
			}
		}
		assert (false);
		return null;
	}

	public static EMsgExtraStyle fromName(String name) {
		for (int index = 0; index < VALUES.length; index++) {
			if (VALUES[index].toString().equals(name)) {
				return VALUES[index];
			}
		}
		assert (false);
		return null;
	}

	/**
	 * Returns the code fixed at construction, for example 2 for PICKME_SPECIAL.
	 */
	public int getCode() {
		return code;
	}

	public static final int CODE_NONE = 0;
	public static final int CODE_PICKME_NORMAL = 1;
	public static final int CODE_PICKME_SPECIAL = 2;
	public static final int CODE_PICKME_SUPER = 3;

	// Must be initialized before the instances below, which register themselves here.
	private static EMsgExtraStyle[] VALUES = new EMsgExtraStyle[4];

	public static final EMsgExtraStyle NONE = new EMsgExtraStyle(0, CODE_NONE, "kEXTRA_STYLE_NONE");
	public static final EMsgExtraStyle PICKME_NORMAL = new EMsgExtraStyle(1, CODE_PICKME_NORMAL, "kEXTRA_STYLE_PICKME_NORMAL");
	public static final EMsgExtraStyle PICKME_SPECIAL = new EMsgExtraStyle(2, CODE_PICKME_SPECIAL, "kEXTRA_STYLE_PICKME_SPECIAL");
	public static final EMsgExtraStyle PICKME_SUPER = new EMsgExtraStyle(3, CODE_PICKME_SUPER, "kEXTRA_STYLE_PICKME_SUPER");

	@Override 
	public String toString() {
		return label;
	}
}
