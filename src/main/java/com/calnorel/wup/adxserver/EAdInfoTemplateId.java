/*
 * Emulates an enum of ad template ids: each constant pairs a numeric id with a name string and
 * registers itself in a static array at a fixed index. fromId and fromName search that array
 * linearly and return null on a miss. The array must be created before any constant, because every
 * constructor writes into it while the class initializes. If its declaration moved below the
 * constants, the first constructor would hit a null array.
 */
package com.calnorel.wup.adxserver;

public final class EAdInfoTemplateId
{
	/**
	 * This is a constant true, so the AssertionError branches in fromId and fromName never run,
	 * and a missing id or name yields null instead of an error.
	 */
	private static final boolean	assertionsDisabled = true;
	/**
	 * Length must equal the number of constants, 27 here, with each index from 0 to 26 used once.
	 * A smaller array fails with an index error when the class loads. A larger one leaves null
	 * slots that a lookup loop would reach on a miss.
	 */
	static private EAdInfoTemplateId []	values = new EAdInfoTemplateId [27];
	public static final int _FLASH = 100;
	/**
	 * Index and id are separate: index only fixes the slot in values, while id is the number
	 * fromId matches. For example, FLASH sits in slot 0 with id 100.
	 */
	public static final EAdInfoTemplateId FLASH = new EAdInfoTemplateId(0, _FLASH,"E_APP_FLASH" );
	public static final int _TOP_BANNER = 101;
	public static final EAdInfoTemplateId TOP_BANNER = new EAdInfoTemplateId(1, _TOP_BANNER,"E_APP_TOP_BANNER" );
	public static final int _SUS_BALL = 102;
	public static final EAdInfoTemplateId SUS_BALL = new EAdInfoTemplateId(2, _SUS_BALL,"E_APP_SUS_BALL" );
	public static final int _MIDDLE_BANNER = 103;
	public static final EAdInfoTemplateId MIDDLE_BANNER = new EAdInfoTemplateId(3, _MIDDLE_BANNER,"E_APP_MIDDLE_BANNER" );
	public static final int _AD_MOMENT_IMAGE = 104;
	public static final EAdInfoTemplateId AD_MOMENT_IMAGE = new EAdInfoTemplateId(4, _AD_MOMENT_IMAGE,"E_APP_AD_MOMENT_IMAGE" );
	public static final int _AD_MOMENT_VIDEO = 105;
	public static final EAdInfoTemplateId AD_MOMENT_VIDEO = new EAdInfoTemplateId(5, _AD_MOMENT_VIDEO,"E_APP_AD_MOMENT_VIDEO" );
	public static final int _AD_VIDEO_PAGE = 106;
	public static final EAdInfoTemplateId AD_VIDEO_PAGE = new EAdInfoTemplateId(6, _AD_VIDEO_PAGE,"E_APP_AD_VIDEO_PAGE" );
	public static final int _AD_MID_VID = 107;
	public static final EAdInfoTemplateId AD_MID_VID = new EAdInfoTemplateId(7, _AD_MID_VID,"E_APP_AD_MID_VID" );
	public static final int _AD_BALL = 108;
	public static final EAdInfoTemplateId AD_BALL = new EAdInfoTemplateId(8, _AD_BALL,"E_APP_AD_BALL" );
	public static final int _AD_MID_PIC = 109;
	public static final EAdInfoTemplateId AD_MID_PIC = new EAdInfoTemplateId(9, _AD_MID_PIC,"E_APP_AD_MID_PIC" );
	public static final int _AD_SMALL_CARD = 202;
	/**
	 * Ids do not follow index order: slot 10 holds 202 while slot 12 holds 200, so lookups cannot
	 * rely on ordering.
	 */
	public static final EAdInfoTemplateId AD_SMALL_CARD = new EAdInfoTemplateId(10, _AD_SMALL_CARD,"E_APP_AD_SMALL_CARD" );
	public static final int _AD_BIG_CARD = 203;
	public static final EAdInfoTemplateId AD_BIG_CARD = new EAdInfoTemplateId(11, _AD_BIG_CARD,"E_APP_AD_BIG_CARD" );
	public static final int _AD_FLOW_VIDEO = 200;
	public static final EAdInfoTemplateId AD_FLOW_VIDEO = new EAdInfoTemplateId(12, _AD_FLOW_VIDEO,"E_APP_AD_FLOW_VIDEO" );
	public static final int _AD_VIDEO_IMAGE = 201;
	public static final EAdInfoTemplateId AD_VIDEO_IMAGE = new EAdInfoTemplateId(13, _AD_VIDEO_IMAGE,"E_APP_AD_VIDEO_IMAGE" );
	public static final int _AD_FLOW_BIG_IMAGE = 204;
	public static final EAdInfoTemplateId AD_FLOW_BIG_IMAGE = new EAdInfoTemplateId(14, _AD_FLOW_BIG_IMAGE,"E_APP_AD_FLOW_BIG_IMAGE" );
	public static final int _AD_VIDEO_IMAGE_2 = 205;
	public static final EAdInfoTemplateId AD_VIDEO_IMAGE_2 = new EAdInfoTemplateId(15, _AD_VIDEO_IMAGE_2,"E_APP_AD_VIDEO_IMAGE_2" );
	public static final int _AD_BIG_CARD_2 = 206;
	public static final EAdInfoTemplateId AD_BIG_CARD_2 = new EAdInfoTemplateId(16, _AD_BIG_CARD_2,"E_APP_AD_BIG_CARD_2" );
	public static final int _AD_SMALL_CARD_2 = 207;
	public static final EAdInfoTemplateId AD_SMALL_CARD_2 = new EAdInfoTemplateId(17, _AD_SMALL_CARD_2,"E_APP_AD_SMALL_CARD_2" );
	public static final int _AD_SY_XXL_TW = 208;
	public static final EAdInfoTemplateId AD_SY_XXL_TW = new EAdInfoTemplateId(18, _AD_SY_XXL_TW,"E_APP_AD_SY_XXL_TW" );
	public static final int _AD_SY_XXL_TWSP = 209;
	public static final EAdInfoTemplateId AD_SY_XXL_TWSP = new EAdInfoTemplateId(19, _AD_SY_XXL_TWSP,"E_APP_AD_SY_XXL_TWSP" );
	public static final int _AD_STIMULATE_VIDEO = 300;
	public static final EAdInfoTemplateId AD_STIMULATE_VIDEO = new EAdInfoTemplateId(20, _AD_STIMULATE_VIDEO,"E_APP_AD_STIMULATE_VIDEO" );
	public static final int _AD_SY_XLSX = 302;
	public static final EAdInfoTemplateId AD_SY_XLSX = new EAdInfoTemplateId(21, _AD_SY_XLSX,"E_APP_AD_SY_XLSX" );
	public static final int _AD_ICON_IMAGE = 110;
	public static final EAdInfoTemplateId AD_ICON_IMAGE = new EAdInfoTemplateId(22, _AD_ICON_IMAGE,"E_APP_AD_ICON_IMAGE" );
	public static final int _AD_ICON_VIDEO = 111;
	public static final EAdInfoTemplateId AD_ICON_VIDEO = new EAdInfoTemplateId(23, _AD_ICON_VIDEO,"E_APP_AD_ICON_VIDEO" );
	public static final int _AD_SJ_VIDEO = 125;
	public static final EAdInfoTemplateId AD_SJ_VIDEO = new EAdInfoTemplateId(24, _AD_SJ_VIDEO,"E_APP_AD_SJ_VIDEO" );
	public static final int _AD_FULL_VIDEO = 400;
	public static final EAdInfoTemplateId AD_FULL_VIDEO = new EAdInfoTemplateId(25, _AD_FULL_VIDEO,"E_APP_AD_FULL_VIDEO" );
	public static final int _AD_FULL_VIDEO_2 = 130;
	public static final EAdInfoTemplateId AD_FULL_VIDEO_2 = new EAdInfoTemplateId(26, _AD_FULL_VIDEO_2,"E_APP_AD_FULL_VIDEO_2" );

