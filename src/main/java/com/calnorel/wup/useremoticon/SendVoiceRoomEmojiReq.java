/*
 * Holds a request made of a user, an anchor id and an emoji code string, and converts it to and
 * from the JCE stream form. writeTo passes tUser, lAnchorId and sEmojiCode with indexes 0, 1 and
 * 2, and readFrom reads them back with the same indexes. The Parcelable methods move that stream
 * form through an Android Parcel as a single byte array. equals and hashCode use all three fields.
 */
package com.calnorel.wup.useremoticon;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;
import com.calnorel.wup.nimobase.UserId;

import java.util.Arrays;

public class SendVoiceRoomEmojiReq extends JceStruct implements Parcelable, Cloneable{
    public UserId tUser;
    public long lAnchorId;
    public String sEmojiCode;

    /**
     * A new request has a null tUser, lAnchorId 0 and an empty sEmojiCode. readFromParcel starts
     * from this state.
     */
    public SendVoiceRoomEmojiReq() {
        this.tUser = null;
        this.lAnchorId = 0L;
        this.sEmojiCode = "";
        this.setTUser(null);
        this.setLAnchorId(this.lAnchorId);
        this.setSEmojiCode(this.sEmojiCode);
    }

    public SendVoiceRoomEmojiReq(UserId tUser, long lAnchorId, String sEmojiCode) {
        this.tUser = null;
        this.lAnchorId = 0L;
        this.sEmojiCode = "";
        this.setTUser(tUser);
        this.setLAnchorId(lAnchorId);
        this.setSEmojiCode(sEmojiCode);
    }

    public UserId getTUser() {
        return this.tUser;
    }

    public void setTUser(UserId tUser) {
        this.tUser = tUser;
    }

    public long getLAnchorId() {
        return this.lAnchorId;
    }

    public void setLAnchorId(long lAnchorId) {
        this.lAnchorId = lAnchorId;
    }

    public String getSEmojiCode() {
        return this.sEmojiCode;
    }

    public void setSEmojiCode(String sEmojiCode) {
        this.sEmojiCode = sEmojiCode;
    }

    /**
     * Checks identity, null and exact class first. It then compares tUser, lAnchorId and
     * sEmojiCode in order, returning false at the first mismatch.
     */
    public boolean equals(Object o) {
        if(this == o) {
            return true;
        } else if(o == null) {
            return false;
        } else if(this.getClass() != o.getClass()) {
            return false;
        } else {
            SendVoiceRoomEmojiReq other = (SendVoiceRoomEmojiReq)o;
            return !JceUtil.a(this.tUser, other.tUser)?false:(!JceUtil.a(this.lAnchorId, other.lAnchorId)?false:JceUtil.a(this.sEmojiCode, other.sEmojiCode));
        }
    }

    /**
     * Built from the same three fields as equals; changing the field set means changing both
     * methods.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.a(this.tUser), JceUtil.a(this.lAnchorId), JceUtil.a(this.sEmojiCode)});
    }

    public Object clone() {
        Object o = null;

        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }

        return o;
    }

    /**
     * A null tUser or a null sEmojiCode is skipped. lAnchorId is a primitive and is always passed.
     * The indexes must match those in readFrom.
     */
    public void writeTo(JceOutputStream _os) {
        if(null != this.tUser) {
            _os.a(this.tUser, 0);
        }

        _os.a(this.lAnchorId, 1);
        if(null != this.sEmojiCode) {
            _os.c(this.sEmojiCode, 2);
        }

    }

    /**
     * This object is static and shared across all instances. It is created once, on the first
     * readFrom call, and reused on every later read.
     */
    static UserId cache_tUser = null;

    public void readFrom(JceInputStream _is) {
        if(cache_tUser == null) {
            cache_tUser = new UserId();
        }
        this.setTUser((UserId)_is.b(cache_tUser, 0, false));
        this.setLAnchorId(_is.a(this.lAnchorId, 1, false));
        // sEmojiCode is read with only its index and a flag, without the current value being
        // passed in.
        this.setSEmojiCode(_is.a(2, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(this.tUser, "tUser");
        _ds.a(this.lAnchorId, "lAnchorId");
        _ds.a(this.sEmojiCode, "sEmojiCode");
    }

    /**
     * Converts the request with writeTo into a new stream and writes the resulting bytes into the
     * parcel as one array.
     */
    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream _os = new JceOutputStream();
        this.writeTo(_os);
        parcel.writeByteArray(_os.b());
    }

    /**
     * Returning 0 tells Android that the parcel holds no file descriptors.
     */
    public int describeContents() {
        return 0;
    }

    public String fullClassName() {
        return "com.duowan.Nimo.SendVoiceRoomEmojiReq";
    }

    public String className() {
        return "Nimo.SendVoiceRoomEmojiReq";
    }

    public static final Creator<SendVoiceRoomEmojiReq> CREATOR = new Creator<SendVoiceRoomEmojiReq>() {
        public SendVoiceRoomEmojiReq createFromParcel(Parcel parcel) {
            return readFromParcel(parcel);
        }

        public SendVoiceRoomEmojiReq[] newArray(int i) {
            return createArray(i);
        }

        // Reads the array that writeToParcel stored, wraps it in a new stream, and fills a default
        // instance through readFrom.
        public SendVoiceRoomEmojiReq readFromParcel(Parcel parcel) {
            byte[] _msgBytes = parcel.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.a(_msgBytes);
            SendVoiceRoomEmojiReq _msg = new SendVoiceRoomEmojiReq();
            _msg.readFrom(_is);
            return _msg;
        }

        public SendVoiceRoomEmojiReq[] createArray(int size) {
            return new SendVoiceRoomEmojiReq[size];
        }
    };
}
