/*
 * Carries one long field, lRoomId, and moves it between the JCE stream classes and an Android
 * Parcel. writeTo and readFrom handle the field under the number 0. writeToParcel runs writeTo
 * into a fresh JceOutputStream and writes the resulting byte array. ParcelCreator reverses that by
 * loading the bytes into a new JceInputStream and calling readFrom on an instance built by the
 * no-argument constructor.
 */
package com.calnorel.wup.giftboxstruct;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class GetLuckyPoolReq extends JceStruct implements Parcelable, Cloneable {
    public long lRoomId = 0L;

    /**
     * Re-assigns the declared initial value through the setter, so lRoomId stays 0L until readFrom
     * or setLRoomId changes it.
     */
    public GetLuckyPoolReq() {
        setLRoomId(this.lRoomId);
    }

    public GetLuckyPoolReq(long lroomid) {
        setLRoomId(lroomid);
    }

    public long getLRoomId() {
        return this.lRoomId;
    }

    public void setLRoomId(long lRoomId) {
        this.lRoomId = lRoomId;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Comparing exact classes means a subclass instance is never equal to a GetLuckyPoolReq,
        // even when it has the same lRoomId.
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        return JceUtil.a(this.lRoomId, ((GetLuckyPoolReq) obj).lRoomId);
    }

    public int hashCode() {
        // Covers the same single field that equals compares; when a field is added, extend both
        // methods with it in the same order.
        return Arrays.hashCode(new int[]{JceUtil.a(this.lRoomId)});
    }

    public Object clone() {
        try {
            return (GetLuckyPoolReq) super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public void writeTo(JceOutputStream jceoutputstream) {
        // The number 0 pairs this write with the read of lRoomId in readFrom, so change the two
        // together.
        jceoutputstream.a(this.lRoomId, 0);
    }

    public void readFrom(JceInputStream jceinputstream) {
        setLRoomId(jceinputstream.a(this.lRoomId, 0, false));
    }

    public void display(StringBuilder sb, int i) {
        new JceDisplayer(sb, i).a(this.lRoomId, "lRoomId");
    }

    public int describeContents() {
        return 0;
    }

    public String className() {
        return "Nimo.GetLuckyPoolReq";
    }

    public String fullClassName() {
        return "com.calnorel.wup.giftboxstruct.GetLuckyPoolReq";
    }

    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        // The byte array written here is read back by createByteArray in ParcelCreator, so the two
        // calls must stay paired.
        parcel.writeByteArray(jceOutputStream.b());
    }

    public static final Creator<GetLuckyPoolReq> CREATOR = new ParcelCreator();

    static class ParcelCreator implements Creator {
        ParcelCreator() {
        }

        public final GetLuckyPoolReq decodeFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.a(createByteArray);
            GetLuckyPoolReq getLuckyPoolReq = new GetLuckyPoolReq();
            getLuckyPoolReq.readFrom(jceInputStream);
            return getLuckyPoolReq;
        }

        public final GetLuckyPoolReq[] createArray(int i) {
            return new GetLuckyPoolReq[i];
        }

        public final Object createFromParcel(Parcel parcel) {
            return decodeFromParcel(parcel);
        }

        public final Object[] newArray(int i) {
            return createArray(i);
        }
    }
}
