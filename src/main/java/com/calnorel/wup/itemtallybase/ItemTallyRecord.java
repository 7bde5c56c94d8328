/*
 * Holds one tally entry of eighteen public fields, covering counts, timestamps, text, a gift and
 * two lists of ItemTallyUserInfo, and moves it between the JCE stream form and Android parcels.
 * writeTo hands each field to the output stream with a fixed index from 0 to 17, and readFrom
 * pulls them back with the same indices in the same order, so the two methods must be edited
 * together. writeToParcel wraps writeTo's bytes in a parcel, and CREATOR reverses that by building
 * a fresh record and calling readFrom. Two static prototype lists are built on the first readFrom
 * and then shared by every instance.
 */
package com.calnorel.wup.itemtallybase;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Every field is public, so the getters and setters are not the only way in; writeTo, readFrom,
 * equals, hashCode and display all read the fields directly.
 */
public class ItemTallyRecord extends JceStruct implements Parcelable, Cloneable {
    public int iItemID;
    public int iItemCount;
    public int iItemTargetCount;
    public String sTitle;
    public long lAddTimestamp;
    public long lFinishTimestamp;
    public int iMode;
    public int iHide;
    public int iIsEnd;
    public String sPromise;
    public int iItemInitialCount;
    public int iDurationTime;
    public int iGiftId;// 赠送礼物ID
    public String sGiftIcon;// 礼物图标
    /**
     * Both user lists start as null and stay null until they are set or read; while null, writeTo
     * skips index 14 or 15 entirely.
     */
    public ArrayList<ItemTallyUserInfo> vContributerInfo;
    public ArrayList<ItemTallyUserInfo> vFollowerInfo;
    public String sGiftName;
    public int iLeftTime;

    /**
     * Rebuilds a record from a parcel filled by writeToParcel; the parcel carries one byte array
     * rather than individual fields.
     */
    public static final Creator<ItemTallyRecord> CREATOR = new Creator() {
        // Always returns a new record that starts from the no-argument constructor's defaults,
        // then passes the stream over the parcel's bytes to readFrom.
        public ItemTallyRecord parseRecord(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.a(bytes);
            ItemTallyRecord record = new ItemTallyRecord();
            record.readFrom(stream);
            return record;
        }

        public ItemTallyRecord[] newRecordArray(int size) {
            return new ItemTallyRecord[size];
        }

        // The untyped Creator methods only delegate, so every parcel read goes through parseRecord
        // and readFrom.
        public Object createFromParcel(Parcel parcel) {
            return this.parseRecord(parcel);
        }

        public Object[] newArray(int size) {
            return this.newRecordArray(size);
        }
    };

    /**
     * Prototype lists passed to the input stream when reading indices 14 and 15; each holds one
     * default ItemTallyUserInfo and is shared by all instances once created.
     */
    static ArrayList<ItemTallyUserInfo> cache_vContributerInfo;
    static ArrayList<ItemTallyUserInfo> cache_vFollowerInfo;

    /**
     * Sets the strings to empty and the lists to null, then routes each value through its setter;
     * the setters only assign, so the second block leaves the same values in place.
     */
    public ItemTallyRecord() {
        iItemID = 0;
        iItemCount = 0;
        iItemTargetCount = 0;
        sTitle = "";
        lAddTimestamp = 0;
        lFinishTimestamp = 0;
        iMode = 0;
        iHide = 0;
        iIsEnd = 0;
        sPromise = "";
        iItemInitialCount = 0;
        iDurationTime = 0;
        iGiftId = 0;
        sGiftIcon = "";
        vContributerInfo = null;
        vFollowerInfo = null;
        sGiftName = "";
        iLeftTime = 0;

        setIItemID(iItemID);
        setIItemCount(iItemCount);
        setIItemTargetCount(iItemTargetCount);
        setSTitle(sTitle);
        setLAddTimestamp(lAddTimestamp);
        setLFinishTimestamp(lFinishTimestamp);
        setIMode(iMode);
        setIHide(iHide);
        setIIsEnd(iIsEnd);
        setSPromise(sPromise);
        setIItemInitialCount(iItemInitialCount);
        setIDurationTime(iDurationTime);
        setIGiftId(iGiftId);
        setSGiftIcon(sGiftIcon);
        setVContributerInfo(vContributerInfo);
        setVFollowerInfo(vFollowerInfo);
        setSGiftName(sGiftName);
        setILeftTime(iLeftTime);
    }

