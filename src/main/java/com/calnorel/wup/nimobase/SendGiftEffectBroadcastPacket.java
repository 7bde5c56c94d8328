/*
 * Carries one gift-effect broadcast record of seventeen fields and converts it to and from the JCE
 * encoding and Android parcels. writeTo and readFrom walk the fields in the same order, each
 * paired with a fixed number from 0 to 16, and those numbers are what ties an encoded record to
 * its decoded fields. writeToParcel packs the encoded bytes into a parcel as a single byte array,
 * and CREATOR reverses that by running the array through readFrom into a new instance. The
 * constructors, equals, hashCode and display cover the same seventeen fields, so a new field has
 * to be added to every one of them to keep them consistent.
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

public class SendGiftEffectBroadcastPacket extends JceStruct implements Parcelable, Cloneable {
    /**
     * Static and shared by every instance; readFrom builds it on its first call and reuses it
     * afterwards, and the decoded data is never stored in it.
     */
    static Map<Integer, Long> cache_mUpgradeEffect;
    /**
     * Reads back exactly one byte array, matching the single writeByteArray call in writeToParcel,
     * so any change to what writeToParcel puts in the parcel must be mirrored here.
     */
    public static final Parcelable.Creator<SendGiftEffectBroadcastPacket> CREATOR = new Parcelable.Creator() {
        public Object createFromParcel(Parcel parcel) {
            // The Creator is used as a raw type, so this and newArray return Object and delegate
            // to the typed helpers below.
            return decodeFromParcel(parcel);
        }

        public Object[] newArray(int size) {
            return createArray(size);
        }

        // Each call wraps the array in a new JceInputStream and creates a new packet with default
        // values, which readFrom then replaces field by field.
        public SendGiftEffectBroadcastPacket decodeFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.a(bytes);
            SendGiftEffectBroadcastPacket sendGiftEffectBroadcastPacket = new SendGiftEffectBroadcastPacket();
            sendGiftEffectBroadcastPacket.readFrom(jceInputStream);
            return sendGiftEffectBroadcastPacket;
        }

        public SendGiftEffectBroadcastPacket[] createArray(int size) {
            return new SendGiftEffectBroadcastPacket[size];
        }
    };
    /**
     * Numeric fields start at zero and strings at empty rather than null, so writeTo emits every
     * one of them for a freshly built packet.
     */
    public int iItemType = 0;
    public int iItemCount = 0;
    public long lPresenterUid = 0L;
    public long lSenderUid = 0L;
    public String sPresenterNick = "";
    public String sSenderNick = "";
    public long lRoomId = 0L;
    public int iComboScore = 0;
    public int iPayType = 0;
    /**
     * The only field that starts as null; the setter and constructors store whatever map they are
     * given by reference, without copying it.
     */
    public Map<Integer, Long> mUpgradeEffect = null;
    public int iPlay = 0;
    public String sAlise = "";
    public int iJumpType = 0;
    public String sJumpUrl = "";
    public String sSenderAvatarUrl = "";
    public String sRecipientNick = "";
    public long lRecipientId = 0L;

    /**
     * Passes each field its own initial value, so a packet built here keeps zeros, empty strings
     * and a null upgrade map.
     */
    public SendGiftEffectBroadcastPacket() {
        setIItemType(this.iItemType);
        setIItemCount(this.iItemCount);
        setLPresenterUid(this.lPresenterUid);
        setLSenderUid(this.lSenderUid);
        setSPresenterNick(this.sPresenterNick);
        setSSenderNick(this.sSenderNick);
        setLRoomId(this.lRoomId);
        setIComboScore(this.iComboScore);
        setIPayType(this.iPayType);
        setMUpgradeEffect(this.mUpgradeEffect);
        setIPlay(this.iPlay);
        setSAlise(this.sAlise);
        setIJumpType(this.iJumpType);
        setSJumpUrl(this.sJumpUrl);
        setSSenderAvatarUrl(this.sSenderAvatarUrl);
        setSRecipientNick(this.sRecipientNick);
        setLRecipientId(this.lRecipientId);
    }

    /**
     * Arguments follow the encoding order 0 to 16; strings and the map are stored as given, so a
     * null passed here is later left out by writeTo.
     */
    public SendGiftEffectBroadcastPacket(int itemType, int itemCount, long presenterUid, long senderUid, String presenterNick, String senderNick, long roomId, int comboScore, int payType, Map<Integer, Long> upgradeEffect, int play, String alise, int jumpType, String jumpUrl, String senderAvatarUrl, String recipientNick, long recipientId) {
        setIItemType(itemType);
        setIItemCount(itemCount);
        setLPresenterUid(presenterUid);
        setLSenderUid(senderUid);
        setSPresenterNick(presenterNick);
        setSSenderNick(senderNick);
        setLRoomId(roomId);
        setIComboScore(comboScore);
        setIPayType(payType);
        setMUpgradeEffect(upgradeEffect);
        setIPlay(play);
        setSAlise(alise);
        setIJumpType(jumpType);
        setSJumpUrl(jumpUrl);
        setSSenderAvatarUrl(senderAvatarUrl);
        setSRecipientNick(recipientNick);
        setLRecipientId(recipientId);
    }

    /**
     * Returns a dotted type name that differs from the Java class name returned by fullClassName.
     */
    public String className() {
        return "Nimo.SendGiftEffectBroadcastPacket";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimobase.SendGiftEffectBroadcastPacket";
    }

    public int getIItemCount() {
        return this.iItemCount;
    }

    public int getIItemType() {
        return this.iItemType;
    }

    public int getIPayType() {
        return this.iPayType;
    }

    public String getSPresenterNick() {
        return this.sPresenterNick;
    }

    public long getLPresenterUid() {
        return this.lPresenterUid;
    }

    public String getSSenderNick() {
        return this.sSenderNick;
    }

    public long getLSenderUid() {
        return this.lSenderUid;
    }

    public long getLRoomId() {
        return this.lRoomId;
    }

    public int getIComboScore() {
        return this.iComboScore;
    }

    public Map<Integer, Long> getMUpgradeEffect() {
        return this.mUpgradeEffect;
    }

    public int getIPlay() {
        return this.iPlay;
    }

    public String getSAlise() {
        return this.sAlise;
    }

    public int getIJumpType() {
        return this.iJumpType;
    }

    public String getSJumpUrl() {
        return this.sJumpUrl;
    }

    public String getSSenderAvatarUrl() {
        return this.sSenderAvatarUrl;
    }

    public String getSRecipientNick() {
        return this.sRecipientNick;
    }

    public long getLRecipientId() {
        return this.lRecipientId;
    }

    /**
     * Setters store values as given with no range or null checks; the constructors and readFrom
     * route every assignment through them.
     */
    public void setIItemCount(int iItemCount) {
        this.iItemCount = iItemCount;
    }

    public void setIItemType(int iItemType) {
        this.iItemType = iItemType;
    }

    public void setIPayType(int iPayType) {
        this.iPayType = iPayType;
    }

    public void setSPresenterNick(String sPresenterNick) {
        this.sPresenterNick = sPresenterNick;
    }

    public void setLPresenterUid(long lPresenterUid) {
        this.lPresenterUid = lPresenterUid;
    }

    public void setSSenderNick(String sSenderNick) {
        this.sSenderNick = sSenderNick;
    }

    public void setLSenderUid(long lSenderUid) {
        this.lSenderUid = lSenderUid;
    }

    public void setLRoomId(long lRoomId) {
        this.lRoomId = lRoomId;
    }

    public void setIComboScore(int iComboScore) {
        this.iComboScore = iComboScore;
    }

    public void setMUpgradeEffect(Map<Integer, Long> mUpgradeEffect) {
        this.mUpgradeEffect = mUpgradeEffect;
    }

    public void setIPlay(int iPlay) {
        this.iPlay = iPlay;
    }

    public void setSAlise(String sAlise) {
        this.sAlise = sAlise;
    }

    public void setIJumpType(int iJumpType) {
        this.iJumpType = iJumpType;
    }

    public void setSJumpUrl(String sJumpUrl) {
        this.sJumpUrl = sJumpUrl;
    }

    public void setSSenderAvatarUrl(String sSenderAvatarUrl) {
        this.sSenderAvatarUrl = sSenderAvatarUrl;
    }

    public void setSRecipientNick(String sRecipientNick) {
        this.sRecipientNick = sRecipientNick;
    }

    public void setLRecipientId(long lRecipientId) {
        this.lRecipientId = lRecipientId;
    }

    /**
     * Requires the exact same runtime class, so an instance of a subclass never equals a base
     * instance; all seventeen fields, including the map, are then compared pairwise through
     * JceUtil.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        SendGiftEffectBroadcastPacket sendGiftEffectBroadcastPacket = (SendGiftEffectBroadcastPacket) obj;
        return JceUtil.a(this.iItemType, sendGiftEffectBroadcastPacket.iItemType) && JceUtil.a(this.iItemCount, sendGiftEffectBroadcastPacket.iItemCount) && JceUtil.a(this.lPresenterUid, sendGiftEffectBroadcastPacket.lPresenterUid) && JceUtil.a(this.lSenderUid, sendGiftEffectBroadcastPacket.lSenderUid) && JceUtil.a(this.sPresenterNick, sendGiftEffectBroadcastPacket.sPresenterNick) && JceUtil.a(this.sSenderNick, sendGiftEffectBroadcastPacket.sSenderNick) && JceUtil.a(this.lRoomId, sendGiftEffectBroadcastPacket.lRoomId) && JceUtil.a(this.iComboScore, sendGiftEffectBroadcastPacket.iComboScore) && JceUtil.a(this.iPayType, sendGiftEffectBroadcastPacket.iPayType) && JceUtil.a(this.mUpgradeEffect, sendGiftEffectBroadcastPacket.mUpgradeEffect) && JceUtil.a(this.iPlay, sendGiftEffectBroadcastPacket.iPlay) && JceUtil.a(this.sAlise, sendGiftEffectBroadcastPacket.sAlise) && JceUtil.a(this.iJumpType, sendGiftEffectBroadcastPacket.iJumpType) && JceUtil.a(this.sJumpUrl, sendGiftEffectBroadcastPacket.sJumpUrl) && JceUtil.a(this.sSenderAvatarUrl, sendGiftEffectBroadcastPacket.sSenderAvatarUrl) && JceUtil.a(this.sRecipientNick, sendGiftEffectBroadcastPacket.sRecipientNick) && JceUtil.a(this.lRecipientId, sendGiftEffectBroadcastPacket.lRecipientId);
    }

    /**
     * Folds one JceUtil value per field into Arrays.hashCode over the same seventeen fields that
     * equals compares, so equal packets hash alike as long as the two lists stay in step.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.a(this.iItemType), JceUtil.a(this.iItemCount), JceUtil.a(this.lPresenterUid), JceUtil.a(this.lSenderUid), JceUtil.a(this.sPresenterNick), JceUtil.a(this.sSenderNick), JceUtil.a(this.lRoomId), JceUtil.a(this.iComboScore), JceUtil.a(this.iPayType), JceUtil.a(this.mUpgradeEffect), JceUtil.a(this.iPlay), JceUtil.a(this.sAlise), JceUtil.a(this.iJumpType), JceUtil.a(this.sJumpUrl), JceUtil.a(this.sSenderAvatarUrl), JceUtil.a(this.sRecipientNick), JceUtil.a(this.lRecipientId)});
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Encodes the whole struct with writeTo first and stores the result as one byte array; the
     * flags argument is not used.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.b());
    }

    /**
     * Object.clone makes a shallow copy, so the clone shares the same mUpgradeEffect map and
     * string references as the source. Because the class implements Cloneable, the catch is not
     * reached and the copy is returned.
     */
    public Object clone() {
        Object obj = null;
        try {
            obj = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return obj;
    }

    /**
     * Each number passed with a field is that field's position in the encoding and must equal the
     * number readFrom uses for the same field; numbers 0 to 16 follow the field declaration order.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.a(this.iItemType, 0);
        jceOutputStream.a(this.iItemCount, 1);
        jceOutputStream.a(this.lPresenterUid, 2);
        jceOutputStream.a(this.lSenderUid, 3);
        // A null string or null map is left out of the output entirely, while numeric fields are
        // written every time, even when zero.
        if (this.sPresenterNick != null) {
            jceOutputStream.c(this.sPresenterNick, 4);
        }
        if (this.sSenderNick != null) {
            jceOutputStream.c(this.sSenderNick, 5);
        }
        jceOutputStream.a(this.lRoomId, 6);
        jceOutputStream.a(this.iComboScore, 7);
        jceOutputStream.a(this.iPayType, 8);
        if (this.mUpgradeEffect != null) {
            jceOutputStream.a(this.mUpgradeEffect, 9);
        }
        jceOutputStream.a(this.iPlay, 10);
        if (this.sAlise != null) {
            jceOutputStream.c(this.sAlise, 11);
        }
        jceOutputStream.a(this.iJumpType, 12);
        if (this.sJumpUrl != null) {
            jceOutputStream.c(this.sJumpUrl, 13);
        }
        if (this.sSenderAvatarUrl != null) {
            jceOutputStream.c(this.sSenderAvatarUrl, 14);
        }
        if (this.sRecipientNick != null) {
            jceOutputStream.c(this.sRecipientNick, 15);
        }
        jceOutputStream.a(this.lRecipientId, 16);
    }

    /**
     * Reads the fields in the same order and with the same numbers as writeTo. Each numeric field
     * passes its current value into the call, while string fields are fetched by number alone and
     * set directly from the result.
     */
    public void readFrom(JceInputStream jceInputStream) {
        setIItemType(jceInputStream.a(this.iItemType, 0, false));
        setIItemCount(jceInputStream.a(this.iItemCount, 1, false));
        setLPresenterUid(jceInputStream.a(this.lPresenterUid, 2, false));
        setLSenderUid(jceInputStream.a(this.lSenderUid, 3, false));
        setSPresenterNick(jceInputStream.a(4, false));
        setSSenderNick(jceInputStream.a(5, false));
        setLRoomId(jceInputStream.a(this.lRoomId, 6, false));
        setIComboScore(jceInputStream.a(this.iComboScore, 7, false));
        setIPayType(jceInputStream.a(this.iPayType, 8, false));
        // Prototype map telling the decoder the key and value types
        if (cache_mUpgradeEffect == null) {
            cache_mUpgradeEffect = new HashMap<>();
            cache_mUpgradeEffect.put(Integer.valueOf(0), Long.valueOf(0));
        }
        // The cast to Map is unchecked, and the map that comes back is assigned to mUpgradeEffect
        // as returned.
        setMUpgradeEffect((Map) jceInputStream.a(cache_mUpgradeEffect, 9, false));
        setIPlay(jceInputStream.a(this.iPlay, 10, false));
        setSAlise(jceInputStream.a(11, false));
        setIJumpType(jceInputStream.a(this.iJumpType, 12, false));
        setSJumpUrl(jceInputStream.a(13, false));
        setSSenderAvatarUrl(jceInputStream.a(14, false));
        setSRecipientNick(jceInputStream.a(15, false));
        setLRecipientId(jceInputStream.a(this.lRecipientId, 16, false));
    }

    /**
     * Appends each field under its own name, in encoding order, to the caller's builder at the
     * given level; the map is shown through the same JceDisplayer as the other fields.
     */
    public void display(StringBuilder stringBuilder, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(stringBuilder, level);
        jceDisplayer.a(this.iItemType, "iItemType");
        jceDisplayer.a(this.iItemCount, "iItemCount");
        jceDisplayer.a(this.lPresenterUid, "lPresenterUid");
        jceDisplayer.a(this.lSenderUid, "lSenderUid");
        jceDisplayer.a(this.sPresenterNick, "sPresenterNick");
        jceDisplayer.a(this.sSenderNick, "sSenderNick");
        jceDisplayer.a(this.lRoomId, "lRoomId");
        jceDisplayer.a(this.iComboScore, "iComboScore");
        jceDisplayer.a(this.iPayType, "iPayType");
        jceDisplayer.a(this.mUpgradeEffect, "mUpgradeEffect");
        jceDisplayer.a(this.iPlay, "iPlay");
        jceDisplayer.a(this.sAlise, "sAlise");
        jceDisplayer.a(this.iJumpType, "iJumpType");
        jceDisplayer.a(this.sJumpUrl, "sJumpUrl");
        jceDisplayer.a(this.sSenderAvatarUrl, "sSenderAvatarUrl");
        jceDisplayer.a(this.sRecipientNick, "sRecipientNick");
        jceDisplayer.a(this.lRecipientId, "lRecipientId");
    }
}
