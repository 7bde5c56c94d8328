/*
 * Holds fifteen public fields (nine ints, five strings and one String-to-String map) as a JCE
 * struct that can also travel inside an Android Parcel. writeTo and readFrom walk the fields in
 * the same order, pairing each with a fixed number from 0 to 14. The Parcel path goes through them
 * too: writeToParcel stores the writeTo output as one byte array, and CREATOR builds a default
 * instance and fills it with readFrom from that array. equals, hashCode and display cover all
 * fifteen fields. A static map, created on the first readFrom, is shared by every instance.
 */
package com.calnorel.wup.linkmicserverbase;

/**
 * Extending JceStruct supplies the writeTo/readFrom/display contract; implementing Cloneable is
 * what lets Object.clone in clone() succeed.
 */
public class PKRankInfo extends com.duowan.taf.jce.JceStruct implements android.os.Parcelable, java.lang.Cloneable {
	/**
	 * Field initializers run before this body, so each setter writes back the value the field
	 * already holds. A new instance has every int at 0 except iGrade and iStage at 1, every string
	 * at "", and mRankName null.
	 */
	public PKRankInfo(){
		setIStatus(this.iStatus);
		setISeason(this.iSeason);
		setSSeasonName(this.sSeasonName);
		setIGrade(this.iGrade);
		setSGradeName(this.sGradeName);
		setIStage(this.iStage);
		setSStageName(this.sStageName);
		setSRankName(this.sRankName);
		setINowStar(this.iNowStar);
		setINextStageStar(this.iNextStageStar);
		setSGradeIcon(this.sGradeIcon);
		setITotalStar(this.iTotalStar);
		setIRanking(this.iRanking);
		setIRankEntraceAvailable(this.iRankEntraceAvailable);
		setMRankName(this.mRankName);
		
	}
	
	/**
	 * Stores every argument as given, with no null checks. The map reference is kept rather than
	 * copied, because the setter only assigns it, so later changes the caller makes to that map
	 * show through here.
	 */
	public PKRankInfo(int iStatus,int iSeason,String sSeasonName,int iGrade,String sGradeName,int iStage,String sStageName,String sRankName,int iNowStar,int iNextStageStar,String sGradeIcon,int iTotalStar,int iRanking,int iRankEntraceAvailable,java.util.Map<String, String> mRankName){
		setIStatus(iStatus);
		setISeason(iSeason);
		setSSeasonName(sSeasonName);
		setIGrade(iGrade);
		setSGradeName(sGradeName);
		setIStage(iStage);
		setSStageName(sStageName);
		setSRankName(sRankName);
		setINowStar(iNowStar);
		setINextStageStar(iNextStageStar);
		setSGradeIcon(sGradeIcon);
		setITotalStar(iTotalStar);
		setIRanking(iRanking);
		setIRankEntraceAvailable(iRankEntraceAvailable);
		setMRankName(mRankName);
		
	}
	
