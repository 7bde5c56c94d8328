/*
 * Holds a subscription status, a subscription type and an expiry time, all primitives, as a JCE
 * struct that can also be sent through an Android Parcel. writeTo emits all three fields on every
 * call with the numbers 0, 1 and 2. readFrom reads them back with the same numbers, passing along
 * each field's current value. Because no field can be null, neither direction has a static sample
 * object or a null check. writeToParcel and CREATOR carry writeTo's bytes through a Parcel and
 * rebuild the object with readFrom.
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
 *  订阅关系Response

 */
public class BlackCardSubscribeRelationRsp extends JceStruct implements Parcelable, Cloneable
{
    /**
     * Rebuilds a response from a Parcel by decoding the byte array that writeToParcel stored.
     */
    public static final Creator<BlackCardSubscribeRelationRsp> CREATOR = new Creator()
    {
        public Object createFromParcel(Parcel parcel)
        {
            return readFromParcel(parcel);
        }
        
        public Object[] newArray(int size)
        {
            return newTypedArray(size);
        }
        
        public BlackCardSubscribeRelationRsp[] newTypedArray(int size)
        {
            return new BlackCardSubscribeRelationRsp[size];
        }
        
        // readFrom runs on a fresh instance, so the current values it passes along are 0, 0 and
        // 0L.
        public BlackCardSubscribeRelationRsp readFromParcel(Parcel parcel)
        {
            byte[] arrayOfByte = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.a(arrayOfByte);
            BlackCardSubscribeRelationRsp blackCardSubscribeRelationRsp = new BlackCardSubscribeRelationRsp();
            blackCardSubscribeRelationRsp.readFrom(jceInputStream);
            return blackCardSubscribeRelationRsp;
        }
    };
    
    //订阅状态
    public int subscribeStatus = 0;
    
    //订阅类型
    public int subscriptionType = 0;
    
    //到期时间
    public long expireTime = 0L;
    
    /**
     * Each setter receives the field's own initializer, so all three fields remain zero.
     */
    public BlackCardSubscribeRelationRsp()
    {
        this.setSubscribeStatus(this.subscribeStatus);
        this.setSubscriptionType(this.subscriptionType);
        this.setExpireTime(this.expireTime);
    }
    
    /**
     * The three values are stored exactly as given, with no range check on status, type or expiry.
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
    
    public boolean equals(Object obj)
    {
        if (this == obj) {
            return true;
        }
        if ((obj == null) || (this.getClass() != obj.getClass())) {
            return false;
        }
        BlackCardSubscribeRelationRsp blackCardSubscribeRelationRsp = (BlackCardSubscribeRelationRsp)obj;
        // Requires the same runtime class, then compares subscribeStatus, subscriptionType and
        // expireTime, in that order.
        return (JceUtil.a(this.subscribeStatus, blackCardSubscribeRelationRsp.subscribeStatus)) && (JceUtil.a(this.subscriptionType, blackCardSubscribeRelationRsp.subscriptionType)) && (JceUtil.a(this.expireTime, blackCardSubscribeRelationRsp.expireTime));
    }
    
    public String className()
    {
        return "NimoBuss.BlackCardSubscribeRelationRsp";
    }
    
    /**
     * Returns null if super.clone throws CloneNotSupportedException instead of passing the
     * exception on.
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
        jceDisplayer.a(this.subscribeStatus, "subscribeStatus");
        jceDisplayer.a(this.subscriptionType, "subscriptionType");
        jceDisplayer.a(this.expireTime, "expireTime");
    }
    
    public String fullClassName()
    {
        return "com.calnorel.wup.nimo_buss.BlackCardSubscribeRelationRsp";
    }
    
    public int hashCode()
    {
        // Arrays.hashCode gives 29791+961*h0+31*h1+h2. With per-field hashes 1, 2 and 0, that is
        // 29791+961+62+0 = 30814.
        return Arrays.hashCode(new int[] { JceUtil.a(this.subscribeStatus), JceUtil.a(this.subscriptionType), JceUtil.a(this.expireTime) });
    }
    
    public void readFrom(JceInputStream jceInputStream)
    {
        // The numbers 0, 1 and 2 here must match those in writeTo. Each call also passes the
        // field's current value.
        this.setSubscribeStatus(jceInputStream.a(this.subscribeStatus, 0, false));
        this.setSubscriptionType(jceInputStream.a(this.subscriptionType, 1, false));
        this.setExpireTime(jceInputStream.a(this.expireTime, 2, false));
    }
    
    public void writeTo(JceOutputStream jceOutputStream)
    {
        // All three fields are written on every call, including when they are zero, because
        // primitives cannot be null.
        jceOutputStream.a(this.subscribeStatus, 0);
        jceOutputStream.a(this.subscriptionType, 1);
        jceOutputStream.a(this.expireTime, 2);
    }
    
    /**
     * flags is not used. The Parcel gets writeTo's bytes as one array, which CREATOR reads back.
     */
    public void writeToParcel(Parcel parcel, int flags)
    {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.b());
    }
}
