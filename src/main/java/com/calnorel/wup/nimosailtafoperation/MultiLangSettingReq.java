/*
 * Holds a bussCode string and a list of strings, onlyKeys, and converts them to and from
 * JceOutputStream/JceInputStream bytes and Android parcels. writeTo passes bussCode with number 0
 * and onlyKeys with number 1, leaving out whichever is null. readFrom reads the same numbers in
 * the same order. writeToParcel stores the bytes from writeTo, and CREATOR rebuilds an instance by
 * running readFrom over them. The static cache_onlyKeys list is created on the first readFrom and
 * shared by all instances afterwards.
 */
package com.calnorel.wup.nimosailtafoperation;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class MultiLangSettingReq extends JceStruct implements Parcelable, Cloneable {
    /**
     * Built on the first readFrom with one String element, then passed to the stream on every
     * later read by every instance.
     */
    static ArrayList<String> cache_onlyKeys;
    public static final Parcelable.Creator<MultiLangSettingReq> CREATOR = new Parcelable.Creator() {
        @Override
        public Object createFromParcel(Parcel parcel) {
            return readFromParcel(parcel);
        }

        @Override
        public Object[] newArray(int size) {
            return createArray(size);
        }

        public MultiLangSettingReq readFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.a(bytes);
            MultiLangSettingReq multiLangSettingReq = new MultiLangSettingReq();
            multiLangSettingReq.readFrom(jceInputStream);
            return multiLangSettingReq;
        }

        public MultiLangSettingReq[] createArray(int size) {
            return new MultiLangSettingReq[size];
        }
    };

    public String bussCode = "";

    public ArrayList<String> onlyKeys = null;

    public MultiLangSettingReq() {
        // A default instance has a non-null empty bussCode and a null onlyKeys, so writeTo passes
        // only bussCode.
        setBussCode(this.bussCode);
        setOnlyKeys(this.onlyKeys);
    }

    /**
     * The list is stored by reference, so the caller's later edits show up here and in what
     * writeTo passes on.
     */
    public MultiLangSettingReq(String bussCode, ArrayList<String> onlyKeys) {
        setBussCode(bussCode);
        setOnlyKeys(onlyKeys);
    }

    public String getBussCode() {
        return this.bussCode;
    }

    public void setBussCode(String bussCode) {
        this.bussCode = bussCode;
    }

    public ArrayList<String> getOnlyKeys() {
        return this.onlyKeys;
    }

    public void setOnlyKeys(ArrayList<String> onlyKeys) {
        this.onlyKeys = onlyKeys;
    }

    public boolean equals(Object o) {
        boolean equal = true;
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;
        // Both bussCode and onlyKeys must pass JceUtil.a against the other object's fields;
        // different runtime classes are never equal.
        return (!JceUtil.a(this.bussCode, ((MultiLangSettingReq) o).bussCode) || !JceUtil.a(this.onlyKeys, ((MultiLangSettingReq) o).onlyKeys)) ? false : equal;
    }

    public int hashCode() {
        // Arrays.hashCode gives 31 * (31 + h0) + h1; with h0 = 3 and h1 = 4 that is 31 * 34 + 4 =
        // 1058.
        return Arrays.hashCode(new int[]{JceUtil.a(this.bussCode), JceUtil.a(this.onlyKeys)});
    }

    public Object clone() {
        Object object;
        try {
            object = super.clone();
        } catch (CloneNotSupportedException cloneNotSupportedException) {
            object = null;
        }
        return object;
    }

    public void writeTo(JceOutputStream stream) {
        // bussCode goes through the stream's c method, like the other String fields, and is
        // skipped when null.
        if (this.bussCode != null)
            stream.c(this.bussCode, 0);
        if (this.onlyKeys != null)
            stream.a(this.onlyKeys, 1);
    }

    public void readFrom(JceInputStream stream) {
        // Reads follow the same order as writeTo, number 0 then number 1, and the returned String
        // replaces bussCode.
        setBussCode(stream.a(0, false));
        if (cache_onlyKeys == null) {
            cache_onlyKeys = new ArrayList<String>();
            cache_onlyKeys.add("");
        }
        // The cast is unchecked; the returned list replaces onlyKeys rather than being merged into
        // it.
        setOnlyKeys((ArrayList<String>) stream.a(cache_onlyKeys, 1, false));
    }

    public void display(StringBuilder builder, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(builder, level);
        jceDisplayer.a(this.bussCode, "bussCode");
        jceDisplayer.a(this.onlyKeys, "onlyKeys");
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.b());
    }

    /**
     * This name uses the NimoSailTaf prefix rather than the Java package, while fullClassName must
     * match the real package and class.
     */
    public String className() {
        return "NimoSailTaf.MultiLangSettingReq";
    }

    public int describeContents() {
        return 0;
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimosailtafoperation.MultiLangSettingReq";
    }
}
