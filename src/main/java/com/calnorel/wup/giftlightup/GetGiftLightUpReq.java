/*
 * Holds a request made of a UserId, a clicked uid, a page and a count, as a JCE struct that is
 * parcelable through that same encoding. writeToParcel serializes through writeTo into a byte
 * array. CREATOR builds a fresh instance and calls readFrom on a stream over that array. readFrom
 * and writeTo number the fields 0 to 3 in one order (tUser, lClickedUid, iPage, iCount), and
 * equals, hashCode and display follow the same order. A static UserId, shared by all instances, is
 * created on the first readFrom and passed into the read for field 0.
 */
package com.calnorel.wup.giftlightup;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;
import com.calnorel.wup.nimobase.UserId;

import java.util.Arrays;

public class GetGiftLightUpReq extends JceStruct implements Parcelable, Cloneable {
    /**
     * Shared by every instance; it stays null until the first readFrom creates it and is never
     * reset afterwards.
     */
    static UserId cache_tUser;
    public static final Creator<GetGiftLightUpReq> CREATOR = new Creator() {
        public GetGiftLightUpReq parseFromParcel(Parcel parcel) {
            GetGiftLightUpReq result = new GetGiftLightUpReq();
            JceInputStream _is = new JceInputStream();
            _is.a(parcel.createByteArray());
            result.readFrom(_is);
            return result;
        }

        public GetGiftLightUpReq[] createArray(int i) {
            return new GetGiftLightUpReq[i];
        }

        public Object createFromParcel(Parcel parcel) {
            return parseFromParcel(parcel);
        }

        public Object[] newArray(int i) {
            return createArray(i);
        }
    };
    public int iCount = 0;
    public int iPage = 0;
    public long lClickedUid = 0;
    public UserId tUser = null;

    /**
     * The setters receive the field initializers, which leaves tUser null and the three numbers at
     * 0.
     */
    public GetGiftLightUpReq() {
        setTUser(this.tUser);
        setLClickedUid(this.lClickedUid);
        setIPage(this.iPage);
        setICount(this.iCount);
    }

    public GetGiftLightUpReq(UserId tUser, long lClickedUid, int iPage, int iCount) {
        setTUser(tUser);
        setLClickedUid(lClickedUid);
        setIPage(iPage);
        setICount(iCount);
    }

    public String className() {
        return "Nimo.GetGiftLightUpReq";
    }

    public int getICount() {
        return this.iCount;
    }

    public int getIPage() {
        return this.iPage;
    }

    public long getLClickedUid() {
        return this.lClickedUid;
    }

    public UserId getTUser() {
        return this.tUser;
    }

    public void setICount(int iCount) {
        this.iCount = iCount;
    }

    public void setIPage(int iPage) {
        this.iPage = iPage;
    }

    public void setLClickedUid(long lClickedUid) {
        this.lClickedUid = lClickedUid;
    }

    public void setTUser(UserId tUser) {
        this.tUser = tUser;
    }

    public int describeContents() {
        return 0;
    }

    public boolean equals(Object obj) {
        boolean equals = false;
        if (this == obj) {
            equals = true;
        } else if (obj != null) {
            if (getClass() == obj.getClass()) {
                GetGiftLightUpReq t = (GetGiftLightUpReq) obj;
                // Stops at the first unequal field; tUser is passed to the JceUtil helper as it
                // is, even when null.
                if (JceUtil.a(this.tUser, t.tUser) && JceUtil.a(this.lClickedUid, t.lClickedUid) && JceUtil.a(this.iPage, t.iPage) && JceUtil.a(this.iCount, t.iCount)) {
                    equals = true;
                }
            }
        }
        return equals;
    }

    public String fullClassName() {
        return "com.calnorel.wup.giftlightup.GetGiftLightUpReq";
    }

    public int hashCode() {
        int[] hashes = new int[4];
        hashes[0] = JceUtil.a(this.tUser);
        hashes[1] = JceUtil.a(this.lClickedUid);
        hashes[2] = JceUtil.a(this.iPage);
        hashes[3] = JceUtil.a(this.iCount);
        // Array order fixes the result: [h0,h1,h2,h3] folds as (((31+h0)*31+h1)*31+h2)*31+h3 in
        // wrapping int arithmetic.
        return Arrays.hashCode(hashes);
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer _ds = new JceDisplayer(sb, level);
        _ds.a(this.tUser, "tUser");
        _ds.a(this.lClickedUid, "lClickedUid");
        _ds.a(this.iPage, "iPage");
        _ds.a(this.iCount, "iCount");
    }

    public void readFrom(JceInputStream _is) {
        // Created on the first decode only; later reads reuse the same static object instead of
        // allocating a new one.
        if (cache_tUser == null) {
            cache_tUser = new UserId();
        }
        // tUser comes from the read for field 0, with the shared cache as the argument rather than
        // the current tUser, so any earlier value is replaced.
        setTUser((UserId) _is.b(cache_tUser, 0, false));
        setLClickedUid(_is.a(this.lClickedUid, 1, false));
        setIPage(_is.a(this.iPage, 2, false));
        setICount(_is.a(this.iCount, 3, false));
    }

    public void writeTo(JceOutputStream _os) {
        // A null tUser writes nothing for field 0, while the three numbers are written every time.
        if (this.tUser != null) {
            _os.a(this.tUser, 0);
        }
        _os.a(this.lClickedUid, 1);
        _os.a(this.iPage, 2);
        _os.a(this.iCount, 3);
    }

    /**
     * flags is ignored; the parcel holds only the encoded byte array.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.b());
    }
}
