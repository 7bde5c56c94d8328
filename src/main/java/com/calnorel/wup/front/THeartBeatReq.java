/*
 * Carries a TubeId, an int state and a room id, and converts them to and from Jce streams and
 * Android Parcels. writeTo and readFrom pair tId, iState and lRoomId with indices 0, 1 and 2, and
 * readFrom decodes tId against a static TubeId created on first use. For a Parcel the struct is
 * first written through writeTo into a JceOutputStream, and CREATOR rebuilds it from that single
 * byte array with readFrom.
 */
package com.calnorel.wup.front;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class THeartBeatReq extends JceStruct implements Parcelable, Cloneable {
    public TubeId tId = null;
    public int iState = 0;
    public long lRoomId = 0L;

    /**
     * The setters receive the fields' initializer values, so a default instance has a null tId and
     * zero state and room id.
     */
    public THeartBeatReq() {
        setTId(tId);
        setIState(iState);
        setLRoomId(lRoomId);
    }

    public THeartBeatReq(TubeId tId, int iState, long lRoomId) {
        setTId(tId);
        setIState(iState);
        setLRoomId(lRoomId);
    }

    public TubeId getTId() {
        return tId;
    }

    public void setTId(TubeId tId) {
        this.tId = tId;
    }

    public int getIState() {
        return iState;
    }

    public void setIState(int iState) {
        this.iState = iState;
    }

    public long getLRoomId() {
        return lRoomId;
    }

    public void setLRoomId(long lRoomId) {
        this.lRoomId = lRoomId;
    }

    public boolean equals(Object o) {
        if (this == o)
            return true;

        if (o == null || getClass() != o.getClass())
            return false;

        THeartBeatReq t = (THeartBeatReq) o;

        // tId is compared together with the two primitives through JceUtil, over the same fields
        // that hashCode combines.
        return (JceUtil.a(tId, t.tId)
                && JceUtil.a(iState, t.iState)
                && JceUtil.a(lRoomId, t.lRoomId));
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{
                JceUtil.a(tId),
                JceUtil.a(iState),
                JceUtil.a(lRoomId)
        });
    }

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            // There's no way
        }
        // Returns null only when super.clone throws CloneNotSupportedException.
        return o;
    }

    public String className() {
        return "Nimo.THeartBeatReq";
    }

    public String fullClassName() {
        return "com.calnorel.wup.front.THeartBeatReq";
    }

    public void writeTo(JceOutputStream os) {
        // A null tId writes nothing at index 0, while iState and lRoomId are always written.
        if (null != tId) {
            os.a(tId, 0);
        }

        os.a(iState, 1);

        os.a(lRoomId, 2);
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer _os = new JceDisplayer(sb, level);

        _os.a(tId, "tId");

        _os.a(iState, "iState");

        _os.a(lRoomId, "lRoomId");
    }

    /**
     * Shared by every THeartBeatReq; created lazily in readFrom and reused by all later reads as
     * the object given to the stream for index 0.
     */
    static TubeId cache_tId;

    public void readFrom(JceInputStream is) {
        if (cache_tId == null) {
            cache_tId = new TubeId();
        }
        // The cache must exist before this call, which is why it is created just above; the result
        // is cast back to TubeId.
        setTId((TubeId) is.b(cache_tId, 0, false));

        setIState(is.a(iState, 1, false));

        setLRoomId(is.a(lRoomId, 2, false));
    }

    public static final Creator<THeartBeatReq> CREATOR = new Creator<THeartBeatReq>() {
        @Override
        public THeartBeatReq createFromParcel(Parcel source) {
            return decodeFromParcel(source);
        }

        @Override
        public THeartBeatReq[] newArray(int size) {
            return createArray(size);
        }

        // Reads the byte array written by writeToParcel and decodes it into a new default
        // instance, so fields absent from the bytes are left to readFrom.
        public THeartBeatReq decodeFromParcel(Parcel source) {
            byte[] data = source.createByteArray();
            JceInputStream bis = new JceInputStream();
            bis.a(data);
            THeartBeatReq r = new THeartBeatReq();
            r.readFrom(bis);
            return r;
        }

        public THeartBeatReq[] createArray(int size) {
            return new THeartBeatReq[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream bos = new JceOutputStream();
        writeTo(bos);
        // The parcel holds only the stream's bytes, one array for the whole struct.
        dest.writeByteArray(bos.b());
    }

    @Override
    public int describeContents() {
        // Returns 0 because nothing but a byte array goes into the parcel.
        return 0;
    }

}
