/*
 * Holds one comment record as a JCE struct that can also travel as an Android Parcelable: four id
 * strings, a creation time, nested content, audit, like and comment counters, nested user info, a
 * like status and an author id. writeTo and readFrom walk the twelve fields in the same order,
 * using the numbers 0 to 11. writeToParcel encodes the struct through writeTo into one byte array,
 * and CREATOR decodes that array into a new instance through readFrom. readFrom reads the two
 * nested structs with the help of shared static cache instances, and equals and hashCode cover the
 * same twelve fields.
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

public class NimoCommentBaseInfo extends JceStruct implements Parcelable, Cloneable {
    public String sCommentId = "";
    public String sTopicId = "";
    public String sParentId = "";
    public String sReplyCommentId = "";
    public int iCreateTime = 0;
    public NimoCommentContent content = null;
    public int iAuditStatus = 0;
    public int iLikeCount = 0;
    public int iCommentCount = 0;
    public CommentUserInfo userInfo = null;
    public int iLikeStatus = 0;
    public String sAuthorId = "";

    /**
     * Each setter gets the field's own initializer value, and field initializers run before this
     * body. A new instance therefore has empty strings, zero ints, and null content and userInfo.
     */
    public NimoCommentBaseInfo() { setSCommentId("") ; setSTopicId(sTopicId) ; setSParentId(sParentId) ; setSReplyCommentId(sReplyCommentId) ; setICreateTime(iCreateTime) ; setContent(content) ; setIAuditStatus(iAuditStatus) ; setILikeCount(iLikeCount) ; setICommentCount(iCommentCount) ; setUserInfo(userInfo) ; setILikeStatus(iLikeStatus) ; setSAuthorId(sAuthorId) ; }
    /**
     * Arguments are stored as given. A null string or nested struct is accepted here and is later
     * left out by writeTo.
     */
    public NimoCommentBaseInfo(String sCommentId, String sTopicId, String sParentId, String sReplyCommentId, int iCreateTime, NimoCommentContent content, int iAuditStatus, int iLikeCount, int iCommentCount, CommentUserInfo userInfo, int iLikeStatus, String sAuthorId) {
        setSCommentId(sCommentId) ; setSTopicId(sTopicId) ; setSParentId(sParentId) ; setSReplyCommentId(sReplyCommentId) ; setICreateTime(iCreateTime) ; setContent(content) ; setIAuditStatus(iAuditStatus) ; setILikeCount(iLikeCount) ; setICommentCount(iCommentCount) ; setUserInfo(userInfo) ; setILikeStatus(iLikeStatus) ; setSAuthorId(sAuthorId) ;
    }
