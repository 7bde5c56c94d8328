/*
 * Models five font color types as singleton instances, each holding a code and a label, with no
 * instance for code zero. Each private constructor call registers its instance into VALUES at its
 * slot during class initialization, and the two lookups scan that array in slot order.
 */
package com.calnorel.wup.nimobase;

public final class EFontColorType { 
	private String label = new String(); 
	private int code = 0;

	private EFontColorType(int index, int code, String label) { 
		this.label = label;
		this.code = code;
		VALUES[index] = this;
	}

	/**
	 * Codes run one above the slot index, so fromCode(3) passes slots 0 and 1 and returns HENG_QI
	 * from slot 2. fromCode(0) matches nothing and yields null, or AssertionError when assertions
	 * are enabled.
	 */
	public static EFontColorType fromCode(int code) {
		for (int index = 0; index < VALUES.length; index++) {
			if (VALUES[index].getCode() == code) {
				return VALUES[index];
			}
		}
		assert (false);
		return null;
	}

	public static EFontColorType fromName(String name) {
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

	public static final int CODE_SHU_HEI = 1;
	public static final int CODE_SHU_BAI = 2;
	public static final int CODE_HENG_QI = 3;
	public static final int CODE_HENG_LIAO = 4;
	public static final int CODE_XIU_CHANG = 5;

	// Must be initialized before the instances below, which register themselves here.
	private static EFontColorType[] VALUES = new EFontColorType[5];

	public static final EFontColorType SHU_HEI = new EFontColorType(0, CODE_SHU_HEI, "kFontColorShuHei");
	public static final EFontColorType SHU_BAI = new EFontColorType(1, CODE_SHU_BAI, "kFontColorShuBai");
	public static final EFontColorType HENG_QI = new EFontColorType(2, CODE_HENG_QI, "kFontColorHengQi");
	public static final EFontColorType HENG_LIAO = new EFontColorType(3, CODE_HENG_LIAO, "kFontColorHengLiao");
	public static final EFontColorType XIU_CHANG = new EFontColorType(4, CODE_XIU_CHANG, "kFontColorXiuChang");

	@Override 
	public String toString() {
		return label;
	}
}
