/*
 * Holds a request made of a BaseParam and a language string, and converts it to and from JCE
 * stream form with the numbers 0 and 1. The Parcel methods carry exactly what writeTo produces as
 * one byte array and rebuild it through readFrom. equals, hashCode and display cover both fields.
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

public class GetAreasReq extends JceStruct implements Parcelable, Cloneable {

    public BaseParam baseParam;

    /**
     * A String here, while GetConfigSwitchListReq keeps language as an int; it defaults to the
     * empty string but the setter accepts null.
     */
    public String language;

    /**
     * Static, created on the first readFrom and shared by all instances as the object passed for
     * number 0.
     */
    static BaseParam cache_baseParam;

    public GetAreasReq() {
        this.baseParam = null;

        this.language = "";

        setBaseParam(this.baseParam);

        setLanguage(this.language);

    }

    /**
     * Arguments replace the defaults through the setters, so passing null for language leaves it
     * null, not empty.
     */
    public GetAreasReq(BaseParam baseParam, String language) {
        this.baseParam = null;

        this.language = "";

        setBaseParam(baseParam);

        setLanguage(language);

    }


    public BaseParam getBaseParam() {
        return this.baseParam;
    }

    public void setBaseParam(BaseParam baseParam) {
        this.baseParam = baseParam;
    }

    public String getLanguage() {
        return this.language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }


    /**
     * Checks identity, null and exact runtime class before comparing both fields with JceUtil.a.
     */
    public boolean equals(Object object) {
        if (this == object)
            return true;
        if (object == null)
            return false;
        if (getClass() != object.getClass())
            return false;
        GetAreasReq getAreasReq = (GetAreasReq) object;
        return (JceUtil.a(this.baseParam, getAreasReq.baseParam)) && (JceUtil.a(this.language, getAreasReq.language));
    }


    /**
     * Hashes the same two fields as equals, in the same order, so equal requests produce equal
     * hashes.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.a(this.baseParam), JceUtil.a(this.language)});
    }

    /**
     * Returns null if super.clone throws CloneNotSupportedException.
     */
    public Object clone() {
        Object object = null;
        try {
            object = super.clone();
        } catch (CloneNotSupportedException cloneNotSupportedException) {
        }
        return object;
    }

    /**
     * Each field is guarded by its own null check, so a request with both fields null makes no
     * stream calls at all; the string uses the c method while the struct uses a.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        if (this.baseParam != null)

            jceOutputStream.a(this.baseParam, 0);
        if (this.language != null)

            jceOutputStream.c(this.language, 1);
    }


    /**
     * Reads number 0 into the shared cache object, then reads the string for number 1 with a call
     * that takes no current value.
     */
    public void readFrom(JceInputStream jceInputStream) {
        if (cache_baseParam == null) {

            cache_baseParam = new BaseParam();
        }

        setBaseParam((BaseParam) jceInputStream.b(cache_baseParam, 0, false));
        setLanguage(jceInputStream.a(1, false));
    }


    public void display(StringBuilder stringBuilder, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(stringBuilder, level);

        jceDisplayer.a(this.baseParam, "baseParam");

        jceDisplayer.a(this.language, "language");

    }

    /**
     * Builds a new stream each time; the flags argument is ignored.
     */
    public void writeToParcel(Parcel out, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        out.writeByteArray(jceOutputStream.b());
    }

    public static final Parcelable.Creator<GetAreasReq> CREATOR = new Parcelable.Creator<GetAreasReq>() {
        @Override
        public GetAreasReq createFromParcel(Parcel parcel) {
            return fromParcel(parcel);
        }

        @Override
        public GetAreasReq[] newArray(int i) {
            return newArrayOf(i);
        }

        // Rebuilds from the byte array with a default-constructed instance, so language starts as
        // "" before readFrom runs.
        public GetAreasReq fromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.a(bytes);
            GetAreasReq getAreasReq = new GetAreasReq();
            getAreasReq.readFrom(jceInputStream);
            return getAreasReq;
        }

        public GetAreasReq[] newArrayOf(int i) {
            return new GetAreasReq[i];
        }
    };


    /**
     * No file descriptors are written, so Android gets 0.
     */
    public int describeContents() {
        return 0;
    }

    public String className() {
        return "NimoBuss.GetAreasReq";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.GetAreasReq";
    }
}
