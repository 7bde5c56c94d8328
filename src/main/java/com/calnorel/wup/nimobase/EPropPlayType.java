/*
 * Enumerates sixteen prop play types as singleton instances, with codes 1 through 16, each paired
 * with a label. Class initialization allocates VALUES and then runs the sixteen constructors in
 * order, each writing its instance into the slot it is given. Both lookups depend on every slot
 * being filled.
 */
package com.calnorel.wup.nimobase;

public final class EPropPlayType { 
	private String label = new String(); 
	private int code = 0;

	/**
	 * The index argument is the slot and is separate from the code. A new constant needs an unused
	 * slot below VALUES.length, and the array length must grow along with it, or class loading
	 * fails with ArrayIndexOutOfBoundsException.
	 */
	private EPropPlayType(int index, int code, String label) { 
		this.label = label;
		this.code = code;
		VALUES[index] = this;
	}

	/**
	 * Codes sit one above their slot, so fromCode(16) walks all sixteen slots to return BLINDBOX.
	 * fromCode(0) finds nothing and gives null, or AssertionError when assertions are on.
	 */
	public static EPropPlayType fromCode(int code) {
		for (int index = 0; index < VALUES.length; index++) {
			if (VALUES[index].getCode() == code) {
				return VALUES[index];
			}
		}
		assert (false);
		return null;
	}

	/**
	 * Looks up by exact label, so WEEK_STAR is found only by "EPROP_PLAY_WEEEKSTAR", as spelled in
	 * its declaration.
	 */
	public static EPropPlayType fromName(String name) {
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

	public static final int CODE_NONE = 1;
	public static final int CODE_BOX = 2;
	public static final int CODE_LUCKY = 3;
	public static final int CODE_CHIP = 4;
	public static final int CODE_ROYAL = 5;
	public static final int CODE_FORTUNE = 6;
	public static final int CODE_STICKER = 7;
	public static final int CODE_HUDONGBOX = 8;
	public static final int CODE_WEEK_STAR = 9;
	public static final int CODE_FAMILY = 10;
	public static final int CODE_SUPER_TREASURE = 11;
	public static final int CODE_VOICE = 12;
	public static final int CODE_ACTIVITY = 13;
	public static final int CODE_LOVE = 14;
	public static final int CODE_LUCKYBAG = 15;
	public static final int CODE_BLINDBOX = 16;

	// Must be initialized before the instances below, which register themselves here.
	private static EPropPlayType[] VALUES = new EPropPlayType[16];

	public static final EPropPlayType NONE = new EPropPlayType(0, CODE_NONE, "EPROP_PLAY_NONE");
	public static final EPropPlayType BOX = new EPropPlayType(1, CODE_BOX, "EPROP_PLAY_BOX");
	public static final EPropPlayType LUCKY = new EPropPlayType(2, CODE_LUCKY, "EPROP_PLAY_LUCKY");
	public static final EPropPlayType CHIP = new EPropPlayType(3, CODE_CHIP, "EPROP_PLAY_CHIP");
	public static final EPropPlayType ROYAL = new EPropPlayType(4, CODE_ROYAL, "EPROP_PLAY_ROYAL");
	public static final EPropPlayType FORTUNE = new EPropPlayType(5, CODE_FORTUNE, "EPROP_PLAY_FORTUNE");
	public static final EPropPlayType STICKER = new EPropPlayType(6, CODE_STICKER, "EPROP_PLAY_STICKER");
	public static final EPropPlayType HUDONGBOX = new EPropPlayType(7, CODE_HUDONGBOX, "EPROP_PLAY_HUDONGBOX");
	public static final EPropPlayType WEEK_STAR = new EPropPlayType(8, CODE_WEEK_STAR, "EPROP_PLAY_WEEEKSTAR");
	public static final EPropPlayType FAMILY = new EPropPlayType(9, CODE_FAMILY, "EPROP_PLAY_FAMILY");
	public static final EPropPlayType SUPER_TREASURE = new EPropPlayType(10, CODE_SUPER_TREASURE, "EPROP_PLAY_SUPER_TREASURE");
	public static final EPropPlayType VOICE = new EPropPlayType(11, CODE_VOICE, "EPROP_PLAY_VOICE");
	public static final EPropPlayType ACTIVITY = new EPropPlayType(12, CODE_ACTIVITY, "EPROP_PLAY_ACTIVITY");
	public static final EPropPlayType LOVE = new EPropPlayType(13, CODE_LOVE, "EPROP_PLAY_LOVE");
	public static final EPropPlayType LUCKYBAG = new EPropPlayType(14, CODE_LUCKYBAG, "EPROP_PLAY_LUCKYBAG");
	public static final EPropPlayType BLINDBOX = new EPropPlayType(15, CODE_BLINDBOX, "EPROP_PLAY_BLINDBOX");

	/**
	 * Returns the label that fromName compares against, so changing a label changes which name
	 * strings resolve.
	 */
	@Override 
	public String toString() {
		return label;
	}
}
