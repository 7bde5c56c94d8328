/*
 * Holds a request made of a user and an anchor id, and converts it to and from the JCE stream
 * form. writeTo passes tUser with index 0 and lAnchorId with index 1, and readFrom reads them back
 * with the same indexes. The Parcelable methods carry that stream form as one byte array through
 * an Android Parcel. equals and hashCode use both fields.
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

public class GetVoiceRoomEmojiListReq extends JceStruct implements Parcelable, Cloneable{
    public UserId tUser;
    public long lAnchorId;

    /**
     * Starts with a null tUser and lAnchorId 0. The parcel creator relies on this no-argument form
     * before calling readFrom.
     */
    public GetVoiceRoomEmojiListReq() {
        this.tUser = null;
        this.lAnchorId = 0L;
        this.setTUser(null);
        this.setLAnchorId(this.lAnchorId);
    }

    public GetVoiceRoomEmojiListReq(UserId tUser, long lAnchorId) {
        this.tUser = null;
        this.lAnchorId = 0L;
        this.setTUser(tUser);
        this.setLAnchorId(lAnchorId);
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

    /**
     * Requires the exact same class, then compares tUser and lAnchorId in that order. A tUser
     * mismatch returns false without checking the id.
     */
    public boolean equals(Object o) {
        if(this == o) {
            return true;
        } else if(o == null) {
            return false;
        } else if(this.getClass() != o.getClass()) {
            return false;
        } else {
            GetVoiceRoomEmojiListReq other = (GetVoiceRoomEmojiListReq)o;
            return !JceUtil.a(this.tUser, other.tUser)?false:JceUtil.a(this.lAnchorId, other.lAnchorId);
        }
    }

    /**
     * Covers the same two fields as equals; keep the two methods in step when fields change.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.a(this.tUser), JceUtil.a(this.lAnchorId)});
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
     * A null tUser is not passed at all, while lAnchorId is always passed. Indexes 0 and 1 must
     * match those used in readFrom.
     */
    public void writeTo(JceOutputStream _os) {
        if(null != this.tUser) {
            _os.a(this.tUser, 0);
        }

        _os.a(this.lAnchorId, 1);
    }

    /**
     * This object is static, so every instance shares it. It is created on the first readFrom call
     * and passed again on every later read.
     */
    static UserId cache_tUser = null;

    public void readFrom(JceInputStream _is) {
        if(cache_tUser == null) {
            cache_tUser = new UserId();
        }
        this.setTUser((UserId)_is.b(cache_tUser, 0, false));
        // The current lAnchorId, 0 on a freshly built instance, is passed in along with index 1.
        this.setLAnchorId(_is.a(this.lAnchorId, 1, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(this.tUser, "tUser");
        _ds.a(this.lAnchorId, "lAnchorId");
    }

    /**
     * Writes the object through writeTo into a new stream, then puts the bytes into the parcel as
     * a single array.
     */
    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream _os = new JceOutputStream();
        this.writeTo(_os);
        parcel.writeByteArray(_os.b());
    }

    /**
     * Returning 0 tells Android that no file descriptors are included.
     */
    public int describeContents() {
        return 0;
    }

    public String fullClassName() {
        return "com.duowan.Nimo.GetVoiceRoomEmojiListReq";
    }

    public String className() {
        return "Nimo.GetVoiceRoomEmojiListReq";
    }

    public static final Creator<GetVoiceRoomEmojiListReq> CREATOR = new Creator<GetVoiceRoomEmojiListReq>() {
        public GetVoiceRoomEmojiListReq createFromParcel(Parcel parcel) {
            return readFromParcel(parcel);
        }

        public GetVoiceRoomEmojiListReq[] newArray(int i) {
            return createArray(i);
        }

        // Reads back the array that writeToParcel stored and fills a new default instance from it
        // with readFrom.
        public GetVoiceRoomEmojiListReq readFromParcel(Parcel parcel) {
            byte[] _msgBytes = parcel.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.a(_msgBytes);
            GetVoiceRoomEmojiListReq _msg = new GetVoiceRoomEmojiListReq();
            _msg.readFrom(_is);
            return _msg;
        }

        public GetVoiceRoomEmojiListReq[] createArray(int size) {
            return new GetVoiceRoomEmojiListReq[size];
        }
    };
}
