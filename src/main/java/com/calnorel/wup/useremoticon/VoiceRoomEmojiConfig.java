/*
 * Holds four strings for one emoji: a code, a static link, and dynamic links for app and web. They
 * form a JCE struct that can also cross an Android Parcel. writeTo emits the strings at tags 0 to
 * 3 in declaration order, and readFrom reads the same tags back through the setters. writeToParcel
 * wraps the writeTo bytes in one byte array, which CREATOR turns back into an instance via
 * readFrom. VoiceRoomEmojiNotice in this package embeds one of these at its tag 5.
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
 * 语音房 用户表情
 */
public class VoiceRoomEmojiConfig extends JceStruct implements Parcelable, Cloneable {

    public static final Creator<VoiceRoomEmojiConfig> CREATOR = new Creator<VoiceRoomEmojiConfig>() {
        @Override
        public VoiceRoomEmojiConfig createFromParcel(Parcel source) {
            // Exactly one byte array is read here, matching the single writeByteArray call in
            // writeToParcel.
            byte[] data = source.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.a(data);
            VoiceRoomEmojiConfig vo = new VoiceRoomEmojiConfig();
            vo.readFrom(jceInputStream);
            return vo;
        }

        @Override
        public VoiceRoomEmojiConfig[] newArray(int size) {
            return new VoiceRoomEmojiConfig[size];
        }
    };
    //表情编码
    public String sEmojiCode = "";
    //静态表情链接
    public String sAppUrl = "";
    //动态表情app用
    public String sAppDynamicUrl = "";
    //动态表情web用
    public String sWebDynamicUrl = "";

    /**
     * Calling each setter with its own field's initializer leaves all four strings empty rather
     * than null.
     */
    public VoiceRoomEmojiConfig() {
        setSEmojiCode(sEmojiCode);
        setSAppUrl(sAppUrl);
        setSAppDynamicUrl(sAppDynamicUrl);
        setSWebDynamicUrl(sWebDynamicUrl);
    }

    /**
     * The arguments are not checked, so null links can be stored, and writeTo then skips those
     * tags.
     */
    public VoiceRoomEmojiConfig(String sEmojiCode, String sAppUrl, String sAppDynamicUrl, String sWebDynamicUrl) {
        setSEmojiCode(sEmojiCode);
        setSAppUrl(sAppUrl);
        setSAppDynamicUrl(sAppDynamicUrl);
        setSWebDynamicUrl(sWebDynamicUrl);
    }

    public String getSEmojiCode() {
        return this.sEmojiCode;
    }

    public void setSEmojiCode(String sEmojiCode) {
        this.sEmojiCode = sEmojiCode;
    }

    public String getSAppUrl() {
        return this.sAppUrl;
    }

    public void setSAppUrl(String sAppUrl) {
        this.sAppUrl = sAppUrl;
    }

    public String getSAppDynamicUrl() {
        return this.sAppDynamicUrl;
    }

    public void setSAppDynamicUrl(String sAppDynamicUrl) {
        this.sAppDynamicUrl = sAppDynamicUrl;
    }

    public String getSWebDynamicUrl() {
        return this.sWebDynamicUrl;
    }

    public void setSWebDynamicUrl(String sWebDynamicUrl) {
        this.sWebDynamicUrl = sWebDynamicUrl;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        VoiceRoomEmojiConfig other = (VoiceRoomEmojiConfig) obj;
        // All four strings take part, and the getClass() check above means a subclass never
        // compares equal.
        return JceUtil.a(sEmojiCode, other.sEmojiCode) &&
                JceUtil.a(sAppUrl, other.sAppUrl) &&
                JceUtil.a(sAppDynamicUrl, other.sAppDynamicUrl) &&
                JceUtil.a(sWebDynamicUrl, other.sWebDynamicUrl);
    }

    @Override
    public int hashCode() {
        int[] hashes = new int[]{
                JceUtil.a(sEmojiCode),
                JceUtil.a(sAppUrl),
                JceUtil.a(sAppDynamicUrl),
                JceUtil.a(sWebDynamicUrl)
        };
        // With four per-field hashes, Arrays.hashCode computes (((31 + h0) * 31 + h1) * 31 + h2) *
        // 31 + h3. For hashes 1, 2, 3 and 4 the steps give 32, 994, 30817 and finally 955331.
        return Arrays.hashCode(hashes);
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            // If super.clone() throws CloneNotSupportedException, null is returned instead of a
            // copy.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            //ignore
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // Each null string is simply not written, so a config with only sEmojiCode set still
        // serializes, carrying tag 0 alone.
        if (sEmojiCode != null) {
            jceOutputStream.c(sEmojiCode, 0);  //String
        }
        if (sAppUrl != null) {
            jceOutputStream.c(sAppUrl, 1);  //String
        }
        if (sAppDynamicUrl != null) {
            jceOutputStream.c(sAppDynamicUrl, 2);  //String
        }
        if (sWebDynamicUrl != null) {
            jceOutputStream.c(sWebDynamicUrl, 3);  //String
        }
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // Tags 0 to 3 here must match writeTo one for one, since renumbering one side alone would
        // break the round trip.
        setSEmojiCode(jceInputStream.a(0, false));  //String
        setSAppUrl(jceInputStream.a(1, false));  //String
        setSAppDynamicUrl(jceInputStream.a(2, false));  //String
        setSWebDynamicUrl(jceInputStream.a(3, false));  //String
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer disPlayer = new JceDisplayer(sb, level);
        disPlayer.a(sEmojiCode, "sEmojiCode");
        disPlayer.a(sAppUrl, "sAppUrl");
        disPlayer.a(sAppDynamicUrl, "sAppDynamicUrl");
        disPlayer.a(sWebDynamicUrl, "sWebDynamicUrl");
    }

    @Override
    public int describeContents() {
        // Zero tells Parcelable that the parcel holds no file descriptors, only the byte array.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        this.writeTo(jceOutputStream);
        dest.writeByteArray(jceOutputStream.b());
    }

    public String className() {
        return "Nimo.VoiceRoomEmojiConfig";
    }

    public String fullClassName() {
        return "com.duowan.Nimo.VoiceRoomEmojiConfig";
    }
}
