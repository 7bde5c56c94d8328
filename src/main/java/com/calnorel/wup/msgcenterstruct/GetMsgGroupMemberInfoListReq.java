/*
 * Carries a request for a message group's member list: the requesting user's UserId struct and the
 * group id. writeTo puts the UserId under JCE tag 0 only when it is non-null and always writes the
 * group id under tag 1, and readFrom decodes the same two tags. Android parceling wraps that JCE
 * encoding in a single byte array, and equals and hashCode both cover the two fields.
 */
package com.calnorel.wup.msgcenterstruct;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;
import com.calnorel.wup.nimobase.UserId;

import java.util.Arrays;

public class GetMsgGroupMemberInfoListReq extends JceStruct implements Parcelable, Cloneable {
    /**
     * Null by default, so writeTo omits tag 0 until a UserId is assigned.
     */
    public UserId tUserId = null;
    public long lMsgGroupId = 0;

    public GetMsgGroupMemberInfoListReq() {
        setTUserId(tUserId);
        setLMsgGroupId(lMsgGroupId);
    }

    public GetMsgGroupMemberInfoListReq(UserId tUserId, long lMsgGroupId) {
        setTUserId(tUserId);
        setLMsgGroupId(lMsgGroupId);
    }

    public UserId getTUserId() {
        return this.tUserId;
    }

    public void setTUserId(UserId tUserId) {
        this.tUserId = tUserId;
    }

    public long getLMsgGroupId() {
        return this.lMsgGroupId;
    }

    public void setLMsgGroupId(long lMsgGroupId) {
        this.lMsgGroupId = lMsgGroupId;
    }

    /**
     * Equal only to an instance of exactly this class whose tUserId and lMsgGroupId both match;
     * the tUserId comparison goes through JceUtil.equals and therefore depends on how UserId
     * defines equality.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o != null && getClass() == o.getClass()) {
            GetMsgGroupMemberInfoListReq commonobj = (GetMsgGroupMemberInfoListReq) o;

            return
                    JceUtil.equals(this.tUserId, commonobj.tUserId) &&
                            JceUtil.equals(this.lMsgGroupId, commonobj.lMsgGroupId)
                    ;
        } else {
            return false;
        }

    }

    /**
     * Combines the per-field hashes of the same two fields that equals compares, keeping the two
     * methods consistent.
     */
    public int hashCode() {
        int ret;
        ret = Arrays.hashCode(new int[]{
                JceUtil.hashCode(this.tUserId),
                JceUtil.hashCode(this.lMsgGroupId)
        });
        return ret;
    }

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            ;
        }
        return o;
    }

    /**
     * Tag numbers here must match readFrom: 0 for the user struct, written only when non-null, and
     * 1 for the group id, always written even when it is zero.
     */
    public void writeTo(JceOutputStream jos) {
        if (this.tUserId != null) {
            jos.write(this.tUserId, 0);
        }
        jos.write(this.lMsgGroupId, 1);
    }

    /**
     * Class-wide prototype shared by every instance and created on the first readFrom call.
     */
    static UserId cache_tUserId;

    /**
     * The prototype tells the stream which struct type to decode at tag 0; the group id read
     * passes the current field value as the fallback for an absent tag 1.
     */
    public void readFrom(JceInputStream jis) {
        if (null == cache_tUserId) {
            cache_tUserId = new UserId();
        }
        this.setTUserId(((UserId) jis.read(cache_tUserId, 0, false)));
        this.setLMsgGroupId(jis.read(this.lMsgGroupId, 1, false));

    }

    public String className() {
        return "Nimo.GetMsgGroupMemberInfoListReq";
    }

    public String fullClassName() {
        return "com.calnorel.wup.msgcenterstruct.GetMsgGroupMemberInfoListReq";
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer _ds = new JceDisplayer(sb, level);
        _ds.display(this.tUserId, "tUserId");
        _ds.display(this.lMsgGroupId, "lMsgGroupId");

    }

    /**
     * Rebuilds requests from parcels holding the JCE bytes that writeToParcel stores as one byte
     * array.
     */
    public static final Parcelable.Creator<GetMsgGroupMemberInfoListReq> CREATOR = new Parcelable.Creator<GetMsgGroupMemberInfoListReq>() {

        public GetMsgGroupMemberInfoListReq[] newArray(int size) {
            return new GetMsgGroupMemberInfoListReq[size];
        }

        public GetMsgGroupMemberInfoListReq readFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.wrap(bytes);
            GetMsgGroupMemberInfoListReq req = new GetMsgGroupMemberInfoListReq();
            req.readFrom(jis);
            return req;
        }

        public GetMsgGroupMemberInfoListReq createFromParcel(Parcel parcel) {
            return this.readFromParcel(parcel);
        }

    };

    public int describeContents() {
        return 0;
    }

    /**
     * Serializes through writeTo so the parcel holds the same JCE encoding that readFromParcel
     * decodes; flags are ignored.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jos = new JceOutputStream();
        this.writeTo(jos);
        parcel.writeByteArray(jos.toByteArray());
    }
}
