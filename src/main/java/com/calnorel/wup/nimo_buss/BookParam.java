/*
 * Packs a BaseParam, an anchor id and a notice timestamp into a JCE struct that can also cross an
 * Android Parcel. writeTo emits baseParam with the number 0 only when it is non-null, but always
 * emits the two longs with the numbers 1 and 2. readFrom reads the same numbers back; for number 0
 * it uses cacheBaseParam, a lazily built static sample shared by all instances. writeToParcel
 * turns writeTo's output into one byte array, and CREATOR restores it through readFrom.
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

/**
 *  预约直播参数

 */
public class BookParam extends JceStruct implements Parcelable, Cloneable
{
    /**
     * A static sample shared by every instance, which readFrom passes for number 0. It is built on
     * the first read.
     */
    static BaseParam cacheBaseParam;
    public static final Creator<BookParam> CREATOR = new Creator()
    {
        public Object createFromParcel(Parcel parcel)
        {
            return readFromParcel(parcel);
        }
        
        public Object[] newArray(int size)
        {
            return newTypedArray(size);
        }
        
        public BookParam[] newTypedArray(int size)
        {
            return new BookParam[size];
        }
        
        // Decodes the byte array from writeToParcel into a new BookParam through readFrom.
        public BookParam readFromParcel(Parcel parcel)
        {
            byte[] arrayOfByte = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.a(arrayOfByte);
            BookParam bookParam = new BookParam();
            bookParam.readFrom(jceInputStream);
            return bookParam;
        }
    };
    
    //常用参数
    public BaseParam baseParam = null;
    
    //主播id
    public long anchorId = 0L;
    
    //下次开播通知时间戳
    public long nextLiveNoticeTimestamp = 0L;
    
    /**
     * Each setter receives the field's own initializer, so baseParam stays null and both longs
     * stay 0.
     */
    public BookParam()
    {
        this.setBaseParam(this.baseParam);
        this.setAnchorId(this.anchorId);
        this.setNextLiveNoticeTimestamp(this.nextLiveNoticeTimestamp);
    }
    
    /**
     * The BaseParam is kept by reference, while the two longs are stored as given.
     */
    public BookParam(BaseParam baseParam, long anchorId, long nextLiveNoticeTimestamp)
    {
        this.setBaseParam(baseParam);
        this.setAnchorId(anchorId);
        this.setNextLiveNoticeTimestamp(nextLiveNoticeTimestamp);
    }
    
    public BaseParam getBaseParam()
    {
        return this.baseParam;
    }
    
    public void setBaseParam(BaseParam baseParam)
    {
        this.baseParam = baseParam;
    }
    
    public long getAnchorId()
    {
        return this.anchorId;
    }
    
    public void setAnchorId(long anchorId)
    {
        this.anchorId = anchorId;
    }
    
    public long getNextLiveNoticeTimestamp()
    {
        return this.nextLiveNoticeTimestamp;
    }
    
    public void setNextLiveNoticeTimestamp(long nextLiveNoticeTimestamp)
    {
        this.nextLiveNoticeTimestamp = nextLiveNoticeTimestamp;
    }
    
    public boolean equals(Object obj)
    {
        if (this == obj) {
            return true;
        }
        if ((obj == null) || (this.getClass() != obj.getClass())) {
            return false;
        }
        BookParam bookParam = (BookParam)obj;
        // Requires the same runtime class and matching baseParam, anchorId and
        // nextLiveNoticeTimestamp.
        return (JceUtil.a(this.baseParam, bookParam.baseParam)) && (JceUtil.a(this.anchorId, bookParam.anchorId)) && (JceUtil.a(this.nextLiveNoticeTimestamp, bookParam.nextLiveNoticeTimestamp));
    }
    
    public String className()
    {
        return "NimoBuss.BookParam";
    }
    
    /**
     * Returns null when super.clone throws CloneNotSupportedException, so callers must expect a
     * null copy.
     */
    public Object clone()
    {
        try
        {
            return super.clone();
        }
        catch (CloneNotSupportedException e) {}
        return null;
    }
    
    public int describeContents()
    {
        return 0;
    }
    
    public void display(StringBuilder sb, int level)
    {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.a(this.baseParam, "baseParam");
        jceDisplayer.a(this.anchorId, "anchorId");
        jceDisplayer.a(this.nextLiveNoticeTimestamp, "nextLiveNoticeTimestamp");
    }
    
    public String fullClassName()
    {
        return "com.calnorel.wup.nimo_buss.BookParam";
    }
    
    public int hashCode()
    {
        // Arrays.hashCode yields 29791+961*h0+31*h1+h2. Per-field hashes of 0, 3 and 1 give
        // 29791+93+1 = 29885.
        return Arrays.hashCode(new int[] { JceUtil.a(this.baseParam), JceUtil.a(this.anchorId), JceUtil.a(this.nextLiveNoticeTimestamp) });
    }
    
    public void readFrom(JceInputStream jceInputStream)
    {
        // The sample is built only once and is then reused by every later readFrom call in any
        // instance.
        if (cacheBaseParam == null) {
            cacheBaseParam = new BaseParam();
        }
        this.setBaseParam((BaseParam)jceInputStream.b(cacheBaseParam, 0, false));
        // The two longs use the numbers 1 and 2, the same as in writeTo, and each call passes the
        // field's current value.
        this.setAnchorId(jceInputStream.a(this.anchorId, 1, false));
        this.setNextLiveNoticeTimestamp(jceInputStream.a(this.nextLiveNoticeTimestamp, 2, false));
    }
    
    public void writeTo(JceOutputStream jceOutputStream)
    {
        // Only baseParam can be left out. anchorId and nextLiveNoticeTimestamp are written on
        // every call, even when they are 0.
        if (this.baseParam != null) {
            jceOutputStream.a(this.baseParam, 0);
        }
        jceOutputStream.a(this.anchorId, 1);
        jceOutputStream.a(this.nextLiveNoticeTimestamp, 2);
    }
    
    /**
     * flags is not used. Only writeTo's byte array goes into the Parcel, which CREATOR reads back.
     */
    public void writeToParcel(Parcel parcel, int flags)
    {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.b());
    }
}
