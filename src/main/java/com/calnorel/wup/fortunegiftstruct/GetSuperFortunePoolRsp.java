/*
 * Carries an int code, a room id and a nested SuperFortunePoolInfo, and converts them to and from
 * Jce streams and Android Parcels. writeTo and readFrom pair each field with the same index, 0 to
 * 2, so an index changed in one must change in the other. Parceling goes through the Jce form:
 * writeToParcel runs writeTo into a JceOutputStream and stores the result as one byte array, and
 * CREATOR reads that array back into a fresh instance through readFrom. equals and hashCode cover
 * the same three fields.
 */
package com.calnorel.wup.fortunegiftstruct;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * 获取奖池信息响应
 */
public class GetSuperFortunePoolRsp extends JceStruct implements Parcelable, Cloneable {
    /** 错误码 */
    public int iCode = 0;

    /** 房间ID */
    public long lRoomId = 0L;

    /** 奖池信息 */
    public SuperFortunePoolInfo tPoolInfo = null;

    /**
     * Each setter receives the field's own initializer value, so a new instance holds 0, 0L and a
     * null pool info.
     */
    public GetSuperFortunePoolRsp() {
        setICode(iCode);
        setLRoomId(lRoomId);
        setTPoolInfo(tPoolInfo);
    }

    public GetSuperFortunePoolRsp(int iCode, long lRoomId, SuperFortunePoolInfo tPoolInfo) {
        setICode(iCode);
        setLRoomId(lRoomId);
        setTPoolInfo(tPoolInfo);
    }

    public int getICode() {
        return iCode;
    }

    public void setICode(int iCode) {
        this.iCode = iCode;
    }

    public long getLRoomId() {
        return lRoomId;
    }

    public void setLRoomId(long lRoomId) {
        this.lRoomId = lRoomId;
    }

    public SuperFortunePoolInfo getTPoolInfo() {
        return tPoolInfo;
    }

    public void setTPoolInfo(SuperFortunePoolInfo tPoolInfo) {
        this.tPoolInfo = tPoolInfo;
    }

    public boolean equals(Object o) {
        if (this == o)
            return true;

        // Comparing getClass rather than using instanceof means an instance of a subclass never
        // equals a GetSuperFortunePoolRsp.
        if (o == null || getClass() != o.getClass())
            return false;

        GetSuperFortunePoolRsp t = (GetSuperFortunePoolRsp) o;

        return (JceUtil.a(iCode, t.iCode)
                && JceUtil.a(lRoomId, t.lRoomId)
                && JceUtil.a(tPoolInfo, t.tPoolInfo));
    }

    public int hashCode() {
        // Arrays.hashCode is order-sensitive, so the per-field hashes must keep this order and
        // cover the same fields that equals compares.
        return Arrays.hashCode(new int[]{
                JceUtil.a(iCode),
                JceUtil.a(lRoomId),
                JceUtil.a(tPoolInfo)
        });
    }

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            // There's no way
        }
        // Returns null if super.clone throws CloneNotSupportedException.
        return o;
    }

    public String className() {
        return "Nimo.GetSuperFortunePoolRsp";
    }

    public String fullClassName() {
        return "com.calnorel.wup.fortunegiftstruct.GetSuperFortunePoolRsp";
    }

    public void writeTo(JceOutputStream os) {
        os.a(iCode, 0);

        os.a(lRoomId, 1);

        // A null pool info is left out of the output, so nothing is written at index 2 for it.
        if (null != tPoolInfo) {
            os.a(tPoolInfo, 2);
        }
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer _os = new JceDisplayer(sb, level);

        _os.a(iCode, "iCode");

        _os.a(lRoomId, "lRoomId");

        _os.a(tPoolInfo, "tPoolInfo");
    }

    /**
     * Created on the first readFrom call and then shared by every later readFrom across all
     * instances, as the object handed to the input stream for index 2.
     */
    static SuperFortunePoolInfo cache_tPoolInfo;

    public void readFrom(JceInputStream is) {
        setICode(is.a(iCode, 0, false));

        setLRoomId(is.a(lRoomId, 1, false));

        if (cache_tPoolInfo == null) {
            cache_tPoolInfo = new SuperFortunePoolInfo();
        }
        // The object the stream returns is cast back to SuperFortunePoolInfo before it is stored.
        setTPoolInfo((SuperFortunePoolInfo) is.b(cache_tPoolInfo, 2, false));
    }

    public static final Creator<GetSuperFortunePoolRsp> CREATOR = new Creator<GetSuperFortunePoolRsp>() {
        @Override
        public GetSuperFortunePoolRsp createFromParcel(Parcel source) {
            return decodeFromParcel(source);
        }

        @Override
        public GetSuperFortunePoolRsp[] newArray(int size) {
            return createArray(size);
        }

        public GetSuperFortunePoolRsp decodeFromParcel(Parcel source) {
            // Reads the single byte array that writeToParcel stored; it is passed to the stream
            // before readFrom decodes it.
            byte[] data = source.createByteArray();
            JceInputStream bis = new JceInputStream();
            bis.a(data);
            GetSuperFortunePoolRsp r = new GetSuperFortunePoolRsp();
            r.readFrom(bis);
            return r;
        }

        public GetSuperFortunePoolRsp[] createArray(int size) {
            return new GetSuperFortunePoolRsp[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream bos = new JceOutputStream();
        writeTo(bos);
        // Stores the bytes taken from the stream after writeTo, so the parcel holds exactly one
        // byte array for this object.
        dest.writeByteArray(bos.b());
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
