/*
 * Holds the fifteen values of a gift-consume response and converts them to and from the JCE tagged
 * binary format. writeTo and readFrom pair each field with a fixed tag from 0 to 14 in declaration
 * order, so both methods and whatever decodes the bytes on the other side must agree on those
 * numbers. Parcel support reuses the same encoding: writeToParcel stores the writeTo bytes as one
 * byte array, and CREATOR reads that array back and decodes it with readFrom. equals, hashCode and
 * display walk the same fifteen fields in the same order.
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

/**
 * Instances are plain mutable holders: every field is public and the setters only assign, so a
 * string field can be set to null.
 */
public class GiftConsumeRsp extends JceStruct implements Parcelable, Cloneable
{

    /**
     * Creator<GiftConsumeRsp>
     */
    public static final Creator<GiftConsumeRsp> CREATOR = new Creator<GiftConsumeRsp>() {
        // Reverses writeToParcel by reading the single byte array that method wrote at the
        // parcel's current position. It hands the array to a fresh input stream, then lets
        // readFrom fill a default-constructed instance.
        public GiftConsumeRsp createFromParcel(Parcel p) {
            byte[] data = p.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.a(data);
            GiftConsumeRsp rsp = new GiftConsumeRsp();
            rsp.readFrom(_is);
            return rsp;
        }

        // Required by the Parcelable contract; the returned slots all start null.
        public GiftConsumeRsp[] newArray(int size) {
            return new GiftConsumeRsp[size];
        }
    };

    /**
     * Fields appear in tag order, so the first field is tag 0 and lRecipientId is tag 14 in
     * writeTo and readFrom.
     */
    public int iPayRespCode = 0;

    public int iItemType = 0;

    public int iItemCount = 0;

    /**
     * Text fields start as empty strings, not null. writeTo leaves a string out only when it is
     * null, so an empty string is still encoded under its tag.
     */
    public String strPayId = "";

    public String strPayConfirmUrl = "";

    public String strSendContent = "";

    /**
     * lPresenterUid and lRecipientId are the only 64-bit fields, and they go through the long
     * overloads of the stream and the displayer.
     */
    public long lPresenterUid = 0L;

    public String sExpand = "";

    public String strPayItemInfo = "";

    public int iPayType = 0;

    public int iComboScore = 0;

    public int iBPGiftRemainCount = 0;

    public int iMaxNum = 0;

    public String sTips = "";

    public long lRecipientId = 0L;

    /**
     * Leaves each field at its declared default, zero or an empty string, by passing those same
     * values through the setters.
     */
    public GiftConsumeRsp()
    {
        setIPayRespCode(iPayRespCode);
        setIItemType(iItemType);
        setIItemCount(iItemCount);
        setStrPayId(strPayId);
        setStrPayConfirmUrl(strPayConfirmUrl);
        setStrSendContent(strSendContent);
        setLPresenterUid(lPresenterUid);
        setSExpand(sExpand);
        setStrPayItemInfo(strPayItemInfo);
        setIPayType(iPayType);
        setIComboScore(iComboScore);
        setIBPGiftRemainCount(iBPGiftRemainCount);
        setIMaxNum(iMaxNum);
        setSTips(sTips);
        setLRecipientId(lRecipientId);
    }

    /**
     * Parameters follow tag order 0 to 14. Nothing is checked, so null strings are stored as given
     * and are then skipped by writeTo.
     */
    public GiftConsumeRsp(int iPayRespCode, int iItemType, int iItemCount, String strPayId, String strPayConfirmUrl,
                          String strSendContent, long lPresenterUid, String sExpand, String strPayItemInfo,
                          int iPayType, int iComboScore, int iBPGiftRemainCount, int iMaxNum, String sTips, long lRecipientId)
    {
        setIPayRespCode(iPayRespCode);
        setIItemType(iItemType);
        setIItemCount(iItemCount);
        setStrPayId(strPayId);
        setStrPayConfirmUrl(strPayConfirmUrl);
        setStrSendContent(strSendContent);
        setLPresenterUid(lPresenterUid);
        setSExpand(sExpand);
        setStrPayItemInfo(strPayItemInfo);
        setIPayType(iPayType);
        setIComboScore(iComboScore);
        setIBPGiftRemainCount(iBPGiftRemainCount);
        setIMaxNum(iMaxNum);
        setSTips(sTips);
        setLRecipientId(lRecipientId);
    }

