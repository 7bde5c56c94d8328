/*
 * Carries four numeric fields and converts them to and from JCE streams and Android parcels: a
 * room id, an event type, a time left in seconds and a participant count. Every field is a
 * primitive, so writeTo passes each of them every time under tags 0 to 3, and readFrom asks for
 * those same tags. No nested objects or static caches are involved. Parcel transport stores
 * writeTo's bytes as a single array, and CREATOR reads them back into a default instance through
 * readFrom.
 */
package com.calnorel.wup.nimobase;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;

import java.util.Arrays;

public class PickMeDetailsBroadcast extends JceStruct implements Parcelable, Cloneable {
    /**
     * The only long field; the other three are int, so readFrom's calls for tags 1 to 3 take an
     * int current value.
     */
    public long lRoomId;
    public int iEventType;
    public int iLeftTimeSec;
    public int iParticNum;
    
    /**
     * All four fields start at zero, and the setter calls that follow reassign those zeros.
     */
    public PickMeDetailsBroadcast() {
        this.lRoomId = 0L;
        this.iEventType = 0;
        this.iLeftTimeSec = 0;
        this.iParticNum = 0;
        this.setLRoomId(this.lRoomId);
        this.setIEventType(this.iEventType);
        this.setILeftTimeSec(this.iLeftTimeSec);
        this.setIParticNum(this.iParticNum);
    }
    
    /**
     * Each zero default is replaced by its argument as given, with no range checks, so negative
     * values are kept.
     */
    public PickMeDetailsBroadcast(final long lRoomId, final int iEventType, final int iLeftTimeSec, final int iParticNum) {
        this.lRoomId = 0L;
        this.iEventType = 0;
        this.iLeftTimeSec = 0;
        this.iParticNum = 0;
        this.setLRoomId(lRoomId);
        this.setIEventType(iEventType);
        this.setILeftTimeSec(iLeftTimeSec);
        this.setIParticNum(iParticNum);
    }
    
    public long getLRoomId() {
        return this.lRoomId;
    }
    
    public void setLRoomId(final long lRoomId) {
        this.lRoomId = lRoomId;
    }
    
    public int getIEventType() {
        return this.iEventType;
    }
    
    public void setIEventType(final int iEventType) {
        this.iEventType = iEventType;
    }
    
    public int getILeftTimeSec() {
        return this.iLeftTimeSec;
    }
    
    public void setILeftTimeSec(final int iLeftTimeSec) {
        this.iLeftTimeSec = iLeftTimeSec;
    }
    
    public int getIParticNum() {
        return this.iParticNum;
    }
    
    public void setIParticNum(final int iParticNum) {
        this.iParticNum = iParticNum;
    }
    
    public boolean equals(final Object o) {
        boolean equal = true;
        if (this == o) {
            return true;
        }
        if (o == null || this.getClass() != o.getClass()) {
            return false;
        }
        final PickMeDetailsBroadcast pickMeDetailsBroadcast = (PickMeDetailsBroadcast)o;
        // Returns true only when all four fields match pairwise; && stops at the first mismatch.
        if (!(com.duowan.taf.jce.JceUtil.a(this.lRoomId, pickMeDetailsBroadcast.lRoomId) && com.duowan.taf.jce.JceUtil.a(this.iEventType, pickMeDetailsBroadcast.iEventType) && com.duowan.taf.jce.JceUtil.a(this.iLeftTimeSec, pickMeDetailsBroadcast.iLeftTimeSec) && com.duowan.taf.jce.JceUtil.a(this.iParticNum, pickMeDetailsBroadcast.iParticNum))) {
            equal = false;
        }
        return equal;
    }
    
    public int hashCode() {
        // Combines one int per field, in the same order as equals, through Arrays.hashCode, so
        // equal objects hash alike.
        return Arrays.hashCode(new int[] { com.duowan.taf.jce.JceUtil.a(this.lRoomId), com.duowan.taf.jce.JceUtil.a(this.iEventType), com.duowan.taf.jce.JceUtil.a(this.iLeftTimeSec), com.duowan.taf.jce.JceUtil.a(this.iParticNum) });
    }
    
    /**
     * The object has only primitive fields; if super.clone throws CloneNotSupportedException, this
     * returns null.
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
     * Passes all four fields unconditionally, since none of them can be null. The tag order 0 to 3
     * must stay in step with readFrom.
     */
    public void writeTo(final JceOutputStream jceOutputStream) {
        jceOutputStream.a(this.lRoomId, 0);
        jceOutputStream.a(this.iEventType, 1);
        jceOutputStream.a(this.iLeftTimeSec, 2);
        jceOutputStream.a(this.iParticNum, 3);
    }
    
    public void readFrom(final JceInputStream jceInputStream) {
        // Each read passes the field's current value along with its tag; on an instance fresh from
        // CREATOR that value is 0, and the result replaces the field.
        this.setLRoomId(jceInputStream.a(this.lRoomId, 0, false));
        this.setIEventType(jceInputStream.a(this.iEventType, 1, false));
        this.setILeftTimeSec(jceInputStream.a(this.iLeftTimeSec, 2, false));
        this.setIParticNum(jceInputStream.a(this.iParticNum, 3, false));
    }
    
    /**
     * Passes each field with its own name, in tag order.
     */
    public void display(final StringBuilder sb, final int level) {
        final JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.a(this.lRoomId, "lRoomId");
        jceDisplayer.a(this.iEventType, "iEventType");
        jceDisplayer.a(this.iLeftTimeSec, "iLeftTimeSec");
        jceDisplayer.a(this.iParticNum, "iParticNum");
    }
    
    public String className() {
        return "Nimo.PickMeDetailsBroadcast";
    }
    
    public String fullClassName() {
        return "com.calnorel.wup.nimobase.PickMeDetailsBroadcast";
    }
    
    public int describeContents() {
        return 0;
    }
    
    /**
     * flags is ignored; the parcel receives one byte array holding writeTo's encoding.
     */
    public void writeToParcel(final Parcel parcel, final int flags) {
        final JceOutputStream jceOutputStream = new JceOutputStream();
        this.writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.b());
    }
    
    public static final Parcelable.Creator<PickMeDetailsBroadcast> CREATOR;
    
    static {
        CREATOR = (Parcelable.Creator)new Parcelable.Creator() {
            public Object createFromParcel(final Parcel parcel) {
                return this.parseFromParcel(parcel);
            }
            
            public Object[] newArray(final int size) {
                return this.createArray(size);
            }
            
            // Loads the parcel's byte array into a new input stream and fills a
            // default-constructed instance through readFrom, which sets all four fields.
            public PickMeDetailsBroadcast parseFromParcel(final Parcel parcel) {
                final byte[] byteArray = parcel.createByteArray();
                final JceInputStream jceInputStream = new JceInputStream();
                jceInputStream.a(byteArray);
                final PickMeDetailsBroadcast pickMeDetailsBroadcast = new PickMeDetailsBroadcast();
                pickMeDetailsBroadcast.readFrom(jceInputStream);
                return pickMeDetailsBroadcast;
            }
            
            public PickMeDetailsBroadcast[] createArray(final int size) {
                return new PickMeDetailsBroadcast[size];
            }
        };
    }
}
