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
     * Built on the first readFrom and shared by every instance.
     */
    static BaseParam cacheBaseParam;
    public static final Creator<BookParam> CREATOR = new Creator()
    {
        public Object createFromParcel(Parcel paramAnonymousParcel)
        {
            return readFromParcel(paramAnonymousParcel);
        }
        
        public Object[] newArray(int paramAnonymousInt)
        {
            return newTypedArray(paramAnonymousInt);
        }
        
        public BookParam[] newTypedArray(int paramAnonymousInt)
        {
            return new BookParam[paramAnonymousInt];
        }
        
        public BookParam readFromParcel(Parcel paramAnonymousParcel)
        {
            // Reads the single byte array written by writeToParcel and fills a new object from it.
            byte[] arrayOfByte = paramAnonymousParcel.createByteArray();
            JceInputStream localJceInputStream = new JceInputStream();
            localJceInputStream.a(arrayOfByte);
            BookParam localBookParam = new BookParam();
            localBookParam.readFrom(localJceInputStream);
            return localBookParam;
        }
    };
    
    //常用参数
    public BaseParam baseParam = null;
    
    //主播id
    public long anchorId = 0L;
    
    //下次开播通知时间戳
    public long nextLiveNoticeTimestamp = 0L;
    
    /**
     * baseParam stays null, and anchorId and nextLiveNoticeTimestamp stay 0.
     */
    public BookParam()
    {
        this.setBaseParam(this.baseParam);
        this.setAnchorId(this.anchorId);
        this.setNextLiveNoticeTimestamp(this.nextLiveNoticeTimestamp);
    }
    
    /**
     * The order is anchor id, then timestamp. Both are long, so swapping them still compiles.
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
    
    public boolean equals(Object paramObject)
    {
        if (this == paramObject) {
            return true;
        }
        if ((paramObject == null) || (this.getClass() != paramObject.getClass())) {
            return false;
        }
        BookParam localParam = (BookParam)paramObject;
        // Compares all three fields. getClass is checked, so subclasses never match.
        return (JceUtil.a(this.baseParam, localParam.baseParam)) && (JceUtil.a(this.anchorId, localParam.anchorId)) && (JceUtil.a(this.nextLiveNoticeTimestamp, localParam.nextLiveNoticeTimestamp));
    }
    
    public String className()
    {
        return "NimoBuss.BookParam";
    }
    
    /**
     * Shallow copy that shares baseParam with the original. Returns null if super.clone throws.
     */
    public Object clone()
    {
        try
        {
            Object localObject = super.clone();
            return localObject;
        }
        catch (CloneNotSupportedException localCloneNotSupportedException) {}
        return null;
    }
    
    public int describeContents()
    {
        return 0;
    }
    
    public void display(StringBuilder paramStringBuilder, int paramInt)
    {
        JceDisplayer localJceDisplayer = new JceDisplayer(paramStringBuilder, paramInt);
        localJceDisplayer.a(this.baseParam, "baseParam");
        localJceDisplayer.a(this.anchorId, "anchorId");
        localJceDisplayer.a(this.nextLiveNoticeTimestamp, "nextLiveNoticeTimestamp");
    }
    
    public String fullClassName()
    {
        return "com.calnorel.wup.nimo_buss.BookParam";
    }
    
    public int hashCode()
    {
        // Hashes the same three fields that equals compares.
        return Arrays.hashCode(new int[] { JceUtil.a(this.baseParam), JceUtil.a(this.anchorId), JceUtil.a(this.nextLiveNoticeTimestamp) });
    }
    
    public void readFrom(JceInputStream paramJceInputStream)
    {
        if (cacheBaseParam == null) {
            cacheBaseParam = new BaseParam();
        }
        // Numbers 0, 1 and 2 map to baseParam, anchorId and nextLiveNoticeTimestamp, as in
        // writeTo. Change both methods together.
        this.setBaseParam((BaseParam)paramJceInputStream.b(cacheBaseParam, 0, false));
        this.setAnchorId(paramJceInputStream.a(this.anchorId, 1, false));
        this.setNextLiveNoticeTimestamp(paramJceInputStream.a(this.nextLiveNoticeTimestamp, 2, false));
    }
    
    public void writeTo(JceOutputStream paramJceOutputStream)
    {
        // Only baseParam is skipped when null. The two longs are always written, even when 0.
        if (this.baseParam != null) {
            paramJceOutputStream.a(this.baseParam, 0);
        }
        paramJceOutputStream.a(this.anchorId, 1);
        paramJceOutputStream.a(this.nextLiveNoticeTimestamp, 2);
    }
    
    /**
     * flags is ignored. The struct goes into the parcel as one byte array.
     */
    public void writeToParcel(Parcel paramParcel, int paramInt)
    {
        JceOutputStream localJceOutputStream = new JceOutputStream();
        writeTo(localJceOutputStream);
        paramParcel.writeByteArray(localJceOutputStream.b());
    }
}
