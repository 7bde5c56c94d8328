/*
 * Wraps a single UserId as a JceStruct that can cross an Android Parcel. writeTo puts the user
 * under number 0 only when it is set, and readFrom reads number 0 back using a static UserId
 * shared by all instances. The Parcel path stores the writeTo bytes as one array and restores them
 * through readFrom.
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

public class PKRecordReq extends JceStruct implements Parcelable, Cloneable {

    /**
     * Stays null unless set, and a null user makes writeTo emit nothing at all.
     */
    public UserId user = null;

    /**
     * Passes the field's own null back to setUser, so the user stays null.
     */
    public PKRecordReq() {
        setUser(this.user);
    }

    public PKRecordReq(UserId user) {
        setUser(user);
    }

    public UserId getUser() {
        return user;
    }

    public void setUser(UserId user) {
        this.user = user;
    }

    /**
     * Created on the first readFrom and then reused by every later readFrom of any PKRecordReq.
     */
    static UserId cache_user;

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if ((o == null) || (getClass() != o.getClass())) {
            return false;
        }
        PKRecordReq req = (PKRecordReq) o;
        return JceUtil.a(this.user, req.user);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.a(this.user)});
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public String className() {
        return "Nimo.PKRecordReq";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimobase.PKRecordReq";
    }

    /**
     * The user is the only field, so an object with no user writes an empty struct.
     */
    public void writeTo(JceOutputStream stream) {
        if (this.user != null) {
            stream.a(this.user, 0);
        }
    }

    public void readFrom(JceInputStream stream) {
        if (cache_user == null) {
            cache_user = new UserId();
        }
        // The shared UserId is passed with number 0 and the result is cast to UserId before it is
        // stored as the user.
        setUser((UserId) stream.b(cache_user, 0, false));
    }

    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.a(this.user, "user");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        final JceOutputStream outputStream = new JceOutputStream();
        this.writeTo(outputStream);
        out.writeByteArray(outputStream.b());
    }

    /**
     * Reads the byte array written by writeToParcel into a new PKRecordReq, whose user is null
     * until readFrom sets it.
     */
    public static final Parcelable.Creator<PKRecordReq> CREATOR = new Parcelable.Creator<PKRecordReq>() {
        @Override
        public PKRecordReq createFromParcel(Parcel source) {
            final byte[] b = source.createByteArray();
            final JceInputStream inputStream = new JceInputStream();
            inputStream.a(b);
            final PKRecordReq result = new PKRecordReq();
            result.readFrom(inputStream);
            return result;
        }

        @Override
        public PKRecordReq[] newArray(int size) {
            return new PKRecordReq[size];
        }
    };
}
