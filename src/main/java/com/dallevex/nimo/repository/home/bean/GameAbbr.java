/*
 * Holds a text value and a language id and carries them across Android Parcels through its own
 * stream encoding. writeToParcel encodes through writeTo into one byte array, and CREATOR reads
 * that array back through readFrom into a new instance. Equality and hashing both use value and
 * langId.
 */
package com.dallevex.nimo.repository.home.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class GameAbbr extends JceStruct implements Parcelable, Cloneable {
    /**
     * Android finds this static field by the exact name CREATOR when rebuilding instances from a
     * Parcel.
     */
    public static final Creator<GameAbbr> CREATOR =
            new Creator<GameAbbr>() {
                @Override
                public GameAbbr createFromParcel(Parcel in) {
                    // Reads exactly the one byte array that writeToParcel writes, in the same
                    // order.
                    byte[] byteArray = in.createByteArray();
                    JceInputStream jceInputStream = new JceInputStream();
                    jceInputStream.a(byteArray);
                    GameAbbr mGameAbbr = new GameAbbr();
                    mGameAbbr.readFrom(jceInputStream);
                    return mGameAbbr;
                }

                @Override
                public GameAbbr[] newArray(int size) {
                    return new GameAbbr[size];
                }
            };

    public String className() {
        return "NimoBuss.GameAbbr";
    }

    public String fullClassName() {
        return "com.duowan.NimoBuss.GameAbbr";
    }

    /**
     * 语言标识ID
     */
    public int langId = 0;

    /**
     * 获取语言ID
     */
    public int getLangId() {
        return langId;
    }

    /**
     * 更新语言ID
     */
    public void setLangId(int langId) {
        this.langId = langId;
    }

    /**
     * 游戏缩写
     */
    public String value = "";

    public void setValue(String value) {
        this.value = value;
    }

    public String getValue() {
        return this.value;
    }

    public GameAbbr(String value, int langId) {
        this.setValue(value);
        this.setLangId(langId);
    }

    /**
     * Field initializers run before this body, so langId is already 0 here and the default
     * instance is ("", 0).
     */
    public GameAbbr() {
        this.setValue("");
        this.setLangId(langId);
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Comparing getClass() rather than using instanceof means a subclass instance never equals
        // a GameAbbr.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        GameAbbr mGameAbbr = (GameAbbr) o;

        return JceUtil.a((Object) value, (Object) mGameAbbr.value)
                && JceUtil.a(langId, mGameAbbr.langId);
    }

    public int hashCode() {
        return Arrays.hashCode(
                new int[]{
                        JceUtil.a(this.value), JceUtil.a(this.langId),
                });
    }

    public Object clone() {
        Object obj = null;
        try {
            // Object.clone copies field by field; the value String is shared between copies, and
            // Strings cannot be changed.
            obj = super.clone();
        } catch (CloneNotSupportedException cln) {
        }

        return obj;
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        // A null value is skipped rather than written.
        if (null != this.value) {
            jceOutputStream.c(this.value, 0);
        }
        // The 0 passed for value and the 1 for langId are repeated in readFrom, so the two methods
        // must be edited together.
        jceOutputStream.a(this.langId, 1);
    }

    public void readFrom(JceInputStream jceInputStream) {
        this.setValue(jceInputStream.a(0, false));
        this.setLangId(jceInputStream.a(langId, 1, false));
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.a(this.value, "value");
        jceDisplayer.a(this.langId, "langId");
    }

    public int describeContents() {
        // Returning 0 declares that the parcel content holds no file descriptors.
        return 0;
    }

    public void writeToParcel(Parcel p, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        // Only these encoded bytes go into the parcel, so anything a GameAbbr carries must pass
        // through writeTo.
        p.writeByteArray(jceOutputStream.b());
    }
}
