/*
 * Describes a user who joined a room, holding a room id, a user id, a name, an image URL and a sex
 * code, as a Jce-encodable and Parcelable struct. writeTo numbers the fields 0, 1, 3, 4 and 5, and
 * nothing here uses 2. The two strings are emitted only when non-null, and readFrom reads back in
 * the same numbered order. writeToParcel and CREATOR carry that encoding as one byte array in a
 * Parcel. equals and hashCode use all five fields.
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

public class ReportUserJoinedReq extends JceStruct implements Parcelable, Cloneable {
    public long lRoomId;
    public long lUid;
    public String sName;
    public String sImageUrl;
    public int iSex;

    /**
     * The strings start empty rather than null, so a default instance writes every numbered entry.
     */
    public ReportUserJoinedReq() {
        this.lRoomId = 0L;
        this.lUid = 0L;
        this.sName = "";
        this.sImageUrl = "";
        this.iSex = 0;
        this.setLRoomId(this.lRoomId);
        this.setLUid(this.lUid);
        this.setSName(this.sName);
        this.setSImageUrl(this.sImageUrl);
        this.setISex(this.iSex);
    }

    /**
     * Arguments are stored unchecked; a null name or URL is kept and later skipped by writeTo.
     */
    public ReportUserJoinedReq(long lRoomId, long lUid, String sName, String sImageUrl, int iSex) {
        this.lRoomId = 0L;
        this.lUid = 0L;
        this.sName = "";
        this.sImageUrl = "";
        this.iSex = 0;
        this.setLRoomId(lRoomId);
        this.setLUid(lUid);
        this.setSName(sName);
        this.setSImageUrl(sImageUrl);
        this.setISex(iSex);
    }

    public long getLRoomId() {
        return this.lRoomId;
    }

    public void setLRoomId(long lRoomId) {
        this.lRoomId = lRoomId;
    }

    public long getLUid() {
        return this.lUid;
    }

    public void setLUid(long lUid) {
        this.lUid = lUid;
    }

    public String getSName() {
        return this.sName;
    }

    public void setSName(String sName) {
        this.sName = sName;
    }

    public String getSImageUrl() {
        return this.sImageUrl;
    }

    public void setSImageUrl(String sImageUrl) {
        this.sImageUrl = sImageUrl;
    }

    public int getISex() {
        return this.iSex;
    }

    public void setISex(int iSex) {
        this.iSex = iSex;
    }

    public boolean equals(Object o) {
        if(this == o) {
            return true;
        } else if(o != null && this.getClass() == o.getClass()) {
            ReportUserJoinedReq myClass = (ReportUserJoinedReq)o;
            // Checks the ids, then the name, the URL and the sex code in that order, returning
            // false at the first difference.
            return !JceUtil.a(this.lRoomId, myClass.lRoomId)?false:(!JceUtil.a(this.lUid, myClass.lUid)?false:(!JceUtil.a(this.sName, myClass.sName)?false:(!JceUtil.a(this.sImageUrl, myClass.sImageUrl)?false:JceUtil.a(this.iSex, myClass.iSex))));
        } else {
            return false;
        }
    }

    public int hashCode() {
        // The same five fields as equals feed Arrays.hashCode; for a two-element case x, y it
        // would give 31*(31+x)+y, and each further element adds another multiply by 31.
        int[] result = new int[]{JceUtil.a(this.lRoomId), JceUtil.a(this.lUid), JceUtil.a(this.sName), JceUtil.a(this.sImageUrl), JceUtil.a(this.iSex)};
        return Arrays.hashCode(result);
    }

    public Object clone() {
        Object o = null;

        try {
            // The empty catch turns a CloneNotSupportedException into a null return.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            ;
        }

        return o;
    }

    public void writeTo(JceOutputStream _os) {
        // Numbers go 0, 1, then 3; number 2 is unused in both writeTo and readFrom, and the two
        // must keep the same gaps.
        _os.a(this.lRoomId, 0);
        _os.a(this.lUid, 1);
        if(this.sName != null) {
            _os.c(this.sName, 3);
        }

        if(this.sImageUrl != null) {
            _os.c(this.sImageUrl, 4);
        }

        // iSex is written without a guard, so number 5 is present in every encoding.
        _os.a(this.iSex, 5);
    }

    public void readFrom(JceInputStream _is) {
        this.setLRoomId(_is.a(this.lRoomId, 0, false));
        this.setLUid(_is.a(this.lUid, 1, false));
        // String reads take only the number and false, while the numeric reads around them also
        // pass the field's present value.
        this.setSName(_is.a(3, false));
        this.setSImageUrl(_is.a(4, false));
        this.setISex(_is.a(this.iSex, 5, false));
    }

    public void display(StringBuilder _os, int _level) {
        // Writes the five fields by name into the caller's StringBuilder at the given level.
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(this.lRoomId, "lRoomId");
        _ds.a(this.lUid, "lUid");
        _ds.a(this.sName, "sName");
        _ds.a(this.sImageUrl, "sImageUrl");
        _ds.a(this.iSex, "iSex");
    }

    /**
     * createFromParcel and newArray return Object because the Creator is raw; they hand off to the
     * typed helpers.
     */
    public static final Creator<ReportUserJoinedReq> CREATOR = new Creator() {
        public Object createFromParcel(Parcel in) {
            return this.parseFromParcel(in);
        }

        public Object[] newArray(int size) {
            return this.allocArray(size);
        }

        public ReportUserJoinedReq parseFromParcel(Parcel in) {
            // Reads the one array that writeToParcel wrote and decodes it into a new default
            // instance.
            byte[] _b = in.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.a(_b);
            ReportUserJoinedReq req = new ReportUserJoinedReq();
            req.readFrom(_is);
            return req;
        }

        public ReportUserJoinedReq[] allocArray(int size) {
            // Returns a null-filled array; a negative size throws NegativeArraySizeException.
            return new ReportUserJoinedReq[size];
        }
    };

    /**
     * The Parcel holds exactly writeTo's bytes, so parseFromParcel depends on readFrom keeping the
     * same numbers; flags is not used.
     */
    public void writeToParcel(Parcel out, int flags) {
        JceOutputStream _os = new JceOutputStream();
        this.writeTo(_os);
        byte[] _b = _os.b();
        out.writeByteArray(_b);
    }

    /**
     * Returns zero because the content holds no file descriptors.
     */
    public int describeContents() {
        return 0;
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimobase.ReportUserJoinedReq";
    }

    /**
     * This is the Nimo-prefixed name, which differs from the Java path in fullClassName.
     */
    public String className() {
        return "Nimo.ReportUserJoinedReq";
    }
}
