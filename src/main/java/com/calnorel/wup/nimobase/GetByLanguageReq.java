/*
 * A two-field request holder, made up of a long and a UserId, that writes itself to a Jce stream
 * in writeTo and reads itself back in readFrom. Parcelling passes the writeTo output as one byte
 * array, and CREATOR runs readFrom on a new instance to rebuild it. The static cache_user is
 * shared by every instance and is built the first time readFrom runs.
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

public class GetByLanguageReq extends JceStruct implements Parcelable, Cloneable {
    public static final Parcelable.Creator<GetByLanguageReq> CREATOR = new Parcelable.Creator() {

        public GetByLanguageReq createFromParcel(Parcel parcel) {
            return readFromParcel(parcel);
        }

        public GetByLanguageReq[] newArray(int size) {
            return createArray(size);
        }

        // Reverses writeToParcel: the parcel's single byte array goes into a new JceInputStream,
        // and readFrom fills a default instance from it.
        public GetByLanguageReq readFromParcel(Parcel parcel) {
            byte[] buffer = parcel.createByteArray();
            JceInputStream jceis = new JceInputStream();
            jceis.a(buffer);
            GetByLanguageReq rsp = new GetByLanguageReq();
            rsp.readFrom(jceis);
            return rsp;
        }

        public GetByLanguageReq[] createArray(int size) {
            return new GetByLanguageReq[size];
        }
    };
    /**
     * A single UserId shared by all instances, created lazily in readFrom and passed to the stream
     * there instead of a new object on each call.
     */
    static UserId cache_user;
    public long iLangId = 0;
    public UserId user = null;

    /**
     * Leaves iLangId at 0 and user at null, because each setter receives the field's own
     * initializer.
     */
    public GetByLanguageReq() {
        setILangId(this.iLangId);
        setUser(this.user);
    }

    public GetByLanguageReq(long iLangId, UserId user) {
        setILangId(iLangId);
        setUser(user);
    }

    public long getILangId() {
        return this.iLangId;
    }

    public void setILangId(long iLangId) {
        this.iLangId = iLangId;
    }

    public UserId getUser() {
        return this.user;
    }

    public void setUser(UserId user) {
        this.user = user;
    }

    @Override // java.lang.Object
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        GetByLanguageReq that = (GetByLanguageReq) o;
        // Both fields must match; user is compared by value here, not by reference.
        if (!JceUtil.a(this.iLangId, that.iLangId) || !JceUtil.a(this.user, that.user)) {
            return false;
        }
        return true;
    }

    @Override // java.lang.Object
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.a(this.iLangId), JceUtil.a(this.user)});
    }

    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream jce) {
        // iLangId always goes out under number 0, while user goes out under number 1 only when it
        // is not null.
        jce.a(this.iLangId, 0);
        UserId userId = this.user;
        if (userId != null) {
            jce.a(userId, 1);
        }
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream jceis) {
        // Uses numbers 0 and 1 in the same order as writeTo; changing one method without the other
        // would pair values with the wrong fields.
        setILangId(jceis.a(this.iLangId, 0, false));
        if (cache_user == null) {
            cache_user = new UserId();
        }
        // The shared cache_user object is passed in, and whatever comes back is cast to UserId and
        // stored through setUser.
        setUser((UserId) jceis.b(cache_user, 1, false));
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(this.iLangId, "iLangId");
        _ds.a(this.user, "user");
    }

    public String className() {
        return "Nimo.GetByLanguageReq";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimobase.GetByLanguageReq";
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        // Ignores flags and writes one byte array, which is what CREATOR expects to read back.
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.b());
    }
}
