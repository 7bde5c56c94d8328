/*
 * Defines four fixed instances, each pairing an int code from 1 to 4 with a display name, and lets
 * callers look one up by code or by name. As each instance is built, it registers itself in the
 * static _VALUES array at its index. fromInt and fromString then scan that array from the start.
 */
package com.calnorel.wup.nimobase;

public final class MNLBoardcastType {
	public static final int NODE_BEGIN_TYPE = 1;
	public static final int DATA_CHANGE_TYPE = 2;
	public static final int END_TYPE = 3;
	public static final int NODE_ACHIEVE_TYPE = 4;
public static final MNLBoardcastType NODE_BEGIN;
public static final MNLBoardcastType DATA_CHANGE;
public static final MNLBoardcastType END;
public static final MNLBoardcastType NODE_ACHIEVE;
/**
 * __$assertionsDisabled is always true, so an unmatched code returns null instead of throwing. For
 * example, fromInt(2) gives DATA_CHANGE and fromInt(5) gives null.
 */
public static MNLBoardcastType fromInt(int value)
{
	for(int i = 0; i < _VALUES.length; i++)
		if(_VALUES[i].value() == value)
			return _VALUES[i];
	
	if(!__$assertionsDisabled)
		throw new AssertionError();
	else
		return null;
}
/**
 * Matches against the stored display names, not the constant names, so fromString("MNLEnd") gives
 * END while fromString("END") gives null.
 */
public static MNLBoardcastType fromString(String value)
{
	for(int i = 0; i < _VALUES.length; i++)
		if(_VALUES[i].toString().equals(value))
			return _VALUES[i];
	
	if(!__$assertionsDisabled)
		throw new AssertionError();
	else
		return null;
}
private MNLBoardcastType(int index, int value, String strName)
{
	__name = new String();
	__name = strName;
	__value = value;
	_VALUES[index] = this;
}
public int value()
{
	return __value;
}
public String toString()
{
	return __name;
}
private String __name;
private int __value;
private static final boolean __$assertionsDisabled = true;
/**
 * Must exist before the static block runs, because each constructor writes into it. This holds
 * because this declaration comes first in the text.
 */
private static MNLBoardcastType _VALUES[] = new MNLBoardcastType[4];
static 
{
	NODE_BEGIN = new MNLBoardcastType(0, 1, "MNLNodeBegin");
	DATA_CHANGE = new MNLBoardcastType(1, 2, "MNLDadaChange");
	END = new MNLBoardcastType(2, 3, "MNLEnd");
	NODE_ACHIEVE = new MNLBoardcastType(3, 4, "MNLNodeAchieve");
}
}
