/*
 * Holds a single notice message type, AUTO_SEND with code 1 and label "AutoSend", registered in a
 * one-slot VALUES array as the class initializes.
 */
package com.calnorel.wup.msgcenterstruct;

public final class EMsgNoticeMsgType
{
	public static final int AUTO_SEND_CODE = 1;

	// Must be initialized before the instances below register themselves in it
	private static EMsgNoticeMsgType[] VALUES = new EMsgNoticeMsgType[1];
	
	public static final EMsgNoticeMsgType AUTO_SEND =  new EMsgNoticeMsgType(0, AUTO_SEND_CODE, "AutoSend");

	/**
	 * With one entry the scan is a single comparison: fromCode(1) returns AUTO_SEND, and any other
	 * code hits the assert or yields null.
	 */
	public static EMsgNoticeMsgType fromCode(int code)
	{
		for (int i = 0; i < VALUES.length; i++)
		{
			if (VALUES[i].getCode() == code)
				return VALUES[i];
		}
		assert(false);
		return null;
	}
	
	public static EMsgNoticeMsgType fromName(String name)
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
	
	/**
	 * The index must be 0 because VALUES has length 1; any other index would throw
	 * ArrayIndexOutOfBoundsException during class initialization.
	 */
	private EMsgNoticeMsgType(int index, int code, String name)
	{
		label = name;
		this.code = code;
		VALUES[index] = this;
	}
}
