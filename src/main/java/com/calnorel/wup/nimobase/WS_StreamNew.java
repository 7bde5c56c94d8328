/*
 * Pairs a long room id with an optional RoomLineInfo and moves them through a JceStruct stream or
 * an Android Parcel. The room id uses number 0 and is always written; roomLine uses number 1 and
 * is skipped when null. readFrom reads them in the same order, reusing the static cache_roomLine,
 * which it creates on first use and shares across all instances. writeToParcel and CREATOR wrap
 * the stream bytes in a single byte array.
 */
package com.calnorel.wup.nimobase;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public class WS_StreamNew extends JceStruct
        implements Parcelable, Cloneable {
    /**
     * One static object for the class, built lazily in readFrom and handed to the read of field 1.
     */
    static RoomLineInfo cache_roomLine;

    // 房间ID
    public long lRoomId = 0L;

    // 线路信息
    public RoomLineInfo roomLine = null;

    /**
     * A default instance keeps room id 0L and a null roomLine, since the setters get the initial
     * values.
     */
    public WS_StreamNew() {
        this.setLRoomId(this.lRoomId);
        this.setRoomLine(this.roomLine);
    }

    /**
     * Both arguments are stored unchecked; a null roomLine is allowed.
     */
    public WS_StreamNew(long lRoomId, RoomLineInfo roomLine) {
        this.setLRoomId(lRoomId);
        this.setRoomLine(roomLine);
    }

    public long getLRoomId() {
        return lRoomId;
    }

    public void setLRoomId(long lRoomId) {
        this.lRoomId = lRoomId;
    }

    public RoomLineInfo getRoomLine() {
        return roomLine;
    }

    public void setRoomLine(RoomLineInfo roomLine) {
        this.roomLine = roomLine;
    }

    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        // With the getClass() test, only exact WS_StreamNew instances can be equal.
        if (null == obj || getClass() != obj.getClass())
            return false;
        WS_StreamNew other = (WS_StreamNew) obj;

        return (JceUtil.a(lRoomId, other.lRoomId)
                && JceUtil.a(roomLine, other.roomLine));
    }

    public int hashCode() {
        int result = 1;
        // With x for lRoomId and y for roomLine from JceUtil.a, the result is 31*(31+x)+y, that is
        // 961+31x+y.
        result = 31 * result + JceUtil.a(lRoomId);
        result = 31 * result + JceUtil.a(roomLine);
        return result;
    }

    public Object clone() {
        Object o = null;
        // On CloneNotSupportedException the catch leaves o null, and null is returned.
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public void writeTo(JceOutputStream _os) {
        // The room id goes out even when it is 0; only roomLine is conditional.
        _os.a(lRoomId, 0);
        if (null != roomLine) {
            _os.a(roomLine, 1);
        }
    }

    public void readFrom(JceInputStream _is) {
        // Field 0 is read before field 1, the same numbering writeTo uses.
        this.setLRoomId(_is.a(lRoomId, 0, false));

        // The cache is created just once, on the first readFrom call in the process.
        if (null == cache_roomLine) {
            cache_roomLine = new RoomLineInfo();
        }
        setRoomLine((RoomLineInfo) _is.b(cache_roomLine, 1, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(lRoomId, "lRoomId");
        _ds.a(roomLine, "roomLine");
    }

    public static final Parcelable.Creator<WS_StreamNew> CREATOR =
            new Parcelable.Creator<WS_StreamNew>() {
                public WS_StreamNew[] newArray(int i) {
                    return new WS_StreamNew[i];
                }

                public WS_StreamNew createFromParcel(Parcel parcel) {
                    return decodeFromParcel(parcel);
                }

                public WS_StreamNew decodeFromParcel(Parcel parcel) {
                    // Decodes the bytes written in writeToParcel into a new instance through
                    // readFrom.
                    byte[] byteArray = parcel.createByteArray();
                    JceInputStream jceInputStream = new JceInputStream();
                    jceInputStream.a(byteArray);
                    WS_StreamNew streamNew = new WS_StreamNew();
                    streamNew.readFrom(jceInputStream);
                    return streamNew;
                }
            };

    public int describeContents() {
        // The parcel holds only a byte array, so the flags are 0.
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.b());
    }

    public String className() {
        return "Nimo.WS_StreamNew";
    }

    public String fullClassName() {
        // A hardcoded name that a rename or package move has to update.
        return "com.calnorel.wup.nimobase.WS_StreamNew";
    }
}
