/*
 * Describes one gift-sending event in seventeen fields: the item type and count; the sender's id,
 * nick and avatar; the room; the combo score and pay type; the price; the recipient's id and nick;
 * the user level; three display flags; and two effect maps. The fields carry numbers 0 to 16.
 * writeTo, readFrom, display, equals, hashCode and the full constructor all list them in that same
 * order, so a new field needs number 17 and an entry in each. The bytes from writeTo are all that
 * an Android Parcel of this class holds, and CREATOR turns them back into a default instance
 * through readFrom.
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

/**
 * Broadcast of a gift sent in a room (uri 9000, and 9002 for the chat-message form): who sent which
 * gift to whom, how many, the combo, its price and the effects it triggers.
 */
public class SendItemSubBroadcastPacket extends JceStruct implements Parcelable, Cloneable {
    /**
     * A shared one-entry map (0 to 0L), built on the first readFrom and passed with field 15 on
     * each later read in any instance.
     */
    static Map<Integer, Long> cache_mUpgradeEffect;
    /**
     * The same arrangement for field 16: a single entry mapping 0 to a default StreamerEffect.
     */
    static Map<Integer, StreamerEffect> cache_mStreamerEffect;

    public int iItemType = 0;
    public int iItemCount = 0;
    public long lSenderUid = 0;
    public String sSenderNick = "";
    public String sSenderAvatarUrl = "";
    public long lRoomId = 0;
    public int iComboScore = 0;
    public int iPayType = 0;
    /**
     * Because this field is a float, equals and hashCode reach the float overloads of JceUtil.a,
     * not the int or long ones.
     */
    public float fItemPrice = 0.0f;
    public long lRecipientId = 0;
    public String sRecipientNick = "";
    public int iUserLevel = 0;
    public int iColorEffectType = 0;
    public int iIsFold = 0;
    public int iIsShow = 0;
    /**
     * Both maps start null, so writeTo leaves out numbers 15 and 16 until they are set.
     */
    public Map<Integer, Long> mUpgradeEffect = null;
    public Map<Integer, StreamerEffect> mStreamerEffect = null;

    /**
     * Re-applies each declared default through its setter; the two maps stay null.
     */
    public SendItemSubBroadcastPacket() {
        setIItemType(this.iItemType);
        setIItemCount(this.iItemCount);
        setLSenderUid(this.lSenderUid);
        setSSenderNick(this.sSenderNick);
        setSSenderAvatarUrl(this.sSenderAvatarUrl);
        setLRoomId(this.lRoomId);
        setIComboScore(this.iComboScore);
        setIPayType(this.iPayType);
        setFItemPrice(this.fItemPrice);
        setLRecipientId(this.lRecipientId);
        setSRecipientNick(this.sRecipientNick);
        setIUserLevel(this.iUserLevel);
        setIColorEffectType(this.iColorEffectType);
        setIIsFold(this.iIsFold);
        setIIsShow(this.iIsShow);
        setMUpgradeEffect(this.mUpgradeEffect);
        setMStreamerEffect(this.mStreamerEffect);
    }

    /**
     * Takes the seventeen arguments in field-number order, 0 to 16. The maps and strings are
     * stored as given, not copied.
     */
    public SendItemSubBroadcastPacket(int iItemType, int iItemCount, long lSenderUid, String sSenderNick, String sSenderAvatarUrl, long lRoomId, int iComboScore, int iPayType, float fItemPrice, long lRecipientId, String sRecipientNick, int iUserLevel, int iColorEffectType, int iIsFold, int iIsShow, Map<Integer, Long> mUpgradeEffect, Map<Integer, StreamerEffect> mStreamerEffect) {
        setIItemType(iItemType);
        setIItemCount(iItemCount);
        setLSenderUid(lSenderUid);
        setSSenderNick(sSenderNick);
        setSSenderAvatarUrl(sSenderAvatarUrl);
        setLRoomId(lRoomId);
        setIComboScore(iComboScore);
        setIPayType(iPayType);
        setFItemPrice(fItemPrice);
        setLRecipientId(lRecipientId);
        setSRecipientNick(sRecipientNick);
        setIUserLevel(iUserLevel);
        setIColorEffectType(iColorEffectType);
        setIIsFold(iIsFold);
        setIIsShow(iIsShow);
        setMUpgradeEffect(mUpgradeEffect);
        setMStreamerEffect(mStreamerEffect);
    }

