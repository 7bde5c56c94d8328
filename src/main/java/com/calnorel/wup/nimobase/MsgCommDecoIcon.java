/*
 * Wraps a single URL string, sUrl, as a JceStruct that can also travel as an Android Parcelable.
 * writeTo emits sUrl under number 0 only when it is not null, and readFrom reads number 0 back
 * into it. writeToParcel stores the encoded bytes as one byte array, and CREATOR rebuilds a
 * default instance from that array through readFrom.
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

public class MsgCommDecoIcon extends JceStruct implements Parcelable, Cloneable {
    public String sUrl = "";

    /**
     * The field initializer runs first, so this stores the same value back and leaves sUrl at its
     * default.
     */
    public MsgCommDecoIcon() {
        setSUrl(sUrl);
    }

    public MsgCommDecoIcon(String sUrl) {
        setSUrl(sUrl);
    }

    public String className() {
        return "Nimo.MsgCommDecoIcon";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimobase.MsgCommDecoIcon";
    }

    public String getSUrl() {
        return this.sUrl;
    }

    public void setSUrl(String sUrl) {
        this.sUrl = sUrl;
    }

    /**
     * A subclass instance never equals a plain MsgCommDecoIcon, because the getClass values must
     * match.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        return JceUtil.a(this.sUrl, ((MsgCommDecoIcon) o).sUrl);
    }

    public int hashCode() {
        // Hashes a one-element array, keeping the same scheme the larger structs use for many
        // fields.
        return Arrays.hashCode(new int[]{JceUtil.a(this.sUrl)});
    }

    /**
     * Returns null instead of throwing if super.clone() throws CloneNotSupportedException.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        String url = this.sUrl;
        if (url != null) {
            jceOutputStream.c(url, 0);
        }
    }

    /**
     * Replaces sUrl with whatever the stream returns for number 0.
     */
    public void readFrom(JceInputStream jceInputStream) {
        setSUrl(jceInputStream.a(0, false));
    }

    public void display(StringBuilder sb, int i) {
        new JceDisplayer(sb, i).a(this.sUrl, "sUrl");
    }

    public int describeContents() {
        return 0;
    }

    /**
     * The flags argument i is not used; only the encoded bytes are written.
     */
    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.b());
    }

    public static final Parcelable.Creator<MsgCommDecoIcon> CREATOR = new Parcelable.Creator<MsgCommDecoIcon>() {
        public MsgCommDecoIcon createFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.a(createByteArray);
            MsgCommDecoIcon msgCommDecoIcon = new MsgCommDecoIcon();
            msgCommDecoIcon.readFrom(jceInputStream);
            return msgCommDecoIcon;
        }

        public MsgCommDecoIcon[] newArray(int i) {
            return new MsgCommDecoIcon[i];
        }
    };
}
