/*
 * Carries four request values as a JCE struct that can also be parceled on Android: a BaseParam, a
 * topic id string, a sync key string and an int count. writeTo writes them at numbers 0 to 3,
 * skipping null references, and readFrom reads the same numbers in the same order. Parceling wraps
 * writeTo's bytes in one byte array, and CREATOR rebuilds a default instance through readFrom.
 * equals and hashCode both use all four fields.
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

public class NimoGetCommentListReq extends JceStruct implements Parcelable, Cloneable {
    public BaseParam baseParam = null;
    public String sTopicId = "";
    public String sSyncKey = "";
    public int iCount = 0;

    /**
     * A default instance has a null baseParam, empty strings and an iCount of 0.
     */
    public NimoGetCommentListReq() { setBaseParam(null) ; setSTopicId(sTopicId) ; setSSyncKey(sSyncKey) ; setICount(iCount) ; }
    /**
     * Arguments are stored as given. A null baseParam or string is allowed and is then left out by
     * writeTo.
     */
    public NimoGetCommentListReq(BaseParam baseParam, String sTopicId, String sSyncKey, int iCount) {
        setBaseParam(baseParam) ; setSTopicId(sTopicId) ; setSSyncKey(sSyncKey) ; setICount(iCount) ;
    }
public BaseParam getBaseParam()
{
    return this.baseParam;
}
public void setBaseParam(BaseParam baseParam)
{
    this.baseParam = baseParam;
}
public String getSTopicId()
{
    return this.sTopicId;
}
public void setSTopicId(String sTopicId)
{
    this.sTopicId = sTopicId;
}
public String getSSyncKey()
{
    return this.sSyncKey;
}
public void setSSyncKey(String sSyncKey)
{
    this.sSyncKey = sSyncKey;
}
public int getICount()
{
    return this.iCount;
}
public void setICount(int iCount)
{
    this.iCount = iCount;
}
public boolean equals(Object object)
{
    if (this == object)
        return true;
    if (object == null)
        return false;
    if (getClass() != object.getClass())
        return false;
    // Because of the exact class match above, subclass instances never compare equal, and all four
    // fields must match.
    NimoGetCommentListReq comparisonObj = (NimoGetCommentListReq) object;
    return 
    JceUtil.a(this.baseParam, comparisonObj.baseParam)&&
    JceUtil.a(this.sTopicId, comparisonObj.sTopicId)&&
    JceUtil.a(this.sSyncKey, comparisonObj.sSyncKey)&&
    JceUtil.a(this.iCount, comparisonObj.iCount);
}
public int hashCode()
{
    // Hashes the four per-field values in declaration order, the same fields that equals compares.
    return 
    Arrays.hashCode(
    new int[] {
    JceUtil.a(this.baseParam),
    JceUtil.a(this.sTopicId),
    JceUtil.a(this.sSyncKey),
    JceUtil.a(this.iCount)    }
    );
}
public Object clone()
{
    Object o = null;
    try {
        // If the superclass throws CloneNotSupportedException, the exception is swallowed and null
        // is returned.
        o = super.clone();
    } 
    catch (CloneNotSupportedException e) {
    }
    return o;
}
public void writeTo(JceOutputStream _os)
{
    // Only non-null references are written, so numbers 0 to 2 can be absent. iCount at 3 is always
    // written, even when it is 0.
    if (null != baseParam)
    {
        _os.a(baseParam, 0);
    }
    
    if (null != sTopicId)
    {
        _os.c(sTopicId, 1);
    }
    
    if (null != sSyncKey)
    {
        _os.c(sSyncKey, 2);
    }
    
    _os.a(iCount, 3);
}
/**
 * Created on the first readFrom and shared by every instance. It is passed to b for number 0
 * instead of a new BaseParam on each read.
 */
static BaseParam cache_baseParam;
public void readFrom(JceInputStream _is)
{
    if (cache_baseParam == null)
    {
        cache_baseParam = new BaseParam();
    }
    setBaseParam( (BaseParam) _is.b(cache_baseParam, 0, false) );
    setSTopicId( _is.a(1, false) ) ;
    setSSyncKey( _is.a(2, false) ) ;
    // The current iCount is passed as the first argument; on a default-constructed instance that
    // value is 0.
    setICount( _is.a(iCount, 3, false) ) ;
}
public void display(StringBuilder _os, int _level)
{
    // Appends the four fields with their names, in the same order writeTo uses.
    JceDisplayer _ds = new JceDisplayer(_os, _level) ;
    _ds.a(baseParam, "baseParam");
    _ds.a(sTopicId, "sTopicId");
    _ds.a(sSyncKey, "sSyncKey");
    _ds.a(iCount, "iCount");
}
public int describeContents()
{
    return 0;
}
public void writeToParcel(Parcel parcel, int flags)
{
    JceOutputStream _os = new JceOutputStream();
    writeTo(_os);
    parcel.writeByteArray(_os.b());
}
public static final Parcelable.Creator<NimoGetCommentListReq> CREATOR = new Parcelable.Creator<NimoGetCommentListReq>() {
    @Override
    public NimoGetCommentListReq createFromParcel(Parcel parcel) {
        // Decodes bytes produced by writeToParcel: the array is loaded into a new stream and read
        // into a default-constructed instance.
        byte[] dat = parcel.createByteArray();
        JceInputStream _is = new JceInputStream();
        _is.a(dat);
        NimoGetCommentListReq _jceStruct = new NimoGetCommentListReq();
        _jceStruct.readFrom(_is);
        return _jceStruct;
    }

    @Override
    public NimoGetCommentListReq[] newArray(int size) {
        return new NimoGetCommentListReq[size];
    }
};
public String className()
{
    // Both this method and fullClassName return fixed strings: a dotted short name here, and the
    // Java package path in fullClassName.
    return "NimoBuss.NimoGetCommentListReq";
}
public String fullClassName()
{
    return "com.calnorel.wup.nimo_buss.NimoGetCommentListReq";
}
}
