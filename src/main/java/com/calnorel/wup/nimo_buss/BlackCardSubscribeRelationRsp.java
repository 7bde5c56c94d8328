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
 *  订阅关系Response

 */
public class BlackCardSubscribeRelationRsp extends JceStruct implements Parcelable, Cloneable
{
    public static final Creator<BlackCardSubscribeRelationRsp> CREATOR = new Creator()
    {
        public Object createFromParcel(Parcel paramAnonymousParcel)
        {
            return readFromParcel(paramAnonymousParcel);
        }
        
        public Object[] newArray(int paramAnonymousInt)
        {
            return newTypedArray(paramAnonymousInt);
        }
        
        public BlackCardSubscribeRelationRsp[] newTypedArray(int paramAnonymousInt)
        {
            return new BlackCardSubscribeRelationRsp[paramAnonymousInt];
        }
        
        public BlackCardSubscribeRelationRsp readFromParcel(Parcel paramAnonymousParcel)
        {
            // The parcel holds one byte array, the one writeToParcel writes. A fresh object is
            // filled from it.
            byte[] arrayOfByte = paramAnonymousParcel.createByteArray();
            JceInputStream localJceInputStream = new JceInputStream();
            localJceInputStream.a(arrayOfByte);
            BlackCardSubscribeRelationRsp localBlackCardSubscribeRelationRsp = new BlackCardSubscribeRelationRsp();
            localBlackCardSubscribeRelationRsp.readFrom(localJceInputStream);
            return localBlackCardSubscribeRelationRsp;
        }
    };
    
    //订阅状态
    public int subscribeStatus = 0;
    
    //订阅类型
    public int subscriptionType = 0;
    
    //到期时间
    public long expireTime = 0L;
    
    /**
     * All three fields stay 0.
     */
    public BlackCardSubscribeRelationRsp()
    {
        this.setSubscribeStatus(this.subscribeStatus);
        this.setSubscriptionType(this.subscriptionType);
        this.setExpireTime(this.expireTime);
    }
    
    /**
     * Argument order is status, type, then expiry. The two ints can be swapped without a compile
     * error.
     */
    public BlackCardSubscribeRelationRsp(int subscribeStatus, int subscriptionType, long expireTime)
    {
        this.setSubscribeStatus(subscribeStatus);
        this.setSubscriptionType(subscriptionType);
        this.setExpireTime(expireTime);
    }
    
    public int getSubscribeStatus()
    {
        return this.subscribeStatus;
    }
    
    public void setSubscribeStatus(int subscribeStatus)
    {
        this.subscribeStatus = subscribeStatus;
    }
    
    public int getSubscriptionType()
    {
        return this.subscriptionType;
    }
    
    public void setSubscriptionType(int subscriptionType)
    {
        this.subscriptionType = subscriptionType;
    }
    
    public long getExpireTime()
    {
        return this.expireTime;
    }
    
    public void setExpireTime(long expireTime)
    {
        this.expireTime = expireTime;
    }
    
    public boolean equals(Object paramObject)
    {
        if (this == paramObject) {
            return true;
        }
        if ((paramObject == null) || (this.getClass() != paramObject.getClass())) {
            return false;
        }
        BlackCardSubscribeRelationRsp localRsp = (BlackCardSubscribeRelationRsp)paramObject;
        // Compares all three fields. getClass is checked, so a subclass instance is never equal.
        return (JceUtil.a(this.subscribeStatus, localRsp.subscribeStatus)) && (JceUtil.a(this.subscriptionType, localRsp.subscriptionType)) && (JceUtil.a(this.expireTime, localRsp.expireTime));
    }
    
    public String className()
    {
        return "NimoBuss.BlackCardSubscribeRelationRsp";
    }
    
    /**
     * All fields are primitives, so the copy shares no state with the original. Returns null if
     * super.clone throws.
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
        localJceDisplayer.a(this.subscribeStatus, "subscribeStatus");
        localJceDisplayer.a(this.subscriptionType, "subscriptionType");
        localJceDisplayer.a(this.expireTime, "expireTime");
    }
    
    public String fullClassName()
    {
        return "com.calnorel.wup.nimo_buss.BlackCardSubscribeRelationRsp";
    }
    
    public int hashCode()
    {
        // Hashes the same three fields that equals compares.
        return Arrays.hashCode(new int[] { JceUtil.a(this.subscribeStatus), JceUtil.a(this.subscriptionType), JceUtil.a(this.expireTime) });
    }
    
    public void readFrom(JceInputStream paramJceInputStream)
    {
        // Each call gets the field's current value, with 0, 1 and 2 in the same order writeTo
        // uses.
        this.setSubscribeStatus(paramJceInputStream.a(this.subscribeStatus, 0, false));
        this.setSubscriptionType(paramJceInputStream.a(this.subscriptionType, 1, false));
        this.setExpireTime(paramJceInputStream.a(this.expireTime, 2, false));
    }
    
    public void writeTo(JceOutputStream paramJceOutputStream)
    {
        // All three are always written, even when 0, because none of them can be null.
        paramJceOutputStream.a(this.subscribeStatus, 0);
        paramJceOutputStream.a(this.subscriptionType, 1);
        paramJceOutputStream.a(this.expireTime, 2);
    }
    
    /**
     * flags is ignored. The struct travels as one byte array.
     */
    public void writeToParcel(Parcel paramParcel, int paramInt)
    {
        JceOutputStream localJceOutputStream = new JceOutputStream();
        writeTo(localJceOutputStream);
        paramParcel.writeByteArray(localJceOutputStream.b());
    }
}
