/*
 * Request struct made of a user id struct, three strings and a list of updated user entries. It is
 * serialized with numbers 0 to 4 and carried through a Parcel as one byte array. Unlike the other
 * structs in this package it has no getters or setters; the constructors and readFrom assign the
 * public fields directly. writeTo passes each field only when it is non-null. readFrom reads them
 * back in the same ascending order, using two static prototypes created on first use.
 */
package com.dallevex.link.common.session.jce;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class UpdateLinkMicClientDataReq extends JceStruct implements Parcelable, Cloneable {
    public BizUserId tId = null;
    public String sAppId = "";
    public String sSessionId = "";
    public ArrayList<LinkMicUpdatedUserInfo> vUpdatedUser = null;
    public String sLang = "";

    /**
     * Leaves the initializer values in place, so tId and vUpdatedUser start null.
     */
    public UpdateLinkMicClientDataReq() {
    }

    /**
     * Assigns every argument directly, nulls included; the list is kept by reference, not copied.
     */
    public UpdateLinkMicClientDataReq(BizUserId tId, String sAppId, String sSessionId, ArrayList<LinkMicUpdatedUserInfo> vUpdatedUser, String sLang) {
        this.tId = tId;
        this.sAppId = sAppId;
        this.sSessionId = sSessionId;
        this.vUpdatedUser = vUpdatedUser;
        this.sLang = sLang;
    }

    public boolean equals(Object that) {
        if (this == that) {
            return true;
        } else if (null != that && this.getClass() == that.getClass()) {
            UpdateLinkMicClientDataReq other = (UpdateLinkMicClientDataReq)that;
            // True only when all five helper calls return true, and evaluation stops at the first
            // false.
            return !(!JceUtil.a(this.tId, other.tId) || !JceUtil.a(this.sAppId, other.sAppId) || !JceUtil.a(this.sSessionId, other.sSessionId) || !JceUtil.a(this.vUpdatedUser, other.vUpdatedUser) || !JceUtil.a(this.sLang, other.sLang));
        } else {
            return false;
        }
    }

    public int hashCode() {
        // Array order matches the field order in equals.
        return Arrays.hashCode(new int[]{JceUtil.a(this.tId), JceUtil.a(this.sAppId), JceUtil.a(this.sSessionId), JceUtil.a(this.vUpdatedUser), JceUtil.a(this.sLang)});
    }

    /**
     * Yields super.clone's result, or null when CloneNotSupportedException is thrown.
     */
    public Object clone() {
        Object o = null;

        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }

        return o;
    }

    public String className() {
        return "HYCOMM.UpdateLinkMicClientDataReq";
    }

    public String fullClassName() {
        return "com.duowan.HYCOMM.UpdateLinkMicClientDataReq";
    }

    /**
     * All five fields are null-guarded, so a default-constructed request leaves out numbers 0 and
     * 3 and passes only the three strings.
     */
    public void writeTo(JceOutputStream os) {
        if (null != this.tId) {
            os.a(this.tId, 0);
        }

        if (null != this.sAppId) {
            os.c(this.sAppId, 1);
        }

        if (null != this.sSessionId) {
            os.c(this.sSessionId, 2);
        }

        if (null != this.vUpdatedUser) {
            os.a(this.vUpdatedUser, 3);
        }

        if (null != this.sLang) {
            os.c(this.sLang, 4);
        }

    }

    /**
     * Prototypes shared across all reads of this class; readFrom creates each one only when it is
     * still null.
     */
    static BizUserId cache_tId = null;
    static ArrayList<LinkMicUpdatedUserInfo> cache_vUpdatedUser;

    /**
     * Reads numbers 0 to 4 in the same order as writeTo, assigning each result straight to its
     * field.
     */
    public void readFrom(JceInputStream is) {
        if (cache_tId == null) {
            UpdateLinkMicClientDataReq.cache_tId = new BizUserId();
        }

        this.tId = (BizUserId)is.b(UpdateLinkMicClientDataReq.cache_tId, 0, false);
        this.sAppId = is.a(1, false);
        this.sSessionId = is.a(2, false);
        // The list prototype is built once and holds a single default LinkMicUpdatedUserInfo.
        if (cache_vUpdatedUser == null) {
            UpdateLinkMicClientDataReq.cache_vUpdatedUser = new ArrayList();
            LinkMicUpdatedUserInfo info = new LinkMicUpdatedUserInfo();
            UpdateLinkMicClientDataReq.cache_vUpdatedUser.add(info);
        }

        // The cast to ArrayList is unchecked, and the result is stored without copying.
        this.vUpdatedUser = (ArrayList)is.a((Object) UpdateLinkMicClientDataReq.cache_vUpdatedUser, 3, false);
        this.sLang = is.a(4, false);
    }

    public void display(StringBuilder sb, int level) {
        // Emits the five fields by name into sb at the given level, in writeTo's order.
        JceDisplayer _ds = new JceDisplayer(sb, level);
        _ds.a(this.tId, "tId");
        _ds.a(this.sAppId, "sAppId");
        _ds.a(this.sSessionId, "sSessionId");
        _ds.a(this.vUpdatedUser, "vUpdatedUser");
        _ds.a(this.sLang, "sLang");
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Writes the struct into the Parcel as one array produced by writeTo.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream os = new JceOutputStream();
        this.writeTo(os);
        parcel.writeByteArray(os.b());
    }

    public static final Creator<UpdateLinkMicClientDataReq> CREATOR = new Creator() {
        public UpdateLinkMicClientDataReq createFromParcel(Parcel parcel) {
            return this.parseFromParcel(parcel);
        }

        public UpdateLinkMicClientDataReq[] newArray(int size) {
            return this.createArray(size);
        }

        // Reads that single array back and fills a default instance through readFrom.
        public UpdateLinkMicClientDataReq parseFromParcel(Parcel parcel) {
            byte[] data = parcel.createByteArray();
            JceInputStream is = new JceInputStream();
            is.a(data);
            UpdateLinkMicClientDataReq rsp = new UpdateLinkMicClientDataReq();
            rsp.readFrom(is);
            return rsp;
        }

        // New array slots are null until filled.
        public UpdateLinkMicClientDataReq[] createArray(int size) {
            return new UpdateLinkMicClientDataReq[size];
        }
    };
}
