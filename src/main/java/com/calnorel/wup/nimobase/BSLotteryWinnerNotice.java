/*
 * Carries one lottery-winner notice as fifteen tagged fields and converts it to and from a Jce
 * stream and an Android Parcel. writeTo and readFrom handle the Jce form, using tags 0 to 14. The
 * Parcelable code reuses that pair: writeToParcel stores the serialized bytes as one byte array,
 * and CREATOR reads that array back and rebuilds the object through readFrom. equals and hashCode
 * cover the same fifteen fields, and display prints them by name. The tag numbers in writeTo and
 * readFrom must stay in step, because a tag is the only link between a written field and the field
 * it is read into.
 */
package com.calnorel.wup.nimobase;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

/**
 * 抽奖中奖通知
 */
public class BSLotteryWinnerNotice extends JceStruct implements Parcelable, Cloneable {
    /**
     * Rebuilds an instance from a Parcel written by writeToParcel. The Parcel holds only that
     * single byte array, so both sides must keep this layout.
     */
    public static final Creator<BSLotteryWinnerNotice> CREATOR = new Creator<BSLotteryWinnerNotice>() {

        public BSLotteryWinnerNotice createFromParcel(Parcel in) {
            // createByteArray reads back the array that writeByteArray stored in writeToParcel.
            byte[] bs = in.createByteArray();
            JceInputStream jii = new JceInputStream();
            jii.a(bs);
            BSLotteryWinnerNotice bssi = new BSLotteryWinnerNotice();
            // readFrom replaces the fields of the fresh instance from the stream, using the same
            // tag numbers that writeTo used.
            bssi.readFrom(jii);
            return bssi;
        }

        // Required by Parcelable for typed arrays; every slot of the new array starts as null.
        public BSLotteryWinnerNotice[] newArray(int len) {
            return new BSLotteryWinnerNotice[len];
        }

    };

    /**
     * Field initializers run before this body, so each setter here receives its field's declared
     * default, 0 for numbers and "" for strings. setLRoomId is handed the literal 0, which matches
     * its default.
     */
    public BSLotteryWinnerNotice() {

        setLRoomId(0);
        setICreaterType(iCreaterType);
        setIEventType(iEventType);
        setIAwardType(iAwardType);
        setLAnchorUid(lAnchorUid);
        setLAwardAmount(lAwardAmount);
        setIPeopleCount(iPeopleCount);
        setSBulletContent(sBulletContent);
        setSCustomAwardDesc(sCustomAwardDesc);
        setSCustomAwardContact(sCustomAwardContact);
        setSShareContent(sShareContent);
        setSMutiLangShareContent(sMutiLangShareContent);
        setLWinnerUid(lWinnerUid);
        setSAudienceGameID(sAudienceGameID);
        setSAudienceGamePassword(sAudienceGamePassword);

    }

    /**
     * Assigns all fifteen fields through their setters in tag order. Strings are stored as given,
     * so a null passed here is kept and later skipped by writeTo.
     */
    public BSLotteryWinnerNotice(long lRoomId, int iCreaterType, int iEventType, int iAwardType, long lAnchorUid, long lAwardAmount, int iPeopleCount, String sBulletContent, String sCustomAwardDesc, String sCustomAwardContact, String sShareContent, String sMutiLangShareContent, long lWinnerUid, String sAudienceGameID, String sAudienceGamePassword) {

        setLRoomId(lRoomId);
        setICreaterType(iCreaterType);
        setIEventType(iEventType);
        setIAwardType(iAwardType);
        setLAnchorUid(lAnchorUid);
        setLAwardAmount(lAwardAmount);
        setIPeopleCount(iPeopleCount);
        setSBulletContent(sBulletContent);
        setSCustomAwardDesc(sCustomAwardDesc);
        setSCustomAwardContact(sCustomAwardContact);
        setSShareContent(sShareContent);
        setSMutiLangShareContent(sMutiLangShareContent);
        setLWinnerUid(lWinnerUid);
        setSAudienceGameID(sAudienceGameID);
        setSAudienceGamePassword(sAudienceGamePassword);

    }

