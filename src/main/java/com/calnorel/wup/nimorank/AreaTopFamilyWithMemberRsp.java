/*
 * Wraps a list of RichFamilyTopInfo as a response and converts it between Jce encoding under tag 0
 * and Android Parcels. On the first readFrom, a static one-element list is built and passed to the
 * decoder as its template. The decoded list then replaces the field through its setter.
 * writeToParcel and CREATOR carry the same encoding as a single byte array.
 */
package com.calnorel.wup.nimorank;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class AreaTopFamilyWithMemberRsp extends JceStruct implements Parcelable, Cloneable {
    /**
     * Shared by all instances. It holds one default RichFamilyTopInfo so that a concrete element
     * of the list's type is available when decoding.
     */
    static ArrayList<RichFamilyTopInfo> cache_richFamilyTopInfoList = null;
    /**
     * Null by default. writeTo skips a null list, while an empty non-null list is still passed to
     * the stream.
     */
    public ArrayList<RichFamilyTopInfo> richFamilyTopInfoList = null;

    public AreaTopFamilyWithMemberRsp() {
        setRichFamilyTopInfoList(richFamilyTopInfoList);
    }

    /**
     * The reference is stored as given, so the caller's list and this object share the same list
     * afterwards.
     */
    public AreaTopFamilyWithMemberRsp(ArrayList<RichFamilyTopInfo> richFamilyTopInfoList) {
        setRichFamilyTopInfoList(richFamilyTopInfoList);
    }

    public ArrayList<RichFamilyTopInfo> getRichFamilyTopInfoList() {
        return richFamilyTopInfoList;
    }

    public void setRichFamilyTopInfoList(ArrayList<RichFamilyTopInfo> richFamilyTopInfoList_) {
        richFamilyTopInfoList = richFamilyTopInfoList_;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        AreaTopFamilyWithMemberRsp r = (AreaTopFamilyWithMemberRsp) o;

        // After the class match, equality rests solely on the list field through the JceUtil
        // check.
        return (
            JceUtil.a(richFamilyTopInfoList, r.richFamilyTopInfoList) 
        );
    }

    /**
     * With a single element, Arrays.hashCode yields 31 + h. For example, h=5 gives 36.
     */
    public int hashCode() {
        return Arrays.hashCode(
            new int[]{
                JceUtil.a(richFamilyTopInfoList) 
            }
        );
    }

    /**
     * If CloneNotSupportedException is thrown it is swallowed, and null is returned.
     */
    public Object clone() {
        Object o = null;

        try {
            o = super.clone();
        } catch (CloneNotSupportedException ignored) {}

        return o;
    }

    public void writeTo(JceOutputStream os) {
        if (richFamilyTopInfoList != null) {
            os.a(richFamilyTopInfoList, 0);
        }
    }

    /**
     * The template is built only once, and later calls reuse it. The tag 0 result is cast
     * unchecked to ArrayList<RichFamilyTopInfo>.
     */
    public void readFrom(JceInputStream is) {
        if (cache_richFamilyTopInfoList == null) {
            cache_richFamilyTopInfoList = new ArrayList<>();
            RichFamilyTopInfo info = new RichFamilyTopInfo();
            cache_richFamilyTopInfoList.add(info);
        }
        setRichFamilyTopInfoList((ArrayList<RichFamilyTopInfo>) is.a(cache_richFamilyTopInfoList, 0, false));
    }

    public String className() {
        return "NimoRank.AreaTopFamilyWithMemberRsp";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimorank.AreaTopFamilyWithMemberRsp";
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer sbu = new JceDisplayer(sb, level);
        sbu.a(richFamilyTopInfoList, "richFamilyTopInfoList");
    }

    public static final Creator<AreaTopFamilyWithMemberRsp> CREATOR = new Creator() {
        public Object createFromParcel(Parcel source) {
            return decodeFromParcel(source);
        }

        public Object[] newArray(int size) {
            return createArray(size);
        }

        // Reads the byte array written by writeToParcel and decodes it into a fresh default
        // instance through readFrom.
        public AreaTopFamilyWithMemberRsp decodeFromParcel(Parcel source) {
            JceInputStream bais = new JceInputStream();
            byte[] srcBuffer = source.createByteArray();
            bais.a(srcBuffer);
            AreaTopFamilyWithMemberRsp result = new AreaTopFamilyWithMemberRsp();
            result.readFrom(bais);
            return result;
        }

        public AreaTopFamilyWithMemberRsp[] createArray(int size) {
            return new AreaTopFamilyWithMemberRsp[size];
        }
    };

    public int describeContents() {
        return 0;
    }

    /**
     * Serialises through writeTo and stores the resulting bytes as one parcel byte array.
     */
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
        byte[] destBuffer = os.b();
        dest.writeByteArray(destBuffer);
    }
}
