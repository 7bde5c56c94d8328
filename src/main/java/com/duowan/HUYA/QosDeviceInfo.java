/*
 * Holds two strings, sWireless and sDeviceId, and converts them to and from Jce streams and
 * Android Parcels. writeToParcel puts the bytes from writeTo into the parcel as one byte array.
 * CREATOR reads that array into a new JceInputStream and rebuilds an instance with readFrom. The
 * field numbering in writeTo and readFrom (sWireless 0, sDeviceId 1) also sets the order of the
 * constructor arguments and of display.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class QosDeviceInfo extends JceStruct implements Parcelable, Cloneable {
    /**
     * Parcelable entry point; both methods delegate to the helpers below.
     */
    public static final Creator<QosDeviceInfo> CREATOR = new Creator<QosDeviceInfo>() {
        public QosDeviceInfo[] newArray(int size) {
            return newInfoArray(size);
        }

        public QosDeviceInfo createFromParcel(Parcel in) {
            return readInfoFromParcel(in);
        }

        public QosDeviceInfo readInfoFromParcel(Parcel in) {
            // Reads the byte array that writeToParcel stored with writeByteArray; no other parcel
            // data is used.
            byte[] _b = in.createByteArray();
            JceInputStream _js = new JceInputStream();
            _js.a(_b);
            // The local is named rsp, but it is a QosDeviceInfo holding "" in both fields until
            // readFrom replaces them.
            QosDeviceInfo rsp = new QosDeviceInfo();
            rsp.readFrom(_js);
            return rsp;
        }

        public QosDeviceInfo[] newInfoArray(int size) {
            return new QosDeviceInfo[size];
        }
    };
    /**
     * The fields are declared with sDeviceId first, yet every method below handles sWireless first
     * because it has number 0.
     */
    public String sDeviceId = "";
    public String sWireless = "";

    /**
     * Both setters receive the "" initializers, so the default object holds empty strings.
     */
    public QosDeviceInfo() {
        setSWireless(this.sWireless);
        setSDeviceId(this.sDeviceId);
    }

    /**
     * Argument order is sWireless, then sDeviceId; swapping the two arguments compiles without
     * error, because both are Strings.
     */
    public QosDeviceInfo(String sWireless, String sDeviceId) {
        setSWireless(sWireless);
        setSDeviceId(sDeviceId);
    }

    public String getSWireless() {
        return this.sWireless;
    }

    public void setSWireless(String sWireless) {
        this.sWireless = sWireless;
    }

    public String getSDeviceId() {
        return this.sDeviceId;
    }

    public void setSDeviceId(String sDeviceId) {
        this.sDeviceId = sDeviceId;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        QosDeviceInfo t = (QosDeviceInfo) o;
        // Uses JceUtil.a on both field pairs, and either false result makes equals return false.
        if (!JceUtil.a(this.sWireless, t.sWireless) || !JceUtil.a(this.sDeviceId, t.sDeviceId)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Hashes the same two fields, in the same order, that equals compares.
        return Arrays.hashCode(new int[]{JceUtil.a(this.sWireless), JceUtil.a(this.sDeviceId)});
    }

    /**
     * Returns null instead of throwing if the super call raises CloneNotSupportedException.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public void writeTo(JceOutputStream _os) {
        // A null string is skipped, so it leaves no entry for its number; a non-null value is
        // passed with 0 for sWireless and 1 for sDeviceId.
        if (this.sWireless != null) {
            _os.c(this.sWireless, 0);
        }
        if (this.sDeviceId != null) {
            _os.c(this.sDeviceId, 1);
        }
    }

    /**
     * Reads number 0 into sWireless and number 1 into sDeviceId, matching writeTo.
     */
    public void readFrom(JceInputStream _is) {
        setSWireless(_is.a(0, false));
        setSDeviceId(_is.a(1, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(this.sWireless, "sWireless");
        _ds.a(this.sDeviceId, "sDeviceId");
    }

    public String className() {
        return "HUYA.QosDeviceInfo";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.QosDeviceInfo";
    }

    /**
     * Returns 0 because the parcel holds no file descriptors.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * The flags argument is ignored, and only the Jce bytes from writeTo reach the parcel.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.b());
    }
}