    /**
     * Stores every argument as given through its setter, with no copying or null checks; a null
     * string or list passed here is later skipped by writeTo.
     */
    public ItemTallyRecord(int iItemID, int iItemCount, int iItemTargetCount,String title, long lAddTimestamp, long lFinishTimestamp,
                           int iMode, int iHide, int iIsEnd, String sPromise, int iItemInitialCount, int iDurationTime, int iGiftId,
                           String sGiftIcon, ArrayList<ItemTallyUserInfo> vContributerInfo, ArrayList<ItemTallyUserInfo> vFollowerInfo, String sGiftName, int iLeftTime){
        setIItemID(iItemID);
        setIItemCount(iItemCount);
        setIItemTargetCount(iItemTargetCount);
        setSTitle(title);
        setLAddTimestamp(lAddTimestamp);
        setLFinishTimestamp(lFinishTimestamp);
        setIMode(iMode);
        setIHide(iHide);
        setIIsEnd(iIsEnd);
        setSPromise(sPromise);
        setIItemInitialCount(iItemInitialCount);
        setIDurationTime(iDurationTime);
        setIGiftId(iGiftId);
        setSGiftIcon(sGiftIcon);
        setVContributerInfo(vContributerInfo);
        setVFollowerInfo(vFollowerInfo);
        setSGiftName(sGiftName);
        setILeftTime(iLeftTime);
    }

    public int getIItemID() {
        return iItemID;
    }

    public void setIItemID(int iItemID) {
        this.iItemID = iItemID;
    }

    public int getIItemCount() {
        return iItemCount;
    }

    public void setIItemCount(int iItemCount) {
        this.iItemCount = iItemCount;
    }

    public int getIItemTargetCount() {
        return iItemTargetCount;
    }

    public void setIItemTargetCount(int iItemTargetCount) {
        this.iItemTargetCount = iItemTargetCount;
    }

    public String getSTitle() {
        return sTitle;
    }

    public void setSTitle(String sTitle) {
        this.sTitle = sTitle;
    }

    public long getLAddTimestamp() {
        return lAddTimestamp;
    }

    public void setLAddTimestamp(long lAddTimestamp) {
        this.lAddTimestamp = lAddTimestamp;
    }

    public long getLFinishTimestamp() {
        return lFinishTimestamp;
    }

    public void setLFinishTimestamp(long lFinishTimestamp) {
        this.lFinishTimestamp = lFinishTimestamp;
    }

    public int getIMode() {
        return iMode;
    }

    public void setIMode(int iMode) {
        this.iMode = iMode;
    }

    public int getIHide() {
        return iHide;
    }

    public void setIHide(int iHide) {
        this.iHide = iHide;
    }

    public int getIIsEnd() {
        return iIsEnd;
    }

    public void setIIsEnd(int iIsEnd) {
        this.iIsEnd = iIsEnd;
    }

    public String getSPromise() {
        return sPromise;
    }

    public void setSPromise(String sPromise) {
        this.sPromise = sPromise;
    }

    public int getIItemInitialCount() {
        return iItemInitialCount;
    }

    public void setIItemInitialCount(int iItemInitialCount) {
        this.iItemInitialCount = iItemInitialCount;
    }

    public int getIDurationTime() {
        return iDurationTime;
    }

    public void setIDurationTime(int iDurationTime) {
        this.iDurationTime = iDurationTime;
    }

    public int getIGiftId() {
        return iGiftId;
    }

    public void setIGiftId(int iGiftId) {
        this.iGiftId = iGiftId;
    }

    public String getSGiftIcon() {
        return sGiftIcon;
    }

    public void setSGiftIcon(String sGiftIcon) {
        this.sGiftIcon = sGiftIcon;
    }

    public ArrayList<ItemTallyUserInfo> getVContributerInfo() {
        return vContributerInfo;
    }

    public void setVContributerInfo(ArrayList<ItemTallyUserInfo> vContributerInfo) {
        this.vContributerInfo = vContributerInfo;
    }

    public ArrayList<ItemTallyUserInfo> getVFollowerInfo() {
        return vFollowerInfo;
    }

    public void setVFollowerInfo(ArrayList<ItemTallyUserInfo> vFollowerInfo) {
        this.vFollowerInfo = vFollowerInfo;
    }