    public int getIItemType() {
        return this.iItemType;
    }

    public void setIItemType(int iItemType) {
        this.iItemType = iItemType;
    }

    public int getIItemCount() {
        return this.iItemCount;
    }

    public void setIItemCount(int iItemCount) {
        this.iItemCount = iItemCount;
    }

    public long getLSenderUid() {
        return this.lSenderUid;
    }

    public void setLSenderUid(long lSenderUid) {
        this.lSenderUid = lSenderUid;
    }

    public String getSSenderNick() {
        return this.sSenderNick;
    }

    public void setSSenderNick(String sSenderNick) {
        this.sSenderNick = sSenderNick;
    }

    public String getSSenderAvatarUrl() {
        return this.sSenderAvatarUrl;
    }

    public void setSSenderAvatarUrl(String sSenderAvatarUrl) {
        this.sSenderAvatarUrl = sSenderAvatarUrl;
    }

    public long getLRoomId() {
        return this.lRoomId;
    }

    public void setLRoomId(long lRoomId) {
        this.lRoomId = lRoomId;
    }

    public int getIComboScore() {
        return this.iComboScore;
    }

    public void setIComboScore(int iComboScore) {
        this.iComboScore = iComboScore;
    }

    public int getIPayType() {
        return this.iPayType;
    }

    public void setIPayType(int iPayType) {
        this.iPayType = iPayType;
    }

    public float getFItemPrice() {
        return this.fItemPrice;
    }

    public void setFItemPrice(float fItemPrice) {
        this.fItemPrice = fItemPrice;
    }

    public long getLRecipientId() {
        return this.lRecipientId;
    }

    public void setLRecipientId(long lRecipientId) {
        this.lRecipientId = lRecipientId;
    }

    public String getSRecipientNick() {
        return this.sRecipientNick;
    }

    public void setSRecipientNick(String sRecipientNick) {
        this.sRecipientNick = sRecipientNick;
    }

    public int getIUserLevel() {
        return this.iUserLevel;
    }

    public void setIUserLevel(int iUserLevel) {
        this.iUserLevel = iUserLevel;
    }

    public int getIColorEffectType() {
        return this.iColorEffectType;
    }

    public void setIColorEffectType(int iColorEffectType) {
        this.iColorEffectType = iColorEffectType;
    }

    public int getIIsFold() {
        return this.iIsFold;
    }

    public void setIIsFold(int iIsFold) {
        this.iIsFold = iIsFold;
    }

    public int getIIsShow() {
        return this.iIsShow;
    }

    public void setIIsShow(int iIsShow) {
        this.iIsShow = iIsShow;
    }

    public Map<Integer, Long> getMUpgradeEffect() {
        return this.mUpgradeEffect;
    }

    /**
     * Keeps the caller's map itself, so entries added to it later also appear in this packet and
     * in its next writeTo.
     */
    public void setMUpgradeEffect(Map<Integer, Long> mUpgradeEffect) {
        this.mUpgradeEffect = mUpgradeEffect;
    }

    public Map<Integer, StreamerEffect> getMStreamerEffect() {
        return this.mStreamerEffect;
    }

