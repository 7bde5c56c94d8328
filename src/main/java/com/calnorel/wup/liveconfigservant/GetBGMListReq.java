/*
 * Holds a nested UserId struct plus three ints as a JCE struct that can also be sent through an
 * Android Parcel. writeTo and readFrom pair the fields with numbers 0 to 3, and the Parcel methods
 * wrap them as a single byte array. A static UserId, created on the first readFrom, is shared by
 * every instance. iLimit starts at 20, while the other ints start at 0.
 */
package com.calnorel.wup.liveconfigservant;

public class GetBGMListReq extends com.duowan.taf.jce.JceStruct implements android.os.Parcelable, java.lang.Cloneable {
	/**
	 * tUserId is set to null explicitly; the other setters write back their initialized values,
	 * leaving iRoomType 0, iPage 0 and iLimit 20.
	 */
	public GetBGMListReq(){
		setTUserId(null);
		setIRoomType(this.iRoomType);
		setIPage(this.iPage);
		setILimit(this.iLimit);
		
	}
	
	/**
	 * The UserId reference is stored as given, not copied, so callers share that object with this
	 * request.
	 */
	public GetBGMListReq(com.calnorel.wup.nimobase.UserId tUserId,int iRoomType,int iPage,int iLimit){
		setTUserId(tUserId);
		setIRoomType(iRoomType);
		setIPage(iPage);
		setILimit(iLimit);
		
	}
	
	public String className()
	{
		return "Nimo.GetBGMListReq";
	}
	public String fullClassName()
	{
		return "com.calnorel.wup.liveconfigservant.GetBGMListReq";
	}
	public com.calnorel.wup.nimobase.UserId tUserId = null;
	public com.calnorel.wup.nimobase.UserId getTUserId() {
		return tUserId;
	}
	public void  setTUserId(com.calnorel.wup.nimobase.UserId value) {
		this.tUserId = value;
	}
	public int iRoomType = 0;
	public int getIRoomType() {
		return iRoomType;
	}
	public void  setIRoomType(int value) {
		this.iRoomType = value;
	}
	public int iPage = 0;
	public int getIPage() {
		return iPage;
	}
	public void  setIPage(int value) {
		this.iPage = value;
	}
	/**
	 * The only field with a non-zero default; a request built with the no-argument constructor
	 * carries 20 here unless it is changed.
	 */
	public int iLimit = 20;
	public int getILimit() {
		return iLimit;
	}
	public void  setILimit(int value) {
		this.iLimit = value;
	}
	@Override
	public boolean equals(Object obj)
	{
		if(this==obj) return true;
		if(null == obj) return false; 
		if(getClass() != obj.getClass()) return false; 
		GetBGMListReq t=(GetBGMListReq) obj;
		return (
				true&&
			com.duowan.taf.jce.JceUtil.a(tUserId, t.tUserId)&&
			com.duowan.taf.jce.JceUtil.a(iRoomType, t.iRoomType)&&
			com.duowan.taf.jce.JceUtil.a(iPage, t.iPage)&&
			com.duowan.taf.jce.JceUtil.a(iLimit, t.iLimit)&&

	    true);
	}
	@Override
	public int hashCode()
	{
		int hashes[]={
			com.duowan.taf.jce.JceUtil.a(tUserId),
			com.duowan.taf.jce.JceUtil.a(iRoomType),
			com.duowan.taf.jce.JceUtil.a(iPage),
			com.duowan.taf.jce.JceUtil.a(iLimit),
		
		};
		return java.util.Arrays.hashCode(hashes);
	}
	/**
	 * The clone shares the same UserId object as the original, because Object.clone copies only
	 * the reference.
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
	 * A null tUserId is skipped, so number 0 is absent from the output, while the three ints are
	 * always written under numbers 1 to 3.
	 */
	@Override
	public void writeTo(com.duowan.taf.jce.JceOutputStream _os)
	{
		if (null != tUserId) 
		{
			_os.a(tUserId,0);
		}
		_os.a(iRoomType,1);
		_os.a(iPage,2);
		_os.a(iLimit,3);

	}
	/**
	 * The static cache_tUserId is created once and then passed on every call, so all instances
	 * reuse the same UserId object as the first argument. The result is cast back to UserId before
	 * it is stored.
	 */
	public void readFrom(com.duowan.taf.jce.JceInputStream _is)
	{
		if (cache_tUserId == null) {
			cache_tUserId = new com.calnorel.wup.nimobase.UserId();
		}
		this.setTUserId( (com.calnorel.wup.nimobase.UserId) _is.b(cache_tUserId,0,false));
		this.setIRoomType( (int) _is.a(iRoomType,1,false));
		this.setIPage( (int) _is.a(iPage,2,false));
		this.setILimit( (int) _is.a(iLimit,3,false));

	}
	public void display(StringBuilder _os, int _level)
	{
		com.duowan.taf.jce.JceDisplayer _ds=new com.duowan.taf.jce.JceDisplayer(_os,_level);
		_ds.a(tUserId,"tUserId");
		_ds.a(iRoomType,"iRoomType");
		_ds.a(iPage,"iPage");
		_ds.a(iLimit,"iLimit");

	}

	@Override
	public int describeContents() {
		return 0;
	}
	/**
	 * Everything reaches the Parcel as the byte array produced by writeTo, and that array is all
	 * createFromParcel reads.
	 */
	@Override
	public void writeToParcel(android.os.Parcel _os, int flag) {
		com.duowan.taf.jce.JceOutputStream _jos = new com.duowan.taf.jce.JceOutputStream();
		writeTo(_jos);
		_os.writeByteArray(_jos.b());
	}
	public static final android.os.Parcelable.Creator<GetBGMListReq> CREATOR = new android.os.Parcelable.Creator<GetBGMListReq>()
	{
	    // A default instance is filled by readFrom, so iLimit starts at 20 before readFrom runs.
	    public GetBGMListReq createFromParcel(android.os.Parcel _os) {
			byte[] b = _os.createByteArray();
			com.duowan.taf.jce.JceInputStream _jis = new com.duowan.taf.jce.JceInputStream();
			_jis.a(b);
			GetBGMListReq _t = new GetBGMListReq();
			_t.readFrom(_jis);
			return _t;
		}
	    public GetBGMListReq[] newArray(int i) {
			return new GetBGMListReq[i];
			}
	    };
	
	/**
	 * Null until the first readFrom runs, after which it holds a default UserId shared by every
	 * GetBGMListReq.
	 */
	static com.calnorel.wup.nimobase.UserId cache_tUserId;

}
