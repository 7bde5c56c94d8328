/*
 * Holds a UserId and two long ids, lRoomId and lBannedUid, and converts them to and from bytes
 * through JceOutputStream and JceInputStream. writeTo and readFrom visit the fields in the same
 * order, 0, 1 and 2. writeToParcel puts writeTo's output into the parcel as one byte array, and
 * CREATOR reverses this by building a default instance and calling readFrom on that array. A
 * static UserId is kept for use during reading.
 */
package com.dallevex.nimo.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;
import com.dallevex.nimo.network.entity.UserId;

import java.util.Arrays;

public class VoiceRoomLiftBanReq extends JceStruct implements Parcelable,Cloneable {

    public UserId tUser = null;

    public long lRoomId =  0;

    public long lBannedUid =  0;

    /**
     * Leaves tUser null and both ids at 0 by passing the field initializers through the setters.
     */
    public VoiceRoomLiftBanReq(){
        this.setTUser(this.tUser);
        this.setLRoomId(this.lRoomId);
        this.setLBannedUid(this.lBannedUid);
    }
    public VoiceRoomLiftBanReq(UserId tUser, long lRoomId, long lBannedUid){
        this.setTUser(tUser);
        this.setLRoomId(lRoomId);
        this.setLBannedUid(lBannedUid);
    }
    public UserId getTUser() {
        return tUser;
    }

    public void setTUser(UserId tUser) {
        this.tUser = tUser;
    }

    public long getLRoomId() {
        return lRoomId;
    }

    public void setLRoomId(long lRoomId) {
        this.lRoomId = lRoomId;
    }

    public long getLBannedUid() {
        return lBannedUid;
    }

    public void setLBannedUid(long lBannedUid) {
        this.lBannedUid = lBannedUid;
    }



    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        VoiceRoomLiftBanReq voiceRoomLiftBanReq = (VoiceRoomLiftBanReq) o;
        // All three fields must match, including tUser, which may be null on either side.
        return JceUtil.a(tUser, voiceRoomLiftBanReq.tUser) && JceUtil.a(lRoomId, voiceRoomLiftBanReq.lRoomId) && JceUtil.a(lBannedUid, voiceRoomLiftBanReq.lBannedUid);
    }

    @Override
    public int hashCode() {
        // Puts one int per field, in the same order as equals, into an array and hashes the array.
        return Arrays.hashCode(new int[]{
                JceUtil.a(tUser)
                , JceUtil.a(lRoomId)
                , JceUtil.a(lBannedUid)
        });
    }

    @Override
    public Object clone() {
        // If super.clone throws CloneNotSupportedException, the exception is swallowed and the
        // method returns null.
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // A null tUser is omitted from the stream, while the two ids are always written.
        if (null !=tUser) {
            _os.a(tUser, 0);
        }
        _os.a(lRoomId, 1);
        _os.a(lBannedUid, 2);

    }
    /**
     * Static, so a single UserId is shared by every instance and every thread. It is created on
     * the first readFrom and reused on every later call.
     */
    static UserId cache_tUser;

    @Override
    public void readFrom(JceInputStream _is) {
        if (null == cache_tUser) {
            cache_tUser = new UserId();
        }
        // Field 0 is read before the two longs at 1 and 2, matching the order in writeTo. The
        // result is cast to UserId.
        this.setTUser( (UserId) _is.b(cache_tUser, 0, false));
        this.setLRoomId(_is.a(this.lRoomId, 1, false));
        this.setLBannedUid(_is.a(this.lBannedUid, 2, false));

    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(tUser, "tUser");
        _ds.a(lRoomId, "lRoomId");
        _ds.a(lBannedUid, "lBannedUid");
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // flags is ignored. The bytes from writeTo are written as one array, which parseFromParcel
        // reads back with createByteArray.
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        out.writeByteArray(( _os.b()));
    }


    /**
     * Raw Creator type; both overridden methods forward to the typed helpers defined inside it.
     */
    public static final Creator<VoiceRoomLiftBanReq> CREATOR = new Creator() {
        @Override
        public Object createFromParcel(Parcel source) {
            return parseFromParcel(source);
        }

        @Override
        public Object[] newArray(int size) {
            return createArray(size);
        }
        public VoiceRoomLiftBanReq parseFromParcel(Parcel in) {
            byte[] buf = in.createByteArray();
            JceInputStream is = new JceInputStream();
            is.a(buf);
            VoiceRoomLiftBanReq proto = new VoiceRoomLiftBanReq();
            proto.readFrom(is);
            return proto;
        }

        public VoiceRoomLiftBanReq[] createArray(int size) {
            return new VoiceRoomLiftBanReq[size];
        }
    };


    public String fullClassName() {
        return "VoiceRoomLiftBanReq";
    }

    public String className() {
        return "Nimo.VoiceRoomLiftBanReq";
    }

    @Override
    public int describeContents() {
        // Returning 0 means the parcel carries no file descriptors.
        return 0;
    }

}