    public void setMStreamerEffect(Map<Integer, StreamerEffect> mStreamerEffect) {
        this.mStreamerEffect = mStreamerEffect;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        SendItemSubBroadcastPacket that = (SendItemSubBroadcastPacket) o;
        // All seventeen fields must match, the two maps included. An instance of a subclass fails
        // the getClass test first.
        return JceUtil.a(this.iItemType, that.iItemType)
                && JceUtil.a(this.iItemCount, that.iItemCount)
                && JceUtil.a(this.lSenderUid, that.lSenderUid)
                && JceUtil.a(this.sSenderNick, that.sSenderNick)
                && JceUtil.a(this.sSenderAvatarUrl, that.sSenderAvatarUrl)
                && JceUtil.a(this.lRoomId, that.lRoomId)
                && JceUtil.a(this.iComboScore, that.iComboScore)
                && JceUtil.a(this.iPayType, that.iPayType)
                && JceUtil.a(this.fItemPrice, that.fItemPrice)
                && JceUtil.a(this.lRecipientId, that.lRecipientId)
                && JceUtil.a(this.sRecipientNick, that.sRecipientNick)
                && JceUtil.a(this.iUserLevel, that.iUserLevel)
                && JceUtil.a(this.iColorEffectType, that.iColorEffectType)
                && JceUtil.a(this.iIsFold, that.iIsFold)
                && JceUtil.a(this.iIsShow, that.iIsShow)
                && JceUtil.a(this.mUpgradeEffect, that.mUpgradeEffect)
                && JceUtil.a(this.mStreamerEffect, that.mStreamerEffect);
    }

