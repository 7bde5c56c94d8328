/*
 * Carries an app id string, a one-byte error code and a byte array token, and moves them to and
 * from a Jce stream under tags 0, 1 and 2. writeTo hands all three fields to the stream with no
 * null check, and readFrom passes true for all three tags, so the two methods must keep the same
 * tag for each field. equals compares all three fields, while hashCode returns 0 for every
 * instance.
 */
package com.dallevex.nimo.login.server.bean;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

// <Struct>
public final class BizToken extends JceStruct implements Cloneable {

	public BizToken()
	{
		biztoken = null;
	}

	public BizToken(String bizAppid, byte errCode, byte[] biztoken)
	{
		this.bizAppid = bizAppid;
		this.errCode = errCode;
		// The caller's array itself is stored, not a copy, so later changes to that array show
		// through this object.
		this.biztoken = biztoken;
	}

	@Override
	public boolean equals(Object o)
	{
		if ( this == o) 
		{
			 return true;
		}
		if ( o == null )
		{
			 return false;
		}
		if ( getClass() != o.getClass() )
		{
			 return false;
		}
		BizToken t = (BizToken) o;

		return (JceUtil.a(bizAppid, t.bizAppid) && JceUtil.a(errCode, t.errCode) && JceUtil.a(biztoken, t.biztoken));
	}

	@Override
	public int hashCode()
	{
		try
		{
			throw new Exception("Need define key first!");
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
		}

		// Every call prints a stack trace first. Returning 0 still gives equal objects equal
		// hashes, but it puts all instances in one hash bucket.
		return 0;
	}

	@Override
	public Object clone()
	{
		Object o = null;
		try
		{
			o = super.clone();
		}
		catch (CloneNotSupportedException ex)
		{
		}

		// The result is null if super.clone throws CloneNotSupportedException, because the catch
		// block is empty.
		return o;
	}

	public String bizAppid = "";

	public byte errCode = (byte) 0;

	public byte[] biztoken = null;

	@Override
	public void writeTo(JceOutputStream os)
	{
		os.c(bizAppid, 0);
		os.b(errCode, 1);
		os.a(biztoken, 2);
	}

	/**
	 * This array is shared by all instances. It is created on the first readFrom and then passed
	 * as the template argument to every later read of tag 2.
	 */
	static byte[] cache_biztoken;

	@Override
	public void readFrom(JceInputStream is)
	{

		this.bizAppid = is.a(0, true);

		this.errCode = is.a(errCode, 1, true);

		if (cache_biztoken == null)
		{
			cache_biztoken = new byte[] {0};
		}
		this.biztoken = is.a(cache_biztoken, 2, true);
	}

	@Override
	public void display(StringBuilder sb, int level)
	{
		JceDisplayer _ds = new JceDisplayer(sb, level);
		_ds.a(bizAppid, "bizAppid");
		_ds.a(errCode, "errCode");
		_ds.a(biztoken, "biztoken");
	}
}
