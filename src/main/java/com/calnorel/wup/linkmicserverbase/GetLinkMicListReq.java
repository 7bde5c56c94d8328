/*
 * Carries a UserId, a long lUID and an int iNeedOldMCInfo, and passes them to Jce streams with the
 * numbers 0, 1 and 2 in writeTo and readFrom alike. The same pair serves the Android Parcel path:
 * the writeTo output travels as one byte array, and CREATOR fills a fresh default instance from
 * it.
 */
package com.calnorel.wup.linkmicserverbase;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;
import com.calnorel.wup.nimobase.UserId;

import java.util.Arrays;

public class GetLinkMicListReq extends JceStruct implements Parcelable, Cloneable {
    public GetLinkMicListReq() {
        // tUser is set to null explicitly, while lUID and iNeedOldMCInfo are reassigned their
        // initializer values of 0.
        setTUser(null);
        setLUID(lUID);
        setINeedOldMCInfo(iNeedOldMCInfo);
    }

    public GetLinkMicListReq(UserId tUser, long lUID, int iNeedOldMCInfo) {
        setTUser(tUser);
        setLUID(lUID);
        setINeedOldMCInfo(iNeedOldMCInfo);
    }

    public UserId tUser = null;

    public UserId getTUser() {
        return tUser;
    }

    /**
     * The UserId is stored by reference, so the caller and this request share one object, and
     * changes to it show up in writeTo.
     */
    public void setTUser(UserId tUser) {
        this.tUser = tUser;
    }

    public long lUID = 0L;

    public long getLUID() {
        return lUID;
    }

    public void setLUID(long lUID) {
        this.lUID = lUID;
    }

    public int iNeedOldMCInfo = 0;

    public int getINeedOldMCInfo() {
        return iNeedOldMCInfo;
    }

    public void setINeedOldMCInfo(int iNeedOldMCInfo) {
        this.iNeedOldMCInfo = iNeedOldMCInfo;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Only an object of exactly this class can compare equal; a subclass with the same values
        // never does.
        if (null == o || getClass() != o.getClass()) {
            return false;
        }
        GetLinkMicListReq t = (GetLinkMicListReq) o;
        return (JceUtil.a(tUser, t.tUser) &&
                JceUtil.a(lUID, t.lUID) &&
                JceUtil.a(iNeedOldMCInfo, t.iNeedOldMCInfo));
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{
                JceUtil.a(tUser),
                JceUtil.a(lUID),
                JceUtil.a(iNeedOldMCInfo)
        });
    }

    /**
     * A CloneNotSupportedException from super.clone is swallowed, and null is returned in that
     * case.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public void writeTo(JceOutputStream _os) {
        // Only tUser is skipped when it is null; lUID and iNeedOldMCInfo are passed on every call,
        // so a zero value is still written.
        if (null != tUser) {
            _os.a(tUser, 0);
        }
        _os.a(lUID, 1);
        _os.a(iNeedOldMCInfo, 2);
    }

    public void readFrom(JceInputStream _is) {
        // cache_tUser is created only on the first readFrom and is then shared through the static
        // field by all instances of this class.
        if (null == cache_tUser) {
            cache_tUser = new UserId();
        }
        setTUser((UserId) _is.b(cache_tUser, 0, false));
        setLUID(_is.a(lUID, 1, false));
        setINeedOldMCInfo(_is.a(iNeedOldMCInfo, 2, false));
    }

    static UserId cache_tUser;

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(tUser, "tUser");
        _ds.a(lUID, "lUID");
        _ds.a(iNeedOldMCInfo, "iNeedOldMCInfo");
    }

    public int describeContents() {
        return 0;
    }

    /**
     * flags is unused; the object crosses the parcel only as the byte array that the CREATOR below
     * reads back.
     */
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
        dest.writeByteArray(os.b());
    }

    /**
     * The Creator is declared raw, so createFromParcel and newArray return Object and Object[] and
     * delegate to the typed helpers; newArray yields an array whose slots are all null.
     */
    public static final Parcelable.Creator<GetLinkMicListReq> CREATOR = new Parcelable.Creator() {

        @Override
        public Object createFromParcel(Parcel source) {
            return readFromParcel(source);
        }

        @Override
        public Object[] newArray(int size) {
            return createArray(size);
        }

        public GetLinkMicListReq readFromParcel(Parcel src) {
            byte[] buf = src.createByteArray();
            JceInputStream is = new JceInputStream();
            is.a(buf);
            GetLinkMicListReq jm = new GetLinkMicListReq();
            jm.readFrom(is);

            return jm;
        }

        public GetLinkMicListReq[] createArray(int size) {
            return new GetLinkMicListReq[size];
        }
    };

    public String className() {
        return "Nimo.GetLinkMicListReq";
    }

    public String fullClassName() {
        return "com.calnorel.wup.linkmicserverbase.GetLinkMicListReq";
    }
}
