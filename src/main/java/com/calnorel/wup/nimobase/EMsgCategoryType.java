/*
 * Enumerates thirteen message category types as singleton instances, with codes 0 through 12, each
 * carrying a label that serves as its string form. Static initialization runs top to bottom:
 * VALUES is allocated first, then every constant's constructor writes itself into its slot, so
 * lookups work once the class is loaded.
 */
package com.calnorel.wup.nimobase;

public final class EMsgCategoryType { 
	private String label = new String(); 
	private int code = 0;

	/**
	 * Stores the instance at VALUES[index]. An index of 13 or more would throw
	 * ArrayIndexOutOfBoundsException and fail class initialization, and any slot left unfilled
	 * would make the lookups throw NullPointerException when they reach it.
	 */
	private EMsgCategoryType(int index, int code, String label) { 
		this.label = label;
		this.code = code;
		VALUES[index] = this;
	}

	/**
	 * Scans slots in order and returns the first matching code; slot and code are equal here, so
	 * fromCode(7) returns INTERGIFT after eight comparisons. No match yields null, or
	 * AssertionError when assertions are on.
	 */
	public static EMsgCategoryType fromCode(int code) {
		for (int index = 0; index < VALUES.length; index++) {
			if (VALUES[index].getCode() == code) {
				return VALUES[index];
			}
		}
		assert (false);
		return null;
	}

	/**
	 * Compares labels, so ONE_DIAMOND is found by "kMSG_CATEGORY_1DIAMOND" and not by any spelling
	 * of its field name.
	 */
	public static EMsgCategoryType fromName(String name) {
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

	public static final int CODE_HAND = 0;
	public static final int CODE_SCENE = 1;
	public static final int CODE_HOT = 2;
	public static final int CODE_PICKME = 3;
	public static final int CODE_QUICK = 4;
	public static final int CODE_ONE_DIAMOND = 5;
	public static final int CODE_PAYCHAT = 6;
	public static final int CODE_INTERGIFT = 7;
	public static final int CODE_VOICE_EMOJI = 8;
	public static final int CODE_VOICE_GUESS = 9;
	public static final int CODE_VOICE_DICE = 10;
	public static final int CODE_RANDOM_DIGIT = 11;
	public static final int CODE_SAY_HELLO = 12;

	// Must be initialized before the instances below, which register themselves here.
	private static EMsgCategoryType[] VALUES = new EMsgCategoryType[13];

	public static final EMsgCategoryType HAND = new EMsgCategoryType(0, CODE_HAND, "kMSG_CATEGORY_HAND");
	public static final EMsgCategoryType SCENE = new EMsgCategoryType(1, CODE_SCENE, "kMSG_CATEGORY_SCENE");
	public static final EMsgCategoryType HOT = new EMsgCategoryType(2, CODE_HOT, "kMSG_CATEGORY_HOT");
	public static final EMsgCategoryType PICKME = new EMsgCategoryType(3, CODE_PICKME, "kMSG_CATEGORY_PICKME");
	public static final EMsgCategoryType QUICK = new EMsgCategoryType(4, CODE_QUICK, "kMSG_CATEGORY_QUICK");
	public static final EMsgCategoryType ONE_DIAMOND = new EMsgCategoryType(5, CODE_ONE_DIAMOND, "kMSG_CATEGORY_1DIAMOND");
	public static final EMsgCategoryType PAYCHAT = new EMsgCategoryType(6, CODE_PAYCHAT, "kMSG_CATEGORY_PAYCHAT");
	public static final EMsgCategoryType INTERGIFT = new EMsgCategoryType(7, CODE_INTERGIFT, "kMSG_CATEGORY_INTERGIFT");
	public static final EMsgCategoryType VOICE_EMOJI = new EMsgCategoryType(8, CODE_VOICE_EMOJI, "kMSG_CATEGORY_VOICEEMOJI");
	public static final EMsgCategoryType VOICE_GUESS = new EMsgCategoryType(9, CODE_VOICE_GUESS, "kMSG_CATEGORY_VOICEGUESS");
	public static final EMsgCategoryType VOICE_DICE = new EMsgCategoryType(10, CODE_VOICE_DICE, "kMSG_CATEGORY_VOICEDICE");
	public static final EMsgCategoryType RANDOM_DIGIT = new EMsgCategoryType(11, CODE_RANDOM_DIGIT, "kMSG_CATEGORY_RANDOMDIGIT");
	public static final EMsgCategoryType SAY_HELLO = new EMsgCategoryType(12, CODE_SAY_HELLO, "kMSG_CATEGORY_SAY_HELLO");

	@Override 
	public String toString() {
		return label;
	}
}
