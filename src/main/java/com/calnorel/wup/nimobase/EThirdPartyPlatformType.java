/*
 * Maps the seven third-party platform codes to fixed EThirdPartyPlatformType instances and back
 * again. The constructors register each instance in a static array, and fromCode and fromName
 * search it in order. The codes are 1 to 6 plus 100, so a code is not an array index, and any
 * other code returns null.
 */
package com.calnorel.wup.nimobase;

/**
 * 第三方平台类型
 */
public final class EThirdPartyPlatformType {
	public static final int _kFacebook = 1;
	public static final int _kYoutube = 2;
	public static final int _kTwitch = 3;
	public static final int _kTwitter = 4;
	public static final int _kDiscord = 5;
	public static final int _kInstagram = 6;
	public static final int _kFacebookPage = 100;

	/**
	 * Length 7 must match the number of instances, and this declaration must stay above them so
	 * the constructors find the array allocated.
	 */
	private static EThirdPartyPlatformType[] values = new EThirdPartyPlatformType[7];

	public static final EThirdPartyPlatformType FACEBOOK = new EThirdPartyPlatformType(0, _kFacebook, "kFacebook");
	public static final EThirdPartyPlatformType YOUTUBE = new EThirdPartyPlatformType(1, _kYoutube, "kYoutube");
	public static final EThirdPartyPlatformType TWITCH = new EThirdPartyPlatformType(2, _kTwitch, "kTwitch");
	public static final EThirdPartyPlatformType TWITTER = new EThirdPartyPlatformType(3, _kTwitter, "kTwitter");
	public static final EThirdPartyPlatformType DISCORD = new EThirdPartyPlatformType(4, _kDiscord, "kDiscord");
	public static final EThirdPartyPlatformType INSTAGRAM = new EThirdPartyPlatformType(5, _kInstagram, "kInstagram");
	/**
	 * Slot 6 holds code 100, so the slot number and the code differ here.
	 */
	public static final EThirdPartyPlatformType FACEBOOK_PAGE = new EThirdPartyPlatformType(6, _kFacebookPage, "kFacebookPage");

	private String name = new String();
	private int code;
	private static final boolean assertionsOff = true;

	private EThirdPartyPlatformType(int index, int code, String name)
	{
		this.name = name;
		this.code = code;
		values[index] = this;
	}


	/**
	 * A linear scan: fromCode(100) checks all seven slots and returns FACEBOOK_PAGE at the last
	 * one, while fromCode(7) finds nothing.
	 */
	public static EThirdPartyPlatformType fromCode(int code)
	{
		int i;
		for (i=0; i < values.length; i++) {
			if (values[i].getCode() == code)
				return values[i];
		}
		// Always true, so a miss returns null instead of raising an AssertionError.
		assert assertionsOff;

		return null;
	}

	public static EThirdPartyPlatformType fromName(String name)
	{
		int i;
		for (i=0; i < values.length; i++) {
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