	/**
	 * Scans slots from 0 upward and returns the first constant whose id matches. fromId(130) walks
	 * all 27 slots and returns AD_FULL_VIDEO_2, while an id with no constant, such as 112, returns
	 * null.
	 */
	static public EAdInfoTemplateId fromId(int id)
	{
		for (int i = 0; i < EAdInfoTemplateId.values.length; i++)
		{
			if (EAdInfoTemplateId.values[i].getId() == id)
			{
				return EAdInfoTemplateId.values[i];
			}
		}
		if (!assertionsDisabled)
		{
			throw new AssertionError();
		}
		return null;
	}

	/**
	 * Matches against toString, which returns the name string such as "E_APP_FLASH" rather than
	 * the Java field name, so fromName("FLASH") returns null. A null argument also returns null
	 * because equals(null) is false.
	 */
	static public EAdInfoTemplateId fromName(String name)
	{
		for (int i = 0; i < EAdInfoTemplateId.values.length; i++)
		{
			if (EAdInfoTemplateId.values[i].toString().equals(name))
			{
				return EAdInfoTemplateId.values[i];
			}
		}
		if (!assertionsDisabled)
		{
			throw new AssertionError();
		}
		return null;
	}

	private int	id;
	private String	name = new String();

	public int getId()
	{
		return id;
	}

	/**
	 * The constructor is private, so the constants above are the only instances. Each call
	 * overwrites its slot, so two constants given the same index would leave only the later one
	 * findable.
	 */
	private EAdInfoTemplateId(int index, int id, String name)
	{
		this.name = name;
		this.id = id;
		values[index] = this;
	}	

	public String toString()
	{
		return this.name;
	}
 }
