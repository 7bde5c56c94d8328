/*
 * Describes one seat record: an id string, room and anchor ids, a WealthSeatSetting, a state code,
 * start and end time values and a list of WealthUserInfo, and converts it to and from JCE bytes.
 * writeTo and readFrom visit the eight fields in one order under indexes 0 to 7. The nested
 * setting and list entries are themselves JCE structs carried inside this one. writeToParcel and
 * CREATOR wrap the same encoding as one parcel byte array, so Parcel and JCE transport share a
 * format. equals, hashCode and display list the same eight fields.
 */
package com.calnorel.wup.wealthseatservant;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class WealthSeatDetailInfo extends JceStruct implements Parcelable, Cloneable {
    public String sWealthSeatId = "";
    public long lRoomId = 0;
    public long lAnchorUid = 0;
    public WealthSeatSetting tSettingInfo = null;
    public int iState = 0;
    public long lStartTimeSec = 0;
    public long lEndTimeSec = 0;
    /**
     * Null by default rather than empty; writeTo leaves it out while it stays null.
     */
    public ArrayList<WealthUserInfo> vWealthUserList = null;

    /**
     * Each setter receives the field's own initializer, so the result has an empty id, zeros in
     * every numeric field, and a null setting and list.
     */
    public WealthSeatDetailInfo() {
        setSWealthSeatId(this.sWealthSeatId);
        setLRoomId(this.lRoomId);
        setLAnchorUid(this.lAnchorUid);
        setTSettingInfo(this.tSettingInfo);
        setIState(this.iState);
        setLStartTimeSec(this.lStartTimeSec);
        setLEndTimeSec(this.lEndTimeSec);
        setVWealthUserList(this.vWealthUserList);
    }

    /**
     * The setting and the list are kept by reference, so later changes the caller makes to that
     * list show up in this object.
     */
    public WealthSeatDetailInfo(String sWealthSeatId, long lRoomId, long lAnchorUid, WealthSeatSetting tSettingInfo, int iState, long lStartTimeSec, long lEndTimeSec, ArrayList<WealthUserInfo> vWealthUserList) {
        setSWealthSeatId(sWealthSeatId);
        setLRoomId(lRoomId);
        setLAnchorUid(lAnchorUid);
        setTSettingInfo(tSettingInfo);
        setIState(iState);
        setLStartTimeSec(lStartTimeSec);
        setLEndTimeSec(lEndTimeSec);
        setVWealthUserList(vWealthUserList);
    }

    public String getSWealthSeatId() {
        return this.sWealthSeatId;
    }

    public void setSWealthSeatId(String sWealthSeatId) {
        this.sWealthSeatId = sWealthSeatId;
    }

    public long getLRoomId() {
        return this.lRoomId;
    }

    public void setLRoomId(long lRoomId) {
        this.lRoomId = lRoomId;
    }

    public long getLAnchorUid() {
        return this.lAnchorUid;
    }

    public void setLAnchorUid(long lAnchorUid) {
        this.lAnchorUid = lAnchorUid;
    }

    public WealthSeatSetting getTSettingInfo() {
        return this.tSettingInfo;
    }

    public void setTSettingInfo(WealthSeatSetting tSettingInfo) {
        this.tSettingInfo = tSettingInfo;
    }

    public int getIState() {
        return this.iState;
    }

    public void setIState(int iState) {
        this.iState = iState;
    }

    public long getLStartTimeSec() {
        return this.lStartTimeSec;
    }

    public void setLStartTimeSec(long lStartTimeSec) {
        this.lStartTimeSec = lStartTimeSec;
    }

    public long getLEndTimeSec() {
        return this.lEndTimeSec;
    }

    public void setLEndTimeSec(long lEndTimeSec) {
        this.lEndTimeSec = lEndTimeSec;
    }

    public ArrayList<WealthUserInfo> getVWealthUserList() {
        return this.vWealthUserList;
    }

    /**
     * Assigns the reference directly, so the caller and this object share one list.
     */
    public void setVWealthUserList(ArrayList<WealthUserInfo> vWealthUserList) {
        this.vWealthUserList = vWealthUserList;
    }

    /**
     * The getClass check rules out subclasses. Fields are then compared in declaration order and
     * the first mismatch ends the check; the (Object) casts select the Object-typed JceUtil
     * overload for the id and the list.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        WealthSeatDetailInfo other = (WealthSeatDetailInfo) o;
        if (!JceUtil.a((Object) this.sWealthSeatId, (Object) other.sWealthSeatId) || !JceUtil.a(this.lRoomId, other.lRoomId) || !JceUtil.a(this.lAnchorUid, other.lAnchorUid) || !JceUtil.a(this.tSettingInfo, other.tSettingInfo) || !JceUtil.a(this.iState, other.iState) || !JceUtil.a(this.lStartTimeSec, other.lStartTimeSec) || !JceUtil.a(this.lEndTimeSec, other.lEndTimeSec) || !JceUtil.a((Object) this.vWealthUserList, (Object) other.vWealthUserList)) {
            return false;
        }
        return true;
    }

    /**
     * One int per field, in the same order equals uses, combined with Arrays.hashCode; a field
     * added to equals belongs here too.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.a(this.sWealthSeatId), JceUtil.a(this.lRoomId), JceUtil.a(this.lAnchorUid), JceUtil.a(this.tSettingInfo), JceUtil.a(this.iState), JceUtil.a(this.lStartTimeSec), JceUtil.a(this.lEndTimeSec), JceUtil.a(this.vWealthUserList)});
    }

    /**
     * Yields null instead of throwing if super.clone raises CloneNotSupportedException.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    /**
     * sWealthSeatId, tSettingInfo and vWealthUserList are written only when non-null. The five
     * numeric fields are always written, so a room id of 0 is still encoded. The index for each
     * field must equal the one readFrom uses.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        if (this.sWealthSeatId != null) {
            jceOutputStream.c(this.sWealthSeatId, 0);
        }
        jceOutputStream.a(this.lRoomId, 1);
        jceOutputStream.a(this.lAnchorUid, 2);
        if (this.tSettingInfo != null) {
            jceOutputStream.a(this.tSettingInfo, 3);
        }
        jceOutputStream.a(this.iState, 4);
        jceOutputStream.a(this.lStartTimeSec, 5);
        jceOutputStream.a(this.lEndTimeSec, 6);
        if (this.vWealthUserList != null) {
            jceOutputStream.a(this.vWealthUserList, 7);
        }
    }

    /**
     * Static and shared by every instance: created on the first readFrom and reused by every later
     * one.
     */
    static WealthSeatSetting cache_tSettingInfo;
    static ArrayList<WealthUserInfo> cache_vWealthUserList;

    /**
     * Reads indexes 0 to 7 in order; each primitive read is passed the field's current value,
     * which is the initializer on an instance built by CREATOR.
     */
    public void readFrom(JceInputStream jceInputStream) {
        setSWealthSeatId(jceInputStream.a(0, false));
        setLRoomId(jceInputStream.a(this.lRoomId, 1, false));
        setLAnchorUid(jceInputStream.a(this.lAnchorUid, 2, false));
        if (cache_tSettingInfo == null) {
            cache_tSettingInfo = new WealthSeatSetting();
        }
        setTSettingInfo((WealthSeatSetting) jceInputStream.b(cache_tSettingInfo, 3, false));
        setIState(jceInputStream.a(this.iState, 4, false));
        setLStartTimeSec(jceInputStream.a(this.lStartTimeSec, 5, false));
        setLEndTimeSec(jceInputStream.a(this.lEndTimeSec, 6, false));
        // The list is built only once and holds a single WealthUserInfo, the element type the list
        // field declares. That same list object is then passed on every later read.
        if (cache_vWealthUserList == null) {
            cache_vWealthUserList = new ArrayList();
            cache_vWealthUserList.add(new WealthUserInfo());
        }
        // The result is cast to a raw ArrayList and stored without a type check as
        // ArrayList<WealthUserInfo>.
        setVWealthUserList((ArrayList) jceInputStream.a((Object) cache_vWealthUserList, 7, false));
    }

    /**
     * Emits the fields in declaration order, each labelled with its field name.
     */
    public void display(StringBuilder stringBuilder, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(stringBuilder, i);
        jceDisplayer.a(this.sWealthSeatId, "sWealthSeatId");
        jceDisplayer.a(this.lRoomId, "lRoomId");
        jceDisplayer.a(this.lAnchorUid, "lAnchorUid");
        jceDisplayer.a(this.tSettingInfo, "tSettingInfo");
        jceDisplayer.a(this.iState, "iState");
        jceDisplayer.a(this.lStartTimeSec, "lStartTimeSec");
        jceDisplayer.a(this.lEndTimeSec, "lEndTimeSec");
        jceDisplayer.a(this.vWealthUserList, "vWealthUserList");
    }

    public int describeContents() {
        return 0;
    }

    /**
     * The flags argument is not used; the parcel receives the JCE bytes from writeTo as one array.
     */
    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.b());
    }

    public String className() {
        return "Nimo.WealthSeatDetailInfo";
    }

    public String fullClassName() {
        return "com.calnorel.wup.wealthseatservant.WealthSeatDetailInfo";
    }

    /**
     * Reads back the single byte array written by writeToParcel, loads it into a new
     * JceInputStream and fills a freshly constructed instance through readFrom.
     */
    public static final Creator<WealthSeatDetailInfo> CREATOR = new Creator<WealthSeatDetailInfo>() {
        public WealthSeatDetailInfo createFromParcel(Parcel parcel) {
            return readFromParcel(parcel);
        }

        public WealthSeatDetailInfo[] newArray(int i) {
            return createArray(i);
        }

        public WealthSeatDetailInfo readFromParcel(Parcel parcel) {
            byte[] byteBuf = parcel.createByteArray();
            JceInputStream inputStream = new JceInputStream();
            inputStream.a(byteBuf);
            WealthSeatDetailInfo temp = new WealthSeatDetailInfo();
            temp.readFrom(inputStream);
            return temp;
        }

        public WealthSeatDetailInfo[] createArray(int size) {
            return new WealthSeatDetailInfo[size];
        }
    };
}
