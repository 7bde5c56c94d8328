/*
 * Describes one participant as a user id, an order id, a nickname and an avatar address, encoded
 * by writeTo and decoded by readFrom under the numbers 0 to 3. writeToParcel turns that encoding
 * into a byte array for an Android Parcel, and CREATOR rebuilds an instance from it by the reverse
 * steps. It keeps no static cache; every field is a long or a String.
 */
package com.calnorel.wup.turntableservant;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class ParticipantUserInfo extends JceStruct implements Parcelable, Cloneable {

    public long lUid = 0L;   // 用户ID
    public String sOrderId = ""; // 订单ID
    public String sNick = ""; // 昵称
    public String sAvatarUrl = ""; // 头像网络地址

    /**
     * Each setter is handed the field's initializer, so the fields stay 0L and three empty
     * strings.
     */
    public ParticipantUserInfo() {
        setLUid(this.lUid);
        setSOrderId(this.sOrderId);
        setSNick(this.sNick);
        setSAvatarUrl(this.sAvatarUrl);
    }

    public ParticipantUserInfo(long lUid, String sOrderId, String sNick, String sAvatarUrl) {
        setLUid(lUid);
        setSOrderId(sOrderId);
        setSNick(sNick);
        setSAvatarUrl(sAvatarUrl);
    }

    public long getLUid() {
        return lUid;
    }

    public void setLUid(long lUid) {
        this.lUid = lUid;
    }

    public String getSOrderId() {
        return sOrderId;
    }

    public void setSOrderId(String sOrderId) {
        this.sOrderId = sOrderId;
    }

    public String getSNick() {
        return sNick;
    }

    public void setSNick(String sNick) {
        this.sNick = sNick;
    }

    public String getSAvatarUrl() {
        return sAvatarUrl;
    }

    public void setSAvatarUrl(String sAvatarUrl) {
        this.sAvatarUrl = sAvatarUrl;
    }

    public String fullClassName() {
        return "com.calnorel.wup.turntableservant.ParticipantUserInfo";
    }

    public String className() {
        return "Nimo.ParticipantUserInfo";
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // An exact class match is required, so a subclass instance is never equal, even with the
        // same four fields.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        ParticipantUserInfo pui = (ParticipantUserInfo)o;
        return (
                JceUtil.a(lUid, pui.lUid) &&
                        JceUtil.a(sOrderId, pui.sOrderId) &&
                        JceUtil.a(sNick, pui.sNick) &&
                        JceUtil.a(sAvatarUrl, pui.sAvatarUrl)
        );
    }


    @Override
    public int hashCode() {
        int result = 0;
        // With four field hashes a, b, c and d, the result is (((31 + a) * 31 + b) * 31 + c) * 31
        // + d.
        result = Arrays.hashCode(
                new int[] {
                        JceUtil.a(lUid),
                        JceUtil.a(sOrderId),
                        JceUtil.a(sNick),
                        JceUtil.a(sAvatarUrl)
                });
        return result;
    }

    @Override
    public Object clone() {
        Object result = null;
        try {
            // Object.clone gives a shallow copy, but the strings are immutable, so the copy and
            // the original cannot affect each other through them.
            result = super.clone();
        } catch (CloneNotSupportedException e) {
            // ignore, will not fall here
        }
        return result;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // The long is always written; each string is written only when non-null, so a field set to
        // null is left out of the encoding.
        _os.a(this.lUid, 0);
        if (null != this.sOrderId) {
            _os.c(this.sOrderId, 1);
        }
        if (null != this.sNick) {
            _os.c(this.sNick, 2);
        }
        if (null != this.sAvatarUrl) {
            _os.c(this.sAvatarUrl, 3);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // The current lUid is passed in alongside number 0, while the three strings are read with
        // no current value passed.
        setLUid(_is.a(this.lUid, 0, false));

        setSOrderId(_is.a(1, false));

        setSNick(_is.a(2, false));

        setSAvatarUrl(_is.a(3, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(this.lUid, "lUid");
        _ds.a(this.sOrderId, "sOrderId");
        _ds.a(this.sNick, "sNick");
        _ds.a(this.sAvatarUrl, "sAvatarUrl");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The whole object is encoded with writeTo and stored as a single byte array in the
        // parcel.
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.b());
    }

    public static final Creator<ParticipantUserInfo> CREATOR = new Creator() {
        public ParticipantUserInfo createFromParcel(Parcel source) {
            byte[] bytes = source.createByteArray();
            JceInputStream input = new JceInputStream();
            input.a(bytes);
            // A default instance is created and then filled by readFrom from the parcel's bytes.
            ParticipantUserInfo _PUI = new ParticipantUserInfo();
            _PUI.readFrom(input);
            return _PUI;
        }

        public ParticipantUserInfo[] newArray(int size) {
            return new ParticipantUserInfo[size];
        }
    };
}
