/*
 * Defines five fixed status instances, each pairing an index, an int code and a text label, with
 * lookups from a code or a label back to its instance.
 */
package com.calnorel.wup.nimobase;

public final class EBGStatus {
	public static final int _eDEFAULT = 0;
	public static final int _eNotBegin = 1;
	public static final int _eCountDown = 2;
	public static final int _eAwarding = 3;

	public static final int _eEventEnd = 4;
	private String text = new String();

	private int code = 0;

	/**
	 * Sized for indexes 0 to 4 and declared above the instances, because static initializers run
	 * in textual order and each constructor stores itself here.
	 */
	private static EBGStatus[] values = new EBGStatus[5];

	public static final EBGStatus DEFAULT = new EBGStatus(0, 0, "BGDefualt");

	public static final EBGStatus NOT_BEGIN = new EBGStatus(1, 1, "BGNotBegin");

	public static final EBGStatus COUNT_DOWN = new EBGStatus(2, 2,
			"BGCountDown");

	public static final EBGStatus AWARDING = new EBGStatus(3, 3, "BGAwarding");

	public static final EBGStatus EVENT_END = new EBGStatus(4, 4, "BGEventEnd");

	private EBGStatus(int value, int code, String text) {
		this.text = text;
		this.code = code;
		values[value] = this;
	}

	/**
	 * Scans all five entries. An unknown code yields null, and the assert throws only when
	 * assertions are enabled.
	 */
	public static EBGStatus fromCode(int code) {
		for (int value = 0; value < values.length; ++value) {
			if (values[value].getCode() == code) {
				return values[value];
			}
		}

		assert (false);

		return null;
	}

	/**
	 * Needs an exact, case-sensitive label match; a null text matches nothing and yields null.
	 */
	public static EBGStatus fromText(String text) {
		for (int value = 0; value < values.length; ++value) {
			if (values[value].toString().equals(text)) {
				return values[value];
			}
		}

		assert (false);

		return null;
	}

	public int getCode() {
		return this.code;
	}

	public String toString() {
		return this.text;
	}
}
