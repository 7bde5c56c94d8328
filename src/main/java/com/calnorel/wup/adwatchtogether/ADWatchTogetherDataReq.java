/*
 * Request that carries a user and an anchor id; it is encoded under position numbers 0 and 1 and
 * travels through Parcels as one byte array. writeTo and readFrom must keep those numbers matched.
 * equals and hashCode cover the same two fields. readFrom depends on a static UserId that is
 * shared by all instances and created on first use.
 */
package com.calnorel.wup.adwatchtogether;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;
import com.calnorel.wup.nimobase.UserId;

import java.util.Arrays;

public class ADWatchTogetherDataReq
extends JceStruct
implements Parcelable, Cloneable {

    /**
     * Static and package-visible, so it is shared by every instance and every thread; it stays
     * null until the first readFrom creates it, and is then reused by all later reads.
     */
    static UserId cache_tUser;
    public UserId tUser = null;
    public long lAnchorUID = 0L;
    
    /**
     * Rebuilds an object from the single byte array that writeToParcel writes, by way of readFrom.
     */
    public static final Parcelable.Creator<ADWatchTogetherDataReq> CREATOR = new Parcelable.Creator<ADWatchTogetherDataReq>() {
        @Override
        public ADWatchTogetherDataReq createFromParcel(final Parcel p) {
            return unpackParcel(p);
        }

        @Override
        public ADWatchTogetherDataReq[] newArray(final int n) {
            return createArray(n);
        }

        public ADWatchTogetherDataReq unpackParcel(final Parcel source) {
            final byte[] array = source.createByteArray();
            final JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.a(array);
            final ADWatchTogetherDataReq struct = new ADWatchTogetherDataReq();
            struct.readFrom(jceInputStream);
            return struct;
        }

        public ADWatchTogetherDataReq[] createArray(final int size) {
            return new ADWatchTogetherDataReq[size];
        }
    };
    
    /**
     * Passing the initializers back through the setters leaves tUser null and lAnchorUID 0.
     */
    public ADWatchTogetherDataReq() {
        this.setTUser(this.tUser);
        this.setLAnchorUID(this.lAnchorUID);
    }
    
    public ADWatchTogetherDataReq(final UserId tUser, final long lAnchorUID) {
        this.setTUser(tUser);
        this.setLAnchorUID(lAnchorUID);
    }
    
    public UserId getTUser() {
        return tUser;
    }

    public void setTUser(UserId tUser) {
        this.tUser = tUser;
    }

    public long getLAnchorUID() {
        return lAnchorUID;
    }

    public void setLAnchorUID(long lAnchorUID) {
        this.lAnchorUID = lAnchorUID;
    }
    
    /**
     * Requires the same runtime class, then passes both field pairs through JceUtil; the && stops
     * at the first false.
     */
    @Override
    public boolean equals(final Object o) {
        final boolean b = true;
        if (this == o) {
            return b;
        }
        if (o == null || this.getClass() != o.getClass()) {
            return false;
        }
        final ADWatchTogetherDataReq other = (ADWatchTogetherDataReq)o;
        return JceUtil.a(this.tUser, other.tUser) && JceUtil.a(this.lAnchorUID, other.lAnchorUID);
    }
    
    /**
     * The array order matches equals, so objects that are equal on both fields hash alike.
     */
    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.a(this.tUser), JceUtil.a(this.lAnchorUID)});
    }
    
    public Object clone() {
        try {
            return super.clone();
        }
        catch (CloneNotSupportedException ex) {
            return null;
        }
    }
    
    /**
     * A null tUser is left out of the bytes entirely, while lAnchorUID is always written under
     * number 1.
     */
    @Override
    public void writeTo(final JceOutputStream jceOutputStream) {
        if (this.tUser != null) {
            jceOutputStream.a(this.tUser, 0);
        }
        jceOutputStream.a(this.lAnchorUID, 1);
    }
    
    @Override
    public void readFrom(final JceInputStream jceInputStream) {
        // Creating the shared UserId once avoids a new object on every read; it is passed to the
        // stream with number 0.
        if (null == ADWatchTogetherDataReq.cache_tUser) {
            ADWatchTogetherDataReq.cache_tUser = new UserId();
        }
        this.setTUser((UserId)jceInputStream.b(ADWatchTogetherDataReq.cache_tUser, 0, false));
        this.setLAnchorUID(jceInputStream.a(this.lAnchorUID, 1, false));
    }
    
    @Override
    public void display(final StringBuilder sb, final int n) {
        final JceDisplayer jceDisplayer = new JceDisplayer(sb, n);
        jceDisplayer.a(this.tUser, "tUser");
        jceDisplayer.a(this.lAnchorUID, "lAnchorUID");
    }
    
    public int describeContents() {
        return 0;
    }
    
    /**
     * Flags n are unused; the whole struct becomes one byte array, which is what CREATOR expects
     * to read.
     */
    @Override
    public void writeToParcel(final Parcel parcel, final int n) {
        final JceOutputStream jceOutputStream = new JceOutputStream();
        this.writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.b());
    }
    
    public String className() {
        return "Nimo.ADWatchTogetherDataReq";
    }
    
    public String fullClassName() {
        return "com.calnorel.wup.adwatchtogether.ADWatchTogetherDataReq";
    }
}
