/*
 * Carries a user id, a room id, an int random code and an emoji code string as a JCE struct that
 * can also travel in an Android Parcel. writeTo emits the four fields at tags 0 to 3, and readFrom
 * reads them back through the setters. writeToParcel stores the writeTo output as one byte array,
 * and CREATOR rebuilds an instance from that array with readFrom. Unlike VoiceRoomEmojiNotice, it
 * names the emoji by its code alone, with no embedded VoiceRoomEmojiConfig.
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
 * 语音房随机表情通知
 */
public class VoiceRoomRandomEmojiNotice extends JceStruct implements Parcelable, Cloneable {

    public static final Creator<VoiceRoomRandomEmojiNotice> CREATOR = new Creator<VoiceRoomRandomEmojiNotice>() {
        @Override
        public VoiceRoomRandomEmojiNotice createFromParcel(Parcel source) {
            // The one byte array read here is the one writeToParcel wrote, so the two must stay in
            // step.
            byte[] data = source.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.a(data);
            VoiceRoomRandomEmojiNotice vo = new VoiceRoomRandomEmojiNotice();
            vo.readFrom(jceInputStream);
            return vo;
        }

        @Override
        public VoiceRoomRandomEmojiNotice[] newArray(int size) {
            return new VoiceRoomRandomEmojiNotice[size];
        }
    };
    //用户id
    public long lUid = 0;
    //房间号
    public long lRoomId = 0;
    //随机码
    public int iRandomCode = 0;
    //表情编码
    public String sEmojiCode = "";

    /**
     * The setters receive the initializer values, so a default notice has zero ids, random code 0
     * and an empty emoji code.
     */
    public VoiceRoomRandomEmojiNotice() {
        setLUid(lUid);
        setLRoomId(lRoomId);
        setIRandomCode(iRandomCode);
        setSEmojiCode(sEmojiCode);
    }

    public VoiceRoomRandomEmojiNotice(long lUid, long lRoomId, int iRandomCode, String sEmojiCode) {
        setLUid(lUid);
        setLRoomId(lRoomId);
        setIRandomCode(iRandomCode);
        setSEmojiCode(sEmojiCode);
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

    public int getIRandomCode() {
        return this.iRandomCode;
    }

    public void setIRandomCode(int iRandomCode) {
        this.iRandomCode = iRandomCode;
    }

    public String getSEmojiCode() {
        return this.sEmojiCode;
    }

    public void setSEmojiCode(String sEmojiCode) {
        this.sEmojiCode = sEmojiCode;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Comparing getClass() keeps subclasses from ever matching this class.
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        VoiceRoomRandomEmojiNotice other = (VoiceRoomRandomEmojiNotice) obj;
        return JceUtil.a(lUid, other.lUid) &&
                JceUtil.a(lRoomId, other.lRoomId) &&
                JceUtil.a(iRandomCode, other.iRandomCode) &&
                JceUtil.a(sEmojiCode, other.sEmojiCode);
    }

    @Override
    public int hashCode() {
        int[] hashes = new int[]{
                JceUtil.a(lUid),
                JceUtil.a(lRoomId),
                JceUtil.a(iRandomCode),
                JceUtil.a(sEmojiCode)
        };
        // Arrays.hashCode folds the four per-field hashes as (((31 + h0) * 31 + h1) * 31 + h2) *
        // 31 + h3, so hashes 1, 2, 3 and 4 yield 955331.
        return Arrays.hashCode(hashes);
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            // A CloneNotSupportedException from super.clone() results in null.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            //ignore
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.a(lUid, 0);  //long
        jceOutputStream.a(lRoomId, 1);  //long
        jceOutputStream.a(iRandomCode, 2);  //int
        // Only the string can be null, so its tag is the only one that may be missing from the
        // stream, while the ids and random code are always written.
        if (sEmojiCode != null) {
            jceOutputStream.c(sEmojiCode, 3);  //String
        }
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // The tags 0 to 3 read here must equal those in writeTo, and the current field values are
        // passed with the numeric tags.
        setLUid(jceInputStream.a(lUid, 0, false));  //long
        setLRoomId(jceInputStream.a(lRoomId, 1, false));  //long
        setIRandomCode(jceInputStream.a(iRandomCode, 2, false));  //int
        setSEmojiCode(jceInputStream.a(3, false));  //String
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer disPlayer = new JceDisplayer(sb, level);
        disPlayer.a(lUid, "lUid");
        disPlayer.a(lRoomId, "lRoomId");
        disPlayer.a(iRandomCode, "iRandomCode");
        disPlayer.a(sEmojiCode, "sEmojiCode");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        this.writeTo(jceOutputStream);
        // The flags argument is not used, so the same bytes are written whatever it holds.
        dest.writeByteArray(jceOutputStream.b());
    }

    public String className() {
        return "Nimo.VoiceRoomRandomEmojiNotice";
    }

    public String fullClassName() {
        // This returns the Java class's own qualified name, while className returns the shorter
        // "Nimo." form.
        return "com.calnorel.wup.useremoticon.VoiceRoomRandomEmojiNotice";
    }
}
