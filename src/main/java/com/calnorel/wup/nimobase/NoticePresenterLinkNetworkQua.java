/*
 * Holds two long values and an int, and converts them between the JCE stream form and an Android
 * Parcel. writeTo and readFrom handle the three fields in the same order under the numbers 0, 1
 * and 2. writeToParcel and CREATOR wrap them by carrying the encoded bytes as one byte array. All
 * fields are primitive, so nothing is ever left out of the output and no static state is kept.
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
 * <p>连麦主播网络质量信息</p>
 */

public class NoticePresenterLinkNetworkQua extends JceStruct
        implements Parcelable, Cloneable {
    public long lRoomIdX;
    public long lPresenterIdX;
    public int iQuaY;

    /**
     * Sets all three fields to zero and routes each through its setter; CREATOR starts from an
     * instance built here.
     */
    public NoticePresenterLinkNetworkQua() {
        this.lRoomIdX = 0L;
        this.lPresenterIdX = 0L;
        this.iQuaY = 0;
        setLRoomIdX(this.lRoomIdX);
        setLPresenterIdX(this.lPresenterIdX);
        setIQuaY(this.iQuaY);
    }

    /**
     * Stores the arguments unchanged through the setters; no range is checked on quality.
     */
    public NoticePresenterLinkNetworkQua(long roomId, long presenterId, int quality) {
        this.lRoomIdX = 0L;
        this.lPresenterIdX = 0L;
        this.iQuaY = 0;
        setLRoomIdX(roomId);
        setLPresenterIdX(presenterId);
        setIQuaY(quality);
    }

    public long getLRoomIdX() {
        return this.lRoomIdX;
    }

    public void setLRoomIdX(long roomId) {
        this.lRoomIdX = roomId;
    }

    public long getLPresenterIdX() {
        return this.lPresenterIdX;
    }

    public void setLPresenterIdX(long presenterId) {
        this.lPresenterIdX = presenterId;
    }

    public int getIQuaY() {
        return this.iQuaY;
    }

    public void setIQuaY(int quality) {
        this.iQuaY = quality;
    }

    /**
     * Equal only for exactly the same class with all three fields matching under JceUtil.a.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if ((obj == null) || (getClass() != obj.getClass())) {
            return false;
        }
        NoticePresenterLinkNetworkQua other = (NoticePresenterLinkNetworkQua) obj;
        return (JceUtil.a(this.lRoomIdX, other.lRoomIdX)) && (JceUtil.a(this.lPresenterIdX, other.lPresenterIdX)) && (JceUtil.a(this.iQuaY, other.iQuaY));
    }

    /**
     * Hashes the same three fields that equals compares, one int each via JceUtil.a, combined by
     * Arrays.hashCode.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.a(this.lRoomIdX), JceUtil.a(this.lPresenterIdX), JceUtil.a(this.iQuaY)});
    }

    /**
     * Any CloneNotSupportedException is swallowed, so the caller gets null instead of an
     * exception.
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
     * Every field is written unconditionally under numbers 0, 1 and 2, and readFrom must read the
     * same numbers in the same order.
     */
    public void writeTo(JceOutputStream out) {
        out.a(this.lRoomIdX, 0);
        out.a(this.lPresenterIdX, 1);
        out.a(this.iQuaY, 2);
    }

    /**
     * Passes each field's current value with its number; on an instance from the default
     * constructor, that value is 0.
     */
    public void readFrom(JceInputStream in) {
        setLRoomIdX(in.a(this.lRoomIdX, 0, false));
        setLPresenterIdX(in.a(this.lPresenterIdX, 1, false));
        setIQuaY(in.a(this.iQuaY, 2, false));
    }

    /**
     * Appends the three fields, each under its own name, to sb through a JceDisplayer made for the
     * given level.
     */
    public void display(StringBuilder sb, int level) {
        JceDisplayer displayer = new JceDisplayer(sb, level);
        displayer.a(this.lRoomIdX, "lRoomIdX");
        displayer.a(this.lPresenterIdX, "lPresenterIdX");
        displayer.a(this.iQuaY, "iQuaY");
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
        return "Nimo.NoticePresenterLinkNetworkQua";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimobase.NoticePresenterLinkNetworkQua";
    }

    /**
     * Android finds this public static field by the name CREATOR; it must read exactly the one
     * byte array that writeToParcel wrote.
     */
    public static final Parcelable.Creator<NoticePresenterLinkNetworkQua> CREATOR = new Parcelable.Creator() {
        // Builds a default instance, then lets readFrom fill it from the bytes.
        public NoticePresenterLinkNetworkQua decodeFromParcel(Parcel source) {
            byte[] bytes = source.createByteArray();
            JceInputStream in = new JceInputStream();
            in.a(bytes);
            NoticePresenterLinkNetworkQua result = new NoticePresenterLinkNetworkQua();
            result.readFrom(in);
            return result;
        }

        // The returned array holds only nulls.
        public NoticePresenterLinkNetworkQua[] createArray(int size) {
            return new NoticePresenterLinkNetworkQua[size];
        }

        public Object createFromParcel(Parcel source) {
            return decodeFromParcel(source);
        }

        public Object[] newArray(int size) {
            return createArray(size);
        }
    };
}
