/*
 * Carries an operator UserId, a room id, a target uid and a lBanTimeS value, converting them to
 * and from a JCE stream, a Parcel and a text dump. writeTo and readFrom use numbers 0 to 3 in the
 * same order, and those must stay aligned. The Parcel holds just the writeTo output as one byte
 * array, and the CREATOR rebuilds a request by running readFrom on a default instance.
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

/***
 * 语聊间封禁请求
 */
public class VoiceRoomBanReq extends JceStruct implements Parcelable, Cloneable {

    /**
     * May be null, and writeTo then leaves number 0 out.
     */
    public UserId tUser;
    public long lRoomId;
    public long lBannedUid;
    public long lBanTimeS;

    /**
     * tUser starts null and the three longs start at zero, so a default request writes only
     * numbers 1 to 3.
     */
    public VoiceRoomBanReq() {
        tUser = null;
        lRoomId = 0;
        lBannedUid = 0;
        lBanTimeS = 0;
        setTUser(tUser);
        setLRoomId(lRoomId);
        setLBannedUid(lBannedUid);
        setLBanTimeS(lBanTimeS);
    }

    /**
     * tUser is kept by reference through its setter, not copied.
     */
    public VoiceRoomBanReq(UserId tUser, long lRoomId, long lBannedUid, long lBanTimeS) {
        setTUser(tUser);
        setLRoomId(lRoomId);
        setLBannedUid(lBannedUid);
        setLBanTimeS(lBanTimeS);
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

    public long getLBanTimeS() {
        return lBanTimeS;
    }

    public void setLBanTimeS(long lBanTimeS) {
        this.lBanTimeS = lBanTimeS;
    }


    /**
     * Exact class match first, then tUser, lRoomId, lBannedUid and lBanTimeS are compared in turn
     * through JceUtil.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (null == obj || this.getClass() != obj.getClass())
            return false;
        VoiceRoomBanReq other = (VoiceRoomBanReq) obj;
        return JceUtil.a(tUser, other.tUser) && JceUtil.a(lRoomId, other.lRoomId) && JceUtil.a(lBannedUid, other.lBannedUid) && JceUtil.a(lBanTimeS, other.lBanTimeS);
    }

    /**
     * Arrays.hashCode over four entries a, b, c and d gives 923521 + 29791a + 961b + 31c + d with
     * int overflow, so the entry order is part of the result.
     */
    @Override
    public int hashCode() {

        int[] result = {
                JceUtil.a(tUser)
                ,
                JceUtil.a(lRoomId)
                ,
                JceUtil.a(lBannedUid)
                ,
                JceUtil.a(lBanTimeS)
        };

        return Arrays.hashCode(result);
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return o;
    }

    /**
     * The three longs are always written; number 0 appears only when tUser is non-null.
     */
    @Override
    public void writeTo(JceOutputStream _os) {
        if (null != tUser) {
            _os.a(tUser, 0);
        }
        _os.a(lRoomId, 1);
        _os.a(lBannedUid, 2);
        _os.a(lBanTimeS, 3);
    }

    /**
     * Shared static value, created on the first readFrom and reused by every later decode.
     */
    static UserId cache_tUser;

    /**
     * Makes sure cache_tUser exists before it is handed to the stream for number 0, then casts the
     * result to UserId. Each numeric read passes the field's current value along with its number.
     */
    @Override
    public void readFrom(JceInputStream _is) {
        if (null == cache_tUser) {
            cache_tUser = new UserId();
        }
        setTUser((UserId) _is.b(cache_tUser, 0, false));
        setLRoomId(_is.a(lRoomId, 1, false));
        setLBannedUid(_is.a(lBannedUid, 2, false));
        setLBanTimeS(_is.a(lBanTimeS, 3, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(tUser, "tUser");
        _ds.a(lRoomId, "lRoomId");
        _ds.a(lBannedUid, "lBannedUid");
        _ds.a(lBanTimeS, "lBanTimeS");
    }


    public String className() {
        return "Nimo.VoiceRoomBanReq";
    }

    public String fullClassName() {
        return "VoiceRoomBanReq";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Encodes through writeTo and writes one byte array; flags are ignored, and parseParcel must
     * read the same array back.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
        dest.writeByteArray(os.b());
    }


    public static final Creator<VoiceRoomBanReq> CREATOR = new Creator() {
        @Override
        public Object createFromParcel(Parcel source) {
            return parseParcel(source);
        }

        @Override
        public Object[] newArray(int size) {
            return createArray(size);
        }

        // Reads the byte array from the Parcel, wraps it in a new stream and fills a
        // default-constructed request through readFrom.
        public VoiceRoomBanReq parseParcel(Parcel source) {
            byte[] myTestArray = source.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.a(myTestArray);
            VoiceRoomBanReq result = new VoiceRoomBanReq();
            result.readFrom(jceInputStream);
            return result;
        }

        public VoiceRoomBanReq[] createArray(int size) {
            return new VoiceRoomBanReq[size];
        }
    };

}
