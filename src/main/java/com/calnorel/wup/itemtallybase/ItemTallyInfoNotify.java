/*
 * Holds one item-tally push with eight fields: two long ids, a notify-type code, a record, two
 * rich-text messages and two jump codes. writeTo and readFrom give every field a fixed tag from 0
 * to 7 in the same order. The Android Parcelable path reuses them: writeToParcel stores the
 * writeTo output as a single byte array, and CREATOR rebuilds an instance by feeding that array to
 * readFrom. equals and hashCode both cover all eight fields.
 */
package com.calnorel.wup.itemtallybase;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;
import com.calnorel.wup.nimobase.RichText;

import java.util.Arrays;

public class ItemTallyInfoNotify extends JceStruct implements Parcelable, Cloneable {

    // 主播信息
    public long lUid;
    // 房间Id
    public long lRoomId;
    // 推送类型:1:活动开始，2:活动结束，3:活动信息更新，4:进度推送, 5.活动提醒 6.第一个送礼人推送
    public int iNotifyType;
    // 活动相关记录
    public ItemTallyRecord tRecord;
    // 主播系统推送消息
    public RichText tAnchorSystemMessage;
    // 观众系统推送消息
    public RichText tAudienceSystemMessage;
    // 主播跳转格式
    public int iAnchorSysMessageJump;
    // 观众跳转格式
    public int iAudiencesysMessageJump;


    /**
     * Only lUid gets an explicit 0; each other call passes a field its own current value, so every
     * field keeps its Java default: 0 for the numbers and null for tRecord and both messages.
     */
    public ItemTallyInfoNotify() {
        setLUid(0L);
        setLRoomId(lRoomId);
        setINotifyType(iNotifyType);
        setTRecord(tRecord);
        setTAnchorSystemMessage(tAnchorSystemMessage);
        setTAudienceSystemMessage(tAudienceSystemMessage);
        setIAnchorSysMessageJump(iAnchorSysMessageJump);
        setIAudiencesysMessageJump(iAudiencesysMessageJump);
    }

    /**
     * Stores each argument through its setter as given; null is accepted for tRecord and both
     * messages, and writeTo then leaves those tags out.
     */
    public ItemTallyInfoNotify(
            long lUid, long lRoomId, int iNotifyType, ItemTallyRecord tRecord, RichText tAnchorSystemMessage,
            RichText tAudienceSystemMessage, int iAnchorSysMessageJump, int iAudiencesysMessageJump
    ) {
        setLUid(lUid);
        setLRoomId(lRoomId);
        setINotifyType(iNotifyType);
        setTRecord(tRecord);
        setTAnchorSystemMessage(tAnchorSystemMessage);
        setTAudienceSystemMessage(tAudienceSystemMessage);
        setIAnchorSysMessageJump(iAnchorSysMessageJump);
        setIAudiencesysMessageJump(iAudiencesysMessageJump);
    }

    public long getLUid() {
        return lUid;
    }

    public void setLUid(long lUid) {
        this.lUid = lUid;
    }

    public long getLRoomId() {
        return lRoomId;
    }

    public void setLRoomId(long lRoomId) {
        this.lRoomId = lRoomId;
    }

    public int getINotifyType() {
        return iNotifyType;
    }

    public void setINotifyType(int iNotifyType) {
        this.iNotifyType = iNotifyType;
    }

    public ItemTallyRecord getTRecord() {
        return tRecord;
    }

    public void setTRecord(ItemTallyRecord tRecord) {
        this.tRecord = tRecord;
    }

    public RichText getTAnchorSystemMessage() {
        return tAnchorSystemMessage;
    }

    public void setTAnchorSystemMessage(RichText tAnchorSystemMessage) {
        this.tAnchorSystemMessage = tAnchorSystemMessage;
    }

    public RichText getTAudienceSystemMessage() {
        return tAudienceSystemMessage;
    }

    public void setTAudienceSystemMessage(RichText tAudienceSystemMessage) {
        this.tAudienceSystemMessage = tAudienceSystemMessage;
    }

    public int getIAnchorSysMessageJump() {
        return iAnchorSysMessageJump;
    }

    public void setIAnchorSysMessageJump(int iAnchorSysMessageJump) {
        this.iAnchorSysMessageJump = iAnchorSysMessageJump;
    }

    public int getIAudiencesysMessageJump() {
        return iAudiencesysMessageJump;
    }

    public void setIAudiencesysMessageJump(int iAudiencesysMessageJump) {
        this.iAudiencesysMessageJump = iAudiencesysMessageJump;
    }


    /**
     * Equal only when the runtime classes match exactly, so a subclass instance never equals this
     * class, and then only when all eight fields pass JceUtil.a pairwise.
     */
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;

        ItemTallyInfoNotify other = (ItemTallyInfoNotify) o;

