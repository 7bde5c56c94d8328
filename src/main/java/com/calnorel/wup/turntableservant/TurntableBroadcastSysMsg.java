/*
 * Carries a turntable system notice for one room: an identifier string, the room and creator ids,
 * a notify type, separate rich-text messages for the anchor and the audience, a jump value for
 * each of them, and an activity type. writeTo emits the nine fields under tags 0 to 8 in
 * declaration order, and readFrom reads them back under the same tags, so adding or reordering a
 * field means changing both methods together. The string and the two rich-text messages are
 * written only when non-null, while the numeric fields are always written. Parcelling wraps the
 * same stream encoding in a single byte array.
 */
package com.calnorel.wup.turntableservant;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;
import com.calnorel.wup.nimobase.RichText;

import java.util.Arrays;

public class TurntableBroadcastSysMsg extends JceStruct implements Parcelable, Cloneable {
    /**
     * Starts non-null, so a default instance writes tag 0.
     */
    public String sTurnId = "";
    public long lRoomId = 0;
    public long lCreateUid = 0;
    public int iNotifyType = 0;
    public RichText tAnchorSystemMessage = null;
    public RichText tAudienceSystemMessage = null;
    public int iAnchorJump = 0;
    public int iAudienceJump = 0;
    /**
     * Defaults to 1 rather than 0 like the other numbers, so a default-built instance writes 1
     * under tag 8.
     */
    public int iActivityType = 1;

    
    /**
     * Feeds each field's own initializer back through its setter, so the defaults are the declared
     * ones, including activity type 1.
     */
    public TurntableBroadcastSysMsg() {
        setSTurnId(this.sTurnId);
        setLRoomId(this.lRoomId);
        setLCreateUid(this.lCreateUid);
        setINotifyType(this.iNotifyType);
        setTAnchorSystemMessage(this.tAnchorSystemMessage);
        setTAudienceSystemMessage(this.tAudienceSystemMessage);
        setIAnchorJump(this.iAnchorJump);
        setIAudienceJump(this.iAudienceJump);
        setIActivityType(this.iActivityType);
    }

    
    /**
     * Sets all nine fields in tag order through the setters; null messages are accepted, and
     * writeTo then leaves them out.
     */
    public TurntableBroadcastSysMsg(String sTurnId, long lRoomId, long lCreateUid, int iNotifyType, RichText tAnchorSystemMessage, RichText tAudienceSystemMessage, int iAnchorJump, int iAudienceJump, int iActivityType) {
        setSTurnId(sTurnId);
        setLRoomId(lRoomId);
        setLCreateUid(lCreateUid);
        setINotifyType(iNotifyType);
        setTAnchorSystemMessage(tAnchorSystemMessage);
        setTAudienceSystemMessage(tAudienceSystemMessage);
        setIAnchorJump(iAnchorJump);
        setIAudienceJump(iAudienceJump);
        setIActivityType(iActivityType);
    }

    
    public String getSTurnId() {
        return this.sTurnId;
    }

    
    public void setSTurnId(String sTurnId) {
        this.sTurnId = sTurnId;
    }

    
    public long getLRoomId() {
        return this.lRoomId;
    }

    
    public void setLRoomId(long lRoomId) {
        this.lRoomId = lRoomId;
    }

    
    public long getLCreateUid() {
        return this.lCreateUid;
    }

    
    public void setLCreateUid(long lCreateUid) {
        this.lCreateUid = lCreateUid;
    }

    
    public int getINotifyType() {
        return this.iNotifyType;
    }

    
    public void setINotifyType(int iNotifyType) {
        this.iNotifyType = iNotifyType;
    }

    
    public RichText getTAnchorSystemMessage() {
        return this.tAnchorSystemMessage;
    }

    
    public void setTAnchorSystemMessage(RichText tAnchorSystemMessage) {
        this.tAnchorSystemMessage = tAnchorSystemMessage;
    }

    
    public RichText getTAudienceSystemMessage() {
        return this.tAudienceSystemMessage;
    }

    
    public void setTAudienceSystemMessage(RichText tAudienceSystemMessage) {
        this.tAudienceSystemMessage = tAudienceSystemMessage;
    }

    
    public int getIAnchorJump() {
        return this.iAnchorJump;
    }

    
    public void setIAnchorJump(int iAnchorJump) {
        this.iAnchorJump = iAnchorJump;
    }

    
    public int getIAudienceJump() {
        return this.iAudienceJump;
    }

    
    public void setIAudienceJump(int iAudienceJump) {
        this.iAudienceJump = iAudienceJump;
    }

    
    public int getIActivityType() {
        return this.iActivityType;
    }

    
    public void setIActivityType(int iActivityType) {
        this.iActivityType = iActivityType;
    }

    
    /**
     * All nine fields must match and the runtime classes must be identical; a difference in any
     * single field, including either jump value, makes the messages unequal.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o != null && getClass() == o.getClass()) {
            TurntableBroadcastSysMsg turntableBroadcastSysMsg = (TurntableBroadcastSysMsg) o;
            if (JceUtil.a(this.sTurnId, turntableBroadcastSysMsg.sTurnId) && JceUtil.a(this.lRoomId, turntableBroadcastSysMsg.lRoomId) && JceUtil.a(this.lCreateUid, turntableBroadcastSysMsg.lCreateUid) && JceUtil.a(this.iNotifyType, turntableBroadcastSysMsg.iNotifyType) && JceUtil.a(this.tAnchorSystemMessage, turntableBroadcastSysMsg.tAnchorSystemMessage) && JceUtil.a(this.tAudienceSystemMessage, turntableBroadcastSysMsg.tAudienceSystemMessage) && JceUtil.a(this.iAnchorJump, turntableBroadcastSysMsg.iAnchorJump) && JceUtil.a(this.iAudienceJump, turntableBroadcastSysMsg.iAudienceJump) && JceUtil.a(this.iActivityType, turntableBroadcastSysMsg.iActivityType)) {
                return true;
            }
            return false;
        }
        return false;
    }

    
    /**
     * Builds its array from the same nine fields, in the same order, that equals compares, which
     * keeps equal messages hashing alike; Arrays.hashCode starts from 1 and, for each value,
     * multiplies the running result by 31 and adds that value.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.a(this.sTurnId), JceUtil.a(this.lRoomId), JceUtil.a(this.lCreateUid), JceUtil.a(this.iNotifyType), JceUtil.a(this.tAnchorSystemMessage), JceUtil.a(this.tAudienceSystemMessage), JceUtil.a(this.iAnchorJump), JceUtil.a(this.iAudienceJump), JceUtil.a(this.iActivityType)});
    }

    
    /**
     * A CloneNotSupportedException is turned into a null return, so callers must check for null.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    
    public void writeTo(JceOutputStream jceOutputStream) {
        // A null identifier is skipped rather than written, so tag 0 can be absent from the
        // stream.
        if (this.sTurnId != null) {
            jceOutputStream.c(this.sTurnId, 0);
        }
        // Room id, creator id and notify type are written unconditionally, even when zero.
        jceOutputStream.a(this.lRoomId, 1);
        jceOutputStream.a(this.lCreateUid, 2);
        jceOutputStream.a(this.iNotifyType, 3);
        // Each message is written only when set; the anchor and audience messages use tags 4 and
        // 5.
        if (this.tAnchorSystemMessage != null) {
            jceOutputStream.a(this.tAnchorSystemMessage, 4);
        }
        if (this.tAudienceSystemMessage != null) {
            jceOutputStream.a(this.tAudienceSystemMessage, 5);
        }
        jceOutputStream.a(this.iAnchorJump, 6);
        jceOutputStream.a(this.iAudienceJump, 7);
        jceOutputStream.a(this.iActivityType, 8);
    }

    /**
     * Both caches are static and shared by every instance; each is created on the first readFrom
     * and reused for its tag after that.
     */
    static RichText cache_tAnchorSystemMessage;

