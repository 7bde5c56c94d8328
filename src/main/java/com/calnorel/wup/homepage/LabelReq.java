/*
 * Wraps a single language string as a request that can pass through JCE streams and Android
 * Parcels. writeToParcel encodes it with writeTo and stores the bytes as one array, and
 * CREATOR.fromParcel decodes that array through readFrom into a default instance.
 */
package com.calnorel.wup.homepage;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class LabelReq extends JceStruct implements Parcelable, Cloneable {
    /**
     * Android's required CREATOR; it rebuilds a LabelReq from the byte array that writeToParcel
     * stored.
     */
    public static final Creator<LabelReq> CREATOR = new Creator() {
        public LabelReq createFromParcel(Parcel parcel) {
            return fromParcel(parcel);
        }

        public LabelReq[] newArray(int i) {
            return newArrayOf(i);
        }

        public LabelReq fromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.a(bytes);
            LabelReq labelReq = new LabelReq();
            labelReq.readFrom(jceInputStream);
            return labelReq;
        }

        public LabelReq[] newArrayOf(int size) {
            return new LabelReq[size];
        }
    };
    /**
     * Starts as the empty string; if it is set to null, writeTo passes nothing to the stream.
     */
    public String language = "";

    public String getLanguage() {
        return this.language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public LabelReq() {
        setLanguage(this.language);
    }

    /**
     * Stores the argument unchanged, null included.
     */
    public LabelReq(String language) {
        setLanguage(language);
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Fails for null, for any other class, or when JceUtil.a rejects the language pair;
        // otherwise the objects are equal.
        if (obj == null || getClass() != obj.getClass() || !JceUtil.a(this.language, ((LabelReq) obj).language)) {
            return false;
        }
        return true;
    }

    /**
     * Built from language alone, matching the single field that equals compares.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.a(this.language)});
    }

    /**
     * Gives back null if super.clone throws CloneNotSupportedException.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    /**
     * With a null language nothing is passed, so the encoded output holds no field at all.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        String language = this.language;
        if (language != null) {
            jceOutputStream.c(language, 0);
        }
    }

    /**
     * Overwrites language with whatever the stream yields for 0, passing false.
     */
    public void readFrom(JceInputStream jceInputStream) {
        setLanguage(jceInputStream.a(0, false));
    }

    public void display(StringBuilder sb, int i) {
        new JceDisplayer(sb, i).a(this.language, "language");
    }

    public int describeContents() {
        return 0;
    }

    /**
     * The flags argument i is unused; the parcel receives exactly the bytes that writeTo produced.
     */
    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.b());
    }

    public String className() {
        return "HomePage_ui.LabelReq";
    }

    public String fullClassName() {
        return "com.calnorel.wup.homepage.LabelReq";
    }
}
