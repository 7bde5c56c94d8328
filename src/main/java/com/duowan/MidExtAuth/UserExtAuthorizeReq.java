/*
 * Carries one user's answer for one mini app and converts it between JCE streams and Android
 * parcels. The answer consists of the user id, the extUuid and an int flag. writeTo emits the
 * fields with the numbers 0, 1 and 2, omitting a null tId or extUuid, and readFrom reads them back
 * with the same numbers. The static cache_tId is created on the first readFrom and reused by every
 * instance after that.
 */
package com.duowan.MidExtAuth;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.MidExtComm.UserId;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * Records the user's answer (isAuthorize 1 granted) for a mini app.
 */
public class UserExtAuthorizeReq extends JceStruct implements Parcelable, Cloneable {
    static UserId cache_tId;

    public UserId tId = null;
    public String extUuid = "";
    /**
     * The setter accepts any int and writeTo sends it as is; nothing in this class limits it to
     * particular values.
     */
    public int isAuthorize = 0;

    /**
     * Defaults leave tId null, extUuid empty and isAuthorize 0, each passed through its setter.
     */
    public UserExtAuthorizeReq() {
        setTId(this.tId);
        setExtUuid(this.extUuid);
        setIsAuthorize(this.isAuthorize);
    }

    /**
     * Values are stored without checks, so a null extUuid is kept here and later skipped by
     * writeTo.
     */
    public UserExtAuthorizeReq(UserId tId, String extUuid, int isAuthorize) {
        setTId(tId);
        setExtUuid(extUuid);
        setIsAuthorize(isAuthorize);
    }

    public UserId getTId() {
        return this.tId;
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    public String getExtUuid() {
        return this.extUuid;
    }

    public void setExtUuid(String extUuid) {
        this.extUuid = extUuid;
    }

    public int getIsAuthorize() {
        return this.isAuthorize;
    }

    public void setIsAuthorize(int isAuthorize) {
        this.isAuthorize = isAuthorize;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        UserExtAuthorizeReq that = (UserExtAuthorizeReq) o;
        // All three fields must match for two requests to be equal.
        return JceUtil.a(this.tId, that.tId)
                && JceUtil.a(this.extUuid, that.extUuid)
                && JceUtil.a(this.isAuthorize, that.isAuthorize);
    }

    @Override
    public int hashCode() {
        // Three ints t, u and a combine as ((31 + t) * 31 + u) * 31 + a; for example, t = 0, u = 0
        // and a = 1 give 29792.
        return Arrays.hashCode(new int[]{JceUtil.a(this.tId), JceUtil.a(this.extUuid), JceUtil.a(this.isAuthorize)});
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

    @Override
    public void writeTo(JceOutputStream _os) {
        if (this.tId != null) {
            _os.a(this.tId, 0);
        }
        if (this.extUuid != null) {
            _os.c(this.extUuid, 1);
        }
        // isAuthorize is written even when it is 0, so writeTo always emits number 2.
        _os.a(this.isAuthorize, 2);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        // The field takes the read's returned object cast to UserId, while cache_tId itself stays
        // the shared static.
        setTId((UserId) _is.b(cache_tId, 0, false));
        setExtUuid(_is.a(1, false));
        // The current isAuthorize, which is 0 after the default constructor, is passed in as the
        // first argument.
        setIsAuthorize(_is.a(this.isAuthorize, 2, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(this.tId, "tId");
        _ds.a(this.extUuid, "extUuid");
        _ds.a(this.isAuthorize, "isAuthorize");
    }

    public String fullClassName() {
        return "com.duowan.MidExtAuth.UserExtAuthorizeReq";
    }

    public String className() {
        return "MidExtAuth.UserExtAuthorizeReq";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        // The parcel gets the struct as one byte array, and CREATOR is the matching reader.
        parcel.writeByteArray(_os.b());
    }

    public static final Parcelable.Creator<UserExtAuthorizeReq> CREATOR = new Parcelable.Creator<UserExtAuthorizeReq>() {
        @Override
        public UserExtAuthorizeReq createFromParcel(Parcel parcel) {
            JceInputStream _is = new JceInputStream();
            _is.a(parcel.createByteArray());
            UserExtAuthorizeReq value = new UserExtAuthorizeReq();
            value.readFrom(_is);
            return value;
        }

        @Override
        public UserExtAuthorizeReq[] newArray(int size) {
            return new UserExtAuthorizeReq[size];
        }
    };
}