public String getSCommentId()
{
    return this.sCommentId;
}
public void setSCommentId(String sCommentId)
{
    this.sCommentId = sCommentId;
}
public String getSTopicId()
{
    return this.sTopicId;
}
public void setSTopicId(String sTopicId)
{
    this.sTopicId = sTopicId;
}
public String getSParentId()
{
    return this.sParentId;
}
public void setSParentId(String sParentId)
{
    this.sParentId = sParentId;
}
public String getSReplyCommentId()
{
    return this.sReplyCommentId;
}
public void setSReplyCommentId(String sReplyCommentId)
{
    this.sReplyCommentId = sReplyCommentId;
}
public int getICreateTime()
{
    return this.iCreateTime;
}
public void setICreateTime(int iCreateTime)
{
    this.iCreateTime = iCreateTime;
}
public NimoCommentContent getContent()
{
    return this.content;
}
public void setContent(NimoCommentContent content)
{
    this.content = content;
}
public int getIAuditStatus()
{
    return this.iAuditStatus;
}
public void setIAuditStatus(int iAuditStatus)
{
    this.iAuditStatus = iAuditStatus;
}
public int getILikeCount()
{
    return this.iLikeCount;
}
public void setILikeCount(int iLikeCount)
{
    this.iLikeCount = iLikeCount;
}
public int getICommentCount()
{
    return this.iCommentCount;
}
public void setICommentCount(int iCommentCount)
{
    this.iCommentCount = iCommentCount;
}
public CommentUserInfo getUserInfo()
{
    return this.userInfo;
}
public void setUserInfo(CommentUserInfo userInfo)
{
    this.userInfo = userInfo;
}
public int getILikeStatus()
{
    return this.iLikeStatus;
}
public void setILikeStatus(int iLikeStatus)
{
    this.iLikeStatus = iLikeStatus;
}
public String getSAuthorId()
{
    return this.sAuthorId;
}
public void setSAuthorId(String sAuthorId)
{
    this.sAuthorId = sAuthorId;
}
public boolean equals(Object object)
{
    if (this == object)
        return true;
    if (object == null)
        return false;
    // Classes must match exactly, so an instance of a subclass never equals a NimoCommentBaseInfo,
    // even with identical field values.
    if (getClass() != object.getClass())
        return false;
    NimoCommentBaseInfo comparisonObj = (NimoCommentBaseInfo) object;
    // Compares all twelve fields pairwise through JceUtil.a and stops at the first mismatch. A
    // field added to the struct must also be added here and in hashCode to keep the two
    // consistent.
    return 
    JceUtil.a(this.sCommentId, comparisonObj.sCommentId)&&
    JceUtil.a(this.sTopicId, comparisonObj.sTopicId)&&
    JceUtil.a(this.sParentId, comparisonObj.sParentId)&&
    JceUtil.a(this.sReplyCommentId, comparisonObj.sReplyCommentId)&&
    JceUtil.a(this.iCreateTime, comparisonObj.iCreateTime)&&
    JceUtil.a(this.content, comparisonObj.content)&&
    JceUtil.a(this.iAuditStatus, comparisonObj.iAuditStatus)&&
    JceUtil.a(this.iLikeCount, comparisonObj.iLikeCount)&&
    JceUtil.a(this.iCommentCount, comparisonObj.iCommentCount)&&
    JceUtil.a(this.userInfo, comparisonObj.userInfo)&&
    JceUtil.a(this.iLikeStatus, comparisonObj.iLikeStatus)&&
    JceUtil.a(this.sAuthorId, comparisonObj.sAuthorId);
}
public int hashCode()
{
    // Collects one int per field in declaration order and hashes the array, so the result depends
    // on field order as well as values. It uses the same twelve fields that equals compares.
    return 
    Arrays.hashCode(
    new int[] {
    JceUtil.a(this.sCommentId),
    JceUtil.a(this.sTopicId),
    JceUtil.a(this.sParentId),
    JceUtil.a(this.sReplyCommentId),
    JceUtil.a(this.iCreateTime),
    JceUtil.a(this.content),
    JceUtil.a(this.iAuditStatus),
    JceUtil.a(this.iLikeCount),
    JceUtil.a(this.iCommentCount),
    JceUtil.a(this.userInfo),
    JceUtil.a(this.iLikeStatus),
    JceUtil.a(this.sAuthorId)    }
    );
}
public Object clone()
{
    Object o = null;
    try {
        // Delegates to the superclass. If it throws CloneNotSupportedException, the exception is
        // swallowed and the method returns null.
        o = super.clone();
    } 
    catch (CloneNotSupportedException e) {
    }
    return o;
}
public void writeTo(JceOutputStream _os)
{
    // Reference fields are written only when non-null, so a null string or nested struct leaves
    // its number out of the output. The int fields at 4, 6, 7, 8 and 10 are always written, even
    // when 0.
    if (null != sCommentId)
    {
        _os.c(sCommentId, 0);
    }
    
    if (null != sTopicId)
    {
        _os.c(sTopicId, 1);
    }
    
    if (null != sParentId)
    {
        _os.c(sParentId, 2);
    }
    
    if (null != sReplyCommentId)
    {
        _os.c(sReplyCommentId, 3);
    }
    
    _os.a(iCreateTime, 4);
    if (null != content)
    {
        _os.a(content, 5);
    }
    
    _os.a(iAuditStatus, 6);
    _os.a(iLikeCount, 7);
    _os.a(iCommentCount, 8);
    if (null != userInfo)
    {
        _os.a(userInfo, 9);
    }
    
    _os.a(iLikeStatus, 10);
    if (null != sAuthorId)
    {
        _os.c(sAuthorId, 11);
    }
    
}
/**
 * These static instances are shared by every NimoCommentBaseInfo and created lazily on the first
 * readFrom. They are then passed to b for numbers 5 and 9 instead of a new object on each read.
 */
