/*
 * Holds one award record in seventeen public fields and converts it between three forms: a tagged
 * Jce binary stream, an Android Parcel and a text dump. writeTo and readFrom are the core pair,
 * and both walk the fields in declaration order using tags 0 to 16. writeToParcel and the CREATOR
 * both go through that pair, so a Parcel carries only one byte array produced by writeTo. equals,
 * hashCode and display cover the same seventeen fields in the same order. The setters only assign,
 * so no value is checked or changed anywhere in the class.
 */
package com.calnorel.wup.interactivegiftservant;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * Extends JceStruct to get the stream methods, implements Parcelable for Android transfer, and
 * implements Cloneable so that clone can rely on Object.clone.
 */
public class InteractiveGiftAwardInfo extends JceStruct implements Parcelable, Cloneable {
    /**
     * Android finds this static field by name when it rebuilds instances. It uses a raw Creator,
     * so the overridden methods return Object and Object[] and pass the work to the typed helpers
     * below.
     */
    public static final Parcelable.Creator<InteractiveGiftAwardInfo> CREATOR = new Parcelable.Creator() {
        @Override // android.os.Parcelable.Creator
        public Object[] newArray(int size) {
            return createArray(size);
        }

        @Override // android.os.Parcelable.Creator
        public Object createFromParcel(Parcel source) {
            return fromParcel(source);
        }

        // Reverses writeToParcel. The parcel must next hold the single byte array written there.
        // The array is handed to a new JceInputStream before readFrom fills a new default
        // instance, and that order is required.
        public InteractiveGiftAwardInfo fromParcel(Parcel src) {
            byte[] buffer = src.createByteArray();
            JceInputStream input = new JceInputStream();
            input.a(buffer);
            InteractiveGiftAwardInfo data = new InteractiveGiftAwardInfo();
            data.readFrom(input);
            return data;
        }

        // Backs newArray. Every slot of the returned array starts as null.
        public InteractiveGiftAwardInfo[] createArray(int size) {
            return new InteractiveGiftAwardInfo[size];
        }
    };
    /**
     * Declaration order is wire order: lSeqId is tag 0, each following field takes the next tag,
     * and sActCreateName is tag 16. writeTo, readFrom and display all assume this order. Numbers
     * start at 0 and strings start empty, not null.
     */
    public long lSeqId = 0;
    public String sOrderId = "";
    public long lAwardUid = 0;
    public String sAwardNickName = "";
    public String sAwardAvatarUrl = "";
    public int iAwardId = 0;
    public int iAwardType = 0;
    public String sAwardNameLang = "";
    public int iAwardCount = 0;
    public String sCDKey = "";
    public int iAwardGiftId = 0;
    public int iDeviceId = 0;
    /**
     * Declared, stored and written as an int at tag 12, not as a boolean, so the code does not
     * limit it to 0 or 1.
     */
    public int bAchieve = 0;
    public int iAwardIndex = 0;
    public String sAwardName = "";
    public long lActCreateUid = 0;
    public String sActCreateName = "";

    /**
     * Each setter gets the value its field already holds from the initializer, so a new instance
     * keeps zeros and empty strings. fromParcel starts from this state before readFrom runs.
     */
    public InteractiveGiftAwardInfo() {
        setLSeqId(this.lSeqId);
        setSOrderId(this.sOrderId);
        setLAwardUid(this.lAwardUid);
        setSAwardNickName(this.sAwardNickName);
        setSAwardAvatarUrl(this.sAwardAvatarUrl);
        setIAwardId(this.iAwardId);
        setIAwardType(this.iAwardType);
        setSAwardNameLang(this.sAwardNameLang);
        setIAwardCount(this.iAwardCount);
        setSCDKey(this.sCDKey);
        setIAwardGiftId(this.iAwardGiftId);
        setIDeviceId(this.iDeviceId);
        setBAchieve(this.bAchieve);
        setIAwardIndex(this.iAwardIndex);
        setSAwardName(this.sAwardName);
        setLActCreateUid(this.lActCreateUid);
        setSActCreateName(this.sActCreateName);
    }

