/*
 * Returns a result code together with the muted user's id and the room id. These are serialized
 * through JCE streams under indices 0, 1 and 2 and wrapped into a Parcel as a single byte array.
 * Every field is a primitive, so writeTo has no null checks and readFrom uses no static cache
 * object. The no-argument constructor leaves all three fields at 0, and readFromParcel decodes
 * into such an instance.
 */
package com.calnorel.wup.nimobase;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;


/**
 * The two ids sit at the same indices, 1 and 2, as in LifBanUserMessageReq, with iCode taking
 * index 0 in place of the request's user.
 */
public class LifBanUserMessageRsp extends JceStruct implements Parcelable, Cloneable {



    /**
     * setICode(0) sets the code explicitly, while the two id setters receive their own initialized
     * 0L values.
     */
    public LifBanUserMessageRsp() {
        setICode(0);
        setLForbidUid(lForbidUid);
        setLRoomId(lRoomId);
    }

    public LifBanUserMessageRsp(
            int iCode
            ,long lForbidUid
            ,long lRoomId
    ) {

        setICode(iCode);
        setLForbidUid(lForbidUid);
        setLRoomId(lRoomId);
    }
    /**
     * 返回码
     */
    public int iCode = 0;
    public int getICode() {
        return this.iCode;
    }
    public void setICode(int iCode) {
        this.iCode = iCode;
    }

    /**
     * 被禁言用户id
     */
    public long lForbidUid = 0L;
    public long getLForbidUid() {
        return this.lForbidUid;
    }
    public void setLForbidUid(long lForbidUid) {
        this.lForbidUid = lForbidUid;
    }

    /**
     * 房间id
     */
    public long lRoomId = 0L;
    public long getLRoomId() {
        return this.lRoomId;
    }
    public void setLRoomId(long lRoomId) {
        this.lRoomId = lRoomId;
    }

    /**
     * An exact class match is required; then iCode, lForbidUid and lRoomId are each compared
     * through JceUtil.a.
     */
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        LifBanUserMessageRsp t = (LifBanUserMessageRsp) o;
        return (JceUtil.a(iCode, t.iCode))
                && (JceUtil.a(lForbidUid, t.lForbidUid))
                && (JceUtil.a(lRoomId, t.lRoomId))
                ;
    }
    /**
     * Combines the three JceUtil.a results with Arrays.hashCode; for example, results 1, 2 and 3
     * give ((31 + 1) * 31 + 2) * 31 + 3 = 30817.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{
                JceUtil.a(iCode),
                JceUtil.a(lForbidUid),
                JceUtil.a(lRoomId)
        });
    }
    /**
     * Returns null if super.clone() throws CloneNotSupportedException.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }
    /**
     * All three values are always passed, with indices 0, 1 and 2, matching readFrom.
     */
    public void writeTo(JceOutputStream _os) {
        _os.a(iCode, 0);

        _os.a(lForbidUid, 1);

        _os.a(lRoomId, 2);

    }
    /**
     * Each current field value is passed to _is.a with its index and false; when called from
     * readFromParcel, those values are all 0.
     */
    public void readFrom(JceInputStream _is) {
        this.setICode(_is.a(iCode, 0, false));
        this.setLForbidUid(_is.a(lForbidUid, 1, false));
        this.setLRoomId(_is.a(lRoomId, 2, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(this.iCode, "iCode");
        _ds.a(this.lForbidUid, "lForbidUid");
        _ds.a(this.lRoomId, "lRoomId");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
        dest.writeByteArray(os.b());
    }

    /**
     * The raw Creator type makes createFromParcel and newArray return Object; both forward to the
     * typed helpers below.
     */
    public static final Parcelable.Creator<LifBanUserMessageRsp> CREATOR = new Parcelable.Creator() {

        @Override
        public Object createFromParcel(Parcel in) {
            return readFromParcel(in);
        }

        @Override
        public Object[] newArray(int size) {
            return newTypedArray(size);
        }

        public LifBanUserMessageRsp readFromParcel(Parcel in) {
            byte [] bystrDatas = in.createByteArray();

            JceInputStream is = new JceInputStream();
            is.a(bystrDatas);

            LifBanUserMessageRsp result = new LifBanUserMessageRsp();
            result.readFrom(is);
            return result;
        }

        public LifBanUserMessageRsp[] newTypedArray(int size) {
            return new LifBanUserMessageRsp[size];
        }
    };

    public String className() {
        return "Nimo.LifBanUserMessageRsp";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimobase.LifBanUserMessageRsp";
    }

}