    /**
     * Returns a dotted name with the "Nimo" prefix, which is not the Java package path that
     * fullClassName returns.
     */
    public String className() {
        return "Nimo.BSLotteryWinnerNotice";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimobase.BSLotteryWinnerNotice";
    }

    /**
     * 直播间Id
     */
    public long lRoomId = 0;

    public long getLRoomId() {
        return lRoomId;
    }

    public void setLRoomId(long lRoomId) {
        this.lRoomId = lRoomId;
    }

    /**
     * 创建者类型
     */
    public int iCreaterType = 0;

    public int getICreaterType() {
        return iCreaterType;
    }

    public void setICreaterType(int iCreaterType) {
        this.iCreaterType = iCreaterType;
    }

    /**
     * 事件类型
     */
    public int iEventType = 0;

    public int getIEventType() {
        return iEventType;
    }

    public void setIEventType(int iEventType) {
        this.iEventType = iEventType;
    }

    /**
     * 奖励类型
     */
    public int iAwardType = 0;

    public int getIAwardType() {
        return iAwardType;
    }

    public void setIAwardType(int iAwardType) {
        this.iAwardType = iAwardType;
    }

    /**
     * 房间所属主播UID
     */
    public long lAnchorUid = 0;

    public long getLAnchorUid() {
        return lAnchorUid;
    }

    public void setLAnchorUid(long lAnchorUid) {
        this.lAnchorUid = lAnchorUid;
    }

    /**
     * 奖励数量或金额
     */
    public long lAwardAmount = 0;

    public long getLAwardAmount() {
        return lAwardAmount;
    }

    public void setLAwardAmount(long lAwardAmount) {
        this.lAwardAmount = lAwardAmount;
    }

    /**
     * 抽奖总人数
     */
    public int iPeopleCount = 0;

    public int getIPeopleCount() {
        return iPeopleCount;
    }

    public void setIPeopleCount(int iPeopleCount) {
        this.iPeopleCount = iPeopleCount;
    }

    /**
     * 抽奖弹幕
     */
    public String sBulletContent = "";

    public String getSBulletContent() {
        return sBulletContent;
    }

    public void setSBulletContent(String sBulletContent) {
        this.sBulletContent = sBulletContent;
    }

    /**
     * 自定义奖品描述
     */
    public String sCustomAwardDesc = "";
    public String getSCustomAwardDesc() {
        return sCustomAwardDesc;
    }

    public void setSCustomAwardDesc(String sCustomAwardDesc) {
        this.sCustomAwardDesc = sCustomAwardDesc;
    }

    /**
     * 自定义奖品联系方式
     */
    public String sCustomAwardContact = "";
    public String getSCustomAwardContact() {
        return sCustomAwardContact;
    }

    public void setSCustomAwardContact(String sCustomAwardContact) {
        this.sCustomAwardContact = sCustomAwardContact;
    }

    /**
     * 分享文案
     */
    public String sShareContent = "";

    public String getSShareContent() {
        return sShareContent;
    }
    public void setSShareContent(String sShareContent) {
        this.sShareContent = sShareContent;
    }

    /**
     * 多语言分享文案
     */
    public String sMutiLangShareContent = "";

    public String getSMutiLangShareContent() {
        return sMutiLangShareContent;
    }
    public void setSMutiLangShareContent(String sMutiLangShareContent) {
        this.sMutiLangShareContent = sMutiLangShareContent;
    }

    /**
     * 中奖者UID
     */
    public long lWinnerUid = 0;

    public long getLWinnerUid() {
        return lWinnerUid;
    }

    public void setLWinnerUid(long lWinnerUid) {
        this.lWinnerUid = lWinnerUid;
    }

    /**
     * 观众的游戏ID
     */
    public String sAudienceGameID = "";

    public String getSAudienceGameID() {
        return sAudienceGameID;
    }

