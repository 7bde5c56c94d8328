/*
 * Holds a reply with an int status and an owner uid, both primitives, which writeTo encodes and
 * readFrom decodes under the numbers 0 and 1 in that order. writeToParcel nests that encoding in
 * an Android Parcel as one byte array, and CREATOR reverses it by decoding into a fresh instance.
 * Neither field can be null, so both fields are always written and no template object is needed
 * when reading.
 */
package com.calnorel.wup.voiceroomconvene;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class GetRoomConveneGuideRsp extends JceStruct implements Parcelable, Cloneable {
    public static final Creator<GetRoomConveneGuideRsp> CREATOR = new Creator() {
        @Override
        public Object createFromParcel(Parcel in) {
            return fromParcel(in);
        }

        @Override
        public Object[] newArray(int size) {
            return createArray(size);
        }

        public GetRoomConveneGuideRsp fromParcel(Parcel in) {
            byte[] bs = in.createByteArray();
            JceInputStream jceinputstream = new JceInputStream();
            jceinputstream.a(bs);
            GetRoomConveneGuideRsp out = new GetRoomConveneGuideRsp();
            out.readFrom(jceinputstream);
            return out;
        }

        public GetRoomConveneGuideRsp[] createArray(int size) {
            return new GetRoomConveneGuideRsp[size];
        }
    };

    public int iStatus = 0;
    public long lOwnerUid = 0L;

    /**
     * Routes the defaults 0 and 0L through the setters, so a blank reply has status 0 and owner 0
     * until readFrom fills it.
     */
    public GetRoomConveneGuideRsp() {
        this.setIStatus(this.iStatus);
        this.setLOwnerUid(this.lOwnerUid);
    }

    public GetRoomConveneGuideRsp(int iStatus, long lOwnerUid) {
        this.setIStatus(iStatus);
        this.setLOwnerUid(lOwnerUid);
    }

    public int getIStatus() {
        return this.iStatus;
    }

    public void setIStatus(int iStatus) {
        this.iStatus = iStatus;
    }

    public long getLOwnerUid() {
        return this.lOwnerUid;
    }

    public void setLOwnerUid(long lOwnerUid) {
        this.lOwnerUid = lOwnerUid;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o != null && this.getClass() == o.getClass()) {
            GetRoomConveneGuideRsp other = (GetRoomConveneGuideRsp) o;
            // Short-circuits on the first unequal field, checking iStatus before lOwnerUid.
            return !JceUtil.a(this.iStatus, other.iStatus) ? false : (!JceUtil.a(this.lOwnerUid, other.lOwnerUid) ? false : true);
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // Built from the same two fields that equals checks, so equal replies get equal hashes.
        int[] hashes = new int[]{JceUtil.a(this.iStatus), JceUtil.a(this.lOwnerUid)};
        return Arrays.hashCode(hashes);
    }

    @Override
    public Object clone() {
        Object copy = null;

        try {
            // Both fields are primitives, so this shallow copy is fully independent; null comes
            // back only if super.clone throws.
            copy = super.clone();
        } catch (CloneNotSupportedException ignored) {
        }
        return copy;
    }

    public String className() {
        return "Nimo.GetRoomConveneGuideRsp";
    }

    @Override
    public void writeTo(JceOutputStream stream) {
        stream.a(this.iStatus, 0);
        stream.a(this.lOwnerUid, 1);
    }

    @Override
    public void readFrom(JceInputStream stream) {
        // Each read passes the current field value along with its number, matching the 0 and 1
        // used in writeTo.
        this.setIStatus(stream.a(this.iStatus, 0, false));
        this.setLOwnerUid(stream.a(this.lOwnerUid, 1, false));
    }

    @Override
    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.a(this.iStatus, "iStatus");
        displayer.a(this.lOwnerUid, "lOwnerUid");
    }

    public String fullClassName() {
        return "com.calnorel.wup.voiceroomconvene.GetRoomConveneGuideRsp";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // A fresh stream per call; flags are ignored.
        JceOutputStream jceoutputstream = new JceOutputStream();
        this.writeTo(jceoutputstream);
        out.writeByteArray(jceoutputstream.b());
    }
}
