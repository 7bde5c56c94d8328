/*
 * Describes a user event sent with the user's id, an operation code, two long ids, a watch-video
 * flag and two trace strings. writeTo and readFrom number the seven fields 0 through 6 in
 * declaration order, and display lists them in that same order. writeToParcel and the CREATOR move
 * the same serialized bytes as one Parcel byte array. The primitive fields are always written,
 * while tUser and the two strings are skipped when null, so a change to any field must be mirrored
 * across writeTo, readFrom, display, equals and hashCode.
 */
package com.calnorel.wup.nimobase;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class UserEventReq extends JceStruct implements Parcelable, Cloneable
{
	public static final Parcelable.Creator<UserEventReq> CREATOR = new Parcelable.Creator(){
		
		@Override
		public UserEventReq createFromParcel(Parcel source) {
			return readUserEventReq(source);
		}

		@Override
		public UserEventReq[] newArray(int size) {
			return createUserEventReqArray(size);
		}
		
		public UserEventReq readUserEventReq(Parcel source){
			byte[] bs = source.createByteArray();
			JceInputStream bs2 = new JceInputStream();
			bs2.a(bs);
			UserEventReq pResult= new UserEventReq();
			pResult.readFrom(bs2);
			return pResult;
		}
		
		public UserEventReq[] createUserEventReqArray(int size){
			return new UserEventReq[size];
		}
		
    };
	
	/**
	 * Defaults to null, so unless it is set, field 0 is never written.
	 */
	public UserId tUser = null;

	public int eOp = 0;

	public long lPid = 0;

	public long lRoomId = 0;

	public boolean bWatchVideo = false;

	public String sTraceSource = "";

	public String sTraceData = "";

	public UserEventReq()
	{
		this.setTUser(this.tUser);

		this.setEOp(this.eOp);

		this.setLPid(this.lPid);

		this.setLRoomId(this.lRoomId);

		this.setBWatchVideo(this.bWatchVideo);

		this.setSTraceSource(this.sTraceSource);

		this.setSTraceData(this.sTraceData);

	}

	/**
	 * Arguments are stored as given through the setters, with no null or range check, and a null
	 * tUser or trace string simply drops out of writeTo.
	 */
	public UserEventReq(UserId tUser, int eOp, long lPid, long lRoomId, boolean bWatchVideo, String sTraceSource, String sTraceData)
	{
		this.setTUser(tUser);

		this.setEOp(eOp);

		this.setLPid(lPid);

		this.setLRoomId(lRoomId);

		this.setBWatchVideo(bWatchVideo);

		this.setSTraceSource(sTraceSource);

		this.setSTraceData(sTraceData);

	}

	public UserId getTUser()
	{
		return this.tUser;
	}

	public void setTUser(UserId tUser) 
	{
		this.tUser = tUser;
	}

	public int getEOp()
	{
		return this.eOp;
	}

	public void setEOp(int eOp) 
	{
		this.eOp = eOp;
	}

	public long getLPid()
	{
		return this.lPid;
	}

	public void setLPid(long lPid) 
	{
		this.lPid = lPid;
	}

	public long getLRoomId()
	{
		return this.lRoomId;
	}

	public void setLRoomId(long lRoomId) 
	{
		this.lRoomId = lRoomId;
	}

	public boolean getBWatchVideo()
	{
		return this.bWatchVideo;
	}

	public void setBWatchVideo(boolean bWatchVideo) 
	{
		this.bWatchVideo = bWatchVideo;
	}

	public String getSTraceSource()
	{
		return this.sTraceSource;
	}

	public void setSTraceSource(String sTraceSource) 
	{
		this.sTraceSource = sTraceSource;
	}

	public String getSTraceData()
	{
		return this.sTraceData;
	}

	public void setSTraceData(String sTraceData) 
	{
		this.sTraceData = sTraceData;
	}

	public boolean equals(Object o)
	{
		boolean ret = true;
		if (this == o)
			return ret;
		if ((o == null) || (getClass() != o.getClass()))
		{
			ret = false;
			return ret;
		}
		UserEventReq t = (UserEventReq)o;
        // Compares all seven fields in order and stops at the first mismatch because of the
        // short-circuit &&.
        ret = (JceUtil.a(this.tUser, t.tUser) && JceUtil.a(this.eOp, t.eOp)
				&& JceUtil.a(this.lPid, t.lPid) && JceUtil.a(this.lRoomId, t.lRoomId) && JceUtil.a(this.bWatchVideo, t.bWatchVideo)
				&& JceUtil.a(this.sTraceSource, t.sTraceSource) && JceUtil.a(this.sTraceData, t.sTraceData));
		return ret;
	}

	public int hashCode()
	{
		// Arrays.hashCode folds the seven per-field values from left to right, multiplying the
		// running total by 31 at each step. If all seven values are 0, the result is 31 to the
		// seventh power, 27512614111, which overflows int and wraps to 1742810335.
		return Arrays.hashCode(new int[] { JceUtil.a(this.tUser), JceUtil.a(this.eOp), JceUtil.a(this.lPid),
				JceUtil.a(this.lRoomId), JceUtil.a(this.bWatchVideo), JceUtil.a(this.sTraceSource),
				JceUtil.a(this.sTraceData) });
	}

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
		return o;
	}

	public String fullClassName()
	{
        return "com.calnorel.wup.nimobase.UserEventReq";
	}

	public String className()
	{
        return "Nimo.UserEventReq";
	}

	public void writeTo(JceOutputStream _os)
	{
		if (null != this.tUser) 
		{
            _os.a(this.tUser, 0);
		}
        _os.a(this.eOp, 1);

        _os.a(this.lPid, 2);

        _os.a(this.lRoomId, 3);

        _os.a(this.bWatchVideo, 4);

		if (null != this.sTraceSource) 
		{
            _os.c(this.sTraceSource, 5);
		}

		if (null != this.sTraceData) 
		{
            _os.c(this.sTraceData, 6);
		}
	}

	/**
	 * Created on the first readFrom and then shared by every UserEventReq, this instance is what
	 * readFrom hands the stream for field 0.
	 */
	static UserId cache_tUser;
	static int cache_eOp = 0;

	public void readFrom(JceInputStream _is)
	{
		if (cache_tUser == null)
		{
			cache_tUser = new UserId();
		}
        this.setTUser((UserId)_is.b(cache_tUser, 0, false));

        // Each numeric read passes the field's current value along with its number, and numbers 1
        // to 4 match the ones writeTo used.
        this.setEOp(_is.a(this.eOp, 1, false));

        this.setLPid(_is.a(this.lPid, 2, false));

        this.setLRoomId(_is.a(this.lRoomId, 3, false));

        this.setBWatchVideo(_is.a(this.bWatchVideo, 4, false));

        this.setSTraceSource(_is.a(5, false));

        this.setSTraceData(_is.a(6, false));

	}

	public void display(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.a(this.tUser, "tUser");
		_ds.a(this.eOp, "eOp");
		_ds.a(this.lPid, "lPid");
		_ds.a(this.lRoomId, "lRoomId");
		_ds.a(this.bWatchVideo, "bWatchVideo");
		_ds.a(this.sTraceSource, "sTraceSource");
		_ds.a(this.sTraceData, "sTraceData");
	}

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Wraps the writeTo output in one byte array, which readUserEventReq pulls back with
        // createByteArray before calling readFrom.
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
       byte[] b = _os.b();
       dest.writeByteArray(b);
    }
}