    /**
     * Passes each argument through its setter with no checks. A null string given here is kept,
     * and writeTo then leaves that tag out of its output.
     */
    public InteractiveGiftAwardInfo(long lSeqId, String sOrderId, long lAwardUid, String sAwardNickName, String sAwardAvatarUrl, int iAwardId, int iAwardType, String sAwardNameLang, int iAwardCount, String sCDKey, int iAwardGiftId, int iDeviceId, int bAchieve, int iAwardIndex, String sAwardName, long lActCreateUid, String sActCreateName) {
        setLSeqId(lSeqId);
        setSOrderId(sOrderId);
        setLAwardUid(lAwardUid);
        setSAwardNickName(sAwardNickName);
        setSAwardAvatarUrl(sAwardAvatarUrl);
        setIAwardId(iAwardId);
        setIAwardType(iAwardType);
        setSAwardNameLang(sAwardNameLang);
        setIAwardCount(iAwardCount);
        setSCDKey(sCDKey);
        setIAwardGiftId(iAwardGiftId);
        setIDeviceId(iDeviceId);
        setBAchieve(bAchieve);
        setIAwardIndex(iAwardIndex);
        setSAwardName(sAwardName);
        setLActCreateUid(lActCreateUid);
        setSActCreateName(sActCreateName);
    }

    /**
     * All getters and setters are plain reads and writes of the matching public field, with no
     * validation. The fields can also be changed directly.
     */
    public long getLSeqId() {
        return this.lSeqId;
    }

    public void setLSeqId(long lSeqId) {
        this.lSeqId = lSeqId;
    }

    public String getSOrderId() {
        return this.sOrderId;
    }

    public void setSOrderId(String sOrderId) {
        this.sOrderId = sOrderId;
    }

    public long getLAwardUid() {
        return this.lAwardUid;
    }

    public void setLAwardUid(long lAwardUid) {
        this.lAwardUid = lAwardUid;
    }

    public String getSAwardNickName() {
        return this.sAwardNickName;
    }

    public void setSAwardNickName(String sAwardNickName) {
        this.sAwardNickName = sAwardNickName;
    }

    public String getSAwardAvatarUrl() {
        return this.sAwardAvatarUrl;
    }

    public void setSAwardAvatarUrl(String sAwardAvatarUrl) {
        this.sAwardAvatarUrl = sAwardAvatarUrl;
    }

    public int getIAwardId() {
        return this.iAwardId;
    }

    public void setIAwardId(int iAwardId) {
        this.iAwardId = iAwardId;
    }

    public int getIAwardType() {
        return this.iAwardType;
    }

    public void setIAwardType(int iAwardType) {
        this.iAwardType = iAwardType;
    }

    public String getSAwardNameLang() {
        return this.sAwardNameLang;
    }

    public void setSAwardNameLang(String sAwardNameLang) {
        this.sAwardNameLang = sAwardNameLang;
    }

    public int getIAwardCount() {
        return this.iAwardCount;
    }

    public void setIAwardCount(int iAwardCount) {
        this.iAwardCount = iAwardCount;
    }

    public String getSCDKey() {
        return this.sCDKey;
    }

    public void setSCDKey(String sCDKey) {
        this.sCDKey = sCDKey;
    }

    public int getIAwardGiftId() {
        return this.iAwardGiftId;
    }

    public void setIAwardGiftId(int iAwardGiftId) {
        this.iAwardGiftId = iAwardGiftId;
    }

    public int getIDeviceId() {
        return this.iDeviceId;
    }

    public void setIDeviceId(int iDeviceId) {
        this.iDeviceId = iDeviceId;
    }

    public int getBAchieve() {
        return this.bAchieve;
    }

    public void setBAchieve(int bAchieve) {
        this.bAchieve = bAchieve;
    }

    public int getIAwardIndex() {
        return this.iAwardIndex;
    }

    public void setIAwardIndex(int iAwardIndex) {
        this.iAwardIndex = iAwardIndex;
    }

    public String getSAwardName() {
        return this.sAwardName;
    }

    public void setSAwardName(String sAwardName) {
        this.sAwardName = sAwardName;
    }

    public long getLActCreateUid() {
        return this.lActCreateUid;
    }

