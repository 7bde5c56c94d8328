/*
 * Defines two push URL types, APP with code 0 and OBS with code 1, as singleton instances that the
 * private constructor registers into VALUES. Lookups scan that array by code or by label.
 */
package com.calnorel.wup.nimobase;

public final class EPushUrlType { 
	private String label = new String(); 
	private int code = 0;

	private EPushUrlType(int index, int code, String label) { 
		this.label = label;
		this.code = code;
		VALUES[index] = this;
	}

	/**
	 * fromCode(1) returns OBS on the second comparison. Any code other than 0 or 1 yields null, or
	 * AssertionError when assertions are enabled.
	 */
	public static EPushUrlType fromCode(int code) {
		for (int index = 0; index < VALUES.length; index++) {
			if (VALUES[index].getCode() == code) {
				return VALUES[index];
			}
		}
		assert (false);
		return null;
	}

	public static EPushUrlType fromName(String name) {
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

	public static final int CODE_APP = 0;
	public static final int CODE_OBS = 1;

	// Must be initialized before the instances below, which register themselves here.
	private static EPushUrlType[] VALUES = new EPushUrlType[2];

	public static final EPushUrlType APP = new EPushUrlType(0, CODE_APP, "EPUSH_APP");
	public static final EPushUrlType OBS = new EPushUrlType(1, CODE_OBS, "EPUSH_OBS");

	@Override 
	public String toString() {
		return label;
	}
}
