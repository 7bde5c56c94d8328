/*
 * Holds an int type and two optional nested structs, a MessageNotice and a
 * SendItemSubBroadcastPacket, and moves them between Jce streams and Android Parcels. writeTo
 * passes type as number 0 and each nested struct, when it is not null, as number 1 or 2. readFrom
 * reads those same three numbers. A Parcel holds one byte array made by writeTo, which is read
 * back through CREATOR and readFrom. The two static caches are created on the first read and
 * shared by every instance.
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

public class GetRoomHistoryMsgInfo extends JceStruct implements Parcelable, Cloneable {
    /**
     * Both caches start null and are filled lazily in readFrom, once for all instances.
     */
    static SendItemSubBroadcastPacket cache_tContentGift;
    static MessageNotice cache_tContentMsg;
    public static final Creator<GetRoomHistoryMsgInfo> CREATOR = new Creator<GetRoomHistoryMsgInfo>() {
        @Override
        public GetRoomHistoryMsgInfo createFromParcel(Parcel parcel) {
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.a(parcel.createByteArray());
            GetRoomHistoryMsgInfo r = new GetRoomHistoryMsgInfo();
            r.readFrom(jceInputStream);
            return r;
        }

        @Override
        public GetRoomHistoryMsgInfo[] newArray(int i) {
            return new GetRoomHistoryMsgInfo[i];
        }
    };
    /**
     * Always written under number 0. Nothing in this class ties its value to which of the two
     * nested fields is set.
     */
    public int type = 0;
    public MessageNotice tContentMsg = null;
    public SendItemSubBroadcastPacket tContentGift = null;

    public String className() {
        return "Nimo.GetRoomHistoryMsgInfo";
    }

    public int describeContents() {
        return 0;
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimobase.GetRoomHistoryMsgInfo";
    }

    /**
     * Field initializers have already run, so these calls keep type at 0 and both structs null.
     */
    public GetRoomHistoryMsgInfo() {
        setType(this.type);
        setTContentMsg(this.tContentMsg);
        setTContentGift(this.tContentGift);
    }

    public GetRoomHistoryMsgInfo(int type, MessageNotice tContentMsg, SendItemSubBroadcastPacket tContentGift) {
        setType(type);
        setTContentMsg(tContentMsg);
        setTContentGift(tContentGift);
    }

    public int getType() {
        return this.type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public MessageNotice getTContentMsg() {
        return this.tContentMsg;
    }

    public void setTContentMsg(MessageNotice tContentMsg) {
        this.tContentMsg = tContentMsg;
    }

    public SendItemSubBroadcastPacket getTContentGift() {
        return this.tContentGift;
    }

    public void setTContentGift(SendItemSubBroadcastPacket tContentGift) {
        this.tContentGift = tContentGift;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        GetRoomHistoryMsgInfo getRoomHistoryMsgInfo = (GetRoomHistoryMsgInfo) obj;
        // All three fields must pass JceUtil.a, and the class check above rejects subclass
        // instances.
        return JceUtil.a(this.type, getRoomHistoryMsgInfo.type) && JceUtil.a(this.tContentMsg, getRoomHistoryMsgInfo.tContentMsg) && JceUtil.a(this.tContentGift, getRoomHistoryMsgInfo.tContentGift);
    }

    public int hashCode() {
        // Arrays.hashCode mixes the three per-field ints as ((31 + h0) * 31 + h1) * 31 + h2.
        return Arrays.hashCode(new int[]{JceUtil.a(this.type), JceUtil.a(this.tContentMsg), JceUtil.a(this.tContentGift)});
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            // Null comes back if super.clone throws CloneNotSupportedException.
            return null;
        }
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.a(this.type, 0);
        // A null nested struct is skipped. For example, an object with only tContentMsg set writes
        // numbers 0 and 1 and nothing under 2.
        if (this.tContentMsg != null) {
            jceOutputStream.a(this.tContentMsg, 1);
        }
        if (this.tContentGift != null) {
            jceOutputStream.a(this.tContentGift, 2);
        }
    }

    public void readFrom(JceInputStream jceInputStream) {
        setType(jceInputStream.a(this.type, 0, false));
        // Each cache is created the first time any instance reads, and is then passed to every
        // later read of its number.
        if (cache_tContentMsg == null) {
            cache_tContentMsg = new MessageNotice();
        }
        setTContentMsg((MessageNotice) jceInputStream.b(cache_tContentMsg, 1, false));
        if (cache_tContentGift == null) {
            cache_tContentGift = new SendItemSubBroadcastPacket();
        }
        setTContentGift((SendItemSubBroadcastPacket) jceInputStream.b(cache_tContentGift, 2, false));
    }

    public void display(StringBuilder sb, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        jceDisplayer.a(this.type, "type");
        jceDisplayer.a(this.tContentMsg, "tContentMsg");
        jceDisplayer.a(this.tContentGift, "tContentGift");
    }

    public void writeToParcel(Parcel parcel, int i) {
        // The three fields become one byte array, which createFromParcel reads back with
        // createByteArray.
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.b());
    }
}
