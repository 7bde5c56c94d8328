/*
 * Holds twelve instance fields, including a nested PayChatOption, a PayChatRichTextItem, a string
 * map and a list of UidNickName, and converts them to and from the tagged Jce stream format.
 * writeTo and readFrom share one tag layout, 0 to 3 and then 5 to 12, with tag 4 used by neither.
 * Reads of the four nested or collection fields go through static objects created on the first
 * readFrom and shared by all instances. Parcel support stores the writeTo output as one byte
 * array, which CREATOR feeds back through readFrom into a default instance. equals and hashCode
 * cover all twelve fields.
 */
package com.calnorel.wup.paychat;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;
import com.calnorel.wup.nimobase.UidNickName;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/** 付费聊富文本通知 **/
public class PayChatRichTextNotice extends JceStruct implements Parcelable, Cloneable {

    public long lAnchorId = 0;

    public long lUid = 0;

    public String sNickName = "";

    public String sAvatarUrl = "";

    /**
     * Null by default, and while null, writeTo emits nothing at tag 5.
     */
    public PayChatOption tOption = null;

    public int iShowType = 0;

    public long lSendTime = 0;

    public PayChatRichTextItem tRichTextItem = null;

    /**
     * Both the map and the list below start as null; writeTo skips tags 9 and 10 until they are
     * set.
     */
    public Map<String, String> mExtraData = null;

    public ArrayList<UidNickName> vAtSomeone = null;

    public int iRuleType = 0;

    public int iSource = 0;


    /**
     * Reassigns each field its own initializer, so a new notice holds 0 for numbers, "" for the
     * two strings, and null for the option, rich text item, map and list. CREATOR starts from this
     * state.
     */
    public PayChatRichTextNotice() {
        this.setLAnchorId(lAnchorId);
        this.setLUid(lUid);
        this.setSNickName(sNickName);
        this.setSAvatarUrl(sAvatarUrl);
        this.setTOption(tOption);
        this.setIShowType(iShowType);
        this.setLSendTime(lSendTime);
        this.setTRichTextItem(tRichTextItem);
        this.setMExtraData(mExtraData);
        this.setVAtSomeone(vAtSomeone);
        this.setIRuleType(iRuleType);
        this.setISource(iSource);
    }

    /**
     * Stores references as given through the plain setters, so the map and the list remain shared
     * with the caller, and later changes to them show up in this notice.
     */
    public PayChatRichTextNotice(
            long lAnchorId,
            long lUid,
            String sNickName,
            String sAvatarUrl,
            PayChatOption tOption,
            int iShowType,
            long lSendTime,
            PayChatRichTextItem tRichTextItem,
            Map<String, String> mExtraData,
            ArrayList<UidNickName> vAtSomeone,
            int iRuleType,
            int iSource) {
        this.setLAnchorId(lAnchorId);
        this.setLUid(lUid);
        this.setSNickName(sNickName);
        this.setSAvatarUrl(sAvatarUrl);
        this.setTOption(tOption);
        this.setIShowType(iShowType);
        this.setLSendTime(lSendTime);
        this.setTRichTextItem(tRichTextItem);
        this.setMExtraData(mExtraData);
        this.setVAtSomeone(vAtSomeone);
        this.setIRuleType(iRuleType);
        this.setISource(iSource);
    }

    public long getLAnchorId() {
        return lAnchorId;
    }

    public void setLAnchorId(long lAnchorId) {
        this.lAnchorId = lAnchorId;
    }

    public long getLUid() {
        return lUid;
    }

    public void setLUid(long lUid) {
        this.lUid = lUid;
    }

    public String getSNickName() {
        return sNickName;
    }

    public void setSNickName(String sNickName) {
        this.sNickName = sNickName;
    }

    public String getSAvatarUrl() {
        return sAvatarUrl;
    }

    public void setSAvatarUrl(String sAvatarUrl) {
        this.sAvatarUrl = sAvatarUrl;
    }

    public PayChatOption getTOption() {
        return tOption;
    }

    public void setTOption(PayChatOption tOption) {
        this.tOption = tOption;
    }

    public int getIShowType() {
        return iShowType;
    }

    public void setIShowType(int iShowType) {
        this.iShowType = iShowType;
    }

    public long getLSendTime() {
        return lSendTime;
    }

    public void setLSendTime(long lSendTime) {
        this.lSendTime = lSendTime;
    }

    public PayChatRichTextItem getTRichTextItem() {
        return tRichTextItem;
    }

    public void setTRichTextItem(PayChatRichTextItem tRichTextItem) {
        this.tRichTextItem = tRichTextItem;
    }