	/**
	 * Returns a fixed name that is separate from the Java class name returned by fullClassName.
	 */
	public String className()
	{
		return "Nimo.PKRankInfo";
	}
	public String fullClassName()
	{
		return "com.calnorel.wup.linkmicserverbase.PKRankInfo";
	}
	public int iStatus = 0;
	public int getIStatus() {
		return iStatus;
	}
	public void  setIStatus(int value) {
		this.iStatus = value;
	}
	public int iSeason = 0;
	public int getISeason() {
		return iSeason;
	}
	public void  setISeason(int value) {
		this.iSeason = value;
	}
	public String sSeasonName = "";
	public String getSSeasonName() {
		return sSeasonName;
	}
	public void  setSSeasonName(String value) {
		this.sSeasonName = value;
	}
	/**
	 * Like iStage, this field starts at 1 rather than 0, and that is the value a default instance
	 * carries into writeTo.
	 */
	public int iGrade = 1;
	public int getIGrade() {
		return iGrade;
	}
	public void  setIGrade(int value) {
		this.iGrade = value;
	}
	public String sGradeName = "";
	public String getSGradeName() {
		return sGradeName;
	}
	public void  setSGradeName(String value) {
		this.sGradeName = value;
	}
	public int iStage = 1;
	public int getIStage() {
		return iStage;
	}
	public void  setIStage(int value) {
		this.iStage = value;
	}
	public String sStageName = "";
	public String getSStageName() {
		return sStageName;
	}
	public void  setSStageName(String value) {
		this.sStageName = value;
	}
	public String sRankName = "";
	public String getSRankName() {
		return sRankName;
	}
	public void  setSRankName(String value) {
		this.sRankName = value;
	}
	public int iNowStar = 0;
	public int getINowStar() {
		return iNowStar;
	}
	public void  setINowStar(int value) {
		this.iNowStar = value;
	}
	public int iNextStageStar = 0;
	public int getINextStageStar() {
		return iNextStageStar;
	}
	public void  setINextStageStar(int value) {
		this.iNextStageStar = value;
	}
	public String sGradeIcon = "";
	public String getSGradeIcon() {
		return sGradeIcon;
	}
	public void  setSGradeIcon(String value) {
		this.sGradeIcon = value;
	}
	public int iTotalStar = 0;
	public int getITotalStar() {
		return iTotalStar;
	}
	public void  setITotalStar(int value) {
		this.iTotalStar = value;
	}
	public int iRanking = 0;
	public int getIRanking() {
		return iRanking;
	}
	public void  setIRanking(int value) {
		this.iRanking = value;
	}
	public int iRankEntraceAvailable = 0;
	public int getIRankEntraceAvailable() {
		return iRankEntraceAvailable;
	}
	public void  setIRankEntraceAvailable(int value) {
		this.iRankEntraceAvailable = value;
	}
	/**
	 * Null by default, and a null here is what makes writeTo leave out number 14 entirely.
	 */
	public java.util.Map<String, String> mRankName = null;
	public java.util.Map<String, String> getMRankName() {
		return mRankName;
	}
	public void  setMRankName(java.util.Map<String, String> value) {
		this.mRankName = value;
	}
	/**
	 * The getClass test means an instance of a subclass never equals a PKRankInfo. Otherwise every
	 * field is passed pairwise to the same helper, and all fifteen results must be true. The
	 * literal trues at both ends only anchor the && chain.
	 */
	@Override
	public boolean equals(Object obj)
	{
		if(this==obj) return true;
		if(null == obj) return false; 
		if(getClass() != obj.getClass()) return false; 
		PKRankInfo t=(PKRankInfo) obj;
		return (
				true&&
			com.duowan.taf.jce.JceUtil.a(iStatus, t.iStatus)&&
			com.duowan.taf.jce.JceUtil.a(iSeason, t.iSeason)&&
			com.duowan.taf.jce.JceUtil.a(sSeasonName, t.sSeasonName)&&
			com.duowan.taf.jce.JceUtil.a(iGrade, t.iGrade)&&
			com.duowan.taf.jce.JceUtil.a(sGradeName, t.sGradeName)&&
			com.duowan.taf.jce.JceUtil.a(iStage, t.iStage)&&
			com.duowan.taf.jce.JceUtil.a(sStageName, t.sStageName)&&
			com.duowan.taf.jce.JceUtil.a(sRankName, t.sRankName)&&
			com.duowan.taf.jce.JceUtil.a(iNowStar, t.iNowStar)&&
			com.duowan.taf.jce.JceUtil.a(iNextStageStar, t.iNextStageStar)&&
			com.duowan.taf.jce.JceUtil.a(sGradeIcon, t.sGradeIcon)&&
			com.duowan.taf.jce.JceUtil.a(iTotalStar, t.iTotalStar)&&
			com.duowan.taf.jce.JceUtil.a(iRanking, t.iRanking)&&
			com.duowan.taf.jce.JceUtil.a(iRankEntraceAvailable, t.iRankEntraceAvailable)&&
			com.duowan.taf.jce.JceUtil.a(mRankName, t.mRankName)&&

	    true);
	}
	/**
	 * Collects one value per field, in the same set of fields that equals compares, so objects
	 * that are equal get the same hash. Arrays.hashCode then folds them as 31*h + element,
	 * starting from h = 1.
	 */
	@Override
	public int hashCode()
	{
		int hashes[]={
			com.duowan.taf.jce.JceUtil.a(iStatus),
			com.duowan.taf.jce.JceUtil.a(iSeason),
			com.duowan.taf.jce.JceUtil.a(sSeasonName),
			com.duowan.taf.jce.JceUtil.a(iGrade),
			com.duowan.taf.jce.JceUtil.a(sGradeName),
			com.duowan.taf.jce.JceUtil.a(iStage),
			com.duowan.taf.jce.JceUtil.a(sStageName),
			com.duowan.taf.jce.JceUtil.a(sRankName),
			com.duowan.taf.jce.JceUtil.a(iNowStar),
			com.duowan.taf.jce.JceUtil.a(iNextStageStar),
			com.duowan.taf.jce.JceUtil.a(sGradeIcon),
			com.duowan.taf.jce.JceUtil.a(iTotalStar),
			com.duowan.taf.jce.JceUtil.a(iRanking),
			com.duowan.taf.jce.JceUtil.a(iRankEntraceAvailable),
			com.duowan.taf.jce.JceUtil.a(mRankName),
		
		};
		return java.util.Arrays.hashCode(hashes);
	}
	/**
	 * Object.clone copies the fields shallowly, so the clone and the original share the same
	 * mRankName map. If the exception path were ever taken, the method would return null.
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
	 * Ints are always written. Strings and the map are written only when they are non-null, so a
	 * null field simply has no entry under its number. These numbers must stay in step with
	 * readFrom, or values land in the wrong fields.
	 */
	@Override
	public void writeTo(com.duowan.taf.jce.JceOutputStream _os)
	{
		_os.a(iStatus,0);
		_os.a(iSeason,1);
		if (null != sSeasonName) 
		{
			_os.c(sSeasonName,2);
		}
		_os.a(iGrade,3);
		if (null != sGradeName) 
		{
			_os.c(sGradeName,4);
		}
		_os.a(iStage,5);
		if (null != sStageName) 
		{
			_os.c(sStageName,6);
		}
		if (null != sRankName) 
		{
			_os.c(sRankName,7);
		}
		_os.a(iNowStar,8);
		_os.a(iNextStageStar,9);
		if (null != sGradeIcon) 
		{
			_os.c(sGradeIcon,10);
		}
		_os.a(iTotalStar,11);
		_os.a(iRanking,12);
		_os.a(iRankEntraceAvailable,13);
		if (null != mRankName) 
		{
			_os.a(mRankName, 14);
		}

	}
	/**
	 * Overwrites every field through its setter, using the same numbers as writeTo. Int reads also
	 * pass the field's current value, and every call passes false as its last argument.
	 */
	public void readFrom(com.duowan.taf.jce.JceInputStream _is)
	{
		this.setIStatus( (int) _is.a(iStatus,0,false));
		this.setISeason( (int) _is.a(iSeason,1,false));
		this.setSSeasonName( _is.a(2,false));
		this.setIGrade( (int) _is.a(iGrade,3,false));
		this.setSGradeName( _is.a(4,false));
		this.setIStage( (int) _is.a(iStage,5,false));
		this.setSStageName( _is.a(6,false));
		this.setSRankName( _is.a(7,false));
		this.setINowStar( (int) _is.a(iNowStar,8,false));
		this.setINextStageStar( (int) _is.a(iNextStageStar,9,false));
		this.setSGradeIcon( _is.a(10,false));
		this.setITotalStar( (int) _is.a(iTotalStar,11,false));
		this.setIRanking( (int) _is.a(iRanking,12,false));
		this.setIRankEntraceAvailable( (int) _is.a(iRankEntraceAvailable,13,false));
		if (cache_mRankName == null) {
			// The prototype entry gives the reader the key and value types
			cache_mRankName = new java.util.HashMap<>();
			cache_mRankName.put("", "");
		}
		this.setMRankName((java.util.Map)  _is.a(cache_mRankName,14,false));

	}
	/**
	 * Sends each field, together with its name, to a JceDisplayer built on the caller's builder
	 * and indent level, in declaration order.
	 */
	public void display(StringBuilder _os, int _level)
	{
		com.duowan.taf.jce.JceDisplayer _ds=new com.duowan.taf.jce.JceDisplayer(_os,_level);
		_ds.a(iStatus,"iStatus");
		_ds.a(iSeason,"iSeason");
		_ds.a(sSeasonName,"sSeasonName");
		_ds.a(iGrade,"iGrade");
		_ds.a(sGradeName,"sGradeName");
		_ds.a(iStage,"iStage");
		_ds.a(sStageName,"sStageName");
		_ds.a(sRankName,"sRankName");
		_ds.a(iNowStar,"iNowStar");
		_ds.a(iNextStageStar,"iNextStageStar");
		_ds.a(sGradeIcon,"sGradeIcon");
		_ds.a(iTotalStar,"iTotalStar");
		_ds.a(iRanking,"iRanking");
		_ds.a(iRankEntraceAvailable,"iRankEntraceAvailable");
		_ds.a(mRankName,"mRankName");

	}

