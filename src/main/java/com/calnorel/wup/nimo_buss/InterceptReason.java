/*
 * Carries an intercept result, a boolean flag plus an intercept type and a finish time, as a
 * JceStruct that is also an Android Parcelable. writeTo and readFrom map result,
 * blacklistInterceptType and blacklistInterceptFinishTime to tags 0, 1 and 2 in that order, and
 * parceling reuses that encoding through writeToParcel and CREATOR.
 */
package com.calnorel.wup.nimo_buss;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * Fields are public, and the accessors assign and return them directly with no checks.
 */
public class InterceptReason extends JceStruct implements Parcelable, Cloneable {
    // Parcels carry the JCE-encoded bytes of the struct.
    public static final Parcelable.Creator<InterceptReason> CREATOR = new Parcelable.Creator() {

        public Object[] newArray(int size) {
            return new InterceptReason[size];
        }

        public Object createFromParcel(Parcel parcel) {
            return parseFromParcel(parcel);
        }

        // Decodes the byte array written by writeToParcel into a new instance, so result starts
        // out true until readFrom sets it.
        public InterceptReason parseFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.a(bytes);
            InterceptReason interceptReason = new InterceptReason();
            interceptReason.readFrom(jceInputStream);
            return interceptReason;
        }
    };
    public long blacklistInterceptFinishTime = 0;
    public int blacklistInterceptType = 0;
    /**
     * result is the only field whose default is not zero: it starts true, and both the no-argument
     * constructor and the parcel path begin from that value.
     */
    public boolean result = true;

    public int describeContents() {
        return 0;
    }

    /**
     * Re-applies each initializer through its setter, leaving result true, the type 0 and the
     * finish time 0.
     */
    public InterceptReason() {
        setResult(this.result);
        setBlacklistInterceptType(this.blacklistInterceptType);
        setBlacklistInterceptFinishTime(this.blacklistInterceptFinishTime);
    }

    public InterceptReason(boolean result, int blacklistInterceptType, long blacklistInterceptFinishTime) {
        setResult(result);
        setBlacklistInterceptType(blacklistInterceptType);
        setBlacklistInterceptFinishTime(blacklistInterceptFinishTime);
    }

    public boolean getResult() {
        return this.result;
    }

    public void setResult(boolean result) {
        this.result = result;
    }

    public int getBlacklistInterceptType() {
        return this.blacklistInterceptType;
    }

    public void setBlacklistInterceptType(int blacklistInterceptType) {
        this.blacklistInterceptType = blacklistInterceptType;
    }

    public long getBlacklistInterceptFinishTime() {
        return this.blacklistInterceptFinishTime;
    }

    public void setBlacklistInterceptFinishTime(long blacklistInterceptFinishTime) {
        this.blacklistInterceptFinishTime = blacklistInterceptFinishTime;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        InterceptReason interceptReason = (InterceptReason) obj;
        // Compares the three fields in tag order, and only after the exact runtime class has
        // matched.
        return JceUtil.a(this.result, interceptReason.result) && JceUtil.a(this.blacklistInterceptType, interceptReason.blacklistInterceptType) && JceUtil.a(this.blacklistInterceptFinishTime, interceptReason.blacklistInterceptFinishTime);
    }

    public int hashCode() {
        // Feeds the same three fields, in the same order as equals, to Arrays.hashCode.
        return Arrays.hashCode(new int[]{JceUtil.a(this.result), JceUtil.a(this.blacklistInterceptType), JceUtil.a(this.blacklistInterceptFinishTime)});
    }

    /**
     * Returns null rather than throwing on CloneNotSupportedException.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    /**
     * flags is unused; the bytes produced by writeTo go into the parcel as a single array.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.b());
    }

    /**
     * All three fields are primitives, so each is always written and none needs a null check.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.a(this.result, 0);
        jceOutputStream.a(this.blacklistInterceptType, 1);
        jceOutputStream.a(this.blacklistInterceptFinishTime, 2);
    }

    /**
     * Each current value is passed in with its tag; on an instance built by CREATOR these are
     * true, 0 and 0.
     */
    public void readFrom(JceInputStream jceInputStream) {
        setResult(jceInputStream.a(this.result, 0, false));
        setBlacklistInterceptType(jceInputStream.a(this.blacklistInterceptType, 1, false));
        setBlacklistInterceptFinishTime(jceInputStream.a(this.blacklistInterceptFinishTime, 2, false));
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.a(this.result, "result");
        jceDisplayer.a(this.blacklistInterceptType, "blacklistInterceptType");
        jceDisplayer.a(this.blacklistInterceptFinishTime, "blacklistInterceptFinishTime");
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.InterceptReason";
    }

    /**
     * A fixed dotted name distinct from fullClassName, kept in step with it by hand.
     */
    public String className() {
        return "NimoBuss.InterceptReason";
    }
}
