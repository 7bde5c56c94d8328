/*
 * Carries a system message notice: a String-to-String map at tag 0, a ContentFormat at tag 1 and a
 * long room ID at tag 2. writeTo and readFrom form the JCE codec. writeToParcel wraps the writeTo
 * output in one byte array, and CREATOR reads it back through readFrom on a blank instance. Two
 * static templates, one map and one ContentFormat, are built during the first readFrom and shared
 * by every instance.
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
import java.util.HashMap;
import java.util.Map;

/**
 * 系统消息
 */
public class SystemMessageNotice extends JceStruct implements
        Parcelable, Cloneable {

    /**
     * Both stay null until the first readFrom creates them and are then reused; the map template
     * holds exactly one entry.
     */
    static Map<String, String> cache_mSystemMessage;
    static ContentFormat cache_tFormat;

    public static final Parcelable.Creator<SystemMessageNotice> CREATOR = new Parcelable.Creator<SystemMessageNotice>() {
        @Override
        public SystemMessageNotice createFromParcel(Parcel source) {
            return readSystemNoticeFromParcel(source);
        }

        @Override
        public SystemMessageNotice[] newArray(int size) {
            return newSystemNoticeArray(size);
        }

        // The new instance has a null map, a null format and room ID 0 before readFrom fills it
        // from the parcel's bytes.
        public SystemMessageNotice readSystemNoticeFromParcel(Parcel _aParcel) {
            byte[] stream = _aParcel.createByteArray();
            JceInputStream _jis = new JceInputStream();
            _jis.a(stream);

            SystemMessageNotice _jceStruct = new SystemMessageNotice();
            _jceStruct.readFrom(_jis);
            return _jceStruct;
        }

        public SystemMessageNotice[] newSystemNoticeArray(int size) {
            return new SystemMessageNotice[size];
        }
    };

    /**
     * 系统消息
     */
    public Map<String, String> mSystemMessage = null;


    /**
     * 消息的格式
     */
    public ContentFormat tFormat = null;


    /**
     * 房间ID
     */
    public long lRoomId = 0;


    /**
     * Each setter receives the field's own initializer value, so the map and format stay null and
     * lRoomId stays 0.
     */
    public SystemMessageNotice() {
        setMSystemMessage(mSystemMessage);
        setTFormat(tFormat);
        setLRoomId(lRoomId);
    }

    /**
     * The map and the format are stored by reference, so the caller's later changes show through
     * this notice.
     */
    public SystemMessageNotice(Map<String, String> mSystemMessage, ContentFormat tFormat, long lRoomId) {
        setMSystemMessage(mSystemMessage);
        setTFormat(tFormat);
        setLRoomId(lRoomId);
    }

    public Map<String, String> getMSystemMessage() {
        return mSystemMessage;
    }

    public void setMSystemMessage(Map<String, String> mSystemMessage) {
        this.mSystemMessage = mSystemMessage;
    }


    public ContentFormat getTFormat() {
        return tFormat;
    }

    public void setTFormat(ContentFormat tFormat) {
        this.tFormat = tFormat;
    }


    public long getLRoomId() {
        return lRoomId;
    }

    public void setLRoomId(long lRoomId) {
        this.lRoomId = lRoomId;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Comparing getClass keeps subclass instances from ever being equal to a
        // SystemMessageNotice.
        if (other == null || getClass() != other.getClass()) {
            return false;
        }

        SystemMessageNotice _jceStruct = (SystemMessageNotice) other;
        return JceUtil.a(mSystemMessage, _jceStruct.mSystemMessage)
                && JceUtil.a(tFormat, _jceStruct.tFormat)
                && JceUtil.a(lRoomId, _jceStruct.lRoomId)
                ;
    }

    @Override
    public int hashCode() {
        // The order of the three hashes matches the order of fields in equals, and Arrays.hashCode
        // depends on it.
        return Arrays.hashCode(new int[]{JceUtil.a(mSystemMessage),
                JceUtil.a(tFormat),
                JceUtil.a(lRoomId)});
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            // If CloneNotSupportedException is thrown, it is caught and null is returned.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }


    @Override
    public void writeTo(JceOutputStream _os) {
        // The null map and the null format are each skipped on their own, while lRoomId at tag 2
        // is always passed, so even an all-default notice writes tag 2.
        if (mSystemMessage != null) {
            _os.a(mSystemMessage, 0);
        }
        if (tFormat != null) {
            _os.a(tFormat, 1);
        }
        _os.a(lRoomId, 2);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // 解码时用作类型的模板
        if (cache_mSystemMessage == null) {
            cache_mSystemMessage = new HashMap<String, String>();
            String key = "";
            String value = "";
            // What matters in this entry is its key and value types, not their contents.
            cache_mSystemMessage.put(key, value);
        }
        // The decoded map replaces mSystemMessage wholesale through an unchecked cast.
        setMSystemMessage((Map<String, String>) _is.a(cache_mSystemMessage, 0, false));
        if (cache_tFormat == null) {
            cache_tFormat = new ContentFormat();
        }
        // The single ContentFormat at tag 1 goes through _is.b with the shared template, unlike
        // the map at tag 0.
        setTFormat((ContentFormat) _is.b(cache_tFormat, 1, false));
        // Passes the current lRoomId, which is 0 on an instance built by CREATOR, along with tag
        // 2.
        setLRoomId(_is.a(lRoomId, 2, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(mSystemMessage, "mSystemMessage");
        _ds.a(tFormat, "tFormat");
        _ds.a(lRoomId, "lRoomId");
    }

    @Override
    public int describeContents() {
        // No file descriptors are carried, so the flag is 0.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream _jos = new JceOutputStream();
        writeTo(_jos);
        // All three fields are packed into one byte array, which createByteArray in CREATOR reads
        // back.
        dest.writeByteArray(_jos.b());
    }

    public String className() {
        return "Nimo.SystemMessageNotice";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimobase.SystemMessageNotice";
    }

}
