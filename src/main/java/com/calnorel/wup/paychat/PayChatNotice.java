/*
 * Holds one paid chat notice: sender ids and name, content text, an embedded PayChatOption, a show
 * type, a send time, a list of UidNickName entries and a string map. writeTo hands each field to a
 * JceOutputStream under a fixed index from 0 to 9, and readFrom pulls the same indices back from a
 * JceInputStream. The Parcelable side reuses that encoding: writeToParcel stores the encoded bytes
 * as one byte array, and CREATOR turns those bytes back into a new instance through readFrom.
 * readFrom relies on three static cache fields that every instance shares.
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

public class PayChatNotice extends JceStruct implements Parcelable, Cloneable {
    /**
     * The setters assign the given reference directly, with no null check or copy. A null string,
     * option, list or map can therefore be stored, and writeTo then leaves that field out.
     */
    public long lAnchorId = 0;
    public long lUid = 0;
    public String sNickName = "";
    public String sAvatarUrl = "";
    public String sContent = "";
    public PayChatOption tOption = null;
    public int iShowType = 0;
    public long lSendTime = 0;
    public ArrayList<UidNickName> vAtSomeone = null;
    public Map<String, String> mExtraData = null;

    public long getLAnchorId() {
        return this.lAnchorId;
    }

    public void setLAnchorId(long lAnchorId) {
        this.lAnchorId = lAnchorId;
    }

    public long getLUid() {
        return this.lUid;
    }

    public void setLUid(long lUid) {
        this.lUid = lUid;
    }

    public String getSNickName() {
        return this.sNickName;
    }

    public void setSNickName(String sNickName) {
        this.sNickName = sNickName;
    }

    public String getSAvatarUrl() {
        return this.sAvatarUrl;
    }

    public void setSAvatarUrl(String sAvatarUrl) {
        this.sAvatarUrl = sAvatarUrl;
    }

    public String getSContent() {
        return this.sContent;
    }

    public void setSContent(String sContent) {
        this.sContent = sContent;
    }

    public PayChatOption getTOption() {
        return this.tOption;
    }

    public void setTOption(PayChatOption tOption) {
        this.tOption = tOption;
    }

    public int getIShowType() {
        return this.iShowType;
    }

    public void setIShowType(int iShowType) {
        this.iShowType = iShowType;
    }

    public long getLSendTime() {
        return this.lSendTime;
    }

    public void setLSendTime(long lSendTime) {
        this.lSendTime = lSendTime;
    }

    public ArrayList<UidNickName> getVAtSomeone() {
        return this.vAtSomeone;
    }

    public void setVAtSomeone(ArrayList<UidNickName> vAtSomeone) {
        this.vAtSomeone = vAtSomeone;
    }

    public Map<String, String> getMExtraData() {
        return this.mExtraData;
    }

    public void setMExtraData(Map<String, String> mExtraData) {
        this.mExtraData = mExtraData;
    }

    /**
     * Each setter receives the value the field already holds from its initializer. A new instance
     * therefore starts with zero ids, show type and time, empty strings, and a null option, list
     * and map.
     */
    public PayChatNotice() {
        this.setLAnchorId(this.lAnchorId);
        this.setLUid(this.lUid);
        this.setSNickName(this.sNickName);
        this.setSAvatarUrl(this.sAvatarUrl);
        this.setSContent(this.sContent);
        this.setTOption(this.tOption);
        this.setIShowType(this.iShowType);
        this.setLSendTime(this.lSendTime);
        this.setVAtSomeone(this.vAtSomeone);
        this.setMExtraData(this.mExtraData);
    }

    /**
     * Arguments are stored through the setters in index order. The list and map references are
     * kept as passed, so later changes the caller makes to them show up in this notice.
     */
    public PayChatNotice(long lAnchorId, long lUid, String sNickName, String sAvatarUrl, String sContent, PayChatOption tOption, int iShowType, long lSendTime, ArrayList<UidNickName> vAtSomeone, Map<String, String> mExtraData) {
        this.setLAnchorId(lAnchorId);
        this.setLUid(lUid);
        this.setSNickName(sNickName);
        this.setSAvatarUrl(sAvatarUrl);
        this.setSContent(sContent);
        this.setTOption(tOption);
        this.setIShowType(iShowType);
        this.setLSendTime(lSendTime);
        this.setVAtSomeone(vAtSomeone);
        this.setMExtraData(mExtraData);
    }

    /**
     * Requires the exact same runtime class, so a subclass instance is never equal. Fields are
     * compared in declaration order and the comparison stops at the first mismatch; all ten fields
     * must match for true.
     */
    public boolean equals(Object o) {
        if(this == o) {
            return true;
        } else if(o != null && this.getClass() == o.getClass()) {
            PayChatNotice notice = (PayChatNotice)o;
            return !JceUtil.a(this.lAnchorId, notice.lAnchorId)?false:(!JceUtil.a(this.lUid, notice.lUid)?false:(!JceUtil.a(this.sNickName, notice.sNickName)?false:(!JceUtil.a(this.sAvatarUrl, notice.sAvatarUrl)?false:(!JceUtil.a(this.sContent, notice.sContent)?false:(!JceUtil.a(this.tOption, notice.tOption)?false:(!JceUtil.a(this.iShowType, notice.iShowType)?false:(!JceUtil.a(this.lSendTime, notice.lSendTime)?false:(!JceUtil.a(this.vAtSomeone, notice.vAtSomeone)?false:JceUtil.a(this.mExtraData, notice.mExtraData)))))))));
        } else {
            return false;
        }
    }

    /**
     * Folds one int per field, in the same order and over the same ten fields as equals, through
     * Arrays.hashCode. Any field added to equals must be added here too, or equal notices could
     * hash differently in hash-based collections.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.a(this.lAnchorId), JceUtil.a(this.lUid), JceUtil.a(this.sNickName), JceUtil.a(this.sAvatarUrl), JceUtil.a(this.sContent), JceUtil.a(this.tOption), JceUtil.a(this.iShowType), JceUtil.a(this.lSendTime), JceUtil.a(this.vAtSomeone), JceUtil.a(this.mExtraData)});
    }

    /**
     * Returns whatever super.clone() produces, or null if it throws CloneNotSupportedException, so
     * callers must handle a null result.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    /**
     * The index numbers 0 to 9 must stay identical to those in readFrom. The four primitive fields
     * are always passed; the six reference fields are skipped when null.
     */
    public void writeTo(JceOutputStream stream) {
        stream.a(this.lAnchorId, 0);
        stream.a(this.lUid, 1);
        if(this.sNickName != null) {
            stream.c(this.sNickName, 2);
        }

        if(this.sAvatarUrl != null) {
            stream.c(this.sAvatarUrl, 3);
        }

        if(this.sContent != null) {
            stream.c(this.sContent, 4);
        }

        if(this.tOption != null) {
            stream.a(this.tOption, 5);
        }

        stream.a(this.iShowType, 6);
        stream.a(this.lSendTime, 7);
        if(this.vAtSomeone != null) {
            stream.a(this.vAtSomeone, 8);
        }

        if(this.mExtraData != null) {
            stream.a(this.mExtraData, 9);
        }

    }

    /**
     * Static, so a single set of caches is shared by every PayChatNotice and every thread. They
     * are created lazily on the first readFrom and then reused without change.
     */
    static PayChatOption cache_tOption = null;
    static ArrayList<UidNickName> cache_vAtSomeone = null;
    static Map<String, String> cache_mExtraData = null;

    /**
     * Reads each field back under the same index writeTo used, passing the field's current value
     * for the primitives. Changing an index on only one side would place data in the wrong field.
     */
    public void readFrom(JceInputStream stream) {
        this.setLAnchorId(stream.a(this.lAnchorId, 0, false));
        this.setLUid(stream.a(this.lUid, 1, false));
        this.setSNickName(stream.a(2, false));
        this.setSAvatarUrl(stream.a(3, false));
        this.setSContent(stream.a(4, false));
        // Created only once; later calls reuse the same PayChatOption instance as the argument for
        // index 5.
        if(cache_tOption == null) {
            cache_tOption = new PayChatOption();
        }

        this.setTOption((PayChatOption)stream.b(cache_tOption, 5, false));
        this.setIShowType(stream.a(this.iShowType, 6, false));
        this.setLSendTime(stream.a(this.lSendTime, 7, false));
        // The shared list is built with exactly one UidNickName element before its first use for
        // index 8.
        if(cache_vAtSomeone == null) {
            cache_vAtSomeone = new ArrayList();
            UidNickName name = new UidNickName();
            cache_vAtSomeone.add(name);
        }

        this.setVAtSomeone((ArrayList)stream.a(cache_vAtSomeone, 8, false));
        // The shared map gets exactly one entry before its first use for index 9.
        if(cache_mExtraData == null) {
            cache_mExtraData = new HashMap();
            cache_mExtraData.put("", "");
        }

        this.setMExtraData((Map)stream.a(cache_mExtraData, 9, false));
    }

    /**
     * Appends every field with its name to builder at the given level, in the same order as
     * writeTo.
     */
    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.a(this.lAnchorId, "lAnchorId");
        displayer.a(this.lUid, "lUid");
        displayer.a(this.sNickName, "sNickName");
        displayer.a(this.sAvatarUrl, "sAvatarUrl");
        displayer.a(this.sContent, "sContent");
        displayer.a(this.tOption, "tOption");
        displayer.a(this.iShowType, "iShowType");
        displayer.a(this.lSendTime, "lSendTime");
        displayer.a(this.vAtSomeone, "vAtSomeone");
        displayer.a(this.mExtraData, "mExtraData");
    }

    /**
     * Returns a fixed dotted name that differs from the Java name returned by fullClassName.
     */
    public String className() {
        return "Nimo.PayChatNotice";
    }

    /**
     * A literal string, so it must be updated by hand if the package or class is renamed.
     */
    public String fullClassName() {
        return "com.calnorel.wup.paychat.PayChatNotice";
    }

    /**
     * Zero tells Parcelable that the written contents hold no special objects such as file
     * descriptors.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * Encodes through writeTo into a fresh stream and writes the resulting bytes as one array;
     * flags are ignored.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream stream = new JceOutputStream();
        this.writeTo(stream);
        parcel.writeByteArray(stream.b());
    }

    /**
     * createFromParcel and newArray delegate to typed helpers. The raw Creator type makes them
     * return Object and Object[].
     */
    public static final Creator<PayChatNotice> CREATOR = new Creator() {
        public Object createFromParcel(Parcel parcel) {
            return this.parseFromParcel(parcel);
        }

        public Object[] newArray(int size) {
            return this.createArray(size);
        }

        // createByteArray reads back the single array that writeToParcel wrote. The bytes fill a
        // new default instance through readFrom.
        public PayChatNotice parseFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.a(bytes);
            PayChatNotice notice = new PayChatNotice();
            notice.readFrom(stream);
            return notice;
        }

        // The returned array contains only nulls, as Parcelable's newArray expects.
        public PayChatNotice[] createArray(int size) {
            return new PayChatNotice[size];
        }
    };
}
