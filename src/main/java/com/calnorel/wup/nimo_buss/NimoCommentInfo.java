/*
 * Groups one top-level NimoCommentBaseInfo with a list of NimoCommentBaseInfo sub-comments,
 * encodable as a JCE struct and as an Android Parcelable. writeTo puts the top-level comment at
 * number 0 and the list at 1, omitting either when null. readFrom reads them back at the same
 * numbers. Parceling serializes through writeTo into a byte array, and CREATOR rebuilds an
 * instance through readFrom. readFrom relies on two static, lazily built objects: a
 * NimoCommentBaseInfo and a list holding one such element.
 */
package com.calnorel.wup.nimo_buss;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class NimoCommentInfo extends JceStruct implements Parcelable, Cloneable {
    public NimoCommentBaseInfo nimoCommentBaseInfo = null;
    public ArrayList<NimoCommentBaseInfo> subComments = null;

    /**
     * Both fields start null, so writeTo on a default instance writes neither number.
     */
    public NimoCommentInfo() { setNimoCommentBaseInfo(null) ; setSubComments(subComments) ; }
    public NimoCommentInfo(NimoCommentBaseInfo nimoCommentBaseInfo, ArrayList<NimoCommentBaseInfo> subComments) {
        setNimoCommentBaseInfo(nimoCommentBaseInfo) ; setSubComments(subComments) ;
    }
public NimoCommentBaseInfo getNimoCommentBaseInfo()
{
    return this.nimoCommentBaseInfo;
}
public void setNimoCommentBaseInfo(NimoCommentBaseInfo nimoCommentBaseInfo)
{
    this.nimoCommentBaseInfo = nimoCommentBaseInfo;
}
public ArrayList<NimoCommentBaseInfo> getSubComments()
{
    return this.subComments;
}
/**
 * Stores the list reference itself, so later changes to the caller's list show up in this object,
 * in equals and hashCode, and in the next encoding.
 */
public void setSubComments(ArrayList<NimoCommentBaseInfo> subComments)
{
    this.subComments = subComments;
}
public boolean equals(Object object)
{
    if (this == object)
        return true;
    if (object == null)
        return false;
    if (getClass() != object.getClass())
        return false;
    NimoCommentInfo comparisonObj = (NimoCommentInfo) object;
    // Both fields must match for equality, and hashCode below uses the same two fields.
    return 
    JceUtil.a(this.nimoCommentBaseInfo, comparisonObj.nimoCommentBaseInfo)&&
    JceUtil.a(this.subComments, comparisonObj.subComments);
}
public int hashCode()
{
    return 
    Arrays.hashCode(
    new int[] {
    JceUtil.a(this.nimoCommentBaseInfo),
    JceUtil.a(this.subComments)    }
    );
}
public Object clone()
{
    Object o = null;
    try {
        o = super.clone();
    } 
    catch (CloneNotSupportedException e) {
    }
    return o;
}
public void writeTo(JceOutputStream _os)
{
    // The null checks keep absent fields out of the output. An empty but non-null subComments list
    // is still written at number 1.
    if (null != nimoCommentBaseInfo)
    {
        _os.a(nimoCommentBaseInfo, 0);
    }
    
    if (null != subComments)
    {
        _os.a(subComments, 1);
    }
    
}
/**
 * Both are static and shared by all instances, filled on the first readFrom and reused by every
 * later call.
 */
static NimoCommentBaseInfo cache_nimoCommentBaseInfo;
static ArrayList<NimoCommentBaseInfo> cache_subComments;
public void readFrom(JceInputStream _is)
{
    if (cache_nimoCommentBaseInfo == null)
    {
        cache_nimoCommentBaseInfo = new NimoCommentBaseInfo();
    }
    setNimoCommentBaseInfo( (NimoCommentBaseInfo) _is.b(cache_nimoCommentBaseInfo, 0, false) );
    if (cache_subComments == null)
    {
        cache_subComments = new ArrayList<NimoCommentBaseInfo>();
        // sample element tells the reader which element type to decode
        cache_subComments.add(new NimoCommentBaseInfo());
    }
    // The list passed to a is the shared static one, not this.subComments. The returned value is
    // cast to ArrayList<NimoCommentBaseInfo> without a runtime check on its elements.
    setSubComments( (ArrayList<NimoCommentBaseInfo>) _is.a(cache_subComments, 1, false) );
}
public void display(StringBuilder _os, int _level)
{
    JceDisplayer _ds = new JceDisplayer(_os, _level) ;
    _ds.a(nimoCommentBaseInfo, "nimoCommentBaseInfo");
    _ds.a(subComments, "subComments");
}
public int describeContents()
{
    return 0;
}
public void writeToParcel(Parcel parcel, int flags)
{
    // Encodes the struct through writeTo and writes the bytes as one array. flags is not used.
    JceOutputStream _os = new JceOutputStream();
    writeTo(_os);
    parcel.writeByteArray(_os.b());
}
public static final Parcelable.Creator<NimoCommentInfo> CREATOR = new Parcelable.Creator<NimoCommentInfo>() {
    @Override
    public NimoCommentInfo createFromParcel(Parcel parcel) {
        byte[] dat = parcel.createByteArray();
        JceInputStream _is = new JceInputStream();
        _is.a(dat);
        NimoCommentInfo _jceStruct = new NimoCommentInfo();
        _jceStruct.readFrom(_is);
        return _jceStruct;
    }

    @Override
    public NimoCommentInfo[] newArray(int size) {
        return new NimoCommentInfo[size];
    }
};
public String className()
{
    return "NimoBuss.NimoCommentInfo";
}
public String fullClassName()
{
    return "com.calnorel.wup.nimo_buss.NimoCommentInfo";
}
}
