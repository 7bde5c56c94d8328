/*
 * Carries the single string result of a short-chain request and moves it through a Jce stream and
 * an Android Parcel. writeTo and readFrom pair that string with the number 0. writeToParcel stores
 * the stream bytes as one array, and CREATOR's readFromParcel feeds that array back through
 * readFrom on a new instance.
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

public class ShortChainRsp extends JceStruct implements Parcelable, Cloneable {
    public static final Parcelable.Creator<ShortChainRsp> CREATOR = new Parcelable.Creator() {

        @Override // android.os.Parcelable.Creator
        public Object createFromParcel(Parcel parcel) {
            return readFromParcel(parcel);
        }

        @Override // android.os.Parcelable.Creator
        public Object[] newArray(int size) {
            return createArray(size);
        }

        // Takes the single byte array written by writeToParcel and fills a new default instance
        // from it through readFrom.
        public ShortChainRsp readFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.a(bytes);
            ShortChainRsp shortChainRsp = new ShortChainRsp();
            shortChainRsp.readFrom(jceInputStream);
            return shortChainRsp;
        }

        public ShortChainRsp[] createArray(int size) {
            return new ShortChainRsp[size];
        }
    };
    /**
     * Empty by default; if it is set to null, writeTo passes nothing to the stream.
     */
    public String shortChain = "";

    /**
     * Reassigns the field's own default through the setter, so a new instance holds an empty
     * string.
     */
    public ShortChainRsp() {
        setShortChain(this.shortChain);
    }

    public ShortChainRsp(String shortChain) {
        setShortChain(shortChain);
    }

    public String getShortChain() {
        return this.shortChain;
    }

    public void setShortChain(String shortChain) {
        this.shortChain = shortChain;
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        // Only instances of exactly this class can compare equal; after that, the one field
        // decides the result.
        return JceUtil.a(this.shortChain, ((ShortChainRsp) obj).shortChain);
    }

    @Override // java.lang.Object
    public int hashCode() {
        // Wraps the single field hash in an array, so the result follows the same scheme as the
        // multi-field structs.
        return Arrays.hashCode(new int[]{JceUtil.a(this.shortChain)});
    }

    @Override // java.lang.Object
    public Object clone() {
        try {
            // Yields null rather than an exception if cloning is refused.
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        String shortChain = this.shortChain;
        // A null value is skipped entirely, so nothing is passed under number 0.
        if (shortChain != null) {
            jceOutputStream.c(shortChain, 0);
        }
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        // Reads only number 0, matching writeTo, and the result replaces the current value through
        // the setter.
        setShortChain(jceInputStream.a(0, false));
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder sb, int i) {
        new JceDisplayer(sb, i).a(this.shortChain, "shortChain");
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int i) {
        // Encodes through writeTo and stores the bytes as one array, the exact form readFromParcel
        // expects.
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.b());
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.ShortChainRsp";
    }

    /**
     * Returns a fixed name with the NimoBuss prefix, distinct from the Java path in fullClassName.
     */
    public String className() {
        return "NimoBuss.ShortChainRsp";
    }
}