    public String getSGiftName() {
        return sGiftName;
    }

    public void setSGiftName(String sGiftName) {
        this.sGiftName = sGiftName;
    }

    public int getILeftTime() {
        return iLeftTime;
    }

    public void setILeftTime(int iLeftTime) {
        this.iLeftTime = iLeftTime;
    }

    /**
     * Requires the exact same runtime class, so a subclass instance never equals a plain record,
     * then passes each of the eighteen field pairs, both lists included, to JceUtil and is true
     * only when every one of those checks is true.
     */
    public boolean equals(Object o) {
        if(this == o) {
            return true;
        } else if(o != null && this.getClass() == o.getClass()) {
            ItemTallyRecord other = (ItemTallyRecord)o;
            return JceUtil.a(iItemID, other.iItemID) && JceUtil.a(iItemCount, other.iItemCount) && JceUtil.a(iItemTargetCount, other.iItemTargetCount) && JceUtil.a(sTitle, other.sTitle)
                    && JceUtil.a(lAddTimestamp, other.lAddTimestamp) && JceUtil.a(lFinishTimestamp, other.lFinishTimestamp) && JceUtil.a(iMode, other.iMode) && JceUtil.a(iHide, other.iHide)
                    && JceUtil.a(iIsEnd, other.iIsEnd) && JceUtil.a(sPromise, other.sPromise) && JceUtil.a(iItemInitialCount, other.iItemInitialCount) && JceUtil.a(iDurationTime, other.iDurationTime)
                    && JceUtil.a(iGiftId, other.iGiftId) && JceUtil.a(sGiftIcon, other.sGiftIcon) && JceUtil.a(vContributerInfo, other.vContributerInfo) && JceUtil.a(vFollowerInfo, other.vFollowerInfo)
                    && JceUtil.a(sGiftName, other.sGiftName) && JceUtil.a(iLeftTime, other.iLeftTime);
        } else {
            return false;
        }
    }

    /**
     * Feeds one JceUtil-derived int per field, over the same eighteen fields that equals compares,
     * into Arrays.hashCode, which folds them in array order.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.a(iItemID), JceUtil.a(iItemCount), JceUtil.a(iItemTargetCount), JceUtil.a(sTitle), JceUtil.a(lAddTimestamp), JceUtil.a(lFinishTimestamp), JceUtil.a(iMode), JceUtil.a(iHide), JceUtil.a(iIsEnd),
                JceUtil.a(sPromise), JceUtil.a(iItemInitialCount), JceUtil.a(iDurationTime), JceUtil.a(iGiftId), JceUtil.a(sGiftIcon), JceUtil.a(vContributerInfo), JceUtil.a(vFollowerInfo), JceUtil.a(sGiftName), JceUtil.a(iLeftTime)});
    }

    /**
     * Returns the superclass clone result typed as Object, so callers must cast it back to
     * ItemTallyRecord.
     */
    public Object clone() {
        Object copy = null;

        try {
            copy = super.clone();
        } catch (CloneNotSupportedException e) {
            ;
        }

        return copy;
    }

    /**
     * Primitive fields are always written, strings and lists only when non-null. The index given
     * with each field must match the index readFrom uses for that same field.
     */
    public void writeTo(JceOutputStream stream) {
        stream.a(iItemID, 0);
        stream.a(iItemCount, 1);
        stream.a(iItemTargetCount, 2);
        // A null title writes nothing under index 3; sPromise, sGiftIcon and sGiftName below
        // follow the same rule for 9, 13 and 16.
        if (sTitle != null) {
            stream.c(sTitle, 3);
        }
        stream.a(lAddTimestamp, 4);
        stream.a(lFinishTimestamp, 5);
        stream.a(iMode, 6);
        stream.a(iHide, 7);
        stream.a(iIsEnd, 8);
        if (sPromise != null) {
            stream.c(sPromise, 9);
        }
        stream.a(iItemInitialCount, 10);
        stream.a(iDurationTime, 11);
        stream.a(iGiftId, 12);
        if (sGiftIcon != null) {
            stream.c(sGiftIcon, 13);
        }
        // The user lists are skipped when null, so readFrom can find nothing under 14 or 15 for
        // bytes written from a default record.
        if (vContributerInfo != null) {
            stream.a(vContributerInfo, 14);
        }
        if (vFollowerInfo != null) {
            stream.a(vFollowerInfo, 15);
        }
        if (sGiftName != null) {
            stream.c(sGiftName, 16);
        }
        stream.a(iLeftTime, 17);
    }

