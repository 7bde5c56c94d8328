/*
 * Holds two long ids, a nested GiftItemInfo and an int count, and copies them through the JCE
 * stream classes and Android Parcels. writeTo passes lUid, lRoomId, tItem and iSendItemCount under
 * numbers 0 to 3 and skips tItem when it is null. readFrom reads the same numbers back through the
 * setters, and reading the nested item uses a static GiftItemInfo that every instance shares.
 * writeToParcel and ParcelCreator move writeTo's bytes through a Parcel and decode them with
 * readFrom.
 */
package com.calnorel.wup.giftboxstruct;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class LuckyAwardNotice extends JceStruct implements Parcelable, Cloneable {
    /**
     * Shared by all instances and created lazily on the first readFrom; it is handed to the stream
     * when reading number 2, and readFrom assigns it only while it is null.
     */
    static GiftItemInfo cache_tItem = null;
    public int iSendItemCount = 0;
    public long lRoomId = 0L;
    public long lUid = 0L;
    /**
     * May be null, which is also its initial value; writeTo then leaves number 2 out of the
     * output.
     */
    public GiftItemInfo tItem = null;

    /**
     * Stores the given GiftItemInfo reference itself, not a copy, so later changes to that object
     * show through this notice.
     */
    public LuckyAwardNotice( long luid,long lroomid,GiftItemInfo tItem,int isenditemcount) {
        setLUid(luid);
        setLRoomId(lroomid);
        setTItem(tItem);
        setISendItemCount(isenditemcount);
    }

    public LuckyAwardNotice() {
        setLUid(this.lUid);
        setLRoomId(this.lRoomId);
        setTItem(this.tItem);
        setISendItemCount(this.iSendItemCount);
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

    public GiftItemInfo getTItem() {
        return this.tItem;
    }

    public void setTItem(GiftItemInfo tItem) {
        this.tItem = tItem;
    }

    public int getISendItemCount() {
        return this.iSendItemCount;
    }

    public void setISendItemCount(int iSendItemCount) {
        this.iSendItemCount = iSendItemCount;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        LuckyAwardNotice luckyAwardNotice = (LuckyAwardNotice) obj;
        if (!JceUtil.a(this.lUid, luckyAwardNotice.lUid)
                || !JceUtil.a(this.lRoomId, luckyAwardNotice.lRoomId)
                || !JceUtil.a(this.tItem, luckyAwardNotice.tItem)
                || !JceUtil.a(this.iSendItemCount, luckyAwardNotice.iSendItemCount)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.a(this.lUid), JceUtil.a(this.lRoomId), JceUtil.a(this.tItem), JceUtil.a(this.iSendItemCount)});
    }

    public Object clone() {
        try {
            return (LuckyAwardNotice) super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public void writeTo(JceOutputStream jceoutputstream) {
        jceoutputstream.a(this.lUid, 0);
        jceoutputstream.a(this.lRoomId, 1);
        if (this.tItem != null) {
            jceoutputstream.a(this.tItem, 2);
        }
        // iSendItemCount is written after the optional tItem and keeps number 3 whether or not
        // tItem was written.
        jceoutputstream.a(this.iSendItemCount, 3);
    }

    public void readFrom(JceInputStream jceinputstream) {
        setLUid(jceinputstream.a(this.lUid, 0, false));
        setLRoomId(jceinputstream.a(this.lRoomId, 1, false));
        // The static instance is created once across all objects and then reused for every later
        // read of number 2. The returned value is cast to GiftItemInfo, so anything else there
        // would throw ClassCastException.
        if (cache_tItem == null) {
            cache_tItem = new GiftItemInfo();
        }
        setTItem((GiftItemInfo) jceinputstream.b(cache_tItem, 2, false));
        setISendItemCount(jceinputstream.a(this.iSendItemCount, 3, false));
    }

    public void display(StringBuilder sb, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        jceDisplayer.a(this.lUid, "lUid");
        jceDisplayer.a(this.lRoomId, "lRoomId");
        jceDisplayer.a(this.tItem, "tItem");
        jceDisplayer.a(this.iSendItemCount, "iSendItemCount");
    }

    public int describeContents() {
        return 0;
    }

    public String className() {
        return "Nimo.LuckyAwardNotice";
    }

    public String fullClassName() {
        return "com.calnorel.wup.giftboxstruct.LuckyAwardNotice";
    }

    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.b());
    }

    public static final Creator<LuckyAwardNotice> CREATOR = new ParcelCreator();

    static class ParcelCreator implements Creator {
        ParcelCreator() {
        }

        /**
         * Builds a fresh JceInputStream over this Parcel's byte array on each call, so decoding
         * shares no stream state between instances; only cache_tItem is shared.
         */
        public final LuckyAwardNotice decodeFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.a(createByteArray);
            LuckyAwardNotice luckyAwardNotice = new LuckyAwardNotice();
            luckyAwardNotice.readFrom(jceInputStream);
            return luckyAwardNotice;
        }

        public final LuckyAwardNotice[] createArray(int i) {
            return new LuckyAwardNotice[i];
        }

        public final Object createFromParcel(Parcel parcel) {
            return decodeFromParcel(parcel);
        }

        public final Object[] newArray(int i) {
            return createArray(i);
        }
    }
}