    public void setLActCreateUid(long lActCreateUid) {
        this.lActCreateUid = lActCreateUid;
    }

    public String getSActCreateName() {
        return this.sActCreateName;
    }

    public void setSActCreateName(String sActCreateName) {
        this.sActCreateName = sActCreateName;
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        // Identity returns true at once. The getClass test, unlike instanceof, makes an instance
        // of any subclass unequal to an instance of this class.
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        InteractiveGiftAwardInfo other = (InteractiveGiftAwardInfo) obj;
        // All seventeen fields are paired in declaration order, each pair through JceUtil.a. The
        // && chain stops at the first false result and the method returns false.
        if (JceUtil.a(this.lSeqId, other.lSeqId) && JceUtil.a(this.sOrderId, other.sOrderId) && JceUtil.a(this.lAwardUid, other.lAwardUid) && JceUtil.a(this.sAwardNickName, other.sAwardNickName) && JceUtil.a(this.sAwardAvatarUrl, other.sAwardAvatarUrl) && JceUtil.a(this.iAwardId, other.iAwardId) && JceUtil.a(this.iAwardType, other.iAwardType) && JceUtil.a(this.sAwardNameLang, other.sAwardNameLang) && JceUtil.a(this.iAwardCount, other.iAwardCount) && JceUtil.a(this.sCDKey, other.sCDKey) && JceUtil.a(this.iAwardGiftId, other.iAwardGiftId) && JceUtil.a(this.iDeviceId, other.iDeviceId) && JceUtil.a(this.bAchieve, other.bAchieve) && JceUtil.a(this.iAwardIndex, other.iAwardIndex) && JceUtil.a(this.sAwardName, other.sAwardName) && JceUtil.a(this.lActCreateUid, other.lActCreateUid) && JceUtil.a(this.sActCreateName, other.sActCreateName)) {
            return true;
        }
        return false;
    }

    @Override // java.lang.Object
    public int hashCode() {
        // Uses the same seventeen fields in the same order as equals. Each field becomes an int
        // through JceUtil.a, and Arrays.hashCode folds them by starting at 1 and taking 31*h +
        // value for each element.
        return Arrays.hashCode(new int[]{JceUtil.a(this.lSeqId), JceUtil.a(this.sOrderId), JceUtil.a(this.lAwardUid), JceUtil.a(this.sAwardNickName), JceUtil.a(this.sAwardAvatarUrl), JceUtil.a(this.iAwardId), JceUtil.a(this.iAwardType), JceUtil.a(this.sAwardNameLang), JceUtil.a(this.iAwardCount), JceUtil.a(this.sCDKey), JceUtil.a(this.iAwardGiftId), JceUtil.a(this.iDeviceId), JceUtil.a(this.bAchieve), JceUtil.a(this.iAwardIndex), JceUtil.a(this.sAwardName), JceUtil.a(this.lActCreateUid), JceUtil.a(this.sActCreateName)});
    }

