/*
 * Carries the request for a turntable activity's details: a UserId struct, an anchor uid, a room
 * id and an activity id. writeTo and readFrom convert it to and from a JceStruct stream.
 * Parcelable support wraps that same stream as one byte array, so a parcel round trip keeps only
 * what writeTo emits. tUserId is left out by writeTo when null. The nested UserId is read through
 * a static cache instance shared by every object of this class.
 */
package com.calnorel.wup.turntableservant;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;
import com.calnorel.wup.nimobase.UserId;

import java.util.Arrays;

// 获取转盘活动详细信息请求
public class GetTurntableDetailInfoReq extends JceStruct implements Parcelable, Cloneable
{
    public UserId tUserId;
    public long lAnchorUid;
    public long lRoomId;
    public int iActivityId;

    /**
     * Defaults used by the no-argument constructor: iActivityId starts at 1, while the two ids
     * start at 0.
     */
    public static final long DEFAULT_LANCHORUID = 0;
    public static final long DEFAULT_LROOMID = 0;
    public static final int DEFAULT_IACTIVITYID = 1;
    /**
     * Created by the first readFrom on any instance and reused by every later read, since it is
     * static rather than per object.
     */
    static UserId cache_tUserId;

    static final public Creator<GetTurntableDetailInfoReq> CREATOR = new Creator() {
        public GetTurntableDetailInfoReq[] newArray(int i) {
            return new GetTurntableDetailInfoReq[i];
        }

        @Override
        public GetTurntableDetailInfoReq createFromParcel(Parcel parcel) {
            byte[] buffer = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.a(buffer);
            GetTurntableDetailInfoReq value = new GetTurntableDetailInfoReq();
            value.readFrom(jceInputStream);
            return value;
        }
    };

    /**
     * Starts with a null tUserId, so an unchanged default request omits that field in writeTo.
     */
    public GetTurntableDetailInfoReq()
    {
        this.tUserId = null;
        this.lAnchorUid = DEFAULT_LANCHORUID;
        this.lRoomId = DEFAULT_LROOMID;
        this.iActivityId = DEFAULT_IACTIVITYID;
        this.setTUserId(this.tUserId);
        this.setLAnchorUid(this.lAnchorUid);
        this.setLRoomId(this.lRoomId);
        this.setIActivityId(this.iActivityId);
    }

    /**
     * Stores the given UserId reference as is, without copying it.
     */
    public GetTurntableDetailInfoReq(UserId tUserId, long lAnchorUid, long lRoomId, int iActivityId) {
        setTUserId(tUserId);
        setLAnchorUid(lAnchorUid);
        setLRoomId(lRoomId);
        setIActivityId(iActivityId);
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

    public long getLRoomId() {
        return this.lRoomId;
    }

    public void setLRoomId(long lRoomId) {
        this.lRoomId = lRoomId;
    }

    public int getIActivityId() {
        return this.iActivityId;
    }

    public void setIActivityId(int iActivityId) {
        this.iActivityId = iActivityId;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }

        if (getClass() != obj.getClass()) {
            return false;
        }
        GetTurntableDetailInfoReq other = (GetTurntableDetailInfoReq) obj;
        // Compares all four fields, tUserId included, through JceUtil. Because of the getClass
        // check above, a subclass instance never compares equal.
        return (JceUtil.a(this.tUserId, other.tUserId) && JceUtil.a(this.lAnchorUid, other.lAnchorUid) && JceUtil.a(this.lRoomId, other.lRoomId))
                && (JceUtil.a(this.iActivityId, other.iActivityId));
    }

    public int hashCode() {
        // Combines the per-field JceUtil results with Arrays.hashCode in the same field order as
        // equals; keep the two lists in step.
        return Arrays.hashCode(new int[]{JceUtil.a(this.tUserId), JceUtil.a(this.lAnchorUid), JceUtil.a(this.lRoomId), JceUtil.a(this.iActivityId)});
    }

    public Object clone() {
        Object result = null;
        try {
            result = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return result;
    }

    /**
     * The numbers 0 to 3 here must match the ones readFrom uses, or a parcel round trip puts
     * values into the wrong fields.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        if (null != this.tUserId) {
            jceOutputStream.a(this.tUserId, 0);
        }

        jceOutputStream.a(this.lAnchorUid, 1);

        jceOutputStream.a(this.lRoomId, 2);

        jceOutputStream.a(this.iActivityId, 3);
    }

    public void readFrom(JceInputStream jceInputStream) {
        if (null == GetTurntableDetailInfoReq.cache_tUserId) {
            GetTurntableDetailInfoReq.cache_tUserId = new UserId();
        }
        // The returned object is cast to UserId and stored directly, so tUserId holds whatever
        // this call returns.
        this.setTUserId((UserId) jceInputStream.b(GetTurntableDetailInfoReq.cache_tUserId, 0, false));
        // Each primitive field passes its current value as the first argument, along with the
        // number writeTo used for it.
        this.setLAnchorUid(jceInputStream.a(this.lAnchorUid, 1, false));
        this.setLRoomId(jceInputStream.a(this.lRoomId, 2, false));
        this.setIActivityId(jceInputStream.a(this.iActivityId, 3, false));
    }

    public void display(StringBuilder stringBuilder, int pad) {
        JceDisplayer jceDisplayer = new JceDisplayer(stringBuilder, pad);
        jceDisplayer.a(this.tUserId, "tUserId");
        jceDisplayer.a(this.lAnchorUid, "lAnchorUid");
        jceDisplayer.a(this.lRoomId, "lRoomId");
        jceDisplayer.a(this.iActivityId, "iActivityId");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flag) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        this.writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.b());
    }

    public String className() {
        return "Nimo.GetTurntableDetailInfoReq";
    }

    public String fullClassName() {
        return "com.calnorel.wup.turntableservant.GetTurntableDetailInfoReq";
    }
}
