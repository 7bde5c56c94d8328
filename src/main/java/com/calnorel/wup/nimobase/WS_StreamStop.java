/*
 * Carries a single long room id as a JceStruct that can also cross an Android Parcel as a byte
 * array. The id uses number 0 in both writeTo and readFrom, and the parcel path runs writeTo into
 * bytes and back through readFrom. With no object field there is no static cache, unlike the other
 * messages.
 */
package com.calnorel.wup.nimobase;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public class WS_StreamStop extends JceStruct
        implements Parcelable, Cloneable {


    // 房间ID
    public long lRoomId = 0L;

    /**
     * The setter receives the 0L initializer, so a default instance has room id 0.
     */
    public WS_StreamStop() {
        this.setLRoomId(this.lRoomId);
    }

    public WS_StreamStop(long lRoomId) {
        this.setLRoomId(lRoomId);
    }

    public long getLRoomId() {
        return lRoomId;
    }

    public void setLRoomId(long lRoomId) {
        this.lRoomId = lRoomId;
    }

    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        // An instance of a subclass never equals a WS_StreamStop, because of getClass().
        if (null == obj || getClass() != obj.getClass())
            return false;
        WS_StreamStop other = (WS_StreamStop) obj;

        return (JceUtil.a(lRoomId, other.lRoomId));
    }

    public int hashCode() {
        int result = 1;
        // The hash is always 31 plus JceUtil.a's value for lRoomId.
        result = 31 * result + JceUtil.a(lRoomId);
        return result;
    }

    public Object clone() {
        Object o = null;
        // If super.clone() refuses, the exception is swallowed and null comes back.
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public void writeTo(JceOutputStream _os) {
        // Written unconditionally, even when the id is 0.
        _os.a(lRoomId, 0);
    }

    public void readFrom(JceInputStream _is) {
        // Passes the current lRoomId with number 0, the same number writeTo uses.
        this.setLRoomId(_is.a(lRoomId, 0, false));

    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(lRoomId, "lRoomId");
    }

    public static final Parcelable.Creator<WS_StreamStop> CREATOR =
            new Parcelable.Creator<WS_StreamStop>() {
                public WS_StreamStop[] newArray(int i) {
                    return new WS_StreamStop[i];
                }

                public WS_StreamStop createFromParcel(Parcel parcel) {
                    return decodeFromParcel(parcel);
                }

                public WS_StreamStop decodeFromParcel(Parcel parcel) {
                    // Reads back the array from writeToParcel and decodes it with readFrom into a
                    // new instance.
                    byte[] byteArray = parcel.createByteArray();
                    JceInputStream jceInputStream = new JceInputStream();
                    jceInputStream.a(byteArray);
                    WS_StreamStop stop = new WS_StreamStop();
                    stop.readFrom(jceInputStream);
                    return stop;
                }
            };

    public int describeContents() {
        // Returns 0 because no file descriptors are written.
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.b());
    }

    public String className() {
        return "Nimo.WS_StreamStop";
    }

    public String fullClassName() {
        // Must be kept in step with the real package and class name by hand.
        return "com.calnorel.wup.nimobase.WS_StreamStop";
    }
}
