/*
 * Groups an event id with a settings struct and a rest-info struct, and converts them to and from
 * JCE streams and Android parcels. writeTo passes the fields under tags 0, 1 and 2, and readFrom
 * uses the same tags. For the two nested structs, readFrom passes static cache instances that it
 * creates on first use and shares across all instances. Parcel transport stores writeTo's bytes as
 * one array, and CREATOR reads them back into a default instance through readFrom.
 */
package com.calnorel.wup.nimobase;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;

import java.util.Arrays;

public class PickMeDetailInfo extends JceStruct implements Parcelable, Cloneable {
    public long lEvtId;
    /**
     * Null by default, as is tRestInfo; writeTo passes each of these only when it is non-null.
     */
    public PickMeSettingInfo tSettingInfo;
    public PickMeRestInfo tRestInfo;
    
    /**
     * The setter calls reassign the defaults that were just set, so a fresh instance has id 0 and
     * both structs null.
     */
    public PickMeDetailInfo() {
        this.lEvtId = 0L;
        this.tSettingInfo = null;
        this.tRestInfo = null;
        this.setLEvtId(this.lEvtId);
        this.setTSettingInfo(this.tSettingInfo);
        this.setTRestInfo(this.tRestInfo);
    }
    
    /**
     * Defaults are overwritten by the arguments without checks, so null structs stay null.
     */
    public PickMeDetailInfo(final long lEvtId, final PickMeSettingInfo pickMeSettingInfo, final PickMeRestInfo pickMeRestInfo) {
        this.lEvtId = 0L;
        this.tSettingInfo = null;
        this.tRestInfo = null;
        this.setLEvtId(lEvtId);
        this.setTSettingInfo(pickMeSettingInfo);
        this.setTRestInfo(pickMeRestInfo);
    }
    
    public long getLEvtId() {
        return this.lEvtId;
    }
    
    public void setLEvtId(final long lEvtId) {
        this.lEvtId = lEvtId;
    }
    
    public PickMeSettingInfo getTSettingInfo() {
        return this.tSettingInfo;
    }
    
    public void setTSettingInfo(final PickMeSettingInfo tSettingInfo) {
        this.tSettingInfo = tSettingInfo;
    }
    
    public PickMeRestInfo getTRestInfo() {
        return this.tRestInfo;
    }
    
    public void setTRestInfo(final PickMeRestInfo tRestInfo) {
        this.tRestInfo = tRestInfo;
    }
    
    public boolean equals(final Object o) {
        boolean equal = true;
        if (this == o) {
            return true;
        }
        if (o == null || this.getClass() != o.getClass()) {
            return false;
        }
        final PickMeDetailInfo pickMeDetailInfo = (PickMeDetailInfo)o;
        // Returns true only when the id and both structs all match pairwise; evaluation stops at
        // the first mismatch.
        if (!(com.duowan.taf.jce.JceUtil.a(this.lEvtId, pickMeDetailInfo.lEvtId) && com.duowan.taf.jce.JceUtil.a(this.tSettingInfo, pickMeDetailInfo.tSettingInfo) && com.duowan.taf.jce.JceUtil.a(this.tRestInfo, pickMeDetailInfo.tRestInfo))) {
            equal = false;
        }
        return equal;
    }
    
    public int hashCode() {
        // Uses the same three fields, in the same order as equals, so equal objects hash alike.
        return Arrays.hashCode(new int[] { com.duowan.taf.jce.JceUtil.a(this.lEvtId), com.duowan.taf.jce.JceUtil.a(this.tSettingInfo), com.duowan.taf.jce.JceUtil.a(this.tRestInfo) });
    }
    
    /**
     * Does nothing extra for the nested structs beyond super.clone; a CloneNotSupportedException
     * yields null.
     */
    public Object clone() {
        Object clone = null;
        try {
            clone = super.clone();
            return clone;
        }
        catch (CloneNotSupportedException ex) {
            return clone;
        }
    }
    
    /**
     * The id is always passed under tag 0, while tags 1 and 2 are left out when their struct is
     * null. These tags must match readFrom.
     */
    public void writeTo(final JceOutputStream jceOutputStream) {
        jceOutputStream.a(this.lEvtId, 0);
        if (this.tSettingInfo != null) {
            jceOutputStream.a(this.tSettingInfo, 1);
        }
        if (this.tRestInfo != null) {
            jceOutputStream.a(this.tRestInfo, 2);
        }
    }
    
    /**
     * Static and shared by all instances, created lazily by readFrom and then passed on every
     * later call.
     */
    static PickMeSettingInfo cache_tSettingInfo;
    static PickMeRestInfo cache_tRestInfo;
    
    public void readFrom(final JceInputStream jceInputStream) {
        // Passes the current id with tag 0; on an instance fresh from CREATOR that value is 0.
        this.setLEvtId(jceInputStream.a(this.lEvtId, 0, false));
        if (PickMeDetailInfo.cache_tSettingInfo == null) {
            PickMeDetailInfo.cache_tSettingInfo = new PickMeSettingInfo();
        }
        // The cast result replaces tSettingInfo, whatever its previous value was.
        this.setTSettingInfo((PickMeSettingInfo)jceInputStream.b(PickMeDetailInfo.cache_tSettingInfo, 1, false));
        if (PickMeDetailInfo.cache_tRestInfo == null) {
            PickMeDetailInfo.cache_tRestInfo = new PickMeRestInfo();
        }
        this.setTRestInfo((PickMeRestInfo)jceInputStream.b(PickMeDetailInfo.cache_tRestInfo, 2, false));
    }
    
    /**
     * Passes each field with its name in tag order.
     */
    public void display(final StringBuilder sb, final int level) {
        final JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.a(this.lEvtId, "lEvtId");
        jceDisplayer.a(this.tSettingInfo, "tSettingInfo");
        jceDisplayer.a(this.tRestInfo, "tRestInfo");
    }
    
    public String className() {
        return "Nimo.PickMeDetailInfo";
    }
    
    public String fullClassName() {
        return "com.calnorel.wup.nimobase.PickMeDetailInfo";
    }
    
    public int describeContents() {
        return 0;
    }
    
    /**
     * flags is ignored; the parcel holds one byte array containing writeTo's encoding.
     */
    public void writeToParcel(final Parcel parcel, final int flags) {
        final JceOutputStream jceOutputStream = new JceOutputStream();
        this.writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.b());
    }
    
    public static final Parcelable.Creator<PickMeDetailInfo> CREATOR;
    
    static {
        CREATOR = (Parcelable.Creator)new Parcelable.Creator() {
            public Object createFromParcel(final Parcel parcel) {
                return this.parseFromParcel(parcel);
            }
            
            public Object[] newArray(final int size) {
                return this.createArray(size);
            }
            
            // Loads the parcel's byte array into a new input stream and fills a
            // default-constructed instance through readFrom.
            public PickMeDetailInfo parseFromParcel(final Parcel parcel) {
                final byte[] byteArray = parcel.createByteArray();
                final JceInputStream jceInputStream = new JceInputStream();
                jceInputStream.a(byteArray);
                final PickMeDetailInfo pickMeDetailInfo = new PickMeDetailInfo();
                pickMeDetailInfo.readFrom(jceInputStream);
                return pickMeDetailInfo;
            }
            
            public PickMeDetailInfo[] createArray(final int size) {
                return new PickMeDetailInfo[size];
            }
        };
    }
}
