/*
 * Carries the request parameters for fetching visit history: a user id, language, a visit range
 * given by two ints, a UA string and a country code. It uses the same JCE pattern as
 * VisitHistoryInfo. writeTo and readFrom use tags 0 to 5 in field order. display, equals and
 * hashCode cover the same six fields, and Android parceling stores the JCE bytes as one byte
 * array.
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

public class VisitHistoryInfoParam extends JceStruct implements Cloneable, Parcelable
{	

	/**
	 * Written under tag 0 on every call, with no null check, since it is a primitive.
	 */
	public long udbUserId = 0;
	
	public void setUdbUserId(long udbUserId)
	{
		this.udbUserId = udbUserId ;
	}
	
	public long getUdbUserId()
	{
		return udbUserId ;
	}
	
	
	public String language = "";
	
	public void setLanguage(String language)
	{
		this.language = language;
	}
	
	public String getLanguage()
	{
		return language ;
	}
	
	/**
	 * startVisit and endVisit are plain ints sent under tags 2 and 3. Nothing in this class checks
	 * that the start is not greater than the end.
	 */
	public int startVisit = 0 ;
	
	public void setStartVisit(int startVisit)
	{
		this.startVisit = startVisit;
	}
	
	public  int getStartVisit()
	{
		return startVisit ;
	}
	
	public int  endVisit = 0;
	
	public void setEndVisit(int endVisit)
	{
		this.endVisit = endVisit ;
	}
	
	public int getEndVisit() 
	{
		return endVisit ;
	}
	
	public  String sUA = "";
	
	public void setSUA(String sUA)
	{
		this.sUA = sUA;
	}
	
	public String getSUA()
	{
		return sUA ;
	}
	
	
	public  String countryCode = "";
	
	public void setCountryCode(String countryCode)
	{
		this.countryCode = countryCode;
	}
	
	public String getCountryCode()
	{
		return countryCode ;
	}
	
	
	/**
	 * Each setter receives the field's own initializer value, so the object keeps 0 and empty
	 * strings.
	 */
	public VisitHistoryInfoParam()
	{
		setUdbUserId(this.udbUserId);
		setLanguage(this.language);
		setStartVisit(this.startVisit);
		setEndVisit(this.endVisit);
		setSUA(this.sUA);
		setCountryCode(this.countryCode);
	}
	
	/**
	 * Arguments are stored as given; a null String is later skipped by writeTo.
	 */
	public VisitHistoryInfoParam(long udbUserId,String language,int startVisit,int endVisit,String sUA,String countryCode)
	{
		setUdbUserId(udbUserId);
		setLanguage(language);
		setStartVisit(startVisit);
		setEndVisit(endVisit);
		setSUA(sUA);
		setCountryCode(countryCode);
	}
	
	@Override
	public void writeTo(JceOutputStream _os) {
		_os.a(this.udbUserId, 0);
		// Null Strings (language, sUA, countryCode) are left out of the stream, while the two ints
		// and the id are always written.
		if (null != this.language) {
			_os.c(this.language, 1);
		}
		_os.a(this.startVisit, 2);
		_os.a(this.endVisit, 3);
		if (null != this.sUA) {
			_os.c(this.sUA, 4);
		}
		if (null != this.countryCode) {
			_os.c(this.countryCode, 5);
		}
	}
	
	/**
	 * Reads tags 0 to 5 in the same order writeTo writes them. Changing a tag number on one side
	 * only breaks the round trip.
	 */
	@Override
	public void readFrom(JceInputStream _is) {
		setUdbUserId(_is.a(this.udbUserId, 0, false));
		setLanguage( _is.a(1, false) );
		setStartVisit( _is.a(this.startVisit, 2, false) );
		setEndVisit( _is.a(this.endVisit, 3, false)) ;
		setSUA( _is.a(4, false) ) ;
		setCountryCode( _is.a(5, false) ) ;
	}

	@Override
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.a(this.udbUserId, "udbUserId");
		_ds.a(this.language, "language");
		_ds.a(this.startVisit, "startVisit");
		_ds.a(this.endVisit, "endVisit");
		_ds.a(this.sUA, "sUA");
		_ds.a(this.countryCode, "countryCode");
	}
	
	/**
	 * Requires the exact same class and compares all six fields, so the three Strings and three
	 * numbers must all match.
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (null == obj || getClass() != obj.getClass()) {
			return false;
		}
		VisitHistoryInfoParam t = (VisitHistoryInfoParam) obj;
		if (!JceUtil.a(this.udbUserId, t.udbUserId)
				|| !JceUtil.a(this.language, t.language)
				|| !JceUtil.a(this.startVisit, t.startVisit)
				|| !JceUtil.a(this.endVisit, t.endVisit)
				|| !JceUtil.a(this.sUA, t.sUA)
				|| !JceUtil.a(this.countryCode, t.countryCode)
		)
			return false;
		
		return true;
	}
	
	/**
	 * Uses the same six fields in the same order as equals, so objects that compare equal build
	 * identical inputs here.
	 */
	@Override
	public int hashCode() {
		return Arrays.hashCode(new int[] {
				JceUtil.a(this.udbUserId),
				JceUtil.a(this.language),
				JceUtil.a(this.startVisit),
				JceUtil.a(this.endVisit),
				JceUtil.a(this.sUA),
				JceUtil.a(this.countryCode)
		});
	}

	/**
	 * Returns null if super.clone throws CloneNotSupportedException, because the exception is
	 * swallowed.
	 */
	@Override
	public Object clone() {
		Object o = null;
		try {
			o = super.clone();
		} catch (CloneNotSupportedException e) {
		}
		return o;
	}
	
	
	@Override
	public int describeContents() {
		return 0;
	}
	
	/**
	 * The flags are ignored, and the struct is stored as one byte array from writeTo, which
	 * CREATOR reads back with createByteArray.
	 */
	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		JceOutputStream _os = new JceOutputStream();
		writeTo(_os);
		byte[] _buf = _os.b();
		parcel.writeByteArray(_buf);
	}
	
	public String className() {
		return "NimoBuss.VisitHistoryInfoParam";
	}
	
	public String fullClassName() {
		return "com.calnorel.wup.nimo_buss.VisitHistoryInfoParam";
	}
	

	public static final Parcelable.Creator<VisitHistoryInfoParam> CREATOR = new Parcelable.Creator<VisitHistoryInfoParam>() 
	{
		public VisitHistoryInfoParam createFromParcel(Parcel parcel) 
		{
			return readFromParcel(parcel);
		}
		// Decodes into a new default instance, so any tag missing from the bytes leaves that field
		// at its initializer.
		public VisitHistoryInfoParam readFromParcel(Parcel parcel) 
		{
			byte[] _buf = parcel.createByteArray();
			JceInputStream _is = new JceInputStream();
			_is.a(_buf);
			VisitHistoryInfoParam _g = new VisitHistoryInfoParam();
			_g.readFrom(_is);
			return _g;
		}
		public VisitHistoryInfoParam[] newArray(int size)
		{
			return createArray(size) ;
		}
		public VisitHistoryInfoParam[] createArray(int size) 
		{
			return new VisitHistoryInfoParam[size];
		}
	};
	
}
