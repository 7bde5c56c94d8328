/*
 * Carries two strings, a protocol name and a data payload, as a JceStruct that can also travel in
 * an Android Parcel. The fields use the numbers 0 and 1, in that order, in both writeTo and
 * readFrom. writeToParcel encodes through writeTo into a byte array, and CREATOR decodes that
 * array with readFrom into a new packet. equals and hashCode combine both strings.
 */
package com.calnorel.wup.nimobase;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public class WS_JServerPacket extends JceStruct
        implements Parcelable, Cloneable {


    /**
     * Starts as an empty string rather than null, but the setter accepts null, and writeTo then
     * skips the field.
     */
    public String sProtocolName = "";

    public String sData = "";

    /**
     * Each field's "" initial value goes back through its setter, so a default packet holds two
     * empty strings.
     */
    public WS_JServerPacket() {
        this.setSProtocolName(this.sProtocolName);
        this.setSData(this.sData);
    }

    public WS_JServerPacket(String sProtocolName, String sData) {
        this.setSProtocolName(sProtocolName);
        this.setSData(sData);
    }

    public String getSProtocolName() {
        return sProtocolName;
    }

    public void setSProtocolName(String sProtocolName) {
        this.sProtocolName = sProtocolName;
    }

    public String getSData() {
        return sData;
    }

    public void setSData(String sData) {
        this.sData = sData;
    }

    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        // Because of the getClass() check, a subclass instance never equals a WS_JServerPacket.
        if (null == obj || getClass() != obj.getClass())
            return false;
        WS_JServerPacket other = (WS_JServerPacket) obj;

        // Both strings must match; && stops after the protocol name when the names differ.
        return (JceUtil.a(sProtocolName, other.sProtocolName)
                && JceUtil.a(sData, other.sData));
    }

    public int hashCode() {
        int result = 1;
        // With x from JceUtil.a for sProtocolName and y for sData, the result is 31*(31+x)+y, that
        // is 961+31x+y, so swapping the two strings usually changes the hash.
        result = 31 * result + JceUtil.a(sProtocolName);
        result = 31 * result + JceUtil.a(sData);
        return result;
    }

    public Object clone() {
        Object o = null;
        try {
            // A CloneNotSupportedException is caught and ignored, leaving o null as the return
            // value.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public void writeTo(JceOutputStream _os) {
        // Only null is skipped; an empty string is non-null and is still written.
        if (null != sProtocolName) {
            _os.c(sProtocolName, 0);
        }
        if (null != sData) {
            _os.c(sData, 1);
        }
    }


    public void readFrom(JceInputStream _is) {
        // Reads number 0 and then 1, the same pairing writeTo uses; changing one side alone breaks
        // the other.
        this.setSProtocolName(_is.a(0, false));
        this.setSData(_is.a(1, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(sProtocolName, "sProtocolName");
        _ds.a(sData, "sData");
    }

    public static final Parcelable.Creator<WS_JServerPacket> CREATOR =
            new Parcelable.Creator<WS_JServerPacket>() {
                public WS_JServerPacket[] newArray(int i) {
                    return new WS_JServerPacket[i];
                }

                public WS_JServerPacket createFromParcel(Parcel parcel) {
                    return decodeFromParcel(parcel);
                }

                public WS_JServerPacket decodeFromParcel(Parcel parcel) {
                    // The bytes come from writeByteArray in writeToParcel and are decoded into a
                    // new packet by readFrom.
                    byte[] byteArray = parcel.createByteArray();
                    JceInputStream jceInputStream = new JceInputStream();
                    jceInputStream.a(byteArray);
                    WS_JServerPacket packet = new WS_JServerPacket();
                    packet.readFrom(jceInputStream);
                    return packet;
                }
            };

    public int describeContents() {
        // Returns 0 because nothing in the parcel needs special handling.
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.b());
    }

    public String className() {
        return "Nimo.WS_JServerPacket";
    }

    /**
     * Must be edited by hand if the class is renamed or moved.
     */
    public String fullClassName() {
        return "com.calnorel.wup.nimobase.WS_JServerPacket";
    }
}
