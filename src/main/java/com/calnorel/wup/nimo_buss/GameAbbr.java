/*
 * Pairs the string value with the int langId. writeTo and readFrom number them 0 and 1, and both
 * methods must keep those numbers. An Android Parcel carries the pair as one byte array that
 * writeTo fills, and CREATOR restores it through readFrom. Unlike the other structs in this
 * package, it has no nested struct and no static cache.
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

public class GameAbbr extends JceStruct implements Parcelable, Cloneable {
    public static final Creator<GameAbbr> CREATOR = new Creator<GameAbbr>() {
        @Override
        public GameAbbr createFromParcel(Parcel parcel) {
            return unmarshal(parcel);
        }

        @Override
        public GameAbbr[] newArray(int size) {
            // Produces an array of nulls; no GameAbbr objects are created.
            return allocateArray(size);
        }

        public GameAbbr unmarshal(Parcel parcel) {
            // Must read the one array that writeToParcel wrote, so the two sides have to stay
            // paired.
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.a(createByteArray);
            // A fresh instance starts with an empty value and zero langId before readFrom runs.
            GameAbbr gameAbbr = new GameAbbr();
            gameAbbr.readFrom(jceInputStream);
            return gameAbbr;
        }

        public GameAbbr[] allocateArray(int size) {
            return new GameAbbr[size];
        }
    };
    public int langId;
    /**
     * Defaults to an empty string. If it is set to null, writeTo leaves out field 0.
     */
    public String value;

    public GameAbbr() {
        this.value = "";
        this.langId = 0;
        setValue(this.value);
        setLangId(this.langId);
    }

    /**
     * Arguments are stored without checks, and a null value means field 0 is skipped on write.
     */
    public GameAbbr(String value, int langId) {
        this.value = "";
        this.langId = 0;
        setValue(value);
        setLangId(langId);
    }

    public String getValue() {
        return this.value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public int getLangId() {
        return this.langId;
    }

    public void setLangId(int langId) {
        this.langId = langId;
    }

    /**
     * Differs from the Java package name returned by fullClassName. Both literals must be edited
     * by hand if the class moves.
     */
    public String className() {
        return "NimoBuss.GameAbbr";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.GameAbbr";
    }

    @Override
    public boolean equals(Object obj) {
        boolean equal = true;
        if (this == obj) {
            return true;
        }
        // getClass must match exactly, so subclass instances are never equal.
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        GameAbbr gameAbbr = (GameAbbr) obj;
        // Both fields must match, and a value mismatch short-circuits before langId is compared.
        if (!JceUtil.a(this.value, gameAbbr.value) || !JceUtil.a(this.langId, gameAbbr.langId)) {
            equal = false;
        }
        return equal;
    }

    @Override
    public int hashCode() {
        // For two elements, Arrays.hashCode works out to 961 + 31 * h(value) + h(langId), so
        // swapping the array order changes the hash.
        return Arrays.hashCode(new int[]{JceUtil.a(this.value), JceUtil.a(this.langId)});
    }

    @Override
    public Object clone() {
        try {
            // A CloneNotSupportedException from the inherited clone becomes a null return.
            return (GameAbbr) super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // value is written only when non-null, while langId is written every time, even when it is
        // zero.
        if (this.value != null) {
            jceOutputStream.c(this.value, 0);
        }
        jceOutputStream.a(this.langId, 1);
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        setValue(jceInputStream.a(0, false));
        setLangId(jceInputStream.a(this.langId, 1, false));
    }

    @Override
    public void display(StringBuilder stringBuilder, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(stringBuilder, level);
        // Names both fields in the same 0-then-1 order as writeTo.
        jceDisplayer.a(this.value, "value");
        jceDisplayer.a(this.langId, "langId");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Serializes through writeTo and stores the bytes as one length-prefixed array; flags has
        // no effect.
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.b());
    }
}
