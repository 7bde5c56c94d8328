/*
 * Holds one UserId for a user growth request, converts it to and from JCE bytes, and passes it
 * between Android components as a Parcel that holds those bytes. writeToParcel runs writeTo into a
 * JceOutputStream and stores the output as one byte array. CREATOR reads that array back into a
 * JceInputStream and rebuilds the object with readFrom, so writeTo and readFrom must stay in step.
 */
package com.calnorel.wup.userlevelgrowthservant;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;
import com.calnorel.wup.nimobase.UserId;

import java.util.Arrays;

public class GetUserGrowthInfoReq extends JceStruct implements Parcelable, Cloneable {
    public static final Parcelable.Creator<GetUserGrowthInfoReq> CREATOR = new Parcelable.Creator() {
        @Override // android.os.Parcelable.Creator
        public GetUserGrowthInfoReq createFromParcel(Parcel source) {
            return readFromParcel(source);
        }

        @Override // android.os.Parcelable.Creator
        public GetUserGrowthInfoReq[] newArray(int size) {
            return createArray(size);
        }

        // Reverses writeToParcel: the parcel's byte array is given to a new JceInputStream, and
        // readFrom then fills a freshly built instance whose tUser starts as null.
        public GetUserGrowthInfoReq readFromParcel(Parcel source) {
            byte[] raw = source.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.a(raw);
            GetUserGrowthInfoReq result = new GetUserGrowthInfoReq();
            result.readFrom(jis);
            return result;
        }

        // Every slot of the returned array starts as null, as in any new Java object array.
        public GetUserGrowthInfoReq[] createArray(int size) {
            return new GetUserGrowthInfoReq[size];
        }
    };
    public UserId tUser = null;

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    /**
     * Passes the null initializer back through the setter, so tUser stays null until it is set.
     */
    public GetUserGrowthInfoReq() {
        setTUser(this.tUser);
    }

    public GetUserGrowthInfoReq(UserId tUser) {
        setTUser(tUser);
    }

    public String className() {
        return "Nimo.GetUserGrowthInfoReq";
    }

    public String fullClassName() {
        return "com.calnorel.wup.userlevelgrowthservant.GetUserGrowthInfoReq";
    }

    public UserId getTUser() {
        return this.tUser;
    }

    public void setTUser(UserId tUser) {
        this.tUser = tUser;
    }

    @Override // java.lang.Object
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Uses getClass rather than instanceof, so an instance of a subclass never equals a plain
        // GetUserGrowthInfoReq.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        return JceUtil.a(this.tUser, ((GetUserGrowthInfoReq) o).tUser);
    }

    @Override // java.lang.Object
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.a(this.tUser)});
    }

    /**
     * Returns null instead of throwing when super.clone raises CloneNotSupportedException.
     */
    @Override // java.lang.Object
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    /**
     * tUser goes out under number 0, the same number readFrom uses; a null tUser writes nothing at
     * all.
     */
    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream _os) {
        UserId userId = this.tUser;
        if (userId != null) {
            _os.a(userId, 0);
        }
    }

    /**
     * Static, so every GetUserGrowthInfoReq shares one instance; readFrom creates it on first use
     * and passes it to the stream on each read.
     */
    static UserId cache_tUser;

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream _is) {
        if (cache_tUser == null) {
            cache_tUser = new UserId();
        }
        setTUser((UserId) _is.b(cache_tUser, 0, false));
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(this.tUser, "tUser");
    }

    /**
     * The flag is ignored; the whole object is stored as the single byte array that writeTo
     * produces.
     */
    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flag) {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        parcel.writeByteArray(jos.b());
    }
}
