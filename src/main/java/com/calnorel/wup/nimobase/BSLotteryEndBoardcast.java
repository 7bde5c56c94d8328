/*
 * Carries thirteen values (seven numbers, five strings and a list of WinnerData) and moves them
 * three ways. writeTo and readFrom exchange them with Jce streams, pairing each field with a fixed
 * slot number from 0 to 12. display prints them through JceDisplayer. The Parcelable half wraps
 * the same Jce bytes in an Android Parcel: writeToParcel runs writeTo into a fresh output stream
 * and stores the bytes as one byte array, and CREATOR reads that array back into a new default
 * instance through readFrom, so both sides depend on the slot numbers staying the same. The static
 * cache_vWinners list is shared by every instance and is filled once, on the first readFrom.
 */
package com.calnorel.wup.nimobase;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class BSLotteryEndBoardcast extends JceStruct implements Parcelable, Cloneable {
    public long lRoomId = 0L;
    public int iCreaterType = 0;
    public int iEventType = 0;
    //抽奖类型
    public int iAwardType = 0;
    //主播ID
    public long lAnchorUid = 0L;
    //奖金
    public long lAwardAmount = 0L;
    //中奖人数
    public int iPeopleCount = 0;
    //公屏文案
    public String sBulletContent = "";
    //奖品描述
    public String sCustomAwardDesc = "";
    //联系方式描述文案
    public String sCustomAwardContact = "";
    //分享文案
    public String sShareContent = "";
    //分享文案
    public String sMutiLangShareContent = "";
    /**
     * Starts null, unlike the string fields; writeTo skips slot 12 while it is null, and a
     * default-constructed instance keeps it null.
     */
    public ArrayList<com.calnorel.wup.nimobase.WinnerData> vWinners = null;

    /**
     * Calls each setter with the field's own initializer value, so a new instance holds 0 for
     * numbers, empty strings and a null winner list.
     */
    public BSLotteryEndBoardcast() {
        this.setLRoomId(this.lRoomId);
        this.setICreaterType(this.iCreaterType);
        this.setIEventType(this.iEventType);
        this.setIAwardType(this.iAwardType);
        this.setLAnchorUid(this.lAnchorUid);
        this.setLAwardAmount(this.lAwardAmount);
        this.setIPeopleCount(this.iPeopleCount);
        this.setSBulletContent(this.sBulletContent);
        this.setSCustomAwardDesc(this.sCustomAwardDesc);
        this.setSCustomAwardContact(this.sCustomAwardContact);
        this.setSShareContent(this.sShareContent);
        this.setSMutiLangShareContent(this.sMutiLangShareContent);
        this.setVWinners(this.vWinners);
    }

    /**
     * Stores every argument as given through its setter; null strings or a null list are kept, and
     * writeTo later skips them.
     */
    public BSLotteryEndBoardcast(long lRoomId, int iCreaterType, int iEventType, int iAwardType, long lAnchorUid, long lAwardAmount, int iPeopleCount, String sBulletContent, String sCustomAwardDesc, String sCustomAwardContact, String sShareContent, String sMutiLangShareContent, ArrayList<com.calnorel.wup.nimobase.WinnerData> vWinners) {
        this.setLRoomId(lRoomId);
        this.setICreaterType(iCreaterType);
        this.setIEventType(iEventType);
        this.setIAwardType(iAwardType);
        this.setLAnchorUid(lAnchorUid);
        this.setLAwardAmount(lAwardAmount);
        this.setIPeopleCount(iPeopleCount);
        this.setSBulletContent(sBulletContent);
        this.setSCustomAwardDesc(sCustomAwardDesc);
        this.setSCustomAwardContact(sCustomAwardContact);
        this.setSShareContent(sShareContent);
        this.setSMutiLangShareContent(sMutiLangShareContent);
        this.setVWinners(vWinners);
    }

    public long getLRoomId() {
        return lRoomId;
    }

    public void setLRoomId(long lRoomId) {
        this.lRoomId = lRoomId;
    }

    public int getICreaterType() {
        return iCreaterType;
    }

    public void setICreaterType(int iCreaterType) {
        this.iCreaterType = iCreaterType;
    }

    public int getIEventType() {
        return iEventType;
    }

    public void setIEventType(int iEventType) {
        this.iEventType = iEventType;
    }

    public int getIAwardType() {
        return iAwardType;
    }

    public void setIAwardType(int iAwardType) {
        this.iAwardType = iAwardType;
    }

    public long getLAnchorUid() {
        return lAnchorUid;
    }

    public void setLAnchorUid(long lAnchorUid) {
        this.lAnchorUid = lAnchorUid;
    }

    public long getLAwardAmount() {
        return lAwardAmount;
    }

    public void setLAwardAmount(long lAwardAmount) {
        this.lAwardAmount = lAwardAmount;
    }

    public int getIPeopleCount() {
        return iPeopleCount;
    }

    public void setIPeopleCount(int iPeopleCount) {
        this.iPeopleCount = iPeopleCount;
    }

    public String getSBulletContent() {
        return sBulletContent;
    }

    public void setSBulletContent(String sBulletContent) {
        this.sBulletContent = sBulletContent;
    }

    public String getSCustomAwardDesc() {
        return sCustomAwardDesc;
    }

    public void setSCustomAwardDesc(String sCustomAwardDesc) {
        this.sCustomAwardDesc = sCustomAwardDesc;
    }

    public String getSCustomAwardContact() {
        return sCustomAwardContact;
    }

    public void setSCustomAwardContact(String sCustomAwardContact) {
        this.sCustomAwardContact = sCustomAwardContact;
    }

    public String getSShareContent() {
        return sShareContent;
    }

    public void setSShareContent(String sShareContent) {
        this.sShareContent = sShareContent;
    }

    public String getSMutiLangShareContent() {
        return sMutiLangShareContent;
    }

    public void setSMutiLangShareContent(String sMutiLangShareContent) {
        this.sMutiLangShareContent = sMutiLangShareContent;
    }

    public ArrayList<com.calnorel.wup.nimobase.WinnerData> getVWinners() {
        return vWinners;
    }

    public void setVWinners(ArrayList<com.calnorel.wup.nimobase.WinnerData> vWinners) {
        this.vWinners = vWinners;
    }

    /**
     * Requires the exact same runtime class, so a subclass instance never equals a plain one; then
     * compares all thirteen fields with JceUtil.a, stopping at the first mismatch.
     */
    public boolean equals(Object myObj) {
        if (this == myObj)
            return true;
        if (myObj == null || getClass() != myObj.getClass())
            return false;
        BSLotteryEndBoardcast other = (BSLotteryEndBoardcast) myObj;
        return (JceUtil.a(lRoomId, other.lRoomId) && JceUtil.a(iCreaterType, other.iCreaterType) && JceUtil.a(iEventType, other.iEventType) && JceUtil.a(iAwardType, other.iAwardType) && JceUtil.a(lAnchorUid, other.lAnchorUid) && JceUtil.a(lAwardAmount, other.lAwardAmount) && JceUtil.a(iPeopleCount, other.iPeopleCount) && JceUtil.a(sBulletContent, other.sBulletContent) && JceUtil.a(sCustomAwardDesc, other.sCustomAwardDesc) && JceUtil.a(sCustomAwardContact, other.sCustomAwardContact) && JceUtil.a(sShareContent, other.sShareContent) && JceUtil.a(sMutiLangShareContent, other.sMutiLangShareContent) && JceUtil.a(vWinners, other.vWinners));
    }

    public int hashCode() {
        // Holds one slot per field in the same order as equals, so objects that are equal feed the
        // same thirteen values into Arrays.hashCode.
        int[] result = new int[13];
        result[0] = JceUtil.a(lRoomId);
        result[1] = JceUtil.a(iCreaterType);
        result[2] = JceUtil.a(iEventType);
        result[3] = JceUtil.a(iAwardType);
        result[4] = JceUtil.a(lAnchorUid);
        result[5] = JceUtil.a(lAwardAmount);
        result[6] = JceUtil.a(iPeopleCount);
        result[7] = JceUtil.a(sBulletContent);
        result[8] = JceUtil.a(sCustomAwardDesc);
        result[9] = JceUtil.a(sCustomAwardContact);
        result[10] = JceUtil.a(sShareContent);
        result[11] = JceUtil.a(sMutiLangShareContent);
        result[12] = JceUtil.a(vWinners);
        return Arrays.hashCode(result);
    }

    /**
     * A CloneNotSupportedException from super.clone is swallowed, and the method then returns null
     * instead of a copy.
     */
    public Object clone() {
        Object ret = null;
        try {
            ret = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return ret;
    }


    /**
     * The seven number fields are always written to slots 0 to 6; the five strings (slots 7 to 11)
     * and the list (slot 12) are written only when not null.
     */
    public void writeTo(JceOutputStream oos) {
        oos.a(lRoomId, 0);
        oos.a(iCreaterType, 1);
        oos.a(iEventType, 2);
        oos.a(iAwardType, 3);
        oos.a(lAnchorUid, 4);
        oos.a(lAwardAmount, 5);
        oos.a(iPeopleCount, 6);
        if (null != sBulletContent) {
            oos.c(sBulletContent, 7);
        }
        if (null != sCustomAwardDesc) {
            oos.c(sCustomAwardDesc, 8);
        }
        if (null != sCustomAwardContact) {
            oos.c(sCustomAwardContact, 9);
        }
        if (null != sShareContent) {
            oos.c(sShareContent, 10);
        }
        if (null != sMutiLangShareContent) {
            oos.c(sMutiLangShareContent, 11);
        }
        if (null != vWinners) {
            oos.a(vWinners, 12);
        }
    }

    // sample list that tells readFrom the element type of vWinners
    static ArrayList<com.calnorel.wup.nimobase.WinnerData> cache_vWinners;


    /**
     * Reads each field back with the same slot number writeTo used; the number fields also pass
     * their current value along with the slot, and every result goes through the setter.
     */
    public void readFrom(JceInputStream iis) {
        setLRoomId(iis.a(lRoomId, 0, false));
        setICreaterType(iis.a(iCreaterType, 1, false));
        setIEventType(iis.a(iEventType, 2, false));
        setIAwardType(iis.a(iAwardType, 3, false));
        setLAnchorUid(iis.a(lAnchorUid, 4, false));
        setLAwardAmount(iis.a(lAwardAmount, 5, false));
        setIPeopleCount(iis.a(iPeopleCount, 6, false));
        setSBulletContent(iis.a(7, false));
        setSCustomAwardDesc(iis.a(8, false));
        setSCustomAwardContact(iis.a(9, false));
        setSShareContent(iis.a(10, false));
        setSMutiLangShareContent(iis.a(11, false));
        // Built on the first call and then reused by every later readFrom on any instance; it
        // holds a single WinnerData made by the no-arg constructor.
        if (null == cache_vWinners) {
            cache_vWinners = new ArrayList<com.calnorel.wup.nimobase.WinnerData>();
            com.calnorel.wup.nimobase.WinnerData tmp_vWinners = new com.calnorel.wup.nimobase.WinnerData();
            cache_vWinners.add(tmp_vWinners);
        }
        // The returned object is cast to the list type and stored through setVWinners; the cached
        // list is only passed in, never assigned to the field.
        setVWinners((ArrayList<com.calnorel.wup.nimobase.WinnerData>) iis.a(cache_vWinners, 12, false));
    }


    /**
     * Prints the fields in declaration order at the given nesting level, each labeled with its
     * Java field name.
     */
    public void display(StringBuilder sb, int level) {
        JceDisplayer _ds = new JceDisplayer(sb,level);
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
        _ds.a(vWinners, "vWinners");
    }

    /**
     * Returns a dotted name whose prefix differs from the Java package that fullClassName gives.
     */
    public String className() {
        return "Nimo.BSLotteryEndBoardcast";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimobase.BSLotteryEndBoardcast";
    }

    public static final Creator<BSLotteryEndBoardcast> CREATOR = new Creator<BSLotteryEndBoardcast>() {
        @Override
        public BSLotteryEndBoardcast createFromParcel(Parcel p) {
            return readParcel(p);
        }

        @Override
        public BSLotteryEndBoardcast[] newArray(int size) {
            return createArray(size);
        }

        // Rebuilds an instance from the single byte array that writeToParcel stored: the bytes go
        // into a new JceInputStream, and readFrom fills a default-constructed object.
        public BSLotteryEndBoardcast readParcel(Parcel p) {
            byte[] data = p.createByteArray();
            JceInputStream ss = new JceInputStream();
            ss.a(data);
            BSLotteryEndBoardcast ret = new BSLotteryEndBoardcast();
            ret.readFrom(ss);
            return ret;
        }

        // Returns an array of the requested size with every slot null.
        public BSLotteryEndBoardcast[] createArray(int size) {
            return new BSLotteryEndBoardcast[size];
        }
    };

    /**
     * Returns 0 because the parcel carries only a byte array and no file descriptors.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * Ignores flags; the whole object is serialized through writeTo and written as one byte array,
     * which CREATOR.readParcel reads back with createByteArray.
     */
    public void writeToParcel(Parcel p, int flags) {
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
        p.writeByteArray(os.b());
    }
}
