/*
 * Carries the outcome of setting an announcement: an int SettingResult and an optional
 * InterceptReasonView. It is a JceStruct that can also travel through an Android Parcel. writeTo
 * and readFrom use number 0 for the result and number 1 for the view, and the Parcel path wraps
 * them by writing and reading one byte array. readFrom decodes the view using the static
 * cache_interceptReasonView, which is created on first use.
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

public class AnnouncementSettingByAdminRsp extends JceStruct implements Parcelable, Cloneable{

	/**
	 * 公告修改结果
	 */
	public int SettingResult =0;

	/**
	 * May be null, in which case writeTo leaves it out.
	 */
	public InterceptReasonView interceptReasonView =null;

    public AnnouncementSettingByAdminRsp()
    {
		// Re-applies the initial values: result 0 and view null.
		this.setSettingResult(SettingResult);
		this.setInterceptReasonView(interceptReasonView);
    }

    public AnnouncementSettingByAdminRsp(int SettingResult,InterceptReasonView interceptReasonView)
    {
		this.setSettingResult(SettingResult);
		this.setInterceptReasonView(interceptReasonView);
    }


	public int getSettingResult()
	{
		return SettingResult;
	}

	public void setSettingResult(int SettingResult)
	{
		this.SettingResult = SettingResult;
	}

	public InterceptReasonView getInterceptReasonView()
	{
		return interceptReasonView;
	}

	public void setInterceptReasonView(InterceptReasonView interceptReasonView)
	{
		this.interceptReasonView = interceptReasonView;
	}


    @Override
    public boolean equals(Object other)
    {
        if (this == other)
        {
            return true;
        }
        // An exact class match is required, so a subclass instance never compares equal.
        if (other == null || this.getClass() != other.getClass())
        {
            return false;
        }
        AnnouncementSettingByAdminRsp _o = (AnnouncementSettingByAdminRsp) other;
        return
				 JceUtil.a(this.SettingResult, _o.SettingResult) 
				 && JceUtil.a(this.interceptReasonView, _o.interceptReasonView) ;
    }

    @Override
    public int hashCode()
    {
        // Two slots in equals order, folded together by Arrays.hashCode.
        int[] _hash = new int[2];
        		_hash[0] = JceUtil.a(this.SettingResult);
		_hash[1] = JceUtil.a(this.interceptReasonView);
        return Arrays.hashCode(_hash);
    }

    @Override
    public Object clone()
    {
        // Stays null if super.clone throws CloneNotSupportedException, and that null is returned.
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
					// SettingResult is always written, even when it is 0; the view is written only
					// when it is non-null.
					_os.a(this.SettingResult, 0);
			if (null != this.interceptReasonView) 
		{
			_os.a(this.interceptReasonView, 1);
		}
			}

    @Override
    public void readFrom(JceInputStream _is)
    {
		this.setSettingResult(_is.a(SettingResult, 0, false));
				// Static and built lazily, so the readFrom of every instance shares this one
				// InterceptReasonView object.
				if (null == cache_interceptReasonView) {
			cache_interceptReasonView = new InterceptReasonView();
		}
		// The stream call's result is cast back to InterceptReasonView before it is stored.
		this.setInterceptReasonView((InterceptReasonView) _is.b(cache_interceptReasonView, 1, false));
    }

    public void display(StringBuilder _os, int _level) 
    {
		JceDisplayer _ds=new JceDisplayer(_os, _level);
		_ds.a(SettingResult, "SettingResult");
		_ds.a(interceptReasonView, "interceptReasonView");
	}
	
		// prototype instance the input stream decodes interceptReasonView into
		static InterceptReasonView cache_interceptReasonView ;
	
		public static final Creator<AnnouncementSettingByAdminRsp> CREATOR = new Creator<AnnouncementSettingByAdminRsp>() 
		{
		public AnnouncementSettingByAdminRsp readFromParcel(Parcel src) 
		{
				// Reads exactly one byte array, the one that writeToParcel wrote.
				byte[] mapData = src.createByteArray();
				JceInputStream _is = new JceInputStream();
				_is.a(mapData);
				AnnouncementSettingByAdminRsp result = new AnnouncementSettingByAdminRsp();
				result.readFrom(_is);
			
				return result;
		}
		
		public AnnouncementSettingByAdminRsp[] createArray(int size) {
			return new AnnouncementSettingByAdminRsp[size];
		}

		public AnnouncementSettingByAdminRsp createFromParcel(Parcel source) {
			return readFromParcel(source);
		}

		public AnnouncementSettingByAdminRsp[] newArray(int size) {
			return createArray(size);
		}
		
    };
    public int describeContents() {
		return 0;
	}
    public void writeToParcel(Parcel dest, int flags) 
    	{
    	        	// writeTo fills this stream, and its bytes go into the Parcel as a single
    	        	// array.
    	        	JceOutputStream _os = new JceOutputStream();
    	    writeTo(_os);
    	        	dest.writeByteArray(_os.b());
			}
        public String fullClassName() {
			return "com.calnorel.wup.nimo_buss.AnnouncementSettingByAdminRsp";
		}
		/**
		 * A name qualified by NimoBuss, unlike the Java package form of fullClassName.
		 */
		public String className() 
		{
			return "NimoBuss.AnnouncementSettingByAdminRsp";
		}
}
