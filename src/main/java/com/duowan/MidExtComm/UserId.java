/*
 * Holds a user made of a long lUid and two strings, mapped to numbers 0 to 2 for writeTo and
 * readFrom. The Parcelable methods carry writeTo's bytes as a single array and rebuild an instance
 * through readFrom. It is embedded in GetStorageKeyReq as tId. It keeps no static state.
 */
package com.duowan.MidExtComm;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * The signed-in user as the mini-app servants see them: uid, token and the host's user agent.
 */
public class UserId extends JceStruct implements Parcelable, Cloneable {
    public long lUid = 0;
    public String sToken = "";
    public String sHuYaUA = "";

    /**
     * lUid starts at 0 and both strings empty, each set through its setter.
     */
    public UserId() {
        setLUid(this.lUid);
        setSToken(this.sToken);
        setSHuYaUA(this.sHuYaUA);
    }

    /**
     * Null strings are kept as given and left out by writeTo.
     */
    public UserId(long lUid, String sToken, String sHuYaUA) {
        setLUid(lUid);
        setSToken(sToken);
        setSHuYaUA(sHuYaUA);
    }

    public long getLUid() {
        return this.lUid;
    }

    public void setLUid(long lUid) {
        this.lUid = lUid;
    }

    public String getSToken() {
        return this.sToken;
    }

    public void setSToken(String sToken) {
        this.sToken = sToken;
    }

    public String getSHuYaUA() {
        return this.sHuYaUA;
    }

    public void setSHuYaUA(String sHuYaUA) {
        this.sHuYaUA = sHuYaUA;
    }

    /**
     * Requires the exact class, then compares lUid, sToken and sHuYaUA through JceUtil; hashCode
     * covers the same three in the same order.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        UserId that = (UserId) o;
        return JceUtil.a(this.lUid, that.lUid)
                && JceUtil.a(this.sToken, that.sToken)
                && JceUtil.a(this.sHuYaUA, that.sHuYaUA);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.a(this.lUid), JceUtil.a(this.sToken), JceUtil.a(this.sHuYaUA)});
    }

    /**
     * Returns null instead of throwing if super.clone raises CloneNotSupportedException.
     */
    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    /**
     * lUid is always written at number 0 because a long cannot be null; the two strings are
     * written only when non-null.
     */
    @Override
    public void writeTo(JceOutputStream _os) {
        _os.a(this.lUid, 0);
        if (this.sToken != null) {
            _os.c(this.sToken, 1);
        }
        if (this.sHuYaUA != null) {
            _os.c(this.sHuYaUA, 2);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // The current lUid goes along with number 0, and a default instance holds 0 there.
        setLUid(_is.a(this.lUid, 0, false));
        setSToken(_is.a(1, false));
        setSHuYaUA(_is.a(2, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(this.lUid, "lUid");
        _ds.a(this.sToken, "sToken");
        _ds.a(this.sHuYaUA, "sHuYaUA");
    }

    public String fullClassName() {
        return "com.duowan.MidExtComm.UserId";
    }

    public String className() {
        return "MidExtComm.UserId";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * writeTo's output goes into the parcel as one byte array, the only item the creator reads
     * back.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.b());
    }

    public static final Parcelable.Creator<UserId> CREATOR = new Parcelable.Creator<UserId>() {
        @Override
        public UserId createFromParcel(Parcel parcel) {
            JceInputStream _is = new JceInputStream();
            _is.a(parcel.createByteArray());
            UserId value = new UserId();
            value.readFrom(_is);
            return value;
        }

        @Override
        public UserId[] newArray(int size) {
            return new UserId[size];
        }
    };
}
