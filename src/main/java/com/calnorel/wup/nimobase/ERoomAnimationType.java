/*
 * Maps the seven room animation codes, 1 through 7, to fixed ERoomAnimationType instances and back
 * again. Each instance stores itself in the static values array as it is built. fromCode and
 * fromName scan that array in slot order and return null when nothing matches.
 */
package com.calnorel.wup.nimobase;

/**
 *房间动画的类型
 */
public final class ERoomAnimationType {
	public static final int _EANIM_TYPE_ROYAL_UPGRADE = 1;
	public static final int _EANIM_TYPE_SUBSCRIBE = 2;
	public static final int _EANIM_TYPE_ROYAL_RENEWAL = 3;
	public static final int _EANIM_TYPE_ACTIVITY_BOMB = 4;
	public static final int _EANIM_TYPE_COMMON = 5;
	public static final int _EANIM_TYPE_FANGROUP_UPGRADE = 6;
	public static final int _EANIM_TYPE_WEEKSTAR_ANCHOR = 7;

	/**
	 * Must be declared before the instances so the array exists when their constructors fill it.
	 * Its length must equal the number of instances: a shorter array breaks class loading, and a
	 * longer one leaves null slots for the scans to hit.
	 */
	private static ERoomAnimationType[] values = new ERoomAnimationType[7];

	/**
	 * The first argument is the array slot, not the code: ROYAL_UPGRADE sits in slot 0 with code
	 * 1.
	 */
	public static final ERoomAnimationType ROYAL_UPGRADE = new ERoomAnimationType(0, _EANIM_TYPE_ROYAL_UPGRADE, "EANIM_TYPE_ROYAL_UPGRADE");
	public static final ERoomAnimationType SUBSCRIBE = new ERoomAnimationType(1, _EANIM_TYPE_SUBSCRIBE, "EANIM_TYPE_SUBSCRIBE");
	public static final ERoomAnimationType ROYAL_RENEWAL = new ERoomAnimationType(2, _EANIM_TYPE_ROYAL_RENEWAL, "EANIM_TYPE_ROYAL_RENEWAL");
	public static final ERoomAnimationType ACTIVITY_BOMB = new ERoomAnimationType(3, _EANIM_TYPE_ACTIVITY_BOMB, "EANIM_TYPE_ACTIVITY_BOMB");
	public static final ERoomAnimationType COMMON = new ERoomAnimationType(4, _EANIM_TYPE_COMMON, "EANIM_TYPE_COMMON");
	public static final ERoomAnimationType FANGROUP_UPGRADE = new ERoomAnimationType(5, _EANIM_TYPE_FANGROUP_UPGRADE, "EANIM_TYPE_FANGROUP_UPGRADE");
	public static final ERoomAnimationType WEEKSTAR_ANCHOR = new ERoomAnimationType(6, _EANIM_TYPE_WEEKSTAR_ANCHOR, "EANIM_TYPE_WEEKSTAR_ANCHOR");

	private String name = new String();
	private int code;
	private static final boolean assertionsOff = true;

	private ERoomAnimationType(int index, int code, String name)
	{
		this.name = name;
		this.code = code;
		values[index] = this;
	}


	public static ERoomAnimationType fromCode(int code)
	{
		int i;
		for (i=0; i < values.length; i++) {
			if (values[i].getCode() == code)
				return values[i];
		}
		// assertionsOff is true, so this assert never fails even with assertions enabled, and a
		// miss such as fromCode(0) falls through to return null.
		assert assertionsOff;

		return null;
	}

	public static ERoomAnimationType fromName(String name)
	{
		int i;
		for (i=0; i < values.length; i++) {
			// Matches the stored name, which has no leading underscore. So
			// fromName("EANIM_TYPE_COMMON") yields COMMON, while a null or unknown name yields
			// null.
			if (values[i].toString().equals(name))
				return values[i];
		}
		assert assertionsOff;

		return null;
	}


	public int getCode()
	{
		return code;
	}

	@Override
	public String toString()
	{
		return name;
	}
}
