/*
 * Holds one award entry: sequence id, order id, award uid, award id and type, award name, count,
 * sCDKey, gift id, nickname and avatar URL. writeTo and readFrom carry the fields under the
 * numbers 0 to 10, in constructor order, and must be changed together so that each number keeps
 * the same field. Unlike RewardGiftInfo, it has no Parcel support, and readFrom assigns fields
 * directly rather than through setters.
 */
package com.calnorel.wup.boxgift;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class BoxGiftAwardData extends JceStruct implements Cloneable {
    public int iAwardCount = 0;
    public int iAwardGiftId = 0;
    public int iAwardId = 0;
    public int iAwardType = 0;
    public long lAwardUid = 0;
    public String sAwardAvatarUrl = "";
    public String sAwardNameLang = "";
    public String sAwardNick = "";
    public String sOrderId = "";
    public String sCDKey = "";
    public long lSeqId = 0;

    /**
     * Arguments follow the numbering used by writeTo, from lSeqId at 0 through sAwardAvatarUrl at
     * 10, not the order in which the fields are declared; strings are stored as given, so a null
     * is kept and later skipped by writeTo.
     */
    public BoxGiftAwardData(long lSeqId, String sOrderId, long lAwardUid, int iAwardId, int iAwardType, String sAwardNameLang, int iAwardCount, String sCDKey, int iAwardGiftId, String sAwardNick, String sAwardAvatarUrl) {
        this.lSeqId = lSeqId;
        this.sOrderId = sOrderId;
        this.lAwardUid = lAwardUid;
        this.iAwardId = iAwardId;
        this.iAwardType = iAwardType;
        this.sAwardNameLang = sAwardNameLang;
        this.iAwardCount = iAwardCount;
        this.sCDKey = sCDKey;
        this.iAwardGiftId = iAwardGiftId;
        this.sAwardNick = sAwardNick;
        this.sAwardAvatarUrl = sAwardAvatarUrl;
    }

    /**
     * Leaves numeric fields at 0 and String fields at the empty string.
     */
    public BoxGiftAwardData() {
    }

    /**
     * Needs the exact same class and compares all eleven fields; any mismatch makes the result
     * false.
     */
    public boolean equals(Object o) {
        boolean equal = true;
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        BoxGiftAwardData t = (BoxGiftAwardData) o;
        if (!JceUtil.a(this.lSeqId, t.lSeqId) || !JceUtil.a(this.sOrderId, t.sOrderId) || !JceUtil.a(this.lAwardUid, t.lAwardUid) || !JceUtil.a(this.iAwardId, t.iAwardId) || !JceUtil.a(this.iAwardType, t.iAwardType) || !JceUtil.a(this.sAwardNameLang, t.sAwardNameLang) || !JceUtil.a(this.iAwardCount, t.iAwardCount) || !JceUtil.a(this.sCDKey, t.sCDKey) || !JceUtil.a(this.iAwardGiftId, t.iAwardGiftId) || !JceUtil.a(this.sAwardNick, t.sAwardNick) || !JceUtil.a(this.sAwardAvatarUrl, t.sAwardAvatarUrl)) {
            equal = false;
        }
        return equal;
    }

    /**
     * Uses the same eleven fields in the same order as equals.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.a(this.lSeqId), JceUtil.a(this.sOrderId), JceUtil.a(this.lAwardUid), JceUtil.a(this.iAwardId), JceUtil.a(this.iAwardType), JceUtil.a(this.sAwardNameLang), JceUtil.a(this.iAwardCount), JceUtil.a(this.sCDKey), JceUtil.a(this.iAwardGiftId), JceUtil.a(this.sAwardNick), JceUtil.a(this.sAwardAvatarUrl)});
    }

    public Object clone() {
        try {
            return (BoxGiftAwardData) super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    /**
     * Numeric fields are always passed; each of the five String fields is passed only when
     * non-null, so a null sOrderId, for example, means nothing is passed under number 1.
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
        if (this.sAwardNick != null) {
            _os.c(this.sAwardNick, 9);
        }
        if (this.sAwardAvatarUrl != null) {
            _os.c(this.sAwardAvatarUrl, 10);
        }
    }

    /**
     * Mirrors writeTo number for number; numeric reads pass the current value with the number,
     * while String reads pass only the number, so every String field is replaced by whatever the
     * stream returns.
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
        this.sAwardNick = _is.a(9, false);
        this.sAwardAvatarUrl = _is.a(10, false);
    }

    /**
     * Lists fields in the same 0 to 10 order as writeTo, each labelled with its field name.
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
        _ds.a(this.sAwardNick, "sAwardNick");
        _ds.a(this.sAwardAvatarUrl, "sAwardAvatarUrl");
    }

    /**
     * Returns a fixed short type name; fullClassName below returns the qualified one.
     */
    public String className() {
        return "Nimo.BoxGiftAwardData";
    }

    public String fullClassName() {
        return "com.duowan.Nimo.BoxGiftAwardData";
    }
}
