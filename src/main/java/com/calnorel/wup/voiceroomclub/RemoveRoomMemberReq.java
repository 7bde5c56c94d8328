/*
 * Carries a UserId and two uids, an owner uid and a member uid, and converts them to and from the
 * JCE stream types and Android parcels. writeTo and readFrom use the numbers 0, 1 and 2. tUser is
 * at 0, and readFrom reads it through a static UserId shared by every instance. Parcels hold the
 * writeTo output as one byte array, which CREATOR decodes with readFrom into a new request.
 */
package com.calnorel.wup.voiceroomclub;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;
import com.calnorel.wup.nimobase.UserId;

import java.util.Arrays;

public class RemoveRoomMemberReq
        extends JceStruct
        implements Parcelable, Cloneable {

    public UserId tUser = null;
    public long lOwnerUid = 0L;
    public long lMemberUid = 0L;

    /**
     * Leaves tUser null and both uids 0; writeTo then omits tUser until it is set.
     */
    public RemoveRoomMemberReq() {
        this.setTUser(null);
        this.setLOwnerUid(lOwnerUid);
        this.setLMemberUid(lMemberUid);
    }

    /**
     * No checks are made: tUser may be null, and the uids are stored as given.
     */
    public RemoveRoomMemberReq(UserId tUser, long lOwnerUid, long lMemberUid) {
        this.setTUser(tUser);
        this.setLOwnerUid(lOwnerUid);
        this.setLMemberUid(lMemberUid);
    }

    public UserId getTUser() {
        return tUser;
    }

    public void setTUser(UserId tUser) {
        this.tUser = tUser;
    }

    public long getLOwnerUid() {
        return lOwnerUid;
    }

    public void setLOwnerUid(long lOwnerUid) {
        this.lOwnerUid = lOwnerUid;
    }

    public long getLMemberUid() {
        return lMemberUid;
    }

    public void setLMemberUid(long lMemberUid) {
        this.lMemberUid = lMemberUid;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null || getClass() != obj.getClass())
            return false;
        RemoveRoomMemberReq other = (RemoveRoomMemberReq) obj;
        // Returns false once any of the JceUtil.a comparisons on tUser or the two uids fails,
        // otherwise true.
        return (false || (!JceUtil.a(tUser, other.tUser))
                || (!JceUtil.a(lOwnerUid, other.lOwnerUid))
                || (!JceUtil.a(lMemberUid, other.lMemberUid)))
                ? false
                : true;
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(
                new int[]{JceUtil.a(tUser), JceUtil.a(lOwnerUid), JceUtil.a(lMemberUid)});
    }

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // A null tUser is skipped, so nothing is written for number 0; the uids at 1 and 2 are
        // always written.
        if (null != tUser)
            _os.a(tUser, 0);
        _os.a(lOwnerUid, 1);
        _os.a(lMemberUid, 2);
    }

    /**
     * Because the field is static, one UserId is shared by all instances and all threads; it is
     * created on the first readFrom and never reset.
     */
    static UserId cache_tUser;

    @Override
    public void readFrom(JceInputStream _is) {
        // Creates the shared UserId only the first time any instance reads; later calls reuse it.
        if (null == cache_tUser) {
            cache_tUser = new UserId();
        }
        // The shared cache_tUser is passed to _is.b with number 0, and whatever comes back is cast
        // to UserId and stored as tUser.
        setTUser((UserId) _is.b(cache_tUser, 0, false));
        setLOwnerUid(_is.a(lOwnerUid, 1, false));
        setLMemberUid(_is.a(lMemberUid, 2, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(tUser, "tUser");
        _ds.a(lOwnerUid, "lOwnerUid");
        _ds.a(lMemberUid, "lMemberUid");
    }

    public static final Parcelable.Creator<RemoveRoomMemberReq> CREATOR = new Parcelable.Creator() {

        @Override
        public Object createFromParcel(Parcel parcel) {
            return readFromParcel(parcel);
        }

        @Override
        public Object[] newArray(int size) {
            return createArray(size);
        }

        public RemoveRoomMemberReq readFromParcel(Parcel in) {
            // Decodes the byte array written by writeToParcel into a new request; the default
            // constructor has left tUser null before readFrom runs.
            byte[] buffer = in.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.a(buffer);
            RemoveRoomMemberReq r = new RemoveRoomMemberReq();
            r.readFrom(_is);
            return r;
        }

        public RemoveRoomMemberReq[] createArray(int size) {
            return new RemoveRoomMemberReq[size];
        }

    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream _os = new com.duowan.taf.jce.JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.b());
    }

    public String className() {
        return "Nimo.RemoveRoomMemberReq";
    }

    public String fullClassName() {
        return "com.calnorel.wup.voiceroomclub.RemoveRoomMemberReq";
    }

}