    static RichText cache_tAudienceSystemMessage;

    
    /**
     * Reads in the same tag order that writeTo uses; each numeric read receives the current field
     * value as an argument, while the identifier read at tag 0 receives none.
     */
    public void readFrom(JceInputStream jceInputStream) {
        setSTurnId(jceInputStream.a(0, false));
        setLRoomId(jceInputStream.a(this.lRoomId, 1, false));
        setLCreateUid(jceInputStream.a(this.lCreateUid, 2, false));
        setINotifyType(jceInputStream.a(this.iNotifyType, 3, false));
        if (cache_tAnchorSystemMessage == null) {
            cache_tAnchorSystemMessage = new RichText();
        }
        // The anchor message read uses its own cache, separate from the audience one, because tags
        // 4 and 5 hold distinct RichText values.
        setTAnchorSystemMessage((RichText) jceInputStream.b(cache_tAnchorSystemMessage, 4, false));
        if (cache_tAudienceSystemMessage == null) {
            cache_tAudienceSystemMessage = new RichText();
        }
        setTAudienceSystemMessage((RichText) jceInputStream.b(cache_tAudienceSystemMessage, 5, false));
        setIAnchorJump(jceInputStream.a(this.iAnchorJump, 6, false));
        setIAudienceJump(jceInputStream.a(this.iAudienceJump, 7, false));
        setIActivityType(jceInputStream.a(this.iActivityType, 8, false));
    }

    
    public void display(StringBuilder stringBuilder, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(stringBuilder, i);
        jceDisplayer.a(this.sTurnId, "sTurnId");
        jceDisplayer.a(this.lRoomId, "lRoomId");
        jceDisplayer.a(this.lCreateUid, "lCreateUid");
        jceDisplayer.a(this.iNotifyType, "iNotifyType");
        jceDisplayer.a(this.tAnchorSystemMessage, "tAnchorSystemMessage");
        jceDisplayer.a(this.tAudienceSystemMessage, "tAudienceSystemMessage");
        jceDisplayer.a(this.iAnchorJump, "iAnchorJump");
        jceDisplayer.a(this.iAudienceJump, "iAudienceJump");
        jceDisplayer.a(this.iActivityType, "iActivityType");
    }

    
    public int describeContents() {
        return 0;
    }

    
    /**
     * Encodes through writeTo into one byte array, which CREATOR reads back with createByteArray,
     * so the pair must stay matched.
     */
    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.b());
    }

    public static final Creator<TurntableBroadcastSysMsg> CREATOR = new Creator<TurntableBroadcastSysMsg>() {
        
        public TurntableBroadcastSysMsg createFromParcel(Parcel parcel) {
            return readStruct(parcel);
        }

        
        public TurntableBroadcastSysMsg[] newArray(int size) {
            return newStructArray(size);
        }

        
        // Starts from a default-built instance, so activity type and the other fields keep their
        // declared defaults until readFrom sets them from the bytes.
        public TurntableBroadcastSysMsg readStruct(Parcel parcel) {
            byte[] byteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.a(byteArray);
            TurntableBroadcastSysMsg turntableBroadcastSysMsg = new TurntableBroadcastSysMsg();
            turntableBroadcastSysMsg.readFrom(jceInputStream);
            return turntableBroadcastSysMsg;
        }

        
        public TurntableBroadcastSysMsg[] newStructArray(int length) {
            return new TurntableBroadcastSysMsg[length];
        }
    };

    
    /**
     * Returns the schema-side name with its namespace prefix, while fullClassName returns the Java
     * package path.
     */
    public String className() {
        return "Nimo.TurntableBroadcastSysMsg";
    }

    
    public String fullClassName() {
        return "com.calnorel.wup.turntableservant.TurntableBroadcastSysMsg";
    }
}
