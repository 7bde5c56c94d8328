/*
 * Holds two long values, an int and a String, and converts them between the JCE stream form and an
 * Android Parcel. writeTo and readFrom handle the fields in the same order under numbers 0 to 3.
 * writeToParcel and CREATOR wrap them by carrying the encoded bytes as one byte array. No static
 * state is kept, and the String is the only field that can be left out of the output.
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

/**
 *
 * <p>    用户事件通知</p>
 *
 *
 */

public class NoticeUserEvent extends JceStruct
        implements Parcelable, Cloneable {
    public long lRoomId;
    public long lUid;
    public int iType;
    public String sMessage;

    /**
     * Starts sMessage as an empty string rather than null, so an instance built here still writes
     * number 3 in writeTo.
     */
    public NoticeUserEvent() {
        this.lRoomId = 0L;
        this.lUid = 0L;
        this.iType = 0;
        this.sMessage = "";
        setLRoomId(this.lRoomId);
        setLUid(this.lUid);
        setIType(this.iType);
        setSMessage(this.sMessage);
    }

    /**
     * message is stored as given, so passing null makes writeTo skip number 3.
     */
    public NoticeUserEvent(long roomId, long uid, int type, String message) {
        this.lRoomId = 0L;
        this.lUid = 0L;
        this.iType = 0;
        this.sMessage = "";
        setLRoomId(roomId);
        setLUid(uid);
        setIType(type);
        setSMessage(message);
    }

    public long getLRoomId() {
        return this.lRoomId;
    }

    public void setLRoomId(long roomId) {
        this.lRoomId = roomId;
    }

    public long getLUid() {
        return this.lUid;
    }

    public void setLUid(long uid) {
        this.lUid = uid;
    }

    public int getIType() {
        return this.iType;
    }

    public void setIType(int type) {
        this.iType = type;
    }

    public String getSMessage() {
        return this.sMessage;
    }

    public void setSMessage(String message) {
        this.sMessage = message;
    }

    /**
     * Equal only for exactly the same class with all four fields, the String included, matching
     * under JceUtil.a.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if ((obj == null) || (getClass() != obj.getClass())) {
            return false;
        }
        NoticeUserEvent other = (NoticeUserEvent) obj;
        return (JceUtil.a(this.lRoomId, other.lRoomId)) && (JceUtil.a(this.lUid, other.lUid)) && (JceUtil.a(this.iType, other.iType)) && (JceUtil.a(this.sMessage, other.sMessage));
    }

    /**
     * Hashes the same four fields that equals compares, one int each via JceUtil.a, combined by
     * Arrays.hashCode.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.a(this.lRoomId), JceUtil.a(this.lUid), JceUtil.a(this.iType), JceUtil.a(this.sMessage)});
    }

    /**
     * Any CloneNotSupportedException is swallowed and the caller gets null.
     */
    public Object clone() {
        Object cloned = null;
        try {
            cloned = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return cloned;
    }

    /**
     * Writes numbers 0 to 2 always; readFrom reads all four numbers in the same order.
     */
    public void writeTo(JceOutputStream out) {
        out.a(this.lRoomId, 0);
        out.a(this.lUid, 1);
        out.a(this.iType, 2);
        // A null message writes nothing for number 3, and the string goes through out.c rather
        // than out.a.
        if (this.sMessage != null) {
            out.c(this.sMessage, 3);
        }
    }

    /**
     * The three primitive reads pass the field's current value along with the number.
     */
    public void readFrom(JceInputStream in) {
        setLRoomId(in.a(this.lRoomId, 0, false));
        setLUid(in.a(this.lUid, 1, false));
        setIType(in.a(this.iType, 2, false));
        // Unlike the reads above, the string read takes only the number and the flag, with no
        // current value.
        setSMessage(in.a(3, false));
    }

    /**
     * Appends the four fields, each under its own name, to sb through a JceDisplayer made for the
     * given level.
     */
    public void display(StringBuilder sb, int level) {
        JceDisplayer displayer = new JceDisplayer(sb, level);
        displayer.a(this.lRoomId, "lRoomId");
        displayer.a(this.lUid, "lUid");
        displayer.a(this.iType, "iType");
        displayer.a(this.sMessage, "sMessage");
    }

    /**
     * Encodes through writeTo into a fresh stream and writes the bytes as one byte array; flags is
     * ignored.
     */
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream out = new JceOutputStream();
        writeTo(out);
        byte[] bytes = out.b();
        dest.writeByteArray(bytes);
    }

    public int describeContents() {
        return 0;
    }

    public String className() {
        return "Nimo.NoticeUserEvent";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimobase.NoticeUserEvent";
    }

    /**
     * Android finds this public static field by the name CREATOR; it must read exactly the single
     * byte array that writeToParcel wrote.
     */
    public static final Parcelable.Creator<NoticeUserEvent> CREATOR = new Parcelable.Creator() {
        // Builds a default instance and lets readFrom fill it from the bytes.
        public NoticeUserEvent decodeFromParcel(Parcel source) {
            byte[] bytes = source.createByteArray();
            JceInputStream in = new JceInputStream();
            in.a(bytes);
            NoticeUserEvent result = new NoticeUserEvent();
            result.readFrom(in);
            return result;
        }

        // The returned array holds only nulls.
        public NoticeUserEvent[] createArray(int size) {
            return new NoticeUserEvent[size];
        }

        public Object createFromParcel(Parcel source) {
            return decodeFromParcel(source);
        }

        public Object[] newArray(int size) {
            return createArray(size);
        }
    };
}
