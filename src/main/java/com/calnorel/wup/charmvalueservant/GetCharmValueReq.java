/*
 * Holds a request made of a UserId and an anchor id. writeTo and readFrom pair them with the
 * numbers 0 and 1. The Parcelable methods store that same encoding as a byte array in a Parcel.
 */
package com.calnorel.wup.charmvalueservant;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;
import com.calnorel.wup.nimobase.UserId;

import java.util.Arrays;

/**
 * 查询魅力值结构
 */

public class GetCharmValueReq extends JceStruct implements Parcelable, Cloneable {
    /**
     * Builds a new instance from the byte array that writeToParcel stored, by running readFrom on
     * it.
     */
    public static final Parcelable.Creator<GetCharmValueReq> CREATOR = new Parcelable.Creator() {
        @Override
        public GetCharmValueReq createFromParcel(Parcel parcel) {
            byte[] data = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.a(data);
            GetCharmValueReq result = new GetCharmValueReq();
            result.readFrom(jceInputStream);
            return result;
        }

        @Override
        public GetCharmValueReq[] newArray(int size) {
            return new GetCharmValueReq[size];
        }
    };
    //用户信息
    public UserId tUser = null;
    //主播UID
    public long lAnchorUid = 0;

    /**
     * Setters get the initial values, so tUser stays null and lAnchorUid stays 0.
     */
    public GetCharmValueReq() {
        this.setTUser(tUser);
        this.setLAnchorUid(lAnchorUid);
    }

    public GetCharmValueReq(UserId user, long lAnchorUid) {
        this.setTUser(user);
        this.setLAnchorUid(lAnchorUid);
    }

    public UserId getTUser() {
        return tUser;
    }

    public void setTUser(UserId user) {
        this.tUser = user;
    }

    public long getLAnchorUid() {
        return lAnchorUid;
    }

    public void setLAnchorUid(long anchorUid) {
        this.lAnchorUid = anchorUid;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (null == obj || getClass() != obj.getClass()) {
            return false;
        }
        GetCharmValueReq that = (GetCharmValueReq) obj;
        // Both fields must match; tUser goes through the same JceUtil.a comparison as the id.
        if (!JceUtil.a(tUser, that.tUser) ||
                !JceUtil.a(lAnchorUid, that.lAnchorUid)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.a(tUser), JceUtil.a(lAnchorUid)});
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            // If super.clone throws CloneNotSupportedException, null is returned.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream jos) {
        // The user is written only when non-null, but lAnchorUid is always written.
        if (null != tUser) {
            jos.a(tUser, 0);
        }
        jos.a(lAnchorUid, 1);
    }

    @Override
    public void readFrom(JceInputStream jis) {
        // Created by the first readFrom of any instance and reused afterwards, since cacheTUser is
        // static; it is a separate field from the one in ControlCharmValueReq.
        if (null == cacheTUser) {
            cacheTUser = new UserId();
        }
        this.setTUser((UserId) jis.b(cacheTUser, 0, false));
        this.setLAnchorUid(jis.a(lAnchorUid, 1, false));
    }

    @Override
    public void display(StringBuilder sb, int level) {
        // Appends each field with its name to sb, at the given level.
        JceDisplayer jd = new JceDisplayer(sb, level);
        jd.a(tUser, "tUser");
        jd.a(lAnchorUid, "lAnchorUid");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        // The Parcel receives only the encoded bytes, so CREATOR must be used to read it back.
        parcel.writeByteArray(jceOutputStream.b());
    }

    public String className() {
        return "Nimo.GetCharmValueReq";
    }

    public String fullClassName() {
        return "com.calnorel.wup.charmvalueservant.GetCharmValueReq";
    }

    static UserId cacheTUser;

}
