/*
 * Holds a comment's content as an int type plus an optional nested VideoCommentContent, encodable
 * as a JCE struct and passable as an Android Parcelable. writeTo and readFrom use number 0 for
 * iType and 1 for vContent. The Parcelable path wraps those two methods around a single byte
 * array. When reading vContent, readFrom hands b a static, lazily built VideoCommentContent.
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

public class NimoCommentContent extends JceStruct implements Parcelable, Cloneable {
    public int iType = 0;
    public VideoCommentContent vContent = null;

    /**
     * A default instance has iType 0 and a null vContent.
     */
    public NimoCommentContent() { setIType(0) ; setVContent(vContent) ; }
    public NimoCommentContent(int iType, VideoCommentContent vContent) {
        setIType(iType) ; setVContent(vContent) ;
    }
public int getIType()
{
    return this.iType;
}
public void setIType(int iType)
{
    this.iType = iType;
}
public VideoCommentContent getVContent()
{
    return this.vContent;
}
public void setVContent(VideoCommentContent vContent)
{
    this.vContent = vContent;
}
public boolean equals(Object object)
{
    if (this == object)
        return true;
    if (object == null)
        return false;
    // The getClass comparison rejects subclass instances. Both equals and hashCode cover exactly
    // iType and vContent.
    if (getClass() != object.getClass())
        return false;
    NimoCommentContent comparisonObj = (NimoCommentContent) object;
    return 
    JceUtil.a(this.iType, comparisonObj.iType)&&
    JceUtil.a(this.vContent, comparisonObj.vContent);
}
public int hashCode()
{
    return 
    Arrays.hashCode(
    new int[] {
    JceUtil.a(this.iType),
    JceUtil.a(this.vContent)    }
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
    _os.a(iType, 0);
    // vContent is written only when non-null, but iType is always written, so even a default
    // instance produces output for number 0.
    if (null != vContent)
    {
        _os.a(vContent, 1);
    }
    
}
/**
 * Shared by every instance and created on the first readFrom. It is passed to b instead of
 * building a new VideoCommentContent on each read.
 */
static VideoCommentContent cache_vContent;
public void readFrom(JceInputStream _is)
{
    setIType( _is.a(iType, 0, false) ) ;
    if (cache_vContent == null)
    {
        cache_vContent = new VideoCommentContent();
    }
    setVContent( (VideoCommentContent) _is.b(cache_vContent, 1, false) );
}
public void display(StringBuilder _os, int _level)
{
    JceDisplayer _ds = new JceDisplayer(_os, _level) ;
    _ds.a(iType, "iType");
    _ds.a(vContent, "vContent");
}
public int describeContents()
{
    return 0;
}
public void writeToParcel(Parcel parcel, int flags)
{
    // flags is ignored. The parcel carries the writeTo encoding as one byte array, which CREATOR
    // decodes through readFrom into a default-constructed instance.
    JceOutputStream _os = new JceOutputStream();
    writeTo(_os);
    parcel.writeByteArray(_os.b());
}
public static final Parcelable.Creator<NimoCommentContent> CREATOR = new Parcelable.Creator<NimoCommentContent>() {
    @Override
    public NimoCommentContent createFromParcel(Parcel parcel) {
        byte[] dat = parcel.createByteArray();
        JceInputStream _is = new JceInputStream();
        _is.a(dat);
        NimoCommentContent _jceStruct = new NimoCommentContent();
        _jceStruct.readFrom(_is);
        return _jceStruct;
    }

    @Override
    public NimoCommentContent[] newArray(int size) {
        return new NimoCommentContent[size];
    }
};
public String className()
{
    return "NimoBuss.NimoCommentContent";
}
public String fullClassName()
{
    return "com.calnorel.wup.nimo_buss.NimoCommentContent";
}
}