    public Map<String, String> getMExtraData() {
        return mExtraData;
    }

    public void setMExtraData(Map<String, String> mExtraData) {
        this.mExtraData = mExtraData;
    }

    public ArrayList<UidNickName> getVAtSomeone() {
        return vAtSomeone;
    }

    public void setVAtSomeone(ArrayList<UidNickName> vAtSomeone) {
        this.vAtSomeone = vAtSomeone;
    }

    public int getIRuleType() {
        return iRuleType;
    }

    public void setIRuleType(int iRuleType) {
        this.iRuleType = iRuleType;
    }

    public int getISource() {
        return iSource;
    }

    public void setISource(int iSource) {
        this.iSource = iSource;
    }


    /**
     * Requires the exact runtime class and then compares all twelve fields in declaration order,
     * stopping at the first comparison that returns false.
     */
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (null == obj)
            return false;
        if (getClass() != obj.getClass())
            return false;
        PayChatRichTextNotice other = (PayChatRichTextNotice) obj;
        return (JceUtil.a(this.lAnchorId, other.lAnchorId))
                && (JceUtil.a(this.lUid, other.lUid))
                && (JceUtil.a(this.sNickName, other.sNickName))
                && (JceUtil.a(this.sAvatarUrl, other.sAvatarUrl))
                && (JceUtil.a(this.tOption, other.tOption))
                && (JceUtil.a(this.iShowType, other.iShowType))
                && (JceUtil.a(this.lSendTime, other.lSendTime))
                && (JceUtil.a(this.tRichTextItem, other.tRichTextItem))
                && (JceUtil.a(this.mExtraData, other.mExtraData))
                && (JceUtil.a(this.vAtSomeone, other.vAtSomeone))
                && (JceUtil.a(this.iRuleType, other.iRuleType))
                && (JceUtil.a(this.iSource, other.iSource));
    }

    /**
     * Builds one int per field in the same order as equals and folds them with Arrays.hashCode (31
     * * result + value, starting at 1). Keeping the two lists in step keeps equal notices hashing
     * equally.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{
                JceUtil.a(this.lAnchorId),
                JceUtil.a(this.lUid),
                JceUtil.a(this.sNickName),
                JceUtil.a(this.sAvatarUrl),
                JceUtil.a(this.tOption),
                JceUtil.a(this.iShowType),
                JceUtil.a(this.lSendTime),
                JceUtil.a(this.tRichTextItem),
                JceUtil.a(this.mExtraData),
                JceUtil.a(this.vAtSomeone),
                JceUtil.a(this.iRuleType),
                JceUtil.a(this.iSource)
        });
    }

    /**
     * Returns super.clone(), or null if CloneNotSupportedException is caught. No field is copied
     * here, so the nested objects, the map and the list are not duplicated by this method.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    /**
     * The six primitive fields are written on every call and the six reference fields only when
     * non-null. No field is written at tag 4, and every tag number must stay identical to the one
     * readFrom uses.
     */
    public void writeTo(JceOutputStream _os) {
        _os.a(this.lAnchorId, 0);
        _os.a(this.lUid, 1);
        if (this.sNickName != null) {
            _os.c(this.sNickName, 2);
        }
        if (this.sAvatarUrl != null) {
            _os.c(this.sAvatarUrl, 3);
        }
        // Tags jump from 3 to 5 here, and readFrom also reads the option at 5, so any change must
        // be made in both places.
        if (this.tOption != null) {
            _os.a(this.tOption, 5);
        }
        _os.a(this.iShowType, 6);
        _os.a(this.lSendTime, 7);
        if (this.tRichTextItem != null) {
            _os.a(this.tRichTextItem, 8);
        }
        if (this.mExtraData != null) {
            _os.a(this.mExtraData, 9);
        }
        if (this.vAtSomeone != null) {
            _os.a(this.vAtSomeone, 10);
        }
        _os.a(this.iRuleType, 11);
        _os.a(this.iSource, 12);
    }

    /**
     * Although readFrom reaches these through this, they are static and shared by every instance;
     * each is built once on the first read and reused afterwards.
     */
    static Map<String, String> cache_mExtraData;
    static ArrayList<UidNickName> cache_vAtSomeone;
    static PayChatRichTextItem cache_tRichTextItem;
    static PayChatOption cache_tOption;

    /**
     * Reads the tags in the same order that writeTo writes them, storing each result through its
     * setter. Before its read, each of the four nested or collection fields makes sure its static
     * object exists.
     */
    public void readFrom(JceInputStream _is) {
        this.setLAnchorId(_is.a(this.lAnchorId, 0, false));
        this.setLUid(_is.a(this.lUid, 1, false));
        this.setSNickName(_is.a(2, false));
        this.setSAvatarUrl(_is.a(3, false));
        if (this.cache_tOption == null) {
            this.cache_tOption = new PayChatOption();
        }
        this.setTOption((PayChatOption) _is.b(this.cache_tOption, 5, false));
        this.setIShowType(_is.a(this.iShowType, 6, false));
        this.setLSendTime(_is.a(this.lSendTime, 7, false));
        if (this.cache_tRichTextItem == null) {
            this.cache_tRichTextItem = new PayChatRichTextItem();
        }
        this.setTRichTextItem((PayChatRichTextItem) _is.b(this.cache_tRichTextItem, 8, false));
        // Seeded with one String-to-String entry on creation and passed to the read for tag 9; the
        // result is cast unchecked to Map<String, String>.
        if (this.cache_mExtraData == null) {
            this.cache_mExtraData = new HashMap<String, String>();
            this.cache_mExtraData.put("", "");
        }
        this.setMExtraData((Map<String, String>) _is.a(this.cache_mExtraData, 9, false));
        // Seeded with one default UidNickName on creation and passed to the read for tag 10; the
        // returned list becomes vAtSomeone.
        if (this.cache_vAtSomeone == null) {
            this.cache_vAtSomeone = new ArrayList<UidNickName>();
            UidNickName _tmp = new UidNickName();
            this.cache_vAtSomeone.add(_tmp);
        }
        this.setVAtSomeone((ArrayList<UidNickName>) _is.a(this.cache_vAtSomeone, 10, false));
        // The two trailing ints come last, at tags 11 and 12, in the same order as in writeTo.
        this.setIRuleType(_is.a(this.iRuleType, 11, false));
        this.setISource(_is.a(this.iSource, 12, false));
    }

    /**
     * Appends every field with its name to the builder at the given level, in declaration order,
     * which here matches tag order.
     */
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(this.lAnchorId, "lAnchorId");
        _ds.a(this.lUid, "lUid");
        _ds.a(this.sNickName, "sNickName");
        _ds.a(this.sAvatarUrl, "sAvatarUrl");
        _ds.a(this.tOption, "tOption");
        _ds.a(this.iShowType, "iShowType");
        _ds.a(this.lSendTime, "lSendTime");
        _ds.a(this.tRichTextItem, "tRichTextItem");
        _ds.a(this.mExtraData, "mExtraData");
        _ds.a(this.vAtSomeone, "vAtSomeone");
        _ds.a(this.iRuleType, "iRuleType");
        _ds.a(this.iSource, "iSource");
    }

    /**
     * Returns 0, as the parcel holds only a byte array and no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Stores the whole writeTo output as one length-prefixed byte array; flags is ignored, and
     * CREATOR must read back exactly this array.
     */
    @Override
    public void writeToParcel(Parcel out, int flags) {
        JceOutputStream out_data = new JceOutputStream();
        this.writeTo(out_data);
        byte[] data = out_data.b();
        out.writeByteArray(data);
    }

    /**
     * Both names are fixed literals, so moving or renaming the class leaves these return values
     * unchanged.
     */
    public String className() {
        return "Nimo.PayChatRichTextNotice";
    }

    public String fullClassName() {
        return "com.calnorel.wup.paychat.PayChatRichTextNotice";
    }

    /**
     * createFromParcel reads the single byte array, passes it to a new JceInputStream, and fills a
     * default notice with readFrom. newArray returns an array of the given size with every slot
     * null.
     */
    public static final Parcelable.Creator<PayChatRichTextNotice>
            CREATOR =
            new Parcelable.Creator<PayChatRichTextNotice>() {
                public PayChatRichTextNotice readNotice(Parcel in) {
                    byte[] data = in.createByteArray();
                    JceInputStream _is = new JceInputStream();
                    _is.a(data);
                    PayChatRichTextNotice _notice = new PayChatRichTextNotice();
                    _notice.readFrom(_is);
                    return _notice;
                }

                public PayChatRichTextNotice[] newNoticeArray(int size) {
                    return new PayChatRichTextNotice[size];
                }

                @Override
                public PayChatRichTextNotice createFromParcel(Parcel source) {
                    return readNotice(source);
                }

                @SuppressWarnings("unused")
                @Override
                public PayChatRichTextNotice[] newArray(int size) {
                    return newNoticeArray(size);
                }
            };
}
