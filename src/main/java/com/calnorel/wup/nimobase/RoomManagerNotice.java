/*
 * Holds four values (an operation type, a room id, a user id and a user name) and moves them
 * between the JceStruct byte form and an Android Parcel. writeToParcel runs writeTo into a fresh
 * JceOutputStream and writes the resulting bytes as one byte array. CREATOR reads that array back,
 * wraps it in a JceInputStream and fills a new instance through readFrom. writeTo and readFrom
 * pair the same field with the same number, 0 to 3, in the same order, so a change to one must be
 * made in the other too. equals and hashCode both cover all four fields.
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
 * 房间管理员操作通知
 */
public class RoomManagerNotice extends JceStruct implements Parcelable, Cloneable {
    /**
     * Rebuilds instances written by writeToParcel, so a Parcel handed to it must hold exactly one
     * byte array laid out by writeTo.
     */
    public static final Parcelable.Creator<RoomManagerNotice> CREATOR = new Parcelable.Creator<RoomManagerNotice>() {
        @Override // android.os.Parcelable.Creator
        public RoomManagerNotice createFromParcel(Parcel parcel) {
            return readRoomManagerNotice(parcel);
        }

        @Override // android.os.Parcelable.Creator
        public RoomManagerNotice[] newArray(int size) {
            return newRoomManagerNoticeArray(size);
        }

        public RoomManagerNotice readRoomManagerNotice(Parcel parcel) {
            // The whole struct comes back as a single byte array, matching the single
            // writeByteArray call in writeToParcel.
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.a(createByteArray);
            RoomManagerNotice roomManagerNotice = new RoomManagerNotice();
            roomManagerNotice.readFrom(jceInputStream);
            return roomManagerNotice;
        }

        public RoomManagerNotice[] newRoomManagerNoticeArray(int size) {
            return new RoomManagerNotice[size];
        }
    };
    public int iOperType = 0;
    public long lRoomId = 0;
    public long lUid = 0;
    public String sUserName = "";

    /**
     * Passes each field initializer's value back through its setter, so a new instance holds 0, 0,
     * 0 and an empty user name.
     */
    public RoomManagerNotice() {
        setIOperType(this.iOperType);
        setLRoomId(this.lRoomId);
        setLUid(this.lUid);
        setSUserName(this.sUserName);
    }

    public RoomManagerNotice(int iOperType, long lRoomId, long lUid, String sUserName) {
        setIOperType(iOperType);
        setLRoomId(lRoomId);
        setLUid(lUid);
        setSUserName(sUserName);
    }

    public int getIOperType() {
        return this.iOperType;
    }

    public void setIOperType(int iOperType) {
        this.iOperType = iOperType;
    }

    public long getLRoomId() {
        return this.lRoomId;
    }

    public void setLRoomId(long lRoomId) {
        this.lRoomId = lRoomId;
    }

    public long getLUid() {
        return this.lUid;
    }

    public void setLUid(long lUid) {
        this.lUid = lUid;
    }

    public String getSUserName() {
        return this.sUserName;
    }

    public void setSUserName(String sUserName) {
        this.sUserName = sUserName;
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Using getClass instead of instanceof means an instance of a subclass is never equal to a
        // plain RoomManagerNotice, even when all four fields match.
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        RoomManagerNotice roomManagerNotice = (RoomManagerNotice) obj;
        return JceUtil.a(this.iOperType, roomManagerNotice.iOperType) && JceUtil.a(this.lRoomId, roomManagerNotice.lRoomId) && JceUtil.a(this.lUid, roomManagerNotice.lUid) && JceUtil.a(this.sUserName, roomManagerNotice.sUserName);
    }

    @Override // java.lang.Object
    public int hashCode() {
        // The four per-field values go into the array in the same order that equals checks them,
        // and Arrays.hashCode depends on that order.
        return Arrays.hashCode(new Object[]{Integer.valueOf(JceUtil.a(this.iOperType)), Integer.valueOf(JceUtil.a(this.lRoomId)), Integer.valueOf(JceUtil.a(this.lUid)), Integer.valueOf(JceUtil.a(this.sUserName))});
    }

    @Override // java.lang.Object
    public Object clone() {
        try {
            return (RoomManagerNotice) super.clone();
        } catch (CloneNotSupportedException e) {
            // A caught CloneNotSupportedException yields null rather than an exception, so callers
            // must handle a null result.
            return null;
        }
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.a(this.iOperType, 0);
        jceOutputStream.a(this.lRoomId, 1);
        jceOutputStream.a(this.lUid, 2);
        // The three numbers are always written, but the name is written only when it is not null,
        // so a name set to null through the setter has no entry under number 3.
        String sUserName = this.sUserName;
        if (sUserName != null) {
            jceOutputStream.c(sUserName, 3);
        }
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        // Each numeric read also receives the field's current value, and whatever the call returns
        // replaces that field through its setter.
        setIOperType(jceInputStream.a(this.iOperType, 0, false));
        setLRoomId(jceInputStream.a(this.lRoomId, 1, false));
        setLUid(jceInputStream.a(this.lUid, 2, false));
        setSUserName(jceInputStream.a(3, false));
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder sb, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        jceDisplayer.a(this.iOperType, "iOperType");
        jceDisplayer.a(this.lRoomId, "lRoomId");
        jceDisplayer.a(this.lUid, "lUid");
        jceDisplayer.a(this.sUserName, "sUserName");
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        // The flags argument i is not used; the same bytes are written whatever flags the caller
        // passes.
        parcel.writeByteArray(jceOutputStream.b());
    }

    public String className() {
        return "Nimo.RoomManagerNotice";
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimobase.RoomManagerNotice";
    }
}
