/*
 * Holds two long times and five int counts, and moves them between objects, the Jce stream format
 * and Android parcels. writeToParcel encodes the fields through writeTo into a JceOutputStream and
 * stores the bytes in the parcel. CREATOR reverses this by wrapping the parcel's byte array in a
 * JceInputStream and calling readFrom on a new instance. writeTo and readFrom use the same tags, 0
 * to 6, in the same field order, so the two methods must be changed together.
 */
package com.calnorel.wup.nimobase;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * 剩余的信息
 */
public class PickMeRestInfo extends JceStruct implements Parcelable, Cloneable {
    /**
     * Declared with the raw Creator type, so createFromParcel and newArray return Object and
     * forward to the typed helpers below.
     */
    public static final Creator<PickMeRestInfo> CREATOR = new Creator() {
        public Object createFromParcel(Parcel parcel)
        {
            return readFromParcel(parcel);
        }

        public Object[] newArray(int size)
        {
            return createArray(size);
        }

        // Expects the single byte array written by writeToParcel, hands it to a fresh
        // JceInputStream and fills a newly constructed instance through readFrom.
        public PickMeRestInfo readFromParcel(Parcel parcel)
        {
            byte[] bytes = parcel.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.a(bytes);
            PickMeRestInfo info = new PickMeRestInfo();
            info.readFrom(stream);
            return info;
        }
        
        public PickMeRestInfo[] createArray(int size)
        {
            return new PickMeRestInfo[size];
        }
    };
    public long lStartTimeSec = 0L;   //开始时间，服务器时间
    public long lEndTimeSec = 0L;     //结束时间，服务器时间
    public int iLeftTimeSec = 0;      //剩余时间
    public int iParticNum = 0;           //参与人数
    public int iFollowNumInc = 0;    // 增加的关注人数
    public int iFanNumInc = 0;      //增加的粉丝数目
    public int iComments = 0;     //事件评论数


    public long getLStartTimeSec()
    {
        return this.lStartTimeSec;
    }
    
    public void setLStartTimeSec(long lStartTimeSec)
    {
        this.lStartTimeSec = lStartTimeSec;
    }
    
    public long getLEndTimeSec()
    {
        return this.lEndTimeSec;
    }
    
    public void setLEndTimeSec(long lEndTimeSec)
    {
        this.lEndTimeSec = lEndTimeSec;
    }
    
    public int getILeftTimeSec()
    {
        return this.iLeftTimeSec;
    }
    
    public void setILeftTimeSec(int iLeftTimeSec)
    {
        this.iLeftTimeSec = iLeftTimeSec;
    }
    
    public int getIParticNum()
    {
        return this.iParticNum;
    }
    
    public void setIParticNum(int iParticNum)
    {
        this.iParticNum = iParticNum;
    }
    
    public int getIFollowNumInc()
    {
        return this.iFollowNumInc;
    }
    
    public void setIFollowNumInc(int iFollowNumInc)
    {
        this.iFollowNumInc = iFollowNumInc;
    }
    
    public int getIFanNumInc()
    {
        return this.iFanNumInc;
    }
    
    public void setIFanNumInc(int iFanNumInc)
    {
        this.iFanNumInc = iFanNumInc;
    }
    
    public int getIComments()
    {
        return this.iComments;
    }
    
    public void setIComments(int iComments)
    {
        this.iComments = iComments;
    }
    
    /**
     * Each setter receives the field's own initializer, so a default instance keeps 0 in all seven
     * fields.
     */
    public PickMeRestInfo()
    {
        setLStartTimeSec(this.lStartTimeSec);
        setLEndTimeSec(this.lEndTimeSec);
        setILeftTimeSec(this.iLeftTimeSec);
        setIParticNum(this.iParticNum);
        setIFollowNumInc(this.iFollowNumInc);
        setIFanNumInc(this.iFanNumInc);
        setIComments(this.iComments);
    }
    
    /**
     * Stores the seven values in tag order with no range check, so negative counts are kept as
     * given.
     */
    public PickMeRestInfo(long lStartTimeSec, long lEndTimeSec, int iLeftTimeSec, int iParticNum, int iFollowNumInc, int iFanNumInc, int iComments)
    {
        setLStartTimeSec(lStartTimeSec);
        setLEndTimeSec(lEndTimeSec);
        setILeftTimeSec(iLeftTimeSec);
        setIParticNum(iParticNum);
        setIFollowNumInc(iFollowNumInc);
        setIFanNumInc(iFanNumInc);
        setIComments(iComments);
    }
    
