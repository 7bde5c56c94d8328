/*
 * Carries a request with one nested UserId field, tUser, and converts it to and from a Jce stream
 * and an Android Parcel. writeTo passes tUser at index 0 only when it is non-null, and readFrom
 * reads index 0 back. The Parcel form is that Jce output stored as a single byte array.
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

public class GetHuyaSdkTokenReq extends JceStruct implements Parcelable, Cloneable {

    /**
     * Reads back the single byte array from writeToParcel and fills a default-constructed request
     * through readFrom.
     */
    public static final Parcelable.Creator<GetHuyaSdkTokenReq> CREATOR = new Parcelable.Creator<GetHuyaSdkTokenReq>() {
        @Override
        public GetHuyaSdkTokenReq createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.a(bytes);
            GetHuyaSdkTokenReq request = new GetHuyaSdkTokenReq();
            request.readFrom(stream);
            return request;
        }

        @Override
        public GetHuyaSdkTokenReq[] newArray(int size) {
            return new GetHuyaSdkTokenReq[size];
        }
    };
    /**
     * Static and shared by all instances; readFrom creates it on first use and passes it to the
     * stream for index 0.
     */
    static UserId cache_tUser;
    public UserId tUser = null;

    /**
     * Leaves tUser at its initializer value, null.
     */
    public GetHuyaSdkTokenReq() {
        setTUser(this.tUser);
    }

    public GetHuyaSdkTokenReq(UserId user) {
        setTUser(user);
    }

    public UserId getTUser() {
        return this.tUser;
    }

    public void setTUser(UserId tUser) {
        this.tUser = tUser;
    }

    @Override
    public boolean equals(Object obj) {
        // Identity is checked first, then an exact class match; after that, tUser alone decides
        // equality, and hashCode below hashes only tUser to match.
        if (this == obj) {
            return true;
        }
        if ((obj == null) || (getClass() != obj.getClass())) {
            return false;
        }
        return JceUtil.a(this.tUser, ((GetHuyaSdkTokenReq) obj).tUser);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.a(this.tUser)});
    }

    @Override
    public Object clone() {
        // Null is returned if super.clone throws.
        Object result = null;
        try {
            Object copy = super.clone();
            result = copy;
        } catch (CloneNotSupportedException e) {
            // Cloneable is implemented, so this is not expected
        }
        return result;
    }

    @Override
    public void writeTo(JceOutputStream stream) {
        // A null tUser writes nothing at all, leaving the output empty.
        if (this.tUser != null) {
            stream.a(this.tUser, 0);
        }
    }

    @Override
    public void readFrom(JceInputStream stream) {
        if (cache_tUser == null) {
            cache_tUser = new UserId();
        }
        setTUser((UserId) stream.b(cache_tUser, 0, false));
    }

    @Override
    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.a(this.tUser, "tUser");
    }

    @Override
    public int describeContents() {
        // No special objects; the Parcel holds only a byte array.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Writes the writeTo output as one byte array for CREATOR; flags are ignored.
        JceOutputStream stream = new JceOutputStream();
        writeTo(stream);
        parcel.writeByteArray(stream.b());
    }

    public String className() {
        return "Nimo.GetHuyaSdkTokenReq";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimobase.GetHuyaSdkTokenReq";
    }
}
