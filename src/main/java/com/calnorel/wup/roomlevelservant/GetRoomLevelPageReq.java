/*
 * Carries a request holding a UserId and a long, and moves it between processes: writeToParcel
 * encodes the fields with writeTo into a byte array, and CREATOR reads that array back into a new
 * instance through readFrom. equals, hashCode and display walk the same two fields.
 */
package com.calnorel.wup.roomlevelservant;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;
import com.calnorel.wup.nimobase.UserId;

import java.util.Arrays;

public class GetRoomLevelPageReq extends JceStruct implements Parcelable, Cloneable {
    public static final Parcelable.Creator<GetRoomLevelPageReq> CREATOR = new Parcelable.Creator() {
        @Override
        public Object createFromParcel(Parcel parcel) {
            return decodeFromParcel(parcel);
        }

        @Override
        public Object[] newArray(int i) {
            return newTypedArray(i);
        }

        // Must mirror writeToParcel: the parcel holds exactly one byte array, which is fed to a
        // fresh JceInputStream before readFrom fills the new object.
        public GetRoomLevelPageReq decodeFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.a(createByteArray);
            GetRoomLevelPageReq getRoomLevelPageReq = new GetRoomLevelPageReq();
            getRoomLevelPageReq.readFrom(jceInputStream);
            return getRoomLevelPageReq;
        }

        public GetRoomLevelPageReq[] newTypedArray(int i) {
            return new GetRoomLevelPageReq[i];
        }
    };
    /**
     * Static and lazily created on the first readFrom, then shared by all instances and passed as
     * the template for tag 0.
     */
    static UserId cache_tUserId;
    public long lAnchorUid = 0;
    public UserId tUserId = null;

    /**
     * Calling the setters with the field defaults leaves tUserId null and lAnchorUid 0.
     */
    public GetRoomLevelPageReq() {
        setTUserId(this.tUserId);
        setLAnchorUid(this.lAnchorUid);
    }

    public GetRoomLevelPageReq(UserId tUserId, long lAnchorUid) {
        setTUserId(tUserId);
        setLAnchorUid(lAnchorUid);
    }

    public UserId getTUserId() {
        return this.tUserId;
    }

    public void setTUserId(UserId tUserId) {
        this.tUserId = tUserId;
    }

    public long getLAnchorUid() {
        return this.lAnchorUid;
    }

    public void setLAnchorUid(long lAnchorUid) {
        this.lAnchorUid = lAnchorUid;
    }

    /**
     * Class equality is checked before the cast, so subclasses and other types compare unequal;
     * any field added later needs a matching check here and in hashCode.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        GetRoomLevelPageReq getRoomLevelPageReq = (GetRoomLevelPageReq) obj;
        if (!JceUtil.a(this.tUserId, getRoomLevelPageReq.tUserId) || !JceUtil.a(this.lAnchorUid, getRoomLevelPageReq.lAnchorUid)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.a(this.tUserId), JceUtil.a(this.lAnchorUid)});
    }

    /**
     * Returns null rather than propagating CloneNotSupportedException.
     */
    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    /**
     * tUserId is written at tag 0 only when non-null, while lAnchorUid is always written at tag 1;
     * readFrom must use the same tag numbers.
     */
    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        if (this.tUserId != null) {
            jceOutputStream.a(this.tUserId, 0);
        }
        jceOutputStream.a(this.lAnchorUid, 1);
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        if (cache_tUserId == null) {
            cache_tUserId = new UserId();
        }
        setTUserId((UserId) jceInputStream.b(cache_tUserId, 0, false));
        setLAnchorUid(jceInputStream.a(this.lAnchorUid, 1, false));
    }

    @Override
    public void display(StringBuilder sb, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        jceDisplayer.a(this.tUserId, "tUserId");
        jceDisplayer.a(this.lAnchorUid, "lAnchorUid");
    }

    /**
     * Zero declares no special objects such as file descriptors in the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The flags argument is ignored; the whole struct travels as one byte array.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.b());
    }

    public String className() {
        return "Nimo.GetRoomLevelPageReq";
    }

    public String fullClassName() {
        return "com.calnorel.wup.roomlevelservant.GetRoomLevelPageReq";
    }
}