    @Override
    public int hashCode() {
        // Uses one int per field, in equals order; a change to either field list needs the same
        // change here.
        return Arrays.hashCode(new int[]{JceUtil.a(this.iItemType), JceUtil.a(this.iItemCount), JceUtil.a(this.lSenderUid), JceUtil.a(this.sSenderNick), JceUtil.a(this.sSenderAvatarUrl), JceUtil.a(this.lRoomId), JceUtil.a(this.iComboScore), JceUtil.a(this.iPayType), JceUtil.a(this.fItemPrice), JceUtil.a(this.lRecipientId), JceUtil.a(this.sRecipientNick), JceUtil.a(this.iUserLevel), JceUtil.a(this.iColorEffectType), JceUtil.a(this.iIsFold), JceUtil.a(this.iIsShow), JceUtil.a(this.mUpgradeEffect), JceUtil.a(this.mStreamerEffect)});
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // The twelve numeric fields are passed on every call. The three strings and the two maps
        // are passed only when non-null, so their numbers can be absent.
        _os.a(this.iItemType, 0);
        _os.a(this.iItemCount, 1);
        _os.a(this.lSenderUid, 2);
        if (this.sSenderNick != null) {
            _os.c(this.sSenderNick, 3);
        }
        if (this.sSenderAvatarUrl != null) {
            _os.c(this.sSenderAvatarUrl, 4);
        }
        _os.a(this.lRoomId, 5);
        _os.a(this.iComboScore, 6);
        _os.a(this.iPayType, 7);
        // The price is passed as a float with number 8; readFrom passes a float with the same
        // number.
        _os.a(this.fItemPrice, 8);
        _os.a(this.lRecipientId, 9);
        if (this.sRecipientNick != null) {
            _os.c(this.sRecipientNick, 10);
        }
        _os.a(this.iUserLevel, 11);
        _os.a(this.iColorEffectType, 12);
        _os.a(this.iIsFold, 13);
        _os.a(this.iIsShow, 14);
        if (this.mUpgradeEffect != null) {
            _os.a(this.mUpgradeEffect, 15);
        }
        if (this.mStreamerEffect != null) {
            _os.a(this.mStreamerEffect, 16);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Numeric fields hand their current value to the stream along with their number. On an
        // instance built by CREATOR these values are all 0 or 0.0f.
        setIItemType(_is.a(this.iItemType, 0, false));
        setIItemCount(_is.a(this.iItemCount, 1, false));
        setLSenderUid(_is.a(this.lSenderUid, 2, false));
        // String fields pass only their number.
        setSSenderNick(_is.a(3, false));
        setSSenderAvatarUrl(_is.a(4, false));
        setLRoomId(_is.a(this.lRoomId, 5, false));
        setIComboScore(_is.a(this.iComboScore, 6, false));
        setIPayType(_is.a(this.iPayType, 7, false));
        setFItemPrice(_is.a(this.fItemPrice, 8, false));
        setLRecipientId(_is.a(this.lRecipientId, 9, false));
        setSRecipientNick(_is.a(10, false));
        setIUserLevel(_is.a(this.iUserLevel, 11, false));
        setIColorEffectType(_is.a(this.iColorEffectType, 12, false));
        setIIsFold(_is.a(this.iIsFold, 13, false));
        setIIsShow(_is.a(this.iIsShow, 14, false));
        // Built only while the field is still null, so the prototype map is made once and then
        // shared by all instances.
        if (cache_mUpgradeEffect == null) {
            cache_mUpgradeEffect = new HashMap<>();
            cache_mUpgradeEffect.put(0, 0L);
        }
        // The returned map is cast to the declared type and stored as it comes back.
        setMUpgradeEffect((Map<Integer, Long>) _is.a(cache_mUpgradeEffect, 15, false));
        // The same lazy step, for the streamer-effect prototype.
        if (cache_mStreamerEffect == null) {
            cache_mStreamerEffect = new HashMap<>();
            cache_mStreamerEffect.put(0, new StreamerEffect());
        }
        setMStreamerEffect((Map<Integer, StreamerEffect>) _is.a(cache_mStreamerEffect, 16, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        // Prints all seventeen fields with their names, in number order.
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(this.iItemType, "iItemType");
        _ds.a(this.iItemCount, "iItemCount");
        _ds.a(this.lSenderUid, "lSenderUid");
        _ds.a(this.sSenderNick, "sSenderNick");
        _ds.a(this.sSenderAvatarUrl, "sSenderAvatarUrl");
        _ds.a(this.lRoomId, "lRoomId");
        _ds.a(this.iComboScore, "iComboScore");
        _ds.a(this.iPayType, "iPayType");
        _ds.a(this.fItemPrice, "fItemPrice");
        _ds.a(this.lRecipientId, "lRecipientId");
        _ds.a(this.sRecipientNick, "sRecipientNick");
        _ds.a(this.iUserLevel, "iUserLevel");
        _ds.a(this.iColorEffectType, "iColorEffectType");
        _ds.a(this.iIsFold, "iIsFold");
        _ds.a(this.iIsShow, "iIsShow");
        _ds.a(this.mUpgradeEffect, "mUpgradeEffect");
        _ds.a(this.mStreamerEffect, "mStreamerEffect");
    }

    /**
     * Returns the Java class name as a fixed string; className below returns the shorter form with
     * the "Nimo." prefix.
     */
    public String fullClassName() {
        return "com.calnorel.wup.nimobase.SendItemSubBroadcastPacket";
    }

    public String className() {
        return "Nimo.SendItemSubBroadcastPacket";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The parcel holds one byte array, the encoding from writeTo, not the seventeen fields one
        // by one.
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.b());
    }

    public static final Parcelable.Creator<SendItemSubBroadcastPacket> CREATOR = new Parcelable.Creator<SendItemSubBroadcastPacket>() {
        @Override
        public SendItemSubBroadcastPacket createFromParcel(Parcel parcel) {
            // Mirrors writeToParcel: a default instance is filled by readFrom from the stored
            // bytes.
            JceInputStream _is = new JceInputStream();
            _is.a(parcel.createByteArray());
            SendItemSubBroadcastPacket value = new SendItemSubBroadcastPacket();
            value.readFrom(_is);
            return value;
        }

        @Override
        public SendItemSubBroadcastPacket[] newArray(int size) {
            // Returns an array of nulls of the requested size, as the Parcelable.Creator contract
            // expects.
            return new SendItemSubBroadcastPacket[size];
        }
    };
}