    /**
     * The same reference is equal, while null or any other runtime class, subclasses included, is
     * not. The seven fields are then compared in tag order, returning false at the first pair for
     * which JceUtil.a returns false.
     */
    public boolean equals(Object o)
    {
        if (this == o) {
            return true;
        }
        if ((o == null) || (getClass() != o.getClass())) {
            return false;
        }
        PickMeRestInfo other = (PickMeRestInfo)o;
        boolean same = JceUtil.a(this.lStartTimeSec, other.lStartTimeSec);
        if (same == false) {
            return false;
        }
        same = JceUtil.a(this.lEndTimeSec, other.lEndTimeSec);
        if (same == false) {
            return false;
        }
        same = JceUtil.a(this.iLeftTimeSec, other.iLeftTimeSec);
        if (same == false) {
            return false;
        }
        same = JceUtil.a(this.iParticNum, other.iParticNum);
        if (same == false) {
            return false;
        }
        same = JceUtil.a(this.iFollowNumInc, other.iFollowNumInc);
        if (same == false) {
            return false;
        }
        same = JceUtil.a(this.iFanNumInc, other.iFanNumInc);
        if (same == false) {
            return false;
        }
        same = JceUtil.a(this.iComments, other.iComments);
        return same;
    }
    
    /**
     * Passes the seven JceUtil.a results, in tag order, to Arrays.hashCode, which weights earlier
     * entries by higher powers of 31. It covers the same fields that equals compares.
     */
    public int hashCode()
    {
        return Arrays.hashCode(new int[] { JceUtil.a(this.lStartTimeSec), JceUtil.a(this.lEndTimeSec), JceUtil.a(this.iLeftTimeSec), JceUtil.a(this.iParticNum), JceUtil.a(this.iFollowNumInc), JceUtil.a(this.iFanNumInc), JceUtil.a(this.iComments) });
    }
    
    /**
     * If super.clone throws CloneNotSupportedException, the exception is caught and the method
     * returns null.
     */
    public Object clone()
    {
        Object result = null;
        try
        {
            Object copy = super.clone();
            result = copy;
        }
        catch (CloneNotSupportedException e)
        {
        }
        return result;
    }
    
    /**
     * All seven fields are primitives, so every tag from 0 (lStartTimeSec) to 6 (iComments) is
     * passed on each call.
     */
    public void writeTo(JceOutputStream stream)
    {
        stream.a(this.lStartTimeSec, 0);
        stream.a(this.lEndTimeSec, 1);
        stream.a(this.iLeftTimeSec, 2);
        stream.a(this.iParticNum, 3);
        stream.a(this.iFollowNumInc, 4);
        stream.a(this.iFanNumInc, 5);
        stream.a(this.iComments, 6);
    }
    
    /**
     * Reads tags 0 to 6 in the order writeTo writes them, passing each field's current value and
     * false with its tag, and stores each result through the field's setter.
     */
    public void readFrom(JceInputStream stream)
    {
        setLStartTimeSec(stream.a(this.lStartTimeSec, 0, false));
        setLEndTimeSec(stream.a(this.lEndTimeSec, 1, false));
        setILeftTimeSec(stream.a(this.iLeftTimeSec, 2, false));
        setIParticNum(stream.a(this.iParticNum, 3, false));
        setIFollowNumInc(stream.a(this.iFollowNumInc, 4, false));
        setIFanNumInc(stream.a(this.iFanNumInc, 5, false));
        setIComments(stream.a(this.iComments, 6, false));
    }
    
    /**
     * Hands every field and its name to one JceDisplayer built on the caller's builder and level.
     */
    public void display(StringBuilder builder, int level)
    {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.a(this.lStartTimeSec, "lStartTimeSec");
        displayer.a(this.lEndTimeSec, "lEndTimeSec");
        displayer.a(this.iLeftTimeSec, "iLeftTimeSec");
        displayer.a(this.iParticNum, "iParticNum");
        displayer.a(this.iFollowNumInc, "iFollowNumInc");
        displayer.a(this.iFanNumInc, "iFanNumInc");
        displayer.a(this.iComments, "iComments");
    }
    
    public int describeContents()
    {
        return 0;
    }
    
    /**
     * The parcel receives exactly one byte array, which CREATOR reads back; flags are ignored.
     */
    public void writeToParcel(Parcel parcel, int flags)
    {
        JceOutputStream stream = new JceOutputStream();
        writeTo(stream);
        parcel.writeByteArray(stream.b());
    }
    
    /**
     * These names are fixed strings, so they do not follow a rename or move of the class.
     */
    public String className()
    {
        return "Nimo.PickMeRestInfo";
    }
    
    public String fullClassName()
    {
        return "com.calnorel.wup.nimobase.PickMeRestInfo";
    }
}
