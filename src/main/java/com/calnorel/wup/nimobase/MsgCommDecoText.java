/*
 * Holds a text string and a color string and moves them between a JCE byte stream and an Android
 * Parcel. writeTo and readFrom use the same numbering, 0 for the text and 1 for the color, so a
 * value written by one is read back by the other. Parcel transport wraps that same encoding:
 * writeToParcel stores the encoded bytes as one byte array, and CREATOR decodes that array into a
 * freshly built instance.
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

public class MsgCommDecoText extends JceStruct implements Parcelable, Cloneable {
    public String sTxt;
    public String sColor;

    /**
     * Both fields start as empty strings, so a new instance has nothing for writeTo to skip.
     */
    public MsgCommDecoText() {
        this.sTxt = "";
        this.sColor = "";
        this.setSTxt(this.sTxt);
        this.setSColor(this.sColor);
    }

    /**
     * Arguments pass through the setters unchanged, so a null argument stays null and that field
     * is later left out by writeTo.
     */
    public MsgCommDecoText(final String sTxt, final String sColor) {
        this.sTxt = "";
        this.sColor = "";
        this.setSTxt(sTxt);
        this.setSColor(sColor);
    }

    public String getSTxt() {
        return this.sTxt;
    }

    public void setSTxt(final String sTxt) {
        this.sTxt = sTxt;
    }

    public String getSColor() {
        return this.sColor;
    }

    public void setSColor(final String sColor) {
        this.sColor = sColor;
    }

    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        // The exact runtime class must match, so an instance of a subclass never equals a
        // MsgCommDecoText here.
        if (o == null || this.getClass() != o.getClass()) {
            return false;
        }
        final MsgCommDecoText msgCommDecoText = (MsgCommDecoText)o;
        return JceUtil.a(this.sTxt, msgCommDecoText.sTxt) && JceUtil.a(this.sColor, msgCommDecoText.sColor);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[] { JceUtil.a(this.sTxt), JceUtil.a(this.sColor) });
    }

    /**
     * If super.clone throws CloneNotSupportedException, the exception is swallowed and null is
     * returned.
     */
    public Object clone() {
        Object clone = null;
        try {
            clone = super.clone();
        }
        catch (CloneNotSupportedException ex) {}
        return clone;
    }

    public void writeTo(final JceOutputStream jceOutputStream) {
        // A null field writes nothing for its number, while an empty string is still written.
        if (this.sTxt != null) {
            jceOutputStream.c(this.sTxt, 0);
        }
        if (this.sColor != null) {
            jceOutputStream.c(this.sColor, 1);
        }
    }

    public void readFrom(final JceInputStream jceInputStream) {
        // Numbers 0 and 1 match those in writeTo, and each result is stored through its setter.
        this.setSTxt(jceInputStream.a(0, false));
        this.setSColor(jceInputStream.a(1, false));
    }

    public void display(final StringBuilder sb, final int n) {
        final JceDisplayer jceDisplayer = new JceDisplayer(sb, n);
        jceDisplayer.a(this.sTxt, "sTxt");
        jceDisplayer.a(this.sColor, "sColor");
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(final Parcel parcel, final int flags) {
        final JceOutputStream jceOutputStream = new JceOutputStream();
        this.writeTo(jceOutputStream);
        // The whole encoding goes into the parcel as a single byte array, which decodeParcel reads
        // back with createByteArray, so these two calls must stay paired.
        parcel.writeByteArray(jceOutputStream.b());
    }

    public String className() {
        return "Nimo.MsgCommDecoText";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimobase.MsgCommDecoText";
    }
    public static final Creator<MsgCommDecoText> CREATOR = (Creator)new Creator() {
        public Object createFromParcel(final Parcel parcel) {
            return this.decodeParcel(parcel);
        }

        public Object[] newArray(final int n) {
            return this.createArray(n);
        }

        // Decoding fills a new no-argument instance, so fields start from the empty-string
        // defaults before readFrom runs.
        public MsgCommDecoText decodeParcel(final Parcel parcel) {
            final byte[] byteArray = parcel.createByteArray();
            final JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.a(byteArray);
            final MsgCommDecoText msgCommDecoText = new MsgCommDecoText();
            msgCommDecoText.readFrom(jceInputStream);
            return msgCommDecoText;
        }

        public MsgCommDecoText[] createArray(final int n) {
            return new MsgCommDecoText[n];
        }
    };
}
