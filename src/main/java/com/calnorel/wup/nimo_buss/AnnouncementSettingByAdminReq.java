/*
 * Carries a request to set an anchor's announcement, made of a BaseParam, the anchor's UdbId and
 * the announcement text. It is a JceStruct that can also travel through an Android Parcel.
 * writeToParcel serialises it through writeTo into a byte array, and CREATOR rebuilds an instance
 * from that array with readFrom. readFrom decodes the nested BaseParam using the static
 * cache_baseParam, which is shared by all instances and created on first use.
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

public class AnnouncementSettingByAdminReq extends JceStruct implements Parcelable, Cloneable{

	/**
	 * 请求基础信息
	 */
	public BaseParam baseParam =null;

	/**
	 * 主播的UdbId
	 */
	public long anchorUdbId =0L;

	/**
	 * 主播公告
	 */
	public String anchorAnnouncement ="";

    /**
     * baseParam starts null, while the other two fields keep their initial 0 and empty string.
     */
    public AnnouncementSettingByAdminReq()
    {
		this.setBaseParam(null);
		this.setAnchorUdbId(anchorUdbId);
		this.setAnchorAnnouncement(anchorAnnouncement);
    }

    public AnnouncementSettingByAdminReq(BaseParam baseParam,long anchorUdbId,String anchorAnnouncement)
    {
		this.setBaseParam(baseParam);
		this.setAnchorUdbId(anchorUdbId);
		this.setAnchorAnnouncement(anchorAnnouncement);
    }


	public BaseParam getBaseParam()
	{
		return baseParam;
	}

	public void setBaseParam(BaseParam baseParam)
	{
		this.baseParam = baseParam;
	}

	public long getAnchorUdbId()
	{
		return anchorUdbId;
	}

	public void setAnchorUdbId(long anchorUdbId)
	{
		this.anchorUdbId = anchorUdbId;
	}

	public String getAnchorAnnouncement()
	{
		return anchorAnnouncement;
	}

	public void setAnchorAnnouncement(String anchorAnnouncement)
	{
		this.anchorAnnouncement = anchorAnnouncement;
	}


    @Override
    public boolean equals(Object other)
    {
        if (this == other)
        {
            return true;
        }
        // Only an object of exactly this class can be equal.
        if (other == null || this.getClass() != other.getClass())
        {
            return false;
        }
        AnnouncementSettingByAdminReq _o = (AnnouncementSettingByAdminReq) other;
        return
				 JceUtil.a(this.baseParam, _o.baseParam) 
				 && JceUtil.a(this.anchorUdbId, _o.anchorUdbId) 
				 && JceUtil.a(this.anchorAnnouncement, _o.anchorAnnouncement) ;
    }

    @Override
    public int hashCode()
    {
        // Three slots, one per field in equals order, combined with Arrays.hashCode.
        int[] _hash = new int[3];
        		_hash[0] = JceUtil.a(this.baseParam);
		_hash[1] = JceUtil.a(this.anchorUdbId);
		_hash[2] = JceUtil.a(this.anchorAnnouncement);
        return Arrays.hashCode(_hash);
    }

    @Override
    public Object clone()
    {
        Object o = null;
        try
        {
            // Null comes back if super.clone throws, and the exception is not reported.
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
			// A null baseParam or a null announcement is skipped entirely rather than written;
			// anchorUdbId is always written.
			if (null != this.baseParam) 
		{
			_os.a(this.baseParam, 0);
		}
					_os.a(this.anchorUdbId, 1);
			if (null != this.anchorAnnouncement) 
		{
			_os.c(this.anchorAnnouncement, 2);
		}
			}

    @Override
    public void readFrom(JceInputStream _is)
    {
				// Created only on the first readFrom of any instance and reused afterwards, since
				// the field is static.
				if (null == cache_baseParam) {
			cache_baseParam = new BaseParam();
		}
		this.setBaseParam((BaseParam) _is.b(cache_baseParam, 0, false));
		this.setAnchorUdbId(_is.a(anchorUdbId, 1, false));
		// The announcement is read by number alone, with no current value passed in, unlike
		// anchorUdbId.
		this.setAnchorAnnouncement(_is.a(2, false));
    }

    public void display(StringBuilder _os, int _level) 
    {
		JceDisplayer _ds=new JceDisplayer(_os, _level);
		_ds.a(baseParam, "baseParam");
		_ds.a(anchorUdbId, "anchorUdbId");
		_ds.a(anchorAnnouncement, "anchorAnnouncement");
	}
	
		// prototype instance the input stream decodes baseParam into
		static BaseParam cache_baseParam ;
	
		public static final Creator<AnnouncementSettingByAdminReq> CREATOR = new Creator<AnnouncementSettingByAdminReq>() 
		{
		public AnnouncementSettingByAdminReq readFromParcel(Parcel src) 
		{
				// Expects the one byte array that writeToParcel wrote.
				byte[] mapData = src.createByteArray();
				JceInputStream _is = new JceInputStream();
				_is.a(mapData);
				AnnouncementSettingByAdminReq result = new AnnouncementSettingByAdminReq();
				result.readFrom(_is);
			
				return result;
		}
		
		public AnnouncementSettingByAdminReq[] createArray(int size) {
			return new AnnouncementSettingByAdminReq[size];
		}

		public AnnouncementSettingByAdminReq createFromParcel(Parcel source) {
			return readFromParcel(source);
		}

		public AnnouncementSettingByAdminReq[] newArray(int size) {
			return createArray(size);
		}
		
    };
    public int describeContents() {
		// Zero, as no file descriptors are written to the Parcel.
		return 0;
	}
    public void writeToParcel(Parcel dest, int flags) 
    	{
    	        	// The Parcel content is just the bytes produced by writeTo.
    	        	JceOutputStream _os = new JceOutputStream();
    	    writeTo(_os);
    	        	dest.writeByteArray(_os.b());
			}
        public String fullClassName() {
			return "com.calnorel.wup.nimo_buss.AnnouncementSettingByAdminReq";
		}
		/**
		 * Returns a name qualified by NimoBuss instead of the Java package.
		 */
		public String className() 
		{
			return "NimoBuss.AnnouncementSettingByAdminReq";
		}
}
