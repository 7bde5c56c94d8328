/*
 * Holds two PresenterInfo objects and an int link state, and converts them to and from the
 * JceOutputStream/JceInputStream byte form, which also carries the object across an Android
 * Parcel. writeTo and readFrom visit the fields in the same order with the same numbers 0, 1 and
 * 2. writeToParcel and CREATOR wrap exactly that pair, so a change to one side of the mapping must
 * be mirrored on the other. readFrom also uses two static PresenterInfo instances that are shared
 * by every object of this class.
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

public class PresenterLinkInfo extends JceStruct implements Parcelable, Cloneable {
    /**
     * Static, so one instance per field is shared by every PresenterLinkInfo; readFrom creates it
     * lazily, and nothing in this class clears it.
     */
    static PresenterInfo cache_tInfoA;
    static PresenterInfo cache_tInfoB;
    public int iLinkState = 0;
    public PresenterInfo tInfoA = null;
    public PresenterInfo tInfoB = null;

    /**
     * Re-assigns each field its own initial value through its setter, leaving both PresenterInfo
     * references null and iLinkState 0; CREATOR builds from this state before readFrom fills it.
     */
    public PresenterLinkInfo() {
        setTInfoA(this.tInfoA);
        setTInfoB(this.tInfoB);
        setILinkState(this.iLinkState);
    }

    public PresenterLinkInfo(PresenterInfo tInfoA, PresenterInfo tInfoB, int iLinkState) {
        setTInfoA(tInfoA);
        setTInfoB(tInfoB);
        setILinkState(iLinkState);
    }

    public PresenterInfo getTInfoA() {
        return this.tInfoA;
    }

    public void setTInfoA(PresenterInfo tInfoA) {
        this.tInfoA = tInfoA;
    }

    public PresenterInfo getTInfoB() {
        return this.tInfoB;
    }

    public void setTInfoB(PresenterInfo tInfoB) {
        this.tInfoB = tInfoB;
    }

    public int getILinkState() {
        return this.iLinkState;
    }

    public void setILinkState(int iLinkState) {
        this.iLinkState = iLinkState;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Compares exact runtime classes, so a subclass instance is never equal to a
        // PresenterLinkInfo even when the field values match.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        PresenterLinkInfo presenterLinkInfo = (PresenterLinkInfo) o;
        if (!(JceUtil.a(this.tInfoA, presenterLinkInfo.tInfoA) && JceUtil.a(this.tInfoB, presenterLinkInfo.tInfoB) && JceUtil.a(this.iLinkState, presenterLinkInfo.iLinkState))) {
            return false;
        }
        return true;
    }

    /**
     * Arrays.hashCode combines the three per-field values a, b, c as ((31 + a) * 31 + b) * 31 + c,
     * using the same fields that equals compares.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.a(this.tInfoA), JceUtil.a(this.tInfoB), JceUtil.a(this.iLinkState)});
    }

    /**
     * Returns null instead of throwing when the superclass refuses to clone, so callers must check
     * the result.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        PresenterInfo infoA = this.tInfoA;
        // A null PresenterInfo writes nothing for its number, while iLinkState below is written on
        // every call.
        if (infoA != null) {
            jceOutputStream.a(infoA, 0);
        }
        PresenterInfo infoB = this.tInfoB;
        if (infoB != null) {
            jceOutputStream.a(infoB, 1);
        }
        jceOutputStream.a(this.iLinkState, 2);
    }

    public void readFrom(JceInputStream jceInputStream) {
        // The cached instance is created once and then handed to every later read; no single
        // PresenterLinkInfo owns it.
        if (cache_tInfoA == null) {
            cache_tInfoA = new PresenterInfo();
        }
        setTInfoA((PresenterInfo) jceInputStream.b(cache_tInfoA, 0, false));
        if (cache_tInfoB == null) {
            cache_tInfoB = new PresenterInfo();
        }
        setTInfoB((PresenterInfo) jceInputStream.b(cache_tInfoB, 1, false));
        // The current field value goes in along with number 2; on a fresh object from CREATOR that
        // value is 0.
        setILinkState(jceInputStream.a(this.iLinkState, 2, false));
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.a(this.tInfoA, "tInfoA");
        jceDisplayer.a(this.tInfoB, "tInfoB");
        jceDisplayer.a(this.iLinkState, "iLinkState");
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        // The whole struct travels as one byte array, which parseFromParcel reads back with
        // Parcel.createByteArray.
        parcel.writeByteArray(jceOutputStream.b());
    }

    public String className() {
        return "Nimo.PresenterLinkInfo";
    }

    public int describeContents() {
        return 0;
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimobase.PresenterLinkInfo";
    }

    /**
     * Android uses this creator to rebuild instances: each one starts from the no-argument
     * constructor and is filled by readFrom from the parcel's byte array.
     */
    public static final Parcelable.Creator<PresenterLinkInfo> CREATOR = new Parcelable.Creator<PresenterLinkInfo>() {
        public PresenterLinkInfo createFromParcel(Parcel parcel) {
            return parseFromParcel(parcel);
        }

        public PresenterLinkInfo parseFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.a(bytes);
            PresenterLinkInfo presenterLinkInfo = new PresenterLinkInfo();
            presenterLinkInfo.readFrom(jceInputStream);
            return presenterLinkInfo;
        }

        public PresenterLinkInfo[] newArray(int size) {
            return createArray(size);
        }

        public PresenterLinkInfo[] createArray(int size) {
            return new PresenterLinkInfo[size];
        }
    };
}
