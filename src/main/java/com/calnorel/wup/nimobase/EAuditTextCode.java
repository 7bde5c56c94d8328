package com.calnorel.wup.nimobase;

/**
 * An int-backed enumeration. Each instance registers itself in values at its index, and fromCode
 * and fromText scan that array.
 */
public final class EAuditTextCode {
	public static final int _eAuditTextSuccess = 0;
	public static final int _eAuditTextIllClient = 1;
	public static final int _eAuditTextUrlFailed = 2;
	public static final int _eAuditTextRepeated = 3;
	public static final int _eAuditTextIllWord = 4;
	public static final int _eAuditTextBan = 5;
	public static final int _eAuditTextCD = 6;
	public static final int _eAuditTextReservedSeven = 7;
	public static final int _eAuditTextSpecial = 305;
	private String text = new String();

	private int code = 0;

	/**
	 * This must be declared before the instances below, because static initializers run in order
	 * and the constructors write into it. It is sized for indexes 0 to 8.
	 */
	private static EAuditTextCode[] values = new EAuditTextCode[9];

	public static final EAuditTextCode SUCCESS = new EAuditTextCode(0, 0,
			"kAuditTextSuccess");
	public static final EAuditTextCode ILL_CLIENT = new EAuditTextCode(1, 1,
			"kAuditTextIllClient");

	public static final EAuditTextCode URL_FAILED = new EAuditTextCode(2, 2,
			"kAuditTextUrlFailed");

	public static final EAuditTextCode REPEATED = new EAuditTextCode(3, 3,
			"kAuditTextRepeated");

	public static final EAuditTextCode ILL_WORD = new EAuditTextCode(4, 4,
			"kAuditTextIllWord");

	public static final EAuditTextCode BAN = new EAuditTextCode(5, 5,
			"kAuditTextBan");

	public static final EAuditTextCode CD = new EAuditTextCode(6, 6,
			"kAuditTextCD");

	/**
	 * The audit of the text was delayed or queued; the answer's retTime says when to try again.
	 * These two take the codes that had no instance of their own, 7 and 305.
	 */
	public static final EAuditTextCode RETRY_DELAYED = new EAuditTextCode(7, _eAuditTextReservedSeven,
			"kAuditTextRetryDelayed");

	public static final EAuditTextCode RETRY_QUEUED = new EAuditTextCode(8, _eAuditTextSpecial,
			"kAuditTextRetryQueued");

	private EAuditTextCode(int value, int code, String text) {
		this.text = text;
		this.code = code;
		values[value] = this;
	}

	/**
	 * Returns null when no instance has the code. The assert fires only when assertions are
	 * enabled.
	 */
	public static EAuditTextCode fromCode(int code) {
		for (int value = 0; value < values.length; ++value) {
			if (values[value].getCode() == code) {
				return values[value];
			}
		}

		assert (false);

		return null;
	}

	public static EAuditTextCode fromText(String text) {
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

	/** The code as it travels on the wire, the same as getCode. */
	public int value() {
		return this.code;
	}

	public String toString() {
		return this.text;
	}
}
