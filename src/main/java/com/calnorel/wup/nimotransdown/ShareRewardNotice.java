/*
 * Holds a four-field notice and converts it between Jce streams and Android parcels: a numeric id,
 * a nickname, the notice text and a room id. writeTo and readFrom number the fields 0 to 3 in the
 * same order. writeToParcel stores writeTo's bytes as one byte array, and CREATOR unpacks that
 * array into a new instance through readFrom. equals, hashCode and display all cover the same four
 * fields.
 */
package com.calnorel.wup.nimotransdown;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class ShareRewardNotice extends JceStruct implements Parcelable, Cloneable {
    public static final Parcelable.Creator<ShareRewardNotice> CREATOR = new Parcelable.Creator<ShareRewardNotice>() {
        public ShareRewardNotice[] newNoticeArray(int size) {
            return new ShareRewardNotice[size];
        }

        // Reads the array that writeToParcel wrote, loads it into a new JceInputStream and fills a
        // default-constructed notice with readFrom.
        public ShareRewardNotice readNotice(Parcel parcel) {
            byte[] packageByte = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.a(packageByte);
            ShareRewardNotice notice = new ShareRewardNotice();
            notice.readFrom(jceInputStream);
            return notice;
        }

        public ShareRewardNotice createFromParcel(Parcel parcel) {
            return readNotice(parcel);
        }

        public ShareRewardNotice[] newArray(int size) {
            return newNoticeArray(size);
        }
    };
    public long udbUserId = 0;
    public String nickName = "";
    public String noticeContent = "";
    public long roomId = 0;

    /**
     * Re-applies each field's initializer through its setter, leaving both ids at 0 and both
     * strings empty.
     */
    public ShareRewardNotice() {
        setUdbUserId(udbUserId);
        setNickName(nickName);
        setNoticeContent(noticeContent);
        setRoomId(roomId);
    }

    /**
     * Stores the arguments as given; a null nickName or noticeContent is later skipped by writeTo.
     */
    public ShareRewardNotice(long udbUserId, String nickName, String noticeContent, long roomId) {
        setUdbUserId(udbUserId);
        setNickName(nickName);
        setNoticeContent(noticeContent);
        setRoomId(roomId);
    }

    public int describeContents() {
        return 0;
    }

    public void display(StringBuilder sb, int indent) {
        JceDisplayer displayer = new JceDisplayer(sb, indent);
        displayer.a(udbUserId, "udbUserId");
        displayer.a(nickName, "nickName");
        displayer.a(noticeContent, "noticeContent");
        displayer.a(roomId, "roomId");
    }

    /**
     * Returns false for null or a different runtime class and true for the same reference.
     * Otherwise it checks all four fields through JceUtil.a, stopping at the first mismatch.
     */
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (this == obj) {
            return true;
        }
        if (this.getClass() != obj.getClass()) {
            return false;
        }
        ShareRewardNotice other = (ShareRewardNotice) obj;
        if (!JceUtil.a(udbUserId, other.udbUserId)) {
            return false;
        }
        if (!JceUtil.a(nickName, other.nickName)) {
            return false;
        }
        if (!JceUtil.a(noticeContent, other.noticeContent)) {
            return false;
        }
        if (!JceUtil.a(roomId, other.roomId)) {
            return false;
        }
        return true;
    }

    /**
     * Folds the four per-field values with Arrays.hashCode (31*result+element, starting at 1), so
     * reordering the array changes every hash. Keep the list in step with equals.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{
                JceUtil.a(udbUserId),
                JceUtil.a(nickName),
                JceUtil.a(noticeContent),
                JceUtil.a(roomId)
        });
    }

    public long getUdbUserId() {
        return udbUserId;
    }

    public void setUdbUserId(long udbUserId) {
        this.udbUserId = udbUserId;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getNoticeContent() {
        return noticeContent;
    }

    public void setNoticeContent(String noticeContent) {
        this.noticeContent = noticeContent;
    }

    public long getRoomId() {
        return this.roomId;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    /**
     * Mirrors writeTo's numbering, 0 to 3. The two longs pass their current value, the number and
     * false; the strings pass only the number and false.
     */
    public void readFrom(JceInputStream jce) {
        setUdbUserId(jce.a(udbUserId, 0, false));
        setNickName(jce.a(1, false));
        setNoticeContent(jce.a(2, false));
        setRoomId(jce.a(roomId, 3, false));
    }

    /**
     * The two ids are always passed, and each string only when it is non-null. Each number must
     * match the one readFrom uses for that field.
     */
    public void writeTo(JceOutputStream jce) {
        jce.a(udbUserId, 0);
        if (nickName != null) {
            jce.c(nickName, 1);
        }
        if (noticeContent != null) {
            jce.c(noticeContent, 2);
        }
        jce.a(roomId, 3);
    }

    /**
     * Returns null instead of propagating CloneNotSupportedException.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException exception) {
            return null;
        }
    }

    public String className() {
        return "Nimo.ShareRewardNotice";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimotransdown.ShareRewardNotice";
    }

    /**
     * A new stream is filled by writeTo on each call, and the array from b() is written as a
     * single byte array for CREATOR to read back.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        byte[] arrayOfByte = jceOutputStream.b();
        parcel.writeByteArray(arrayOfByte);
    }
}