	/**
	 * Returns 0 because the Parcel holds nothing but a plain byte array.
	 */
	@Override
	public int describeContents() {
		return 0;
	}
	/**
	 * The whole struct goes into the Parcel as a single byte array; createFromParcel expects
	 * exactly that one array.
	 */
	@Override
	public void writeToParcel(android.os.Parcel _os, int flag) {
		com.duowan.taf.jce.JceOutputStream _jos = new com.duowan.taf.jce.JceOutputStream();
		writeTo(_jos);
		_os.writeByteArray(_jos.b());
	}
	public static final android.os.Parcelable.Creator<PKRankInfo> CREATOR = new android.os.Parcelable.Creator<PKRankInfo>()
	{
	    // Reads back the single byte array, then starts from a default instance so that readFrom
	    // has the constructor's values in place before it overwrites them.
	    public PKRankInfo createFromParcel(android.os.Parcel _os) {
			byte[] b = _os.createByteArray();
			com.duowan.taf.jce.JceInputStream _jis = new com.duowan.taf.jce.JceInputStream();
			_jis.a(b);
			PKRankInfo _t = new PKRankInfo();
			_t.readFrom(_jis);
			return _t;
		}
	    // Returns an array of i null slots, as Parcelable.Creator requires.
	    public PKRankInfo[] newArray(int i) {
			return new PKRankInfo[i];
			}
	    };
	
	/**
	 * Created once, on the first readFrom, and reused by every later readFrom across all
	 * instances.
	 */
	static java.util.Map<String, String> cache_mRankName;
}
