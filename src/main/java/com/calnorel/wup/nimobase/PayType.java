/*
 * Fixed set of six payment kinds, each pairing an int code with a name. They are created once in
 * the static block and looked up by code or by name through a linear scan of a six-slot array.
 */
package com.calnorel.wup.nimobase;

public final class PayType {

	public int getCode() {
		return code;
	}

	public String toString() {
		return name;
	}

	public static com.calnorel.wup.nimobase.PayType fromCode(int i) {
		for (int j = 0; j < com.calnorel.wup.nimobase.PayType.values.length; j++) {
			if (com.calnorel.wup.nimobase.PayType.values[j].getCode() == i)
				return com.calnorel.wup.nimobase.PayType.values[j];
		}

		// assertionsDisabled is true, so no error is thrown here. For example, fromCode(1005)
		// returns GIFT_TYPE, and an unknown code such as 1001 returns null.
		if (!assertionsDisabled) {
			throw new AssertionError();
		}
		return null;
	}

	public static com.calnorel.wup.nimobase.PayType fromName(String name) {
		for (int i = 0; i < com.calnorel.wup.nimobase.PayType.values.length; i++) {
			// The match is case-sensitive on toString. A null name matches nothing, so the call
			// returns null.
			if (com.calnorel.wup.nimobase.PayType.values[i].toString().equals(name))
				return com.calnorel.wup.nimobase.PayType.values[i];
		}

		if (!assertionsDisabled) {
			throw new AssertionError();
		}
		return null;
	}

	private PayType(int level, int code2, String name2) {
		name = name2;
		code = code2;
		// Stores itself at slot level, so level must be 0 to 5 for the six-slot array.
		values[level] = this;
	}

	private static final boolean assertionsDisabled = true;
	public static final int R_CODE = 900;
	public static final int DIAMOND_CODE = 1002;
	public static final int COIN_CODE = 1003;
	public static final int CDKEY_CODE = 1004;
	public static final int GIFT_CODE = 1005;
	public static final int GOLDBEAN_CODE = 3008;
	public static final com.calnorel.wup.nimobase.PayType R_TYPE;
	public static final com.calnorel.wup.nimobase.PayType DIAMOND_TYPE;
	public static final com.calnorel.wup.nimobase.PayType COIN_TYPE;
	public static final com.calnorel.wup.nimobase.PayType CDKEY_TYPE;
	public static final com.calnorel.wup.nimobase.PayType GIFT_TYPE;
	public static final com.calnorel.wup.nimobase.PayType GOLDBEAN_TYPE;
	private int code;
	private java.lang.String name;
	/**
	 * Declared above the static block so the array exists before the constructors write into it,
	 * since static initializers run in textual order.
	 */
	private static com.calnorel.wup.nimobase.PayType values[] = new com.calnorel.wup.nimobase.PayType[6];

	static {
		// The literal codes here repeat the _CODE constants above, and fromCode compares against
		// these stored codes.
		R_TYPE = new com.calnorel.wup.nimobase.PayType(0, 900, "PAY_TYPE_R");
		DIAMOND_TYPE = new com.calnorel.wup.nimobase.PayType(1, 1002,
				"PAY_TYPE_DIAMOND");
		COIN_TYPE = new com.calnorel.wup.nimobase.PayType(2, 1003, "PAY_TYPE_COIN");
		CDKEY_TYPE = new com.calnorel.wup.nimobase.PayType(3, 1004,
				"PAY_TYPE_CDKEY");
		GIFT_TYPE = new com.calnorel.wup.nimobase.PayType(4, 1005, "PAY_TYPE_GIFT");
		GOLDBEAN_TYPE = new com.calnorel.wup.nimobase.PayType(5, 3008,
				"PAY_TYPE_GOLDBEAN");
	}
}
