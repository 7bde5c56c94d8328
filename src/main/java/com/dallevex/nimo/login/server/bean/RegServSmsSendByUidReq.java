/*
 * Holds a request keyed by a numeric uid and moves it to and from a Jce stream under tags 0 to 8.
 * Besides the uid, it carries a header, optional proto and device info, a business type, session
 * data, a credential byte array, a token string and a delivery type. writeTo always passes header,
 * uid, bizType and deliverType, and skips the other object fields when they are null. readFrom
 * passes true for tags 0, 3 and 4 and false for the rest. The nested structs and the credential
 * are read through static templates created on first use.
 */
package com.dallevex.nimo.login.server.bean;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import com.dallevex.nimo.network.base.DeviceInfo;
import huya.com.network.base.ProtoInfo;
import com.dallevex.nimo.network.base.RequestHeader;

// <Struct>
public final class RegServSmsSendByUidReq extends JceStruct implements Cloneable{

	public RegServSmsSendByUidReq()
	{
		header = null;
		protoInfo = null;
		deviceInfo = null;
		uid = 0L;
		bizType = 0;
		sessiondData = "";
		cred = null;
		biztoken = "";
		deliverType = 0;
	}

	/**
	 * cred is kept as the caller's array rather than a copy, so changes to it after construction
	 * show through this object.
	 */
	public RegServSmsSendByUidReq(RequestHeader header, ProtoInfo protoInfo, DeviceInfo deviceInfo, long uid, int bizType, String sessiondData, byte[] cred, String biztoken, int deliverType)
	{
		this.header = header;
		this.protoInfo = protoInfo;
		this.deviceInfo = deviceInfo;
		this.uid = uid;
		this.bizType = bizType;
		this.sessiondData = sessiondData;
		this.cred = cred;
		this.biztoken = biztoken;
		this.deliverType = deliverType;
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
		RegServSmsSendByUidReq t = (RegServSmsSendByUidReq) o;

		return (JceUtil.a(header, t.header) && JceUtil.a(protoInfo, t.protoInfo) && JceUtil.a(deviceInfo, t.deviceInfo) && JceUtil.a(uid, t.uid) && JceUtil.a(bizType, t.bizType) && JceUtil.a(sessiondData, t.sessiondData) && JceUtil.a(cred, t.cred) && JceUtil.a(biztoken, t.biztoken) && JceUtil.a(deliverType, t.deliverType));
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

		// Prints a stack trace on every call and returns 0, so every instance hashes alike.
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

		// The result is null if super.clone throws CloneNotSupportedException, since the empty
		// catch block swallows it.
		return o;
	}

	public RequestHeader header = null;

	public ProtoInfo protoInfo = null;

	public DeviceInfo deviceInfo = null;

	public long uid = 0L;

	public int bizType = 0;

	public String sessiondData = "";

	public byte[] cred = null;

	public String biztoken = "";

	public int deliverType = 0;

	@Override
	public void writeTo(JceOutputStream os)
	{
		os.a(header, 0);
		if (protoInfo != null)
		{
			os.a(protoInfo, 1);
		}
		if (deviceInfo != null)
		{
			os.a(deviceInfo, 2);
		}
		// Primitives cannot be null, so uid, bizType and deliverType are always passed. A
		// default-constructed request sends uid 0, bizType 0 and deliverType 0.
		os.a(uid, 3);
		os.a(bizType, 4);
		if (sessiondData != null)
		{
			os.c(sessiondData, 5);
		}
		// cred at tag 6 is skipped when null, and null is what the default constructor leaves in
		// it.
		if (cred != null)
		{
			os.a(cred, 6);
		}
		if (biztoken != null)
		{
			os.c(biztoken, 7);
		}
		os.a(deliverType, 8);
	}

	/**
	 * These static templates are shared by every instance. readFrom creates each one the first
	 * time it is needed and reuses it afterwards.
	 */
	static RequestHeader cache_header;

	static ProtoInfo cache_protoInfo;

	static DeviceInfo cache_deviceInfo;

	static int cache_bizType;

	static byte[] cache_cred;

	@Override
	public void readFrom(JceInputStream is)
	{
		if (cache_header == null)
		{
			cache_header = new RequestHeader();
		}
		this.header = (RequestHeader) is.b(cache_header, 0, true);

		if (cache_protoInfo == null)
		{
			cache_protoInfo = new ProtoInfo();
		}
		this.protoInfo = (ProtoInfo) is.b(cache_protoInfo, 1, false);

		if (cache_deviceInfo == null)
		{
			cache_deviceInfo = new DeviceInfo();
		}
		this.deviceInfo = (DeviceInfo) is.b(cache_deviceInfo, 2, false);

		// The field's current value goes in as the first argument with tag 3, so a fresh instance
		// supplies 0L here.
		this.uid = is.a(uid, 3, true);

		this.bizType = is.a(bizType, 4, true);

		this.sessiondData = is.a(5, false);

		// This one-element array serves only as a template argument shared by all reads of tag 6.
		// What the call returns is what lands in cred.
		if (cache_cred == null)
		{
			cache_cred = new byte[] {0};
		}
		this.cred = is.a(cache_cred, 6, false);

		this.biztoken = is.a(7, false);

		// deliverType is read with a false flag even though writeTo passes it unconditionally at
		// tag 8.
		this.deliverType = is.a(deliverType, 8, false);
	}

	@Override
	public void display(StringBuilder sb, int level)
	{
		JceDisplayer _ds = new JceDisplayer(sb, level);
		_ds.a(header, "header");
		_ds.a(protoInfo, "protoInfo");
		_ds.a(deviceInfo, "deviceInfo");
		_ds.a(uid, "uid");
		_ds.a(bizType, "bizType");
		_ds.a(sessiondData, "sessiondData");
		_ds.a(cred, "cred");
		_ds.a(biztoken, "biztoken");
		_ds.a(deliverType, "deliverType");
	}
}
