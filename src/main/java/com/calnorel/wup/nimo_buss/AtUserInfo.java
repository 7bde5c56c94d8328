/*
 * Identifies a user by udbUserId, userId and nickname, as a JceStruct that can also travel through
 * an Android Parcel. writeTo passes the three fields with the numbers 0, 1 and 2, and readFrom
 * reads them back with the same numbers through the setters. writeToParcel stores the output of
 * writeTo as one byte array, and CREATOR turns that array back into a new instance via readFrom.
 */
package com.calnorel.wup.nimo_buss;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class AtUserInfo extends JceStruct implements Parcelable, Cloneable{

	/**
	 * udb用户ID
	 */
	public long udbUserId =0L;

	/**
	 * 用户ID
	 */
	public long userId =0L;

	/**
	 * 昵称
	 */
	public String nickName ="";

    /**
     * The setters only re-store the initial values: two zeros and an empty nickname.
     */
    public AtUserInfo()
    {
		this.setUdbUserId(udbUserId);
		this.setUserId(userId);
		this.setNickName(nickName);
    }

    public AtUserInfo(long udbUserId,long userId,String nickName)
    {
		this.setUdbUserId(udbUserId);
		this.setUserId(userId);
		this.setNickName(nickName);
    }


	public long getUdbUserId()
	{
		return udbUserId;
	}

	public void setUdbUserId(long udbUserId)
	{
		this.udbUserId = udbUserId;
	}

	public long getUserId()
	{
		return userId;
	}

	public void setUserId(long userId)
	{
		this.userId = userId;
	}

	public String getNickName()
	{
		return nickName;
	}

	public void setNickName(String nickName)
	{
		this.nickName = nickName;
	}


    @Override
    public boolean equals(Object other)
    {
        if (this == other)
        {
            return true;
        }
        // Equality needs exactly this class, so a subclass instance is never equal.
        if (other == null || this.getClass() != other.getClass())
        {
            return false;
        }
        AtUserInfo _o = (AtUserInfo) other;
        return
				 JceUtil.a(this.udbUserId, _o.udbUserId) 
				 && JceUtil.a(this.userId, _o.userId) 
				 && JceUtil.a(this.nickName, _o.nickName) ;
    }

    @Override
    public int hashCode()
    {
        // Three slots in equals order, combined by Arrays.hashCode.
        int[] _hash = new int[3];
        		_hash[0] = JceUtil.a(this.udbUserId);
		_hash[1] = JceUtil.a(this.userId);
		_hash[2] = JceUtil.a(this.nickName);
        return Arrays.hashCode(_hash);
    }

    @Override
    public Object clone()
    {
        // Returned as null when super.clone throws CloneNotSupportedException.
        Object o = null;
        try
        {
            o = super.clone();
        }
        catch (CloneNotSupportedException e)
        {
        }

        return o;
    }


	
    @Override
    public void writeTo(JceOutputStream _os) 
    {
					// Both ids are always written; the nickname is written only when it is
					// non-null.
					_os.a(this.udbUserId, 0);
					_os.a(this.userId, 1);
			if (null != this.nickName) 
		{
			_os.c(this.nickName, 2);
		}
			}

    @Override
    public void readFrom(JceInputStream _is)
    {
		this.setUdbUserId(_is.a(udbUserId, 0, false));
		this.setUserId(_is.a(userId, 1, false));
		// Unlike the ids, the nickname is read by number only, without passing its current value.
		this.setNickName(_is.a(2, false));
    }

    public void display(StringBuilder _os, int _level) 
    {
		JceDisplayer _ds=new JceDisplayer(_os, _level);
		_ds.a(udbUserId, "udbUserId");
		_ds.a(userId, "userId");
		_ds.a(nickName, "nickName");
	}
	
		public static final Creator<AtUserInfo> CREATOR = new Creator<AtUserInfo>() 
		{
		public AtUserInfo readFromParcel(Parcel src) 
		{
				// Reads the byte array that writeToParcel wrote; nothing else in the Parcel is
				// consumed here.
				byte[] mapData = src.createByteArray();
				JceInputStream _is = new JceInputStream();
				_is.a(mapData);
				AtUserInfo result = new AtUserInfo();
				result.readFrom(_is);
			
				return result;
		}
		
		public AtUserInfo[] createArray(int size) {
			return new AtUserInfo[size];
		}

		// These are Android's Creator entry points, and they delegate to readFromParcel and
		// createArray.
		public AtUserInfo createFromParcel(Parcel source) {
			return readFromParcel(source);
		}

		public AtUserInfo[] newArray(int size) {
			return createArray(size);
		}
		
    };
    public int describeContents() {
		return 0;
	}
    public void writeToParcel(Parcel dest, int flags) 
    	{
    	        	// A new stream is made on each call, and its bytes become the single array in
    	        	// the Parcel.
    	        	JceOutputStream _os = new JceOutputStream();
    	    writeTo(_os);
    	        	dest.writeByteArray(_os.b());
			}
        public String fullClassName() {
			return "com.calnorel.wup.nimo_buss.AtUserInfo";
		}
		/**
		 * A name qualified by NimoBuss, unlike fullClassName.
		 */
		public String className() 
		{
			return "NimoBuss.AtUserInfo";
		}
}
