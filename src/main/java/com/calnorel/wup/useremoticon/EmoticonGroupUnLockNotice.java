/*
 * Carries three primitive values, two longs and an int, and converts them to and from Jce streams.
 * Because none of the fields can be null, writeTo always emits all three, pairing lUid, iGroupId
 * and lRoomId with the integers 0, 1 and 2. readFrom reads them back in that same order. Parcel
 * transport stores those serialized bytes as a single byte array, and CREATOR rebuilds an instance
 * from it.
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

public class EmoticonGroupUnLockNotice extends JceStruct implements Parcelable, Cloneable {
    /**
     * This field is declared first but written at index 2. The stream order comes from writeTo and
     * readFrom, not from the order of declarations.
     */
    public long lRoomId = 0;
    public long lUid = 0;
    public int iGroupId = 0;

    public String className() {
        return "Nimo.EmoticonGroupUnLockNotice";
    }

    public long getLUid() {
        return this.lUid;
    }

    public int getIGroupId() {
        return this.iGroupId;
    }

    public long getLRoomId() {
        return this.lRoomId;
    }

    public void setLUid(long lUid) {
        this.lUid = lUid;
    }

    public void setIGroupId(int iGroupId) {
        this.iGroupId = iGroupId;
    }

    public void setLRoomId(long lRoomId) {
        this.lRoomId = lRoomId;
    }

    public EmoticonGroupUnLockNotice() {
        setLUid(this.lUid);
        setIGroupId(this.iGroupId);
        setLRoomId(this.lRoomId);
    }

    /**
     * The parameter order follows the write order (lUid, iGroupId, lRoomId), not the order in
     * which the fields are declared.
     */
    public EmoticonGroupUnLockNotice(long lUid, int iGroupId, long lRoomId) {
        setLUid(lUid);
        setIGroupId(iGroupId);
        setLRoomId(lRoomId);
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Requires an identical runtime class, so a subclass instance with the same values is
        // still unequal.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        EmoticonGroupUnLockNotice emoticonGroupUnLockNotice = (EmoticonGroupUnLockNotice) o;
        if (!JceUtil.a(this.lUid, emoticonGroupUnLockNotice.lUid) || !JceUtil.a(this.iGroupId, emoticonGroupUnLockNotice.iGroupId) || !JceUtil.a(this.lRoomId, emoticonGroupUnLockNotice.lRoomId)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // For per-field hashes h0, h1 and h2, Arrays.hashCode gives 29791 + 961*h0 + 31*h1 + h2 in
        // wrapping int arithmetic. All three fields feed both equals and hashCode.
        return Arrays.hashCode(new int[]{JceUtil.a(this.lUid), JceUtil.a(this.iGroupId), JceUtil.a(this.lRoomId)});
    }

    public Object clone() {
        try {
            // Hands back super.clone's result, or null if it throws CloneNotSupportedException.
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        // There are no null checks because every field is primitive, so zero values are written
        // like any other value.
        jceOutputStream.a(this.lUid, 0);
        jceOutputStream.a(this.iGroupId, 1);
        jceOutputStream.a(this.lRoomId, 2);
    }

    public void readFrom(JceInputStream jceInputStream) {
        // Each read call receives the field's current value along with its index. The setters then
        // replace all three fields in index order 0, 1, 2.
        setLUid(jceInputStream.a(this.lUid, 0, false));
        setIGroupId(jceInputStream.a(this.iGroupId, 1, false));
        setLRoomId(jceInputStream.a(this.lRoomId, 2, false));
    }

    public void display(StringBuilder sb, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        jceDisplayer.a(this.lUid, "lUid");
        jceDisplayer.a(this.iGroupId, "iGroupId");
        jceDisplayer.a(this.lRoomId, "lRoomId");
    }

    public String fullClassName() {
        return "com.calnorel.wup.useremoticon.EmoticonGroupUnLockNotice";
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        // The whole notice is written as one byte array. The flags argument plays no part.
        parcel.writeByteArray(jceOutputStream.b());
    }

    public static final Creator<EmoticonGroupUnLockNotice> CREATOR = new Creator<EmoticonGroupUnLockNotice>() {
        @Override
        public EmoticonGroupUnLockNotice createFromParcel(Parcel parcel) {
            return readEmoticonGroupUnLockNotice(parcel);
        }

        @Override
        public EmoticonGroupUnLockNotice[] newArray(int i) {
            return newEmoticonGroupUnLockNoticeArray(i);
        }

        // Mirrors writeToParcel by reading one byte array, wrapping it in a JceInputStream and
        // filling a default-constructed notice through readFrom.
        public EmoticonGroupUnLockNotice readEmoticonGroupUnLockNotice(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.a(createByteArray);
            EmoticonGroupUnLockNotice emoticonGroupUnLockNotice = new EmoticonGroupUnLockNotice();
            emoticonGroupUnLockNotice.readFrom(jceInputStream);
            return emoticonGroupUnLockNotice;
        }

        public EmoticonGroupUnLockNotice[] newEmoticonGroupUnLockNoticeArray(int i) {
            return new EmoticonGroupUnLockNotice[i];
        }
    };
}
