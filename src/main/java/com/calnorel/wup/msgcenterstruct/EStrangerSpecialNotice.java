/*
 * Defines four stranger special notice levels as singletons with codes 0 to 3 and labels, each
 * stored in VALUES at its index while the class initializes. fromCode and fromName scan VALUES to
 * return the matching shared instance, or end at the assert and return null.
 */
package com.calnorel.wup.msgcenterstruct;

public final class EStrangerSpecialNotice
{
	public static final int NONE_CODE = 0;
	public static final int FANS_CODE = 1;
	public static final int ALL_ROYAL_CODE = 2;
	/**
	 * Here the codes equal slot indices 0 to 3, so VIP_ROYAL3 has code 3. The same int does not
	 * name the same role as in ESpecialNoticeUserRole, where 3 matches nothing and VIP_ROYAL3 is
	 * 4.
	 */
	public static final int VIP_ROYAL3_CODE = 3;

	// Must be initialized before the instances below register themselves in it
	private static EStrangerSpecialNotice[] VALUES = new EStrangerSpecialNotice[4];
	
	public static final EStrangerSpecialNotice NONE =  new EStrangerSpecialNotice(0, NONE_CODE, "EStrangerSpecialNoticeNone");
	public static final EStrangerSpecialNotice FANS =  new EStrangerSpecialNotice(1, FANS_CODE, "EStrangerSpecialNoticeFans");
	public static final EStrangerSpecialNotice ALL_ROYAL =  new EStrangerSpecialNotice(2, ALL_ROYAL_CODE, "EStrangerSpecialNoticeAllRoyal");
	public static final EStrangerSpecialNotice VIP_ROYAL3 =  new EStrangerSpecialNotice(3, VIP_ROYAL3_CODE, "EStrangerSpecialNoticeVIPRoyal3");
	
	public static EStrangerSpecialNotice fromCode(int code)
	{
		for (int i = 0; i < VALUES.length; i++)
		{
			if (VALUES[i].getCode() == code)
				return VALUES[i];
		}
		assert(false);
		return null;
	}
	
	/**
	 * Labels carry the EStrangerSpecialNotice prefix, so "EStrangerSpecialNoticeFans" returns
	 * FANS, while a bare "Fans" matches nothing here.
	 */
	public static EStrangerSpecialNotice fromName(String name)
	{
		for (int i = 0; i < VALUES.length; i++)
		{
			if (VALUES[i].toString().equals(name))
				return VALUES[i];
		}
		assert(false);
		return null;
	}
	
	public int getCode()
	{
		return code;
	}
	
	@Override
	public String toString()
	{
		return label;
	}
	
	private String label = new String();
	private int code;
	
	private EStrangerSpecialNotice(int index, int code, String name)
	{
		label = name;
		this.code = code;
		VALUES[index] = this;
	}
}