    @Override // java.lang.Object
    public Object clone() {
        try {
            // Object.clone makes a shallow copy. The numbers are copied, and both instances share
            // the same String objects, which cannot be changed.
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        // Numeric fields are written every time, even when they are zero. Each string is written
        // only when it is not null, so a null string leaves its tag out of the output.
        jceOutputStream.a(this.lSeqId, 0);
        String orderId = this.sOrderId;
        if (orderId != null) {
            jceOutputStream.c(orderId, 1);
        }
        jceOutputStream.a(this.lAwardUid, 2);
        String awardNickName = this.sAwardNickName;
        if (awardNickName != null) {
            jceOutputStream.c(awardNickName, 3);
        }
        String awardAvatarUrl = this.sAwardAvatarUrl;
        if (awardAvatarUrl != null) {
            jceOutputStream.c(awardAvatarUrl, 4);
        }
        jceOutputStream.a(this.iAwardId, 5);
        jceOutputStream.a(this.iAwardType, 6);
        String awardNameLang = this.sAwardNameLang;
        if (awardNameLang != null) {
            jceOutputStream.c(awardNameLang, 7);
        }
        jceOutputStream.a(this.iAwardCount, 8);
        String cdKey = this.sCDKey;
        if (cdKey != null) {
            jceOutputStream.c(cdKey, 9);
        }
        jceOutputStream.a(this.iAwardGiftId, 10);
        jceOutputStream.a(this.iDeviceId, 11);
        jceOutputStream.a(this.bAchieve, 12);
        jceOutputStream.a(this.iAwardIndex, 13);
        String awardName = this.sAwardName;
        if (awardName != null) {
            jceOutputStream.c(awardName, 14);
        }
        jceOutputStream.a(this.lActCreateUid, 15);
        String actCreateName = this.sActCreateName;
        if (actCreateName != null) {
            jceOutputStream.c(actCreateName, 16);
        }
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        // Reads tags 0 to 16 in the same order that writeTo emits them. Numeric reads pass the
        // field's current value along with the tag. String reads pass only the tag, and the
        // returned value replaces the field through its setter.
        setLSeqId(jceInputStream.a(this.lSeqId, 0, false));
        setSOrderId(jceInputStream.a(1, false));
        setLAwardUid(jceInputStream.a(this.lAwardUid, 2, false));
        setSAwardNickName(jceInputStream.a(3, false));
        setSAwardAvatarUrl(jceInputStream.a(4, false));
        setIAwardId(jceInputStream.a(this.iAwardId, 5, false));
        setIAwardType(jceInputStream.a(this.iAwardType, 6, false));
        setSAwardNameLang(jceInputStream.a(7, false));
        setIAwardCount(jceInputStream.a(this.iAwardCount, 8, false));
        setSCDKey(jceInputStream.a(9, false));
        setIAwardGiftId(jceInputStream.a(this.iAwardGiftId, 10, false));
        setIDeviceId(jceInputStream.a(this.iDeviceId, 11, false));
        setBAchieve(jceInputStream.a(this.bAchieve, 12, false));
        setIAwardIndex(jceInputStream.a(this.iAwardIndex, 13, false));
        setSAwardName(jceInputStream.a(14, false));
        setLActCreateUid(jceInputStream.a(this.lActCreateUid, 15, false));
        setSActCreateName(jceInputStream.a(16, false));
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder sb, int level) {
        // Gives sb and level to a new JceDisplayer, then hands it each field with its own name as
        // the label, in declaration order.
        JceDisplayer displayer = new JceDisplayer(sb, level);
        displayer.a(this.lSeqId, "lSeqId");
        displayer.a(this.sOrderId, "sOrderId");
        displayer.a(this.lAwardUid, "lAwardUid");
        displayer.a(this.sAwardNickName, "sAwardNickName");
        displayer.a(this.sAwardAvatarUrl, "sAwardAvatarUrl");
        displayer.a(this.iAwardId, "iAwardId");
        displayer.a(this.iAwardType, "iAwardType");
        displayer.a(this.sAwardNameLang, "sAwardNameLang");
        displayer.a(this.iAwardCount, "iAwardCount");
        displayer.a(this.sCDKey, "sCDKey");
        displayer.a(this.iAwardGiftId, "iAwardGiftId");
        displayer.a(this.iDeviceId, "iDeviceId");
        displayer.a(this.bAchieve, "bAchieve");
        displayer.a(this.iAwardIndex, "iAwardIndex");
        displayer.a(this.sAwardName, "sAwardName");
        displayer.a(this.lActCreateUid, "lActCreateUid");
        displayer.a(this.sActCreateName, "sActCreateName");
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        // Returns 0 because no file descriptors are carried; the Parcel holds only a byte array.
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel dest, int flags) {
        // Serializes through writeTo into a new JceOutputStream and writes the result as one byte
        // array, which fromParcel reads back with createByteArray. The flags argument is not used.
        JceOutputStream output = new JceOutputStream();
        writeTo(output);
        dest.writeByteArray(output.b());
    }

    public String fullClassName() {
        // Java name, matching this file's package and class. It is a literal, so it does not
        // change if the class is renamed.
        return "com.calnorel.wup.interactivegiftservant.InteractiveGiftAwardInfo";
    }

    public String className() {
        // A second fixed name in a dotted namespace form that differs from the Java package. Like
        // fullClassName, it is a constant string.
        return "Nimo.InteractiveGiftAwardInfo";
    }
}
