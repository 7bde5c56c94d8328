/*
 * Request holding only a user, which it encodes under position number 0 and carries through
 * Parcels as one byte array. With a null user, writeTo writes nothing. readFrom reads the user
 * back through a static UserId template that all instances share.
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

public class ADWatchTogetherReq
extends JceStruct
implements Parcelable, Cloneable {

    /**
     * Static and shared by all instances; it is created on the first readFrom and reused after
     * that.
     */
    static UserId cache_tUser;
    
    public UserId tUser = null;
    
    /**
     * Rebuilds a request from the single byte array that writeToParcel produces.
     */
    public static final Parcelable.Creator<ADWatchTogetherReq> CREATOR = new Parcelable.Creator<ADWatchTogetherReq>() {
        @Override
        public ADWatchTogetherReq createFromParcel(final Parcel p) {
            return unpackParcel(p);
        }

        @Override
        public ADWatchTogetherReq[] newArray(final int n) {
            return createArray(n);
        }

        public ADWatchTogetherReq unpackParcel(final Parcel source) {
            final byte[] array = source.createByteArray();
            final JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.a(array);
            final ADWatchTogetherReq struct = new ADWatchTogetherReq();
            struct.readFrom(jceInputStream);
            return struct;
        }

        public ADWatchTogetherReq[] createArray(final int size) {
            return new ADWatchTogetherReq[size];
        }
    };
    
    /**
     * Passing the null initializer back through the setter leaves tUser null.
     */
    public ADWatchTogetherReq() {
        this.setTUser(this.tUser);
    }
    
    public ADWatchTogetherReq(final UserId tUser) {
        this.setTUser(tUser);
    }
    
    public UserId getTUser() {
        return tUser;
    }

    public void setTUser(UserId tUser) {
        this.tUser = tUser;
    }
    
    /**
     * Same runtime class required, and the single field is then compared through JceUtil.
     */
    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || this.getClass() != o.getClass()) {
            return false;
        }
        final ADWatchTogetherReq other = (ADWatchTogetherReq)o;
        return JceUtil.a(this.tUser, other.tUser);
    }
    
    /**
     * Arrays.hashCode over a one-element array, keeping the hash tied to the one field that equals
     * checks.
     */
    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.a(this.tUser)});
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
     * A null tUser writes nothing, so the encoded struct can be empty.
     */
    @Override
    public void writeTo(final JceOutputStream jceOutputStream) {
        if (this.tUser != null) {
            jceOutputStream.a(this.tUser, 0);
        }
    }
    
    @Override
    public void readFrom(final JceInputStream jceInputStream) {
        // Lazily creates the shared template so that later reads reuse it instead of building a
        // new one.
        if (null == ADWatchTogetherReq.cache_tUser) {
            ADWatchTogetherReq.cache_tUser = new UserId();
        }
        this.setTUser((UserId) jceInputStream.b(ADWatchTogetherReq.cache_tUser, 0, false));
    }
    
    @Override
    public void display(final StringBuilder sb, final int n) {
        new JceDisplayer(sb, n).a(this.tUser, "tUser");
    }
    
    public int describeContents() {
        return 0;
    }
    
    /**
     * Flags n are unused; CREATOR must read back exactly this one byte array.
     */
    @Override
    public void writeToParcel(final Parcel parcel, final int n) {
        final JceOutputStream jceOutputStream = new JceOutputStream();
        this.writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.b());
    }
    
    public String className() {
        return "Nimo.ADWatchTogetherReq";
    }
    
    public String fullClassName() {
        return "com.calnorel.wup.adwatchtogether.ADWatchTogetherReq";
    }
}