        return (JceUtil.a(lUid, other.lUid) && JceUtil.a(lRoomId, other.lRoomId)
                && JceUtil.a(iNotifyType, other.iNotifyType) && JceUtil.a(tRecord, other.tRecord)
                && JceUtil.a(tAnchorSystemMessage, other.tAnchorSystemMessage)
                && JceUtil.a(tAudienceSystemMessage, other.tAudienceSystemMessage)
                && JceUtil.a(iAnchorSysMessageJump, other.iAnchorSysMessageJump)
                && JceUtil.a(iAudiencesysMessageJump, other.iAudiencesysMessageJump));
    }

    /**
     * Builds one int per field in declaration order and mixes them with Arrays.hashCode, so each
     * value's position counts; the fields are the same eight that equals compares.
     */
    public int hashCode() {
        int[] ret = new int[8];
        ret[0] = JceUtil.a(lUid);
        ret[1] = JceUtil.a(lRoomId);
        ret[2] = JceUtil.a(iNotifyType);
        ret[3] = JceUtil.a(tRecord);
        ret[4] = JceUtil.a(tAnchorSystemMessage);
        ret[5] = JceUtil.a(tAudienceSystemMessage);
        ret[6] = JceUtil.a(iAnchorSysMessageJump);
        ret[7] = JceUtil.a(iAudiencesysMessageJump);
        return Arrays.hashCode(ret);
    }

    /**
     * Relies on the superclass clone; if that throws CloneNotSupportedException, the caller gets
     * null rather than an exception.
     */
    public Object clone() {
        Object o;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }

        return o;
    }

    /**
     * Writes fields under tags 0 to 7; readFrom reads the same tag for the same field, so a tag
     * changed here needs the matching change there.
     */
    public void writeTo(JceOutputStream _os) {
        _os.a(lUid, 0);
        _os.a(lRoomId, 1);
        _os.a(iNotifyType, 2);
        // A null record, like either null message below, is skipped, so its tag is absent from the
        // output, while the five primitive fields are written on every call.
        if (null != tRecord) {
            _os.a(tRecord, 3);
        }
        if (null != tAnchorSystemMessage) {
            _os.a(tAnchorSystemMessage, 4);
        }
        if (null != tAudienceSystemMessage) {
            _os.a(tAudienceSystemMessage, 5);
        }
        _os.a(iAnchorSysMessageJump, 6);
        _os.a(iAudiencesysMessageJump, 7);
    }

    /**
     * Prototype instances shared by every ItemTallyInfoNotify; readFrom creates each one on first
     * use and passes it along when reading tags 3, 4 and 5.
     */
    static ItemTallyRecord cacheTRecord;
    static RichText cacheTAnchorSystemMessage;
    static RichText cacheTAudienceSystemMessage;

    /**
     * Reads tags 0 to 7 in the order writeTo writes them and stores each result through its
     * setter; the three struct tags go through the shared prototypes declared above.
     */
    public void readFrom(JceInputStream _is) {
        this.setLUid(_is.a(lUid, 0, false));
        this.setLRoomId(_is.a(lRoomId, 1, false));
        this.setINotifyType(_is.a(iNotifyType, 2, false));
        // Created once on the first read, so later reads reuse the same object.
        if (cacheTRecord == null) {
            cacheTRecord = new ItemTallyRecord();
        }
        this.setTRecord((ItemTallyRecord) _is.b(cacheTRecord, 3, false));
        if (cacheTAnchorSystemMessage == null) {
            cacheTAnchorSystemMessage = new RichText();
        }
        this.setTAnchorSystemMessage((RichText) _is.b(cacheTAnchorSystemMessage, 4, false));
        if (cacheTAudienceSystemMessage == null) {
            cacheTAudienceSystemMessage = new RichText();
        }
        this.setTAudienceSystemMessage((RichText) _is.b(cacheTAudienceSystemMessage, 5, false));
        this.setIAnchorSysMessageJump(_is.a(iAnchorSysMessageJump, 6, false));
        this.setIAudiencesysMessageJump(_is.a(iAudiencesysMessageJump, 7, false));
    }

    /**
     * display
     */
    public void display(StringBuilder _os, int _level) {
        // Hands each field with its own name to a JceDisplayer at the given level, in declaration
        // order; tRecord and the messages are passed even when null.
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(lUid, "lUid");
        _ds.a(lRoomId, "lRoomId");
        _ds.a(iNotifyType, "iNotifyType");
        _ds.a(tRecord, "tRecord");
        _ds.a(tAnchorSystemMessage, "tAnchorSystemMessage");
        _ds.a(tAudienceSystemMessage, "tAudienceSystemMessage");
        _ds.a(iAnchorSysMessageJump, "iAnchorSysMessageJump");
        _ds.a(iAudiencesysMessageJump, "iAudiencesysMessageJump");
    }


    @Override
    public int describeContents() {
        // 0 means the parcel holds no file descriptors; all content is the byte array.
        return 0;
    }

    /**
     * The flags argument i is not used; the whole struct goes into the parcel as one byte array
     * from writeTo, so createFromParcel must read exactly one array back.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
        parcel.writeByteArray(os.b());
    }

    public static final Parcelable.Creator<ItemTallyInfoNotify> CREATOR = new Parcelable.Creator<ItemTallyInfoNotify>() {
        @Override
        public ItemTallyInfoNotify[] newArray(int size) {
            return new ItemTallyInfoNotify[size];
        }

        @Override
        public ItemTallyInfoNotify createFromParcel(Parcel parcel) {
            // Reads back the single array written by writeToParcel, then fills a freshly
            // default-constructed instance from it through readFrom.
            byte[] data = parcel.createByteArray();
            JceInputStream is = new JceInputStream();
            is.a(data);

            ItemTallyInfoNotify notify = new ItemTallyInfoNotify();
            notify.readFrom(is);
            return notify;
        }
    };

    /**
     * Returns a dotted struct name with its own namespace prefix, which differs from the Java
     * package path given by fullClassName.
     */
    public String className() {
        return "Nimo.ItemTallyInfoNotify";
    }

    public String fullClassName() {
        return "com.calnorel.wup.itemtallybase.ItemTallyInfoNotify";
    }
}