static NimoCommentContent cache_content;
static CommentUserInfo cache_userInfo;
public void readFrom(JceInputStream _is)
{
    // Reads use the same order and numbers as writeTo. Each int read passes the field's current
    // value as its first argument; after the no-arg constructor that value is 0.
    setSCommentId( _is.a(0, false) ) ;
    setSTopicId( _is.a(1, false) ) ;
    setSParentId( _is.a(2, false) ) ;
    setSReplyCommentId( _is.a(3, false) ) ;
    setICreateTime( _is.a(iCreateTime, 4, false) ) ;
    if (cache_content == null)
    {
        cache_content = new NimoCommentContent();
    }
    // The value returned by b is cast to NimoCommentContent, the same type as the cache instance
    // passed in.
    setContent( (NimoCommentContent) _is.b(cache_content, 5, false) );
    setIAuditStatus( _is.a(iAuditStatus, 6, false) ) ;
    setILikeCount( _is.a(iLikeCount, 7, false) ) ;
    setICommentCount( _is.a(iCommentCount, 8, false) ) ;
    if (cache_userInfo == null)
    {
        cache_userInfo = new CommentUserInfo();
    }
    setUserInfo( (CommentUserInfo) _is.b(cache_userInfo, 9, false) );
    setILikeStatus( _is.a(iLikeStatus, 10, false) ) ;
    setSAuthorId( _is.a(11, false) ) ;
}
public void display(StringBuilder _os, int _level)
{
    // Appends each field with its name to the given builder at the given level, in the same order
    // writeTo uses.
    JceDisplayer _ds = new JceDisplayer(_os, _level) ;
    _ds.a(sCommentId, "sCommentId");
    _ds.a(sTopicId, "sTopicId");
    _ds.a(sParentId, "sParentId");
    _ds.a(sReplyCommentId, "sReplyCommentId");
    _ds.a(iCreateTime, "iCreateTime");
    _ds.a(content, "content");
    _ds.a(iAuditStatus, "iAuditStatus");
    _ds.a(iLikeCount, "iLikeCount");
    _ds.a(iCommentCount, "iCommentCount");
    _ds.a(userInfo, "userInfo");
    _ds.a(iLikeStatus, "iLikeStatus");
    _ds.a(sAuthorId, "sAuthorId");
}
public int describeContents()
{
    return 0;
}
public void writeToParcel(Parcel parcel, int flags)
{
    // Encodes the whole struct with writeTo and stores the bytes as one byte array, so the parcel
    // holds the JCE encoding instead of separate parcel fields. flags is not used.
    JceOutputStream _os = new JceOutputStream();
    writeTo(_os);
    parcel.writeByteArray(_os.b());
}
public static final Parcelable.Creator<NimoCommentBaseInfo> CREATOR = new Parcelable.Creator<NimoCommentBaseInfo>() {
    @Override
    public NimoCommentBaseInfo createFromParcel(Parcel parcel) {
        // Reverses writeToParcel: reads the byte array, loads it into a new input stream, then
        // fills a default-constructed instance through readFrom.
        byte[] dat = parcel.createByteArray();
        JceInputStream _is = new JceInputStream();
        _is.a(dat);
        NimoCommentBaseInfo _jceStruct = new NimoCommentBaseInfo();
        _jceStruct.readFrom(_is);
        return _jceStruct;
    }

    @Override
    public NimoCommentBaseInfo[] newArray(int size) {
        return new NimoCommentBaseInfo[size];
    }
};
public String className()
{
    // Both this method and fullClassName return fixed strings: a dotted short name here, and the
    // Java package path in fullClassName.
    return "NimoBuss.NimoCommentBaseInfo";
}
public String fullClassName()
{
    return "com.calnorel.wup.nimo_buss.NimoCommentBaseInfo";
}
}