    public void setSAudienceGameID(String sAudienceGameID) {
        this.sAudienceGameID = sAudienceGameID;
    }

    /**
     * 观众的游戏密码
     */
    public String sAudienceGamePassword = "";

    public String getSAudienceGamePassword() {
        return sAudienceGamePassword;
    }

    public void setSAudienceGamePassword(String sAudienceGamePassword) {
        this.sAudienceGamePassword = sAudienceGamePassword;
    }

    /**
     * Two notices are equal only when they share the exact class and every one of the fifteen
     * field pairs passes JceUtil.a. Because of the getClass check, a subclass instance never
     * equals a plain instance.
     */
    public boolean equals(Object obj) {
        if (this == obj)
            return true;

        if (null == obj || getClass() != obj.getClass())
            return false;

        BSLotteryWinnerNotice pojo = (BSLotteryWinnerNotice) obj;
        // The && chain stops at the first pair that fails, so the field order changes only how
        // much work is done, not the result.
        return JceUtil.a(lRoomId, pojo.lRoomId)
                && JceUtil.a(iCreaterType, pojo.iCreaterType)
                && JceUtil.a(iEventType, pojo.iEventType)
                && JceUtil.a(iAwardType, pojo.iAwardType)
                && JceUtil.a(lAnchorUid, pojo.lAnchorUid)
                && JceUtil.a(lAwardAmount, pojo.lAwardAmount)
                && JceUtil.a(iPeopleCount, pojo.iPeopleCount)
                && JceUtil.a(sBulletContent, pojo.sBulletContent)
                && JceUtil.a(sCustomAwardDesc, pojo.sCustomAwardDesc)
                && JceUtil.a(sCustomAwardContact, pojo.sCustomAwardContact)
                && JceUtil.a(sShareContent, pojo.sShareContent)
                && JceUtil.a(sMutiLangShareContent,pojo.sMutiLangShareContent)
                && JceUtil.a(lWinnerUid, pojo.lWinnerUid)
                && JceUtil.a(sAudienceGameID, pojo.sAudienceGameID)
                && JceUtil.a(sAudienceGamePassword, pojo.sAudienceGamePassword);
    }

    /**
     * Folds the fields in the same order as equals, starting from 1 and multiplying by 31 before
     * each add. After two fields ret is 961 + 31*h(lRoomId) + h(iCreaterType). A field added to
     * equals must be added here too, or equal objects could hash differently. int overflow wraps
     * silently.
     */
    public int hashCode() {
        int ret = 1;
        ret = 31 * ret + JceUtil.a(lRoomId);
        ret = 31 * ret + JceUtil.a(iCreaterType);
        ret = 31 * ret + JceUtil.a(iEventType);
        ret = 31 * ret + JceUtil.a(iAwardType);
        ret = 31 * ret + JceUtil.a(lAnchorUid);
        ret = 31 * ret + JceUtil.a(lAwardAmount);
        ret = 31 * ret + JceUtil.a(iPeopleCount);
        ret = 31 * ret + JceUtil.a(sBulletContent);
        ret = 31 * ret + JceUtil.a(sCustomAwardDesc);
        ret = 31 * ret + JceUtil.a(sCustomAwardContact);
        ret = 31 * ret + JceUtil.a(sShareContent);
        ret = 31 * ret + JceUtil.a(sMutiLangShareContent);
        ret = 31 * ret + JceUtil.a(lWinnerUid);
        ret = 31 * ret + JceUtil.a(sAudienceGameID);
        ret = 31 * ret + JceUtil.a(sAudienceGamePassword);
        return ret;
    }