    public int getIPayRespCode() {
        return this.iPayRespCode;
    }

    public void setIPayRespCode(int iPayRespCode) {
        this.iPayRespCode = iPayRespCode;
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

    public String getStrPayId() {
        return this.strPayId;
    }

    public void setStrPayId(String strPayId) {
        this.strPayId = strPayId;
    }

    public String getStrPayConfirmUrl() {
        return this.strPayConfirmUrl;
    }

    public void setStrPayConfirmUrl(String strPayConfirmUrl) {
        this.strPayConfirmUrl = strPayConfirmUrl;
    }

    public String getStrSendContent() {
        return this.strSendContent;
    }

    public void setStrSendContent(String strSendContent) {
        this.strSendContent = strSendContent;
    }

    public long getLPresenterUid() {
        return this.lPresenterUid;
    }

    public void setLPresenterUid(long lPresenterUid) {
        this.lPresenterUid = lPresenterUid;
    }

    public String getSExpand() {
        return this.sExpand;
    }

    public void setSExpand(String sExpand) {
        this.sExpand = sExpand;
    }

    public String getStrPayItemInfo() {
        return this.strPayItemInfo;
    }

    public void setStrPayItemInfo(String strPayItemInfo) {
        this.strPayItemInfo = strPayItemInfo;
    }

    public int getIPayType() {
        return this.iPayType;
    }

    public void setIPayType(int iPayType) {
        this.iPayType = iPayType;
    }

    public int getIComboScore() {
        return this.iComboScore;
    }

    public void setIComboScore(int iComboScore) {
        this.iComboScore = iComboScore;
    }

    public int getIBPGiftRemainCount() {
        return this.iBPGiftRemainCount;
    }

    public void setIBPGiftRemainCount(int iBPGiftRemainCount) {
        this.iBPGiftRemainCount = iBPGiftRemainCount;
    }

    public int getIMaxNum() {
        return this.iMaxNum;
    }

    public void setIMaxNum(int iMaxNum) {
        this.iMaxNum = iMaxNum;
    }

    public String getSTips() {
        return this.sTips;
    }

    public void setSTips(String sTips) {
        this.sTips = sTips;
    }

    public long getLRecipientId() {
        return this.lRecipientId;
    }

    public void setLRecipientId(long lRecipientId) {
        this.lRecipientId = lRecipientId;
    }

    /**
     * Two objects are equal only when both have exactly this class and all fifteen fields match
     * under JceUtil.a. A subclass instance never equals a GiftConsumeRsp.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o != null && getClass() == o.getClass()) {
            GiftConsumeRsp jceobj = (GiftConsumeRsp) o;
            return JceUtil.a(this.iPayRespCode, jceobj.iPayRespCode) && JceUtil.a(this.iItemType, jceobj.iItemType)
                    && JceUtil.a(this.iItemCount, jceobj.iItemCount)
                    && JceUtil.a(this.strPayId, jceobj.strPayId)
                    && JceUtil.a(this.strPayConfirmUrl, jceobj.strPayConfirmUrl)
                    && JceUtil.a(this.strSendContent, jceobj.strSendContent)
                    && JceUtil.a(this.lPresenterUid, jceobj.lPresenterUid)
                    && JceUtil.a(this.sExpand, jceobj.sExpand)
                    && JceUtil.a(this.strPayItemInfo, jceobj.strPayItemInfo)
                    && JceUtil.a(this.iPayType, jceobj.iPayType) && JceUtil.a(this.iComboScore, jceobj.iComboScore)
                    && JceUtil.a(this.iBPGiftRemainCount, jceobj.iBPGiftRemainCount)
                    && JceUtil.a(this.iMaxNum, jceobj.iMaxNum)
                    && JceUtil.a(this.sTips, jceobj.sTips)
                    && JceUtil.a(this.lRecipientId, jceobj.lRecipientId);
        }
        return false;
    }

    /**
     * Hashes each of the fifteen fields that equals compares and combines them with
     * Arrays.hashCode, so equal objects get equal hashes.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.a(this.iPayRespCode), JceUtil.a(this.iItemType),
                JceUtil.a(this.iItemCount), JceUtil.a(this.strPayId), JceUtil.a(this.strPayConfirmUrl),
                JceUtil.a(this.strSendContent), JceUtil.a(this.lPresenterUid), JceUtil.a(this.sExpand),
                JceUtil.a(this.strPayItemInfo), JceUtil.a(this.iPayType), JceUtil.a(this.iComboScore),
                JceUtil.a(this.iBPGiftRemainCount), JceUtil.a(this.iMaxNum), JceUtil.a(this.sTips),
                JceUtil.a(this.lRecipientId)});
    }

    /**
     * Object.clone makes a field-by-field copy. Because the class implements Cloneable the catch
     * is not expected to run, but if it did, null would be returned.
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
     * Numeric fields are always written under their tag, while a string is written only when it is
     * non-null. The tag numbers here must match those used in readFrom.
     */
    public void writeTo(JceOutputStream _os) {
        _os.a(this.iPayRespCode, 0);
        _os.a(this.iItemType, 1);
        _os.a(this.iItemCount, 2);
        if (this.strPayId != null)
            _os.c(this.strPayId, 3);
        if (this.strPayConfirmUrl != null)
            _os.c(this.strPayConfirmUrl, 4);
        if (this.strSendContent != null)
            _os.c(this.strSendContent, 5);
        _os.a(this.lPresenterUid, 6);
        if (this.sExpand != null)
            _os.c(this.sExpand, 7);
        if (this.strPayItemInfo != null)
            _os.c(this.strPayItemInfo, 8);
        _os.a(this.iPayType, 9);
        _os.a(this.iComboScore, 10);
        _os.a(this.iBPGiftRemainCount, 11);
        _os.a(this.iMaxNum, 12);
        if (this.sTips != null)
            _os.c(this.sTips, 13);
        _os.a(this.lRecipientId, 14);
    }

    /**
     * Each numeric read passes the field's current value together with false, so a missing tag
     * leaves that value in place. The reads follow the same tag order as writeTo.
     */
    public void readFrom(JceInputStream _is) {
        setIPayRespCode(_is.a(this.iPayRespCode, 0, false));
        setIItemType(_is.a(this.iItemType, 1, false));
        setIItemCount(_is.a(this.iItemCount, 2, false));
        // String reads take no fallback value, unlike the numeric reads, so the field takes
        // whatever the stream returns for an absent tag instead of keeping its empty default.
        setStrPayId(_is.a(3, false));
        setStrPayConfirmUrl(_is.a(4, false));
        setStrSendContent(_is.a(5, false));
        setLPresenterUid(_is.a(this.lPresenterUid, 6, false));
        setSExpand(_is.a(7, false));
        setStrPayItemInfo(_is.a(8, false));
        setIPayType(_is.a(this.iPayType, 9, false));
        setIComboScore(_is.a(this.iComboScore, 10, false));
        setIBPGiftRemainCount(_is.a(this.iBPGiftRemainCount, 11, false));
        setIMaxNum(_is.a(this.iMaxNum, 12, false));
        setSTips(_is.a(13, false));
        setLRecipientId(_is.a(this.lRecipientId, 14, false));
    }

    /**
     * Appends every field with its name to the builder at the given nesting level, in tag order.
     */
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(this.iPayRespCode, "iPayRespCode");
        _ds.a(this.iItemType, "iItemType");
        _ds.a(this.iItemCount, "iItemCount");
        _ds.a(this.strPayId, "strPayId");
        _ds.a(this.strPayConfirmUrl, "strPayConfirmUrl");
        _ds.a(this.strSendContent, "strSendContent");
        _ds.a(this.lPresenterUid, "lPresenterUid");
        _ds.a(this.sExpand, "sExpand");
        _ds.a(this.strPayItemInfo, "strPayItemInfo");
        _ds.a(this.iPayType, "iPayType");
        _ds.a(this.iComboScore, "iComboScore");
        _ds.a(this.iBPGiftRemainCount, "iBPGiftRemainCount");
        _ds.a(this.iMaxNum, "iMaxNum");
        _ds.a(this.sTips, "sTips");
        _ds.a(this.lRecipientId, "lRecipientId");
    }

    /**
     * Returns 0 because the parcel holds only a byte array.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * Encodes with writeTo and writes the result as a single byte array, which is the layout
     * createFromParcel expects to read back.
     */
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        dest.writeByteArray(_os.b());
    }

    /**
     * Gives the struct's name in the JCE namespace; fullClassName below gives the Java class name.
     */
    public String className() {
        return "Nimo.GiftConsumeRsp";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimobase.GiftConsumeRsp";
    }
}
