/*
 * Holds a request made of a UserId, a long anchor uid and a boolean, and moves it through the Jce
 * tagged stream and an Android Parcel. writeTo and readFrom use tags 0, 1 and 2 in field order.
 * writeToParcel stores the writeTo bytes, and CREATOR rebuilds a default instance from them with
 * readFrom.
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

public class PKSummaryReq extends JceStruct
        implements Parcelable, Cloneable {

    public static final Parcelable.Creator<PKSummaryReq> CREATOR =
            new Parcelable.Creator<PKSummaryReq>() {
        public PKSummaryReq createFromParcel(Parcel p) {
            return readPKSummaryReq(p);
        }
        public PKSummaryReq[] newArray(int size) {
            return newPKSummaryReqArray(size);
        }
        public PKSummaryReq readPKSummaryReq(Parcel p) {
            // Reads the byte array that writeToParcel stored with writeByteArray, so the two must
            // stay paired; readFrom then fills a new default instance.
            byte[] rb = p.createByteArray();
            JceInputStream inputStream = new JceInputStream();
            inputStream.a(rb);
            PKSummaryReq info = new PKSummaryReq();
            info.readFrom(inputStream);
            return info;
        }
        public PKSummaryReq[] newPKSummaryReqArray(int size) {
            return new PKSummaryReq[size];
        }
    };

    public UserId user = null;
    public long lAnchorUid = 0;
    public boolean bFromAnchor = true;

    /**
     * Field initializers run first, so a default instance holds a null user, lAnchorUid 0 and
     * bFromAnchor true.
     */
    public PKSummaryReq() {
        setUser(user);
        setLAnchorUid(lAnchorUid);
        setBFromAnchor(bFromAnchor);
    }

    public PKSummaryReq(UserId user, long lAnchorUid, boolean bFromAnchor) {
        setUser(user);
        setLAnchorUid(lAnchorUid);
        setBFromAnchor(bFromAnchor);
    }

    // getters and setters

    public UserId getUser() {
        return this.user;
    }

    public void setUser(UserId user) {
        this.user = user;
    }

    public long getLAnchorUid() {
        return this.lAnchorUid;
    }

    public void setLAnchorUid(long lAnchorUid) {
        this.lAnchorUid = lAnchorUid;
    }

    public boolean getBFromAnchor() {
        return this.bFromAnchor;
    }

    public void setBFromAnchor(boolean bFromAnchor) {
        this.bFromAnchor = bFromAnchor;
    }

    // methods


    @Override
    public boolean equals(Object obj) {

        // Returns true for the same reference and false for null or another runtime class.
        // Otherwise it checks user, lAnchorUid and bFromAnchor through JceUtil.a, in that order.
        if (this == obj) return true;
        if (obj == null || getClass() != obj.getClass()) return false;
        PKSummaryReq that = (PKSummaryReq)obj;
        if (!JceUtil.a(user, that.user)) return false;
        if (!JceUtil.a(lAnchorUid, that.lAnchorUid)) return false;
        if (!JceUtil.a(bFromAnchor, that.bFromAnchor)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // For three per-field ints a, b and c, Arrays.hashCode gives 31 * (31 * (31 + a) + b) + c.
        return Arrays.hashCode(new int[]{
                JceUtil.a(user),
                JceUtil.a(lAnchorUid),
                JceUtil.a(bFromAnchor),
        });
    }

    @Override
    public Object clone() {

        Object o = null;
        try {
            // A CloneNotSupportedException is swallowed and null is returned.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }

        return o;
    }

    public void writeTo(JceOutputStream ostream) {

        // user is written only when non-null, while the two primitives are always written, so a
        // default instance writes tags 1 and 2 only.
        if (null != user) {
            ostream.a(user, 0);
        }

        ostream.a(lAnchorUid, 1);

        ostream.a(bFromAnchor, 2);
    }

    public void readFrom(JceInputStream istream) {

        // cache_user is static: it is created by the first readFrom of any instance and passed to
        // istream.b on every later read.
        if (null == cache_user) {
            cache_user = new UserId();
        }
        setUser((UserId)istream.b(cache_user, 0, false));

        setLAnchorUid(istream.a(lAnchorUid, 1, false));

        setBFromAnchor(istream.a(bFromAnchor, 2, false));

    }

    public void display(StringBuilder sb, int level) {

        JceDisplayer jd = new JceDisplayer(sb, level);
        jd.a(user, "user");
        jd.a(lAnchorUid, "lAnchorUid");
        jd.a(bFromAnchor, "bFromAnchor");
    }

    // Parcelable

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel p, int parcelableFlags) {

        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        p.writeByteArray(jceOutputStream.b());
    }

    static UserId cache_user = null;

    // class name + full name
    public String className() {
        return "Nimo.PKSummaryReq";
    }
    public String fullClassName() {
        return "com.calnorel.wup.nimobase.PKSummaryReq";
    }
}
