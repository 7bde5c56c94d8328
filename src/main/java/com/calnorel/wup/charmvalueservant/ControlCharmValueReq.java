/*
 * Describes a request carrying a UserId, an operations int and an anchor id. writeTo and readFrom
 * pair them with the numbers 0, 1 and 2. The Parcelable methods put that encoding into a Parcel as
 * a single byte array, so the stream methods are the one place where the field layout is defined.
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
 * 控制查询魅力值结构
 */

public class ControlCharmValueReq extends JceStruct implements Parcelable, Cloneable {
    /**
     * Decodes the byte array written by writeToParcel into a new instance via readFrom.
     */
    public static final Parcelable.Creator<ControlCharmValueReq> CREATOR = new Parcelable.Creator() {
        @Override
        public ControlCharmValueReq createFromParcel(Parcel parcel) {
            byte[] data = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.a(data);
            ControlCharmValueReq result = new ControlCharmValueReq();
            result.readFrom(jceInputStream);
            return result;
        }

        @Override
        public ControlCharmValueReq[] newArray(int size) {
            return new ControlCharmValueReq[size];
        }
    };
    //用户信息
    public UserId tUser = null;
    //操作
    public int iOperations = 0;
    //主播UID
    public long lAnchorUid = 0;

    /**
     * All three setters get the fields' initial values, leaving tUser null and both numbers 0.
     */
    public ControlCharmValueReq() {
        this.setTUser(tUser);
        this.setIOperations(iOperations);
        this.setLAnchorUid(lAnchorUid);
    }

    /**
     * Values are stored as given, with no null or range check, so any int reaches iOperations and
     * is later written out.
     */
    public ControlCharmValueReq(UserId user, int iOperations, long lAnchorUid) {
        this.setTUser(user);
        this.setIOperations(iOperations);
        this.setLAnchorUid(lAnchorUid);
    }

    public UserId getTUser() {
        return tUser;
    }

    public void setTUser(UserId user) {
        this.tUser = user;
    }

    public int getIOperations() {
        return iOperations;
    }

    public void setIOperations(int operations) {
        this.iOperations = operations;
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
        ControlCharmValueReq that = (ControlCharmValueReq) obj;
        if (!JceUtil.a(tUser, that.tUser) ||
                !JceUtil.a(iOperations, that.iOperations) ||
                !JceUtil.a(lAnchorUid, that.lAnchorUid)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Combines the three per-field values in the same order that equals compares them.
        return Arrays.hashCode(new int[]{JceUtil.a(tUser), JceUtil.a(iOperations), JceUtil.a(lAnchorUid)});
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            // If super.clone throws CloneNotSupportedException, null is returned instead of a
            // copy.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream jos) {
        // A null user is left out of the output, while iOperations and lAnchorUid are always
        // written.
        if (null != tUser) {
            jos.a(tUser, 0);
        }
        jos.a(iOperations, 1);
        jos.a(lAnchorUid, 2);
    }

    @Override
    public void readFrom(JceInputStream jis) {
        // cacheTUser is static, so the first readFrom on any instance creates it and every later
        // call reuses it.
        if (null == cacheTUser) {
            cacheTUser = new UserId();
        }
        this.setTUser((UserId) jis.b(cacheTUser, 0, false));
        this.setIOperations(jis.a(iOperations, 1, false));
        this.setLAnchorUid(jis.a(lAnchorUid, 2, false));
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer jd = new JceDisplayer(sb, level);
        jd.a(tUser, "tUser");
        jd.a(iOperations, "iOperations");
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
        // The Parcel holds just the encoded bytes, so a reader must use CREATOR rather than read
        // fields one by one.
        parcel.writeByteArray(jceOutputStream.b());
    }

    public String className() {
        return "Nimo.ControlCharmValueReq";
    }

    public String fullClassName() {
        return "com.calnorel.wup.charmvalueservant.ControlCharmValueReq";
    }

    static UserId cacheTUser;

}
