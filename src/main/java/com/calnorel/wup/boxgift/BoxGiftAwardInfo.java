/*
 * Holds an award record of thirteen fields and carries them through writeTo and readFrom under the
 * numbers 0 to 12. Numbers 0 to 8 name the same fields as in BoxGiftAwardData, from lSeqId to
 * iAwardGiftId. From 9 on, the two classes differ: here 9 is iDeviceId, 10 bAchieve, 11
 * iAwardIndex and 12 sAwardName, whereas BoxGiftAwardData uses 9 and 10 for sAwardNick and
 * sAwardAvatarUrl. Any new field must take the same number in writeTo and readFrom.
 */
package com.calnorel.wup.boxgift;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class BoxGiftAwardInfo extends JceStruct implements Cloneable {
    /**
     * Starts true, unlike every other field here, which starts at 0 or the empty string, so a
     * default-constructed instance reports bAchieve as true.
     */
    public boolean bAchieve = true;
    public int iAwardCount = 0;
    public int iAwardGiftId = 0;
    public int iAwardId = 0;
    public int iAwardIndex = 0;
    public int iAwardType = 0;
    public int iDeviceId = 0;
    public long lAwardUid = 0;
    public String sAwardName = "";
    public String sAwardNameLang = "";
    public String sOrderId = "";
    public String sCDKey = "";
    public long lSeqId = 0;

    /**
     * Parameter order matches the write numbering 0 to 12; null strings are accepted and later
     * skipped by writeTo.
     */
    public BoxGiftAwardInfo(long lSeqId, String sOrderId, long lAwardUid, int iAwardId, int iAwardType, String sAwardNameLang, int iAwardCount, String sCDKey, int iAwardGiftId, int iDeviceId, boolean bAchieve, int iAwardIndex, String sAwardName) {
        this.lSeqId = lSeqId;
        this.sOrderId = sOrderId;
        this.lAwardUid = lAwardUid;
        this.iAwardId = iAwardId;
        this.iAwardType = iAwardType;
        this.sAwardNameLang = sAwardNameLang;
        this.iAwardCount = iAwardCount;
        this.sCDKey = sCDKey;
        this.iAwardGiftId = iAwardGiftId;
        this.iDeviceId = iDeviceId;
        this.bAchieve = bAchieve;
        this.iAwardIndex = iAwardIndex;
        this.sAwardName = sAwardName;
    }

    public BoxGiftAwardInfo() {
    }

    /**
     * Requires the exact same class and compares all thirteen fields, including bAchieve, so two
     * records that differ only in that flag are not equal.
     */
    public boolean equals(Object o) {
        boolean equal = true;
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        BoxGiftAwardInfo t = (BoxGiftAwardInfo) o;
        if (!JceUtil.a(this.lSeqId, t.lSeqId) || !JceUtil.a(this.sOrderId, t.sOrderId) || !JceUtil.a(this.lAwardUid, t.lAwardUid) || !JceUtil.a(this.iAwardId, t.iAwardId) || !JceUtil.a(this.iAwardType, t.iAwardType) || !JceUtil.a(this.sAwardNameLang, t.sAwardNameLang) || !JceUtil.a(this.iAwardCount, t.iAwardCount) || !JceUtil.a(this.sCDKey, t.sCDKey) || !JceUtil.a(this.iAwardGiftId, t.iAwardGiftId) || !JceUtil.a(this.iDeviceId, t.iDeviceId) || !JceUtil.a(this.bAchieve, t.bAchieve) || !JceUtil.a(this.iAwardIndex, t.iAwardIndex) || !JceUtil.a(this.sAwardName, t.sAwardName)) {
            equal = false;
        }
        return equal;
    }

    /**
     * Covers the same thirteen fields in the same order as equals.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.a(this.lSeqId), JceUtil.a(this.sOrderId), JceUtil.a(this.lAwardUid), JceUtil.a(this.iAwardId), JceUtil.a(this.iAwardType), JceUtil.a(this.sAwardNameLang), JceUtil.a(this.iAwardCount), JceUtil.a(this.sCDKey), JceUtil.a(this.iAwardGiftId), JceUtil.a(this.iDeviceId), JceUtil.a(this.bAchieve), JceUtil.a(this.iAwardIndex), JceUtil.a(this.sAwardName)});
    }

    public Object clone() {
        try {
            return (BoxGiftAwardInfo) super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    /**
     * The boolean bAchieve goes out under 10 through the same overloaded call as the numbers; the
     * four String fields are passed only when non-null.
     */
    public void writeTo(JceOutputStream _os) {
        _os.a(this.lSeqId, 0);
        if (this.sOrderId != null) {
            _os.c(this.sOrderId, 1);
        }
        _os.a(this.lAwardUid, 2);
        _os.a(this.iAwardId, 3);
        _os.a(this.iAwardType, 4);
        if (this.sAwardNameLang != null) {
            _os.c(this.sAwardNameLang, 5);
        }
        _os.a(this.iAwardCount, 6);
        if (this.sCDKey != null) {
            _os.c(this.sCDKey, 7);
        }
        _os.a(this.iAwardGiftId, 8);
        _os.a(this.iDeviceId, 9);
        _os.a(this.bAchieve, 10);
        _os.a(this.iAwardIndex, 11);
        if (this.sAwardName != null) {
            _os.c(this.sAwardName, 12);
        }
    }

    /**
     * Reads back in the order writeTo writes; bAchieve passes its current value, which is true for
     * a fresh instance, alongside number 10.
     */
    public void readFrom(JceInputStream _is) {
        this.lSeqId = _is.a(this.lSeqId, 0, false);
        this.sOrderId = _is.a(1, false);
        this.lAwardUid = _is.a(this.lAwardUid, 2, false);
        this.iAwardId = _is.a(this.iAwardId, 3, false);
        this.iAwardType = _is.a(this.iAwardType, 4, false);
        this.sAwardNameLang = _is.a(5, false);
        this.iAwardCount = _is.a(this.iAwardCount, 6, false);
        this.sCDKey = _is.a(7, false);
        this.iAwardGiftId = _is.a(this.iAwardGiftId, 8, false);
        this.iDeviceId = _is.a(this.iDeviceId, 9, false);
        this.bAchieve = _is.a(this.bAchieve, 10, false);
        this.iAwardIndex = _is.a(this.iAwardIndex, 11, false);
        this.sAwardName = _is.a(12, false);
    }

    /**
     * Output order follows the numbering, 0 through 12.
     */
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(this.lSeqId, "lSeqId");
        _ds.a(this.sOrderId, "sOrderId");
        _ds.a(this.lAwardUid, "lAwardUid");
        _ds.a(this.iAwardId, "iAwardId");
        _ds.a(this.iAwardType, "iAwardType");
        _ds.a(this.sAwardNameLang, "sAwardNameLang");
        _ds.a(this.iAwardCount, "iAwardCount");
        _ds.a(this.sCDKey, "sCDKey");
        _ds.a(this.iAwardGiftId, "iAwardGiftId");
        _ds.a(this.iDeviceId, "iDeviceId");
        _ds.a(this.bAchieve, "bAchieve");
        _ds.a(this.iAwardIndex, "iAwardIndex");
        _ds.a(this.sAwardName, "sAwardName");
    }

    /**
     * Returns a fixed short type name; fullClassName returns the qualified one.
     */
    public String className() {
        return "Nimo.BoxGiftAwardInfo";
    }

    public String fullClassName() {
        return "com.duowan.Nimo.BoxGiftAwardInfo";
    }
}
