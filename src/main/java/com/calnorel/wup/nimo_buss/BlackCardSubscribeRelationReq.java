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
     * Built on the first readFrom and shared by every instance.
     */
    static BaseParam cacheBaseParam;
    public static final Creator<BlackCardSubscribeRelationReq> CREATOR = new Creator()
    {
        public Object createFromParcel(Parcel paramAnonymousParcel)
        {
            return readFromParcel(paramAnonymousParcel);
        }
        
        public Object[] newArray(int paramAnonymousInt)
        {
            return newTypedArray(paramAnonymousInt);
        }
        
        public BlackCardSubscribeRelationReq[] newTypedArray(int paramAnonymousInt)
        {
            return new BlackCardSubscribeRelationReq[paramAnonymousInt];
        }
        
        public BlackCardSubscribeRelationReq readFromParcel(Parcel paramAnonymousParcel)
        {
            // Reads the single byte array from writeToParcel and fills a new object from it.
            byte[] arrayOfByte = paramAnonymousParcel.createByteArray();
            JceInputStream localJceInputStream = new JceInputStream();
            localJceInputStream.a(arrayOfByte);
            BlackCardSubscribeRelationReq localBlackCardSubscribeRelationReq = new BlackCardSubscribeRelationReq();
            localBlackCardSubscribeRelationReq.readFrom(localJceInputStream);
            return localBlackCardSubscribeRelationReq;
        }
    };
    
    //基础参数
    public BaseParam baseParam = null;
    
    /**
     * baseParam stays null.
     */
    public BlackCardSubscribeRelationReq()
    {
        this.setBaseParam(this.baseParam);
    }
    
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
    
    public boolean equals(Object paramObject)
    {
        if (this == paramObject) {
            return true;
        }
        if ((paramObject == null) || (getClass() != paramObject.getClass())) {
            return false;
        }
        // Equality rests on baseParam alone. getClass is compared, so subclasses never match.
        return JceUtil.a(this.baseParam, ((BlackCardSubscribeRelationReq)paramObject).baseParam);
    }
    
    public String className()
    {
        return "NimoBuss.BlackCardSubscribeRelationReq";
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
        new JceDisplayer(paramStringBuilder, paramInt).a(this.baseParam, "baseParam");
    }
    
    public String fullClassName()
    {
        return "com.calnorel.wup.nimo_buss.BlackCardSubscribeRelationReq";
    }
    
    public int hashCode()
    {
        return Arrays.hashCode(new int[] { JceUtil.a(this.baseParam) });
    }
    
    public void readFrom(JceInputStream paramJceInputStream)
    {
        if (cacheBaseParam == null) {
            cacheBaseParam = new BaseParam();
        }
        // Uses 0 for baseParam, the same number writeTo uses.
        this.setBaseParam((BaseParam)paramJceInputStream.b(cacheBaseParam, 0, false));
    }
    
    public void writeTo(JceOutputStream paramJceOutputStream)
    {
        // With a null baseParam nothing is written, so the struct has no fields in the stream.
        if (this.baseParam != null) {
            paramJceOutputStream.a(this.baseParam, 0);
        }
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