    /**
     * Reads the fields in index order 0 to 17 and assigns each through its setter. For primitives,
     * the current field value is passed along with the index; for strings, only the index and the
     * flag are passed.
     */
    public void readFrom(JceInputStream stream) {
        setIItemID(stream.a(iItemID, 0, false));
        setIItemCount(stream.a(iItemCount, 1, false));
        setIItemTargetCount(stream.a(iItemTargetCount, 2, false));
        setSTitle(stream.a(3, false));
        setLAddTimestamp(stream.a(lAddTimestamp, 4, false));
        setLFinishTimestamp(stream.a(lFinishTimestamp, 5, false));
        setIMode(stream.a(iMode, 6, false));
        setIHide(stream.a(iHide, 7, false));
        setIIsEnd(stream.a(iIsEnd, 8, false));
        setSPromise(stream.a(9, false));
        setIItemInitialCount(stream.a(iItemInitialCount, 10, false));
        setIDurationTime(stream.a(iDurationTime, 11, false));
        setIGiftId(stream.a(iGiftId, 12, false));
        setSGiftIcon(stream.a(13, false));
        // The prototype is created only while the static is null, so the first readFrom in the
        // process builds it with one default ItemTallyUserInfo and every later read, on any
        // instance, reuses it; the follower list below repeats this pattern for index 15.
        if (cache_vContributerInfo == null) {
            cache_vContributerInfo = new ArrayList<ItemTallyUserInfo>();
            ItemTallyUserInfo info = new ItemTallyUserInfo();
            cache_vContributerInfo.add(info);
        }
        // The raw cast matches the untyped return of the stream call, and the returned list is
        // stored as the field itself.
        setVContributerInfo((ArrayList)stream.a(cache_vContributerInfo, 14, false));
        if (cache_vFollowerInfo == null) {
            cache_vFollowerInfo = new ArrayList<ItemTallyUserInfo>();
            ItemTallyUserInfo info = new ItemTallyUserInfo();
            cache_vFollowerInfo.add(info);
        }
        setVFollowerInfo((ArrayList)stream.a(cache_vFollowerInfo, 15, false));
        setSGiftName(stream.a(16, false));
        setILeftTime(stream.a(iLeftTime, 17, false));
    }

    /**
     * Hands every field, paired with its own name string, to one JceDisplayer bound to the given
     * builder and level, in the same order that writeTo uses.
     */
    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.a(iItemID, "iItemID");
        displayer.a(iItemCount, "iItemCount");
        displayer.a(iItemTargetCount, "iItemTargetCount");
        displayer.a(sTitle, "sTitle");
        displayer.a(lAddTimestamp, "lAddTimestamp");
        displayer.a(lFinishTimestamp, "lFinishTimestamp");
        displayer.a(iMode, "iMode");
        displayer.a(iHide, "iHide");
        displayer.a(iIsEnd, "iIsEnd");
        displayer.a(sPromise, "sPromise");
        displayer.a(iItemInitialCount, "iItemInitialCount");
        displayer.a(iDurationTime, "iDurationTime");
        displayer.a(iGiftId, "iGiftId");
        displayer.a(sGiftIcon, "sGiftIcon");
        displayer.a(vContributerInfo, "vContributerInfo");
        displayer.a(vFollowerInfo, "vFollowerInfo");
        displayer.a(sGiftName, "sGiftName");
        displayer.a(iLeftTime, "iLeftTime");

    }

    /**
     * Serializes through writeTo into a fresh JceOutputStream and stores the resulting bytes as
     * one parcel byte array; flags are ignored. CREATOR's parseRecord reads that array back.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream stream = new JceOutputStream();
        this.writeTo(stream);
        parcel.writeByteArray(stream.b());
    }

    /**
     * Fixed struct name reported by this type; fullClassName below returns the Java package path
     * instead.
     */
    public String className() {
        return "Nimo.ItemTallyRecord";
    }

    public String fullClassName() {
        return "com.calnorel.wup.itemtallybase.ItemTallyRecord";
    }

    /**
     * Zero, because the parcel content is only a byte array and holds no file descriptors.
     */
    public int describeContents() {
        return 0;
    }

}
