/*
 * Carries a record of a long id, a PKBaseInfo, two PKUserDisplay values, a boolean and two
 * PKRankInfo values between the Jce tagged stream and an Android Parcel. writeTo and readFrom use
 * the same tags, 0 to 6, in field order, so a tag changed on one side must be changed on the
 * other. writeToParcel runs writeTo into a new JceOutputStream and stores its bytes, and CREATOR
 * reads them back into a default instance through readFrom. The static cache_ objects are shared
 * by all instances and created on first read.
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

public class PKStart extends JceStruct
        implements Parcelable, Cloneable {

    public static final Parcelable.Creator<PKStart> CREATOR =
            new Parcelable.Creator<PKStart>() {
        public PKStart createFromParcel(Parcel p) {
            return readPKStart(p);
        }
        public PKStart[] newArray(int size) {
            return newPKStartArray(size);
        }
        // Starts from a default instance, and readFrom then calls every setter with what the
        // stream returns for tags 0 to 6.
        public PKStart readPKStart(Parcel p) {
            byte[] rb = p.createByteArray();
            JceInputStream inputStream = new JceInputStream();
            inputStream.a(rb);
            PKStart info = new PKStart();
            info.readFrom(inputStream);
            return info;
        }
        public PKStart[] newPKStartArray(int size) {
            return new PKStart[size];
        }
    };

    public long lPKID = 0;
    public PKBaseInfo pk = null;
    public PKUserDisplay from = null;
    public PKUserDisplay to = null;
    public boolean bToAnchor = true;
    public PKRankInfo tFromRank = null;
    public PKRankInfo tToRank = null;

    /**
     * The field initializers have already run, so each setter here stores the value the field
     * already holds: lPKID 0, bToAnchor true and null for the five object fields.
     */
    public PKStart() {
        setLPKID(lPKID);
        setPk(pk);
        setFrom(from);
        setTo(to);
        setBToAnchor(bToAnchor);
        setTFromRank(tFromRank);
        setTToRank(tToRank);
    }

    public PKStart(long lPKID, PKBaseInfo pk, PKUserDisplay from, PKUserDisplay to, boolean bToAnchor, PKRankInfo tFromRank, PKRankInfo tToRank) {
        setLPKID(lPKID);
        setPk(pk);
        setFrom(from);
        setTo(to);
        setBToAnchor(bToAnchor);
        setTFromRank(tFromRank);
        setTToRank(tToRank);
    }

    // getters and setters

    public long getLPKID() {
        return this.lPKID;
    }

    public void setLPKID(long lPKID) {
        this.lPKID = lPKID;
    }

    public PKBaseInfo getPk() {
        return this.pk;
    }

    public void setPk(PKBaseInfo pk) {
        this.pk = pk;
    }

    public PKUserDisplay getFrom() {
        return this.from;
    }

    public void setFrom(PKUserDisplay from) {
        this.from = from;
    }

    public PKUserDisplay getTo() {
        return this.to;
    }

    public void setTo(PKUserDisplay to) {
        this.to = to;
    }

    public boolean getBToAnchor() {
        return this.bToAnchor;
    }

    public void setBToAnchor(boolean bToAnchor) {
        this.bToAnchor = bToAnchor;
    }

    public PKRankInfo getTFromRank() {
        return this.tFromRank;
    }

    public void setTFromRank(PKRankInfo tFromRank) {
        this.tFromRank = tFromRank;
    }

    public PKRankInfo getTToRank() {
        return this.tToRank;
    }

    public void setTToRank(PKRankInfo tToRank) {
        this.tToRank = tToRank;
    }

    // methods


    @Override
    public boolean equals(Object obj) {

        // The same reference gives true, and null or another runtime class gives false; otherwise
        // the seven fields are compared through JceUtil.a in declaration order, stopping at the
        // first mismatch.
        if (this == obj) return true;
        if (obj == null || getClass() != obj.getClass()) return false;
        PKStart that = (PKStart)obj;
        if (!JceUtil.a(lPKID, that.lPKID)) return false;
        if (!JceUtil.a(pk, that.pk)) return false;
        if (!JceUtil.a(from, that.from)) return false;
        if (!JceUtil.a(to, that.to)) return false;
        if (!JceUtil.a(bToAnchor, that.bToAnchor)) return false;
        if (!JceUtil.a(tFromRank, that.tFromRank)) return false;
        if (!JceUtil.a(tToRank, that.tToRank)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Arrays.hashCode folds the seven per-field ints in equals order as 31 times the running
        // value plus the next int, starting from 1; for two ints a and b that gives 31 * (31 + a)
        // + b.
        return Arrays.hashCode(new int[]{
                JceUtil.a(lPKID),
                JceUtil.a(pk),
                JceUtil.a(from),
                JceUtil.a(to),
                JceUtil.a(bToAnchor),
                JceUtil.a(tFromRank),
                JceUtil.a(tToRank),
        });
    }

    @Override
    public Object clone() {

        Object o = null;
        // A CloneNotSupportedException from super.clone is swallowed, so the caller gets null
        // instead of an exception.
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }

        return o;
    }

    public void writeTo(JceOutputStream ostream) {

        // The two primitives are written on every call, but each object field is written only when
        // it is non-null, so a null field leaves its tag out of the output.
        ostream.a(lPKID, 0);

        if (null != pk) {
            ostream.a(pk, 1);
        }

        if (null != from) {
            ostream.a(from, 2);
        }

        if (null != to) {
            ostream.a(to, 3);
        }

        ostream.a(bToAnchor, 4);

        if (null != tFromRank) {
            ostream.a(tFromRank, 5);
        }

        if (null != tToRank) {
            ostream.a(tToRank, 6);
        }
    }

    public void readFrom(JceInputStream istream) {

        setLPKID(istream.a(lPKID, 0, false));

        // Created on the first readFrom of any PKStart and passed with its tag on every later
        // read; the result is cast and then stored through the setter.
        if (null == cache_pk) {
            cache_pk = new PKBaseInfo();
        }
        setPk((PKBaseInfo)istream.b(cache_pk, 1, false));

        if (null == cache_from) {
            cache_from = new PKUserDisplay();
        }
        setFrom((PKUserDisplay)istream.b(cache_from, 2, false));

        if (null == cache_to) {
            cache_to = new PKUserDisplay();
        }
        setTo((PKUserDisplay)istream.b(cache_to, 3, false));

        setBToAnchor(istream.a(bToAnchor, 4, false));

        if (null == cache_tFromRank) {
            cache_tFromRank = new PKRankInfo();
        }
        setTFromRank((PKRankInfo)istream.b(cache_tFromRank, 5, false));

        if (null == cache_tToRank) {
            cache_tToRank = new PKRankInfo();
        }
        setTToRank((PKRankInfo)istream.b(cache_tToRank, 6, false));

    }

    public void display(StringBuilder sb, int level) {

        JceDisplayer jd = new JceDisplayer(sb, level);
        jd.a(lPKID, "lPKID");
        jd.a(pk, "pk");
        jd.a(from, "from");
        jd.a(to, "to");
        jd.a(bToAnchor, "bToAnchor");
        jd.a(tFromRank, "tFromRank");
        jd.a(tToRank, "tToRank");
    }

    // Parcelable

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel p, int parcelableFlags) {

        // The Parcel receives the whole struct as one byte array, so its layout follows writeTo
        // and must match what CREATOR reads back.
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        p.writeByteArray(jceOutputStream.b());
    }

    static PKBaseInfo cache_pk = null;

    static PKUserDisplay cache_from = null;

    static PKUserDisplay cache_to = null;

    static PKRankInfo cache_tFromRank = null;

    static PKRankInfo cache_tToRank = null;

    // class name + full name
    public String className() {
        return "Nimo.PKStart";
    }
    public String fullClassName() {
        return "com.calnorel.wup.nimobase.PKStart";
    }
}
