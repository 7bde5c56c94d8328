/*
 * Holds four numeric fields, iCode, lRoomId, iStatus and iEndTs, and copies them through the JCE
 * stream classes and Android Parcels. writeTo hands them to the output stream numbered 0 to 3 in
 * that order. readFrom reads the same numbers in the same order and passes each result through the
 * matching setter. writeToParcel wraps writeTo's bytes in a Parcel byte array, and ParcelCreator
 * unpacks them into a fresh instance through readFrom.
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

public class GetLuckyPoolRsp extends JceStruct implements Parcelable, Cloneable {
    public int iCode = 0;
    public int iEndTs = 0;
    public long lRoomId = 0;
    public int iStatus = 0;

    /**
     * Arguments follow the numbered order used by writeTo (iCode 0, lRoomId 1, iStatus 2, iEndTs
     * 3), not the declaration order, so iEndTs comes last even though it is declared second.
     */
    public GetLuckyPoolRsp( int icode, long lroomid,int istatus, int iendts) {
        setICode(icode);
        setLRoomId(lroomid);
        setIStatus(istatus);
        setIEndTs(iendts);
    }

    /**
     * Passes each field's initial value back through its setter, leaving all four at zero;
     * ParcelCreator builds on this constructor before readFrom fills the fields.
     */
    public GetLuckyPoolRsp() {
        setICode(this.iCode);
        setLRoomId(this.lRoomId);
        setIStatus(this.iStatus);
        setIEndTs(this.iEndTs);
    }

    public int getICode() {
        return this.iCode;
    }

    public void setICode(int iCode) {
        this.iCode = iCode;
    }

    public long getLRoomId() {
        return this.lRoomId;
    }

    public void setLRoomId(long lRoomId) {
        this.lRoomId = lRoomId;
    }

    public int getIStatus() {
        return this.iStatus;
    }

    public void setIStatus(int iStatus) {
        this.iStatus = iStatus;
    }

    public int getIEndTs() {
        return this.iEndTs;
    }

    public void setIEndTs(int iEndTs) {
        this.iEndTs = iEndTs;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        GetLuckyPoolRsp getLuckyPoolRsp = (GetLuckyPoolRsp) obj;
        // Compares the same four fields, in the same order, that hashCode and writeTo use; a new
        // field must be added to all three.
        if (!JceUtil.a(this.iCode, getLuckyPoolRsp.iCode)
                || !JceUtil.a(this.lRoomId, getLuckyPoolRsp.lRoomId)
                || !JceUtil.a(this.iStatus, getLuckyPoolRsp.iStatus)
                || !JceUtil.a(this.iEndTs, getLuckyPoolRsp.iEndTs)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.a(this.iCode), JceUtil.a(this.lRoomId), JceUtil.a(this.iStatus), JceUtil.a(this.iEndTs)});
    }

    public Object clone() {
        try {
            return (GetLuckyPoolRsp) super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public void writeTo(JceOutputStream jceoutputstream) {
        // Numbers 0 to 3 tie each field to its counterpart in readFrom; renumbering only one side
        // would pair a written value with a different field's read.
        jceoutputstream.a(this.iCode, 0);
        jceoutputstream.a(this.lRoomId, 1);
        jceoutputstream.a(this.iStatus, 2);
        jceoutputstream.a(this.iEndTs, 3);
    }

    public void readFrom(JceInputStream jceinputstream) {
        // Each read passes the field's current value along with its number, then stores the result
        // through the setter rather than assigning the field directly.
        setICode(jceinputstream.a(this.iCode, 0, false));
        setLRoomId(jceinputstream.a(this.lRoomId, 1, false));
        setIStatus(jceinputstream.a(this.iStatus, 2, false));
        setIEndTs(jceinputstream.a(this.iEndTs, 3, false));
    }

    public void display(StringBuilder sb, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        jceDisplayer.a(this.iCode, "iCode");
        jceDisplayer.a(this.lRoomId, "lRoomId");
        jceDisplayer.a(this.iStatus, "iStatus");
        jceDisplayer.a(this.iEndTs, "iEndTs");
    }

    public int describeContents() {
        return 0;
    }

    public String className() {
        return "Nimo.GetLuckyPoolRsp";
    }

    public String fullClassName() {
        return "com.calnorel.wup.giftboxstruct.GetLuckyPoolRsp";
    }

    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.b());
    }

    /**
     * Android looks up this static CREATOR field to rebuild instances from a Parcel, so its
     * decoding must mirror writeToParcel above.
     */
    public static final Creator<GetLuckyPoolRsp> CREATOR = new ParcelCreator();

    static class ParcelCreator implements Creator {
        ParcelCreator() {
        }

        public final GetLuckyPoolRsp decodeFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.a(createByteArray);
            GetLuckyPoolRsp getLuckyPoolRsp = new GetLuckyPoolRsp();
            getLuckyPoolRsp.readFrom(jceInputStream);
            return getLuckyPoolRsp;
        }

        public final GetLuckyPoolRsp[] createArray(int i) {
            return new GetLuckyPoolRsp[i];
        }

        public final Object createFromParcel(Parcel parcel) {
            return decodeFromParcel(parcel);
        }

        public final Object[] newArray(int i) {
            return createArray(i);
        }
    }
}
