/*
 * Two fixed fall-gift kinds, each pairing an int value with a text label and registered in a
 * static array that fromValue and fromName scan in order.
 */
package com.calnorel.wup.fallgiftservant;

public final class EFallGiftType {
	/**
	 * Must stay declared above the constants, since each constructor writes into it during class
	 * initialization; its length must equal the number of constants and each ordinal must be
	 * unique.
	 */
	private static EFallGiftType[] VALUES = new EFallGiftType[2];

	public static final int TIME_VALUE = 1;
	public static final EFallGiftType TIME = new EFallGiftType(0, TIME_VALUE, "EFGTime");

	public static final int LOOP_TIME_VALUE = 2;
	public static final EFallGiftType LOOP_TIME = new EFallGiftType(1, LOOP_TIME_VALUE, "EFGLoopTime");

	private String label = new String();
	private int value;

	private EFallGiftType(int ordinal, int value, String label) {
		this.label = label;
		this.value = value;
		VALUES[ordinal] = this;
	}

	public static EFallGiftType fromValue(int value) {
		for (int i = 0; i < VALUES.length; ++i) {
			if (VALUES[i].getValue() == value) {
				return VALUES[i];
			}
		}
		// With no match, assertions enabled throw AssertionError and otherwise null is returned;
		// fromValue(3) ends here.
		assert false;
		return null;
	}

	public static EFallGiftType fromName(String name) {
		for (int i = 0; i < VALUES.length; ++i) {
			// Matches the label, so fromName("EFGTime") finds TIME while fromName("TIME") does
			// not.
			if (VALUES[i].toString().equals(name)) {
				return VALUES[i];
			}
		}
		assert false;
		return null;
	}

	public int getValue() {
		return value;
	}

	public String toString() {
		return label;
	}
}