    /**
     * Returns the result of super.clone, or null if that call throws CloneNotSupportedException,
     * so callers must handle a null result.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return o;
    }

    /**
     * Writes each field under a fixed tag from 0 to 14. Numbers are always written. Strings are
     * written only when non-null, so a null string leaves its tag out of the output.
     */
    public void writeTo(JceOutputStream _os) {
        _os.a(lRoomId, 0);
        _os.a(iCreaterType, 1);
        _os.a(iEventType, 2);
        _os.a(iAwardType, 3);
        _os.a(lAnchorUid,4);
        _os.a(lAwardAmount, 5);
        _os.a(iPeopleCount, 6);
        // A null sBulletContent produces no entry for tag 7 at all.
        if (null != sBulletContent) {
            _os.c(sBulletContent, 7);
        }

        if (null != sCustomAwardDesc) {
            _os.c(sCustomAwardDesc, 8);
        }

        if (null != sCustomAwardContact) {
            _os.c(sCustomAwardContact, 9);
        }

        if (null != sShareContent) {
            _os.c(sShareContent, 10);
        }

        if (null != sMutiLangShareContent) {
            _os.c(sMutiLangShareContent, 11);
        }

        // lWinnerUid is a number placed among the string tags, so it is written with no null
        // check.
        _os.a(lWinnerUid, 12);

        if (null != sAudienceGameID) {
            _os.c(sAudienceGameID, 13);
        }

        if (null != sAudienceGamePassword) {
            _os.c(sAudienceGamePassword, 14);
        }

    }

    /**
     * Reads the fields back under the same tags writeTo used. Each numeric call passes the field's
     * current value along with its tag, and each result goes through the matching setter.
     */
    public void readFrom(JceInputStream _is) {
        setLRoomId(_is.a(lRoomId, 0, false));
        setICreaterType(_is.a(iCreaterType, 1, false));
        setIEventType(_is.a(iEventType, 2, false));
        setIAwardType(_is.a(iAwardType, 3, false));
        setLAnchorUid(_is.a(lAnchorUid, 4, false));
        setLAwardAmount(_is.a(lAwardAmount, 5, false));
        setIPeopleCount(_is.a(iPeopleCount, 6, false));
        // String fields pass only the tag and no current value, unlike the numeric fields above.
        setSBulletContent(_is.a(7, false));
        setSCustomAwardDesc(_is.a(8, false));
        setSCustomAwardContact(_is.a(9, false));
        setSShareContent(_is.a(10,false));
        setSMutiLangShareContent(_is.a(11,false));
        setLWinnerUid(_is.a(lWinnerUid, 12, false));
        setSAudienceGameID(_is.a(13,false));
        setSAudienceGamePassword(_is.a(14,false));

    }

    /**
     * Appends each field with its name to the builder at the given nesting level, in tag order.
     */
    public void display(StringBuilder _os, int level) {
        JceDisplayer _ds = new JceDisplayer(_os, level);
        _ds.a(lRoomId, "lRoomId");
        _ds.a(iCreaterType, "iCreaterType");
        _ds.a(iEventType, "iEventType");
        _ds.a(iAwardType, "iAwardType");
        _ds.a(lAnchorUid, "lAnchorUid");
        _ds.a(lAwardAmount, "lAwardAmount");
        _ds.a(iPeopleCount, "iPeopleCount");
        _ds.a(sBulletContent, "sBulletContent");
        _ds.a(sCustomAwardDesc, "sCustomAwardDesc");
        _ds.a(sCustomAwardContact, "sCustomAwardContact");
        _ds.a(sShareContent, "sShareContent");
        _ds.a(sMutiLangShareContent, "sMutiLangShareContent");
        _ds.a(lWinnerUid, "lWinnerUid");
        _ds.a(sAudienceGameID, "sAudienceGameID");
        _ds.a(sAudienceGamePassword, "sAudienceGamePassword");

    }

    /**
     * 0 tells Android that the parcel holds no file descriptors or other special objects.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * Serializes through writeTo into a new JceOutputStream, then writes the bytes from _jos.b()
     * as one byte array, the exact form that createFromParcel expects.
     */
    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream _jos = new JceOutputStream();
        this.writeTo(_jos);
        byte[] bs = _jos.b();
        parcel.writeByteArray(bs);
    }

}
