/*
 * Pairs a user id and a room id with one embedded VoiceRoomEmojiConfig as a JCE struct that can
 * also pass through an Android Parcel. writeTo emits the ids at tags 0 and 4 and the config at tag
 * 5. readFrom reads the same tags, using a class-wide cache_tConfig instance as the template for
 * the nested struct. writeToParcel and CREATOR wrap the writeTo bytes in one byte array and read
 * it back through readFrom.
 */
package com.calnorel.wup.useremoticon;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * 语音房用户表情通知
 */
public class VoiceRoomEmojiNotice extends JceStruct implements Parcelable, Cloneable {

    public static final Creator<VoiceRoomEmojiNotice> CREATOR = new Creator<VoiceRoomEmojiNotice>() {
        @Override
        public VoiceRoomEmojiNotice createFromParcel(Parcel source) {
            byte[] data = source.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.a(data);
            VoiceRoomEmojiNotice vo = new VoiceRoomEmojiNotice();
            vo.readFrom(jceInputStream);
            return vo;
        }

        @Override
        public VoiceRoomEmojiNotice[] newArray(int size) {
            return new VoiceRoomEmojiNotice[size];
        }
    };
    //用户id
    public long lUid = 0;
    //房间号
    public long lRoomId = 0;
    //配置表情
    public VoiceRoomEmojiConfig tConfig = null;

    /**
     * The default constructor leaves both ids at 0 and tConfig null.
     */
    public VoiceRoomEmojiNotice() {
        setLUid(lUid);
        setLRoomId(lRoomId);
        setTConfig(tConfig);
    }

    public VoiceRoomEmojiNotice(long lUid, long lRoomId, VoiceRoomEmojiConfig tConfig) {
        setLUid(lUid);
        setLRoomId(lRoomId);
        setTConfig(tConfig);
    }

    public long getLUid() {
        return this.lUid;
    }

    public void setLUid(long lUid) {
        this.lUid = lUid;
    }

    public long getLRoomId() {
        return this.lRoomId;
    }

    public void setLRoomId(long lRoomId) {
        this.lRoomId = lRoomId;
    }

    public VoiceRoomEmojiConfig getTConfig() {
        return this.tConfig;
    }

    public void setTConfig(VoiceRoomEmojiConfig tConfig) {
        this.tConfig = tConfig;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        VoiceRoomEmojiNotice other = (VoiceRoomEmojiNotice) obj;
        return JceUtil.a(lUid, other.lUid) &&
                JceUtil.a(lRoomId, other.lRoomId) &&
                JceUtil.a(tConfig, other.tConfig);
    }

    @Override
    public int hashCode() {
        int[] hashes = new int[]{
                JceUtil.a(lUid),
                JceUtil.a(lRoomId),
                JceUtil.a(tConfig)
        };
        // Per-field hashes for the two ids and the config are combined by Arrays.hashCode as ((31
        // + h0) * 31 + h1) * 31 + h2, so values 1, 2 and 3 give 32, 994 and then 30817.
        return Arrays.hashCode(hashes);
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            // Null is returned when super.clone() throws CloneNotSupportedException.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            //ignore
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.a(lUid, 0);  //long
        // The tags here jump from 0 to 4 and 5, readFrom uses the same numbers, and both sides
        // must change together.
        jceOutputStream.a(lRoomId, 4);  //long
        // A null config is left out of the stream, while both ids are always written.
        if (tConfig != null) {
            jceOutputStream.a(tConfig, 5);  //struct
        }
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        setLUid(jceInputStream.a(lUid, 0, false));  //long
        setLRoomId(jceInputStream.a(lRoomId, 4, false));  //long
        // cache_tConfig is static, so it is created on the first readFrom call of any instance and
        // then shared by every later read as the template for tag 5.
        if (cache_tConfig == null) {
            cache_tConfig = new VoiceRoomEmojiConfig();
        }
        setTConfig((VoiceRoomEmojiConfig) jceInputStream.b(cache_tConfig, 5, false));  //struct
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer disPlayer = new JceDisplayer(sb, level);
        disPlayer.a(lUid, "lUid");
        disPlayer.a(lRoomId, "lRoomId");
        disPlayer.a(tConfig, "tConfig");
    }

    static VoiceRoomEmojiConfig cache_tConfig;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        this.writeTo(jceOutputStream);
        dest.writeByteArray(jceOutputStream.b());
    }

    public String className() {
        return "Nimo.VoiceRoomEmojiNotice";
    }

    public String fullClassName() {
        return "com.duowan.Nimo.VoiceRoomEmojiNotice";
    }
}
