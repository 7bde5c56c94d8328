/*
 * Represents two gift kinds, NORMAL with code 0 and LUCKY with code 1, as singleton instances that
 * the private constructor files into VALUES. fromCode and fromName resolve them by linear scan.
 */
package com.calnorel.wup.nimobase;

public final class ELuckyGiftType { 
	private String label = new String(); 
	private int code = 0;

	private ELuckyGiftType(int index, int code, String label) { 
		this.label = label;
		this.code = code;
		VALUES[index] = this;
	}

	/**
	 * With two slots the scan makes at most two comparisons. A miss gives null, unless assertions
	 * are enabled, in which case AssertionError is thrown instead.
	 */
	public static ELuckyGiftType fromCode(int code) {
		for (int index = 0; index < VALUES.length; index++) {
			if (VALUES[index].getCode() == code) {
				return VALUES[index];
			}
		}
		assert (false);
		return null;
	}

	public static ELuckyGiftType fromName(String name) {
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

	public static final int CODE_NORMAL = 0;
	public static final int CODE_LUCKY = 1;

	// Must be initialized before the instances below, which register themselves here.
	private static ELuckyGiftType[] VALUES = new ELuckyGiftType[2];

	public static final ELuckyGiftType NORMAL = new ELuckyGiftType(0, CODE_NORMAL, "ENormalTreasure");
	public static final ELuckyGiftType LUCKY = new ELuckyGiftType(1, CODE_LUCKY, "ELuckyTreasure");

	@Override 
	public String toString() {
		return label;
	}
}
