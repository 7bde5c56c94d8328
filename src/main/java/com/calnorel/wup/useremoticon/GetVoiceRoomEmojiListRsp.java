/*
 * Holds a reply made of a numeric code, an error message and a list of VoiceRoomEmojiConfig
 * entries, and converts it to and from the JCE stream form. writeTo passes the fields with indexes
 * 0, 1 and 2, and readFrom reads them back with matching indexes. The Parcelable methods wrap the
 * stream bytes in one array so the reply can be passed through an Android Parcel. equals and
 * hashCode cover every field.
 */
package com.calnorel.wup.useremoticon;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class GetVoiceRoomEmojiListRsp extends JceStruct implements Parcelable, Cloneable{
    public int iCode;
    public String sErrMsg;
    public ArrayList<VoiceRoomEmojiConfig> vVoiceRoomEmoji;

    /**
     * Sets iCode to 0, sErrMsg to an empty string and the list to null. This is the starting state
     * readFromParcel fills in.
     */
    public GetVoiceRoomEmojiListRsp() {
        this.iCode = 0;
        this.sErrMsg = "";
        this.vVoiceRoomEmoji = null;
        this.setICode(0);
        this.setSErrMsg(this.sErrMsg);
        this.setVVoiceRoomEmoji(this.vVoiceRoomEmoji);
    }

    public GetVoiceRoomEmojiListRsp(int iCode, String sErrMsg, ArrayList<VoiceRoomEmojiConfig> vVoiceRoomEmoji) {
        this.iCode = 0;
        this.sErrMsg = "";
        this.vVoiceRoomEmoji = null;
        this.setICode(iCode);
        this.setSErrMsg(sErrMsg);
        this.setVVoiceRoomEmoji(vVoiceRoomEmoji);
    }

    public int getICode() {
        return this.iCode;
    }

    public void setICode(int iCode) {
        this.iCode = iCode;
    }

    public String getSErrMsg() {
        return this.sErrMsg;
    }

    public void setSErrMsg(String sErrMsg) {
        this.sErrMsg = sErrMsg;
    }

    public ArrayList<VoiceRoomEmojiConfig> getVVoiceRoomEmoji() {
        return this.vVoiceRoomEmoji;
    }

    public void setVVoiceRoomEmoji(ArrayList<VoiceRoomEmojiConfig> vVoiceRoomEmoji) {
        this.vVoiceRoomEmoji = vVoiceRoomEmoji;
    }

    public boolean equals(Object o) {
        if(this == o) {
            return true;
        } else if(o == null) {
            return false;
        } else if(this.getClass() != o.getClass()) {
            return false;
        } else {
            // The cast is reached only after getClass has matched, so it cannot fail. Fields are
            // compared in declaration order, and the first mismatch gives false.
            GetVoiceRoomEmojiListRsp other = (GetVoiceRoomEmojiListRsp)o;
            return !JceUtil.a(this.iCode, other.iCode)?false:(!JceUtil.a(this.sErrMsg, other.sErrMsg)?false:JceUtil.a(this.vVoiceRoomEmoji, other.vVoiceRoomEmoji));
        }
    }

    /**
     * Hashes the same three fields that equals compares, so any field added to one must be added
     * to the other.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.a(this.iCode), JceUtil.a(this.sErrMsg), JceUtil.a(this.vVoiceRoomEmoji)});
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
     * iCode is always passed because it is a primitive. sErrMsg and vVoiceRoomEmoji are skipped
     * when null. Each index must match its counterpart in readFrom.
     */
    public void writeTo(JceOutputStream _os) {
        _os.a(this.iCode, 0);
        if(null != this.sErrMsg) {
            _os.c(this.sErrMsg, 1);
        }

        if(null != this.vVoiceRoomEmoji) {
            _os.a(this.vVoiceRoomEmoji, 2);
        }

    }

    /**
     * This list is static and shared by all instances. It is built on the first readFrom call and
     * kept for every later call.
     */
    static ArrayList<VoiceRoomEmojiConfig> cache_vVoiceRoomEmoji = null;

    public void readFrom(JceInputStream _is) {
        this.setICode(_is.a(this.iCode, 0, false));
        // sErrMsg is read by index alone; no current value is passed in, unlike the iCode read
        // above.
        this.setSErrMsg(_is.a(1, false));
        // On the first call, the list gets one new VoiceRoomEmojiConfig before it is passed in.
        // Later reads reuse that same list object.
        if(cache_vVoiceRoomEmoji == null) {
            cache_vVoiceRoomEmoji = new ArrayList();
            VoiceRoomEmojiConfig config = new VoiceRoomEmojiConfig();
            cache_vVoiceRoomEmoji.add(config);
        }
        this.setVVoiceRoomEmoji((ArrayList)_is.a(cache_vVoiceRoomEmoji, 2, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(this.iCode, "iCode");
        _ds.a(this.sErrMsg, "sErrMsg");
        _ds.a(this.vVoiceRoomEmoji, "vVoiceRoomEmoji");
    }

    /**
     * Serializes through writeTo into a fresh stream and writes the bytes into the parcel as one
     * array. That single array is what readFromParcel expects to read.
     */
    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream _os = new JceOutputStream();
        this.writeTo(_os);
        parcel.writeByteArray(_os.b());
    }

    /**
     * Returning 0 tells Android that the parcel carries no file descriptors.
     */
    public int describeContents() {
        return 0;
    }

    public String fullClassName() {
        return "com.duowan.Nimo.GetVoiceRoomEmojiListRsp";
    }

    public String className() {
        return "Nimo.GetVoiceRoomEmojiListRsp";
    }

    public static final Creator<GetVoiceRoomEmojiListRsp> CREATOR = new Creator<GetVoiceRoomEmojiListRsp>() {
        public GetVoiceRoomEmojiListRsp createFromParcel(Parcel parcel) {
            return readFromParcel(parcel);
        }

        public GetVoiceRoomEmojiListRsp[] newArray(int i) {
            return createArray(i);
        }

        // Pulls the byte array from the parcel, loads it into a new stream, and runs readFrom on a
        // default-constructed reply.
        public GetVoiceRoomEmojiListRsp readFromParcel(Parcel parcel) {
            byte[] _msgBytes = parcel.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.a(_msgBytes);
            GetVoiceRoomEmojiListRsp _msg = new GetVoiceRoomEmojiListRsp();
            _msg.readFrom(_is);
            return _msg;
        }

        public GetVoiceRoomEmojiListRsp[] createArray(int size) {
            return new GetVoiceRoomEmojiListRsp[size];
        }
    };
}
