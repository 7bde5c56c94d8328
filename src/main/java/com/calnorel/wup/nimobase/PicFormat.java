/*
 * Holds a single URL string and converts it to and from JCE streams and Android parcels. writeTo
 * passes sUrl to the output stream under tag 0, and readFrom asks the input stream for tag 0.
 * writeToParcel stores the bytes that writeTo produces as one array. CREATOR reverses this by
 * building a default instance and running readFrom on that array. equals and hashCode look only at
 * sUrl.
 */
package com.calnorel.wup.nimobase;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;

import java.util.Arrays;

public class PicFormat extends JceStruct implements Parcelable, Cloneable {
    public String sUrl;
    
    /**
     * The default is the empty string, not null, so a fresh instance still passes a value under
     * tag 0 in writeTo.
     */
    public PicFormat() {
        this.sUrl = "";
        this.setSUrl(this.sUrl);
    }
    
    /**
     * A null argument replaces the empty default as is, and writeTo then passes nothing for tag 0.
     */
    public PicFormat(final String sUrl) {
        this.sUrl = "";
        this.setSUrl(sUrl);
    }
    
    public String getSUrl() {
        return this.sUrl;
    }
    
    public void setSUrl(final String sUrl) {
        this.sUrl = sUrl;
    }
    
    /**
     * Requires exactly the same runtime class, so a subclass instance is never equal; beyond that
     * only sUrl is compared.
     */
    public boolean equals(final Object o) {
        boolean equal = true;
        if (this == o) {
            return true;
        }
        if (o == null || this.getClass() != o.getClass()) {
            return false;
        }
        final PicFormat picFormat = (PicFormat)o;
        if (!com.duowan.taf.jce.JceUtil.a(this.sUrl, picFormat.sUrl)) {
            equal = false;
        }
        return equal;
    }
    
    /**
     * Hashes only sUrl, which keeps it consistent with equals, by wrapping one int in an array for
     * Arrays.hashCode.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[] { com.duowan.taf.jce.JceUtil.a(this.sUrl) });
    }
    
    /**
     * If super.clone throws CloneNotSupportedException, this returns null instead of propagating
     * it.
     */
    public Object clone() {
        Object clone = null;
        try {
            clone = super.clone();
            return clone;
        }
        catch (CloneNotSupportedException ex) {
            return clone;
        }
    }
    
    public void writeTo(final JceOutputStream jceOutputStream) {
        if (this.sUrl != null) {
            jceOutputStream.c(this.sUrl, 0);
        }
    }
    
    /**
     * The stream's result always replaces sUrl, so the earlier value is not kept.
     */
    public void readFrom(final JceInputStream jceInputStream) {
        this.setSUrl(jceInputStream.a(0, false));
    }
    
    public void display(final StringBuilder sb, final int level) {
        new JceDisplayer(sb, level).a(this.sUrl, "sUrl");
    }
    
    public String className() {
        return "Nimo.PicFormat";
    }
    
    public String fullClassName() {
        return "com.calnorel.wup.nimobase.PicFormat";
    }
    
    public int describeContents() {
        return 0;
    }
    
    /**
     * flags is ignored; the parcel receives exactly one byte array, which parseFromParcel below
     * reads back with createByteArray.
     */
    public void writeToParcel(final Parcel parcel, final int flags) {
        final JceOutputStream jceOutputStream = new JceOutputStream();
        this.writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.b());
    }
    
    public static final Parcelable.Creator<PicFormat> CREATOR;
    
    static {
        CREATOR = (Parcelable.Creator)new Parcelable.Creator() {
            public Object createFromParcel(final Parcel parcel) {
                return this.parseFromParcel(parcel);
            }
            
            public Object[] newArray(final int size) {
                return this.createArray(size);
            }
            
            // Loads the parcel's byte array into a new input stream and fills a
            // default-constructed instance through readFrom.
            public PicFormat parseFromParcel(final Parcel parcel) {
                final byte[] byteArray = parcel.createByteArray();
                final JceInputStream jceInputStream = new JceInputStream();
                jceInputStream.a(byteArray);
                final PicFormat picFormat = new PicFormat();
                picFormat.readFrom(jceInputStream);
                return picFormat;
            }
            
            public PicFormat[] createArray(final int size) {
                return new PicFormat[size];
            }
        };
    }
}
