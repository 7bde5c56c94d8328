/*
 * Wraps a single BaseParam as a JCE struct that can also travel in an Android Parcel. writeTo
 * emits the BaseParam with the number 0 only when it is non-null. readFrom reads number 0 back
 * using cacheBaseParam, a lazily created static sample shared by all instances. writeToParcel
 * stores writeTo's output as a byte array, and CREATOR turns that array back into an object
 * through readFrom, so both Parcel directions pass through the same pair of methods.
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
 *  请求订阅关系

 */
public class BlackCardSubscribeRelationReq extends JceStruct implements Parcelable, Cloneable
{
    /**
     * A sample shared by every instance, which readFrom passes for number 0. It is created only on
     * the first read.
     */
    static BaseParam cacheBaseParam;
    public static final Creator<BlackCardSubscribeRelationReq> CREATOR = new Creator()
    {
        public Object createFromParcel(Parcel parcel)
        {
            return readFromParcel(parcel);
        }
        
        public Object[] newArray(int size)
        {
            return newTypedArray(size);
        }
        
        public BlackCardSubscribeRelationReq[] newTypedArray(int size)
        {
            return new BlackCardSubscribeRelationReq[size];
        }
        
        // Decodes the byte array from writeToParcel into a fresh request.
        public BlackCardSubscribeRelationReq readFromParcel(Parcel parcel)
        {
            byte[] arrayOfByte = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.a(arrayOfByte);
            BlackCardSubscribeRelationReq blackCardSubscribeRelationReq = new BlackCardSubscribeRelationReq();
            blackCardSubscribeRelationReq.readFrom(jceInputStream);
            return blackCardSubscribeRelationReq;
        }
    };
    
    //基础参数
    public BaseParam baseParam = null;
    
    /**
     * The setter receives the field's own initial null, so a request built this way has no
     * BaseParam.
     */
    public BlackCardSubscribeRelationReq()
    {
        this.setBaseParam(this.baseParam);
    }
    
    /**
     * The BaseParam is stored by reference and is not copied.
     */
    public BlackCardSubscribeRelationReq(BaseParam baseParam)
    {
        this.setBaseParam(baseParam);
    }
    
    public BaseParam getBaseParam()
    {
        return this.baseParam;
    }
    
    public void setBaseParam(BaseParam baseParam)
    {
        this.baseParam = baseParam;
    }
    
    public boolean equals(Object obj)
    {
        if (this == obj) {
            return true;
        }
        if ((obj == null) || (getClass() != obj.getClass())) {
            return false;
        }
        // Requires the identical runtime class, then compares only baseParam through JceUtil.
        return JceUtil.a(this.baseParam, ((BlackCardSubscribeRelationReq)obj).baseParam);
    }
    
    public String className()
    {
        return "NimoBuss.BlackCardSubscribeRelationReq";
    }
    
    /**
     * Returns null if super.clone throws CloneNotSupportedException, so callers must handle a null
     * copy.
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
        new JceDisplayer(sb, level).a(this.baseParam, "baseParam");
    }
    
    public String fullClassName()
    {
        return "com.calnorel.wup.nimo_buss.BlackCardSubscribeRelationReq";
    }
    
    public int hashCode()
    {
        // For a single field, Arrays.hashCode gives 31+h. A baseParam hash of 10 gives 41.
        return Arrays.hashCode(new int[] { JceUtil.a(this.baseParam) });
    }
    
    public void readFrom(JceInputStream jceInputStream)
    {
        if (cacheBaseParam == null) {
            cacheBaseParam = new BaseParam();
        }
        // The value read under number 0 replaces baseParam. The shared sample is only passed in
        // and is not kept.
        this.setBaseParam((BaseParam)jceInputStream.b(cacheBaseParam, 0, false));
    }
    
    public void writeTo(JceOutputStream jceOutputStream)
    {
        // A null baseParam is skipped, so a request made with the no-argument constructor writes
        // nothing at all.
        if (this.baseParam != null) {
            jceOutputStream.a(this.baseParam, 0);
        }
    }
    
    /**
     * flags is not used. The Parcel carries one byte array from writeTo, which CREATOR decodes.
     */
    public void writeToParcel(Parcel parcel, int flags)
    {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.b());
    }
}
