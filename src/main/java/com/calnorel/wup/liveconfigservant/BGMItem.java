/*
 * Holds two ints and three strings as a JCE struct that can also be passed through an Android
 * Parcel. writeTo and readFrom visit the fields with matching numbers 0 to 4. writeToParcel and
 * CREATOR wrap those two methods, so a Parcel round trip is a writeTo followed by a readFrom into
 * a default instance.
 */
package com.calnorel.wup.liveconfigservant;

public class BGMItem extends com.duowan.taf.jce.JceStruct implements android.os.Parcelable, java.lang.Cloneable {
	/**
	 * Field initializers have already run, so these setter calls leave both ints at 0 and all
	 * three strings at "".
	 */
	public BGMItem(){
		setIWeight(this.iWeight);
		setIID(this.iID);
		setSName(this.sName);
		setSUrl(this.sUrl);
		setSSinger(this.sSinger);
		
	}
	
	public BGMItem(int iWeight,int iID,String sName,String sUrl,String sSinger){
		setIWeight(iWeight);
		setIID(iID);
		setSName(sName);
		setSUrl(sUrl);
		setSSinger(sSinger);
		
	}
	
	public String className()
	{
		return "Nimo.BGMItem";
	}
	public String fullClassName()
	{
		return "com.calnorel.wup.liveconfigservant.BGMItem";
	}
	public int iWeight = 0;
	public int getIWeight() {
		return iWeight;
	}
	public void  setIWeight(int value) {
		this.iWeight = value;
	}
	public int iID = 0;
	public int getIID() {
		return iID;
	}
	public void  setIID(int value) {
		this.iID = value;
	}
	public String sName = "";
	public String getSName() {
		return sName;
	}
	public void  setSName(String value) {
		this.sName = value;
	}
	public String sUrl = "";
	public String getSUrl() {
		return sUrl;
	}
	public void  setSUrl(String value) {
		this.sUrl = value;
	}
	public String sSinger = "";
	public String getSSinger() {
		return sSinger;
	}
	public void  setSSinger(String value) {
		this.sSinger = value;
	}
	/**
	 * Only an object of exactly this class can be equal. All five fields must match, and they are
	 * the same five fields that hashCode combines.
	 */
	@Override
	public boolean equals(Object obj)
	{
		if(this==obj) return true;
		if(null == obj) return false; 
		if(getClass() != obj.getClass()) return false; 
		BGMItem t=(BGMItem) obj;
		return (
				true&&
			com.duowan.taf.jce.JceUtil.a(iWeight, t.iWeight)&&
			com.duowan.taf.jce.JceUtil.a(iID, t.iID)&&
			com.duowan.taf.jce.JceUtil.a(sName, t.sName)&&
			com.duowan.taf.jce.JceUtil.a(sUrl, t.sUrl)&&
			com.duowan.taf.jce.JceUtil.a(sSinger, t.sSinger)&&

	    true);
	}
	@Override
	public int hashCode()
	{
		int hashes[]={
			com.duowan.taf.jce.JceUtil.a(iWeight),
			com.duowan.taf.jce.JceUtil.a(iID),
			com.duowan.taf.jce.JceUtil.a(sName),
			com.duowan.taf.jce.JceUtil.a(sUrl),
			com.duowan.taf.jce.JceUtil.a(sSinger),
		
		};
		return java.util.Arrays.hashCode(hashes);
	}
	/**
	 * The copy is shallow: it shares the same string references, which is harmless because strings
	 * cannot change.
	 */
	@Override
	public Object clone()
	{
		Object o=null;
		try{
			o=super.clone();
		}
		catch(CloneNotSupportedException ex)
		{
			// Cannot happen: this class implements Cloneable
		}
		return o;
	}
	/**
	 * Both ints are always written. A null string is skipped, so its number is absent from the
	 * output. The numbering must match readFrom.
	 */
	@Override
	public void writeTo(com.duowan.taf.jce.JceOutputStream _os)
	{
		_os.a(iWeight,0);
		_os.a(iID,1);
		if (null != sName) 
		{
			_os.c(sName,2);
		}
		if (null != sUrl) 
		{
			_os.c(sUrl,3);
		}
		if (null != sSinger) 
		{
			_os.c(sSinger,4);
		}

	}
	/**
	 * Replaces all five fields through their setters, reading the same numbers that writeTo uses.
	 */
	public void readFrom(com.duowan.taf.jce.JceInputStream _is)
	{
		this.setIWeight( (int) _is.a(iWeight,0,false));
		this.setIID( (int) _is.a(iID,1,false));
		this.setSName( _is.a(2,false));
		this.setSUrl( _is.a(3,false));
		this.setSSinger( _is.a(4,false));

	}
	public void display(StringBuilder _os, int _level)
	{
		com.duowan.taf.jce.JceDisplayer _ds=new com.duowan.taf.jce.JceDisplayer(_os,_level);
		_ds.a(iWeight,"iWeight");
		_ds.a(iID,"iID");
		_ds.a(sName,"sName");
		_ds.a(sUrl,"sUrl");
		_ds.a(sSinger,"sSinger");

	}

	@Override
	public int describeContents() {
		return 0;
	}
	/**
	 * Serializes through writeTo into one byte array; createFromParcel reads exactly that array
	 * back.
	 */
	@Override
	public void writeToParcel(android.os.Parcel _os, int flag) {
		com.duowan.taf.jce.JceOutputStream _jos = new com.duowan.taf.jce.JceOutputStream();
		writeTo(_jos);
		_os.writeByteArray(_jos.b());
	}
	public static final android.os.Parcelable.Creator<BGMItem> CREATOR = new android.os.Parcelable.Creator<BGMItem>()
	{
	    // A default instance is filled by readFrom, so any field that readFrom leaves at its prior
	    // value keeps the constructor's default.
	    public BGMItem createFromParcel(android.os.Parcel _os) {
			byte[] b = _os.createByteArray();
			com.duowan.taf.jce.JceInputStream _jis = new com.duowan.taf.jce.JceInputStream();
			_jis.a(b);
			BGMItem _t = new BGMItem();
			_t.readFrom(_jis);
			return _t;
		}
	    public BGMItem[] newArray(int i) {
			return new BGMItem[i];
			}
	    };
	
	

}
