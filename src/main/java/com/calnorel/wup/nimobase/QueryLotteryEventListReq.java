/*
 * Carries eighteen request fields: a user, event, room and anchor identifiers, four int codes, an
 * operator string, min and max bounds for start time, end time and duration, page size and page
 * number, and an integer list. It converts them to and from a Jce stream. writeTo and readFrom
 * address each field by the same tag, 0 to 17, so the two methods must be changed together.
 * Android parcels carry the struct as one byte array: writeToParcel encodes it with writeTo, and
 * CREATOR decodes it with readFrom into a fresh default instance. equals, hashCode and display all
 * walk the fields in that same tag order.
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

/**
 * Fields are public and also reachable through getters and setters that only assign, so any value
 * can be stored, including null or a negative number.
 */
public class QueryLotteryEventListReq extends JceStruct implements Parcelable, Cloneable {
    /**
     * Null by default, and writeTo leaves tag 0 out while it stays null.
     */
    public UserId user;
    /**
     * Starts as an empty string rather than null, so writeTo includes tag 1 unless a caller sets
     * it to null.
     */
    public String sEventId;
    public long lRoomId;
    public long lAnchorUid;
    public int iLanguageId;
    public int iAwardType;
    public int iEventStatus;
    public int iEventType;
    public String sOperator;
    /**
     * The six bounds are stored and sent as given, with no ordering enforced between a Min and its
     * Max; each defaults to 0.
     */
    public long lStartTimeMin;
    public long lStartTimeMax;
    public long lEndTimeMin;
    public long lEndTimeMax;
    public long lDurationMin;
    public long lDurationMax;
    /**
     * Primitive, so writeTo always emits tags 15 and 16, even for the default 0.
     */
    public int iPageSize;
    public int iCurrentPage;
    /**
     * Null by default, in which case tag 17 is absent from the encoded bytes.
     */
    public ArrayList<Integer> vCreaterType;
    /**
     * Pairs with writeToParcel: the byte array read with createByteArray goes into a new
     * JceInputStream, and readFrom fills a freshly constructed default instance.
     */
    public static final Creator<QueryLotteryEventListReq> CREATOR = new Creator<QueryLotteryEventListReq>() {
        public QueryLotteryEventListReq createFromParcel(Parcel parcel) {
            byte[] data = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.a(data);
            QueryLotteryEventListReq jceStruct = new QueryLotteryEventListReq();
            jceStruct.readFrom(jceInputStream);
            return jceStruct;
        }

        // Required by Parcelable.Creator; Java fills the new array with nulls.
        public QueryLotteryEventListReq[] newArray(int size) {
            return new QueryLotteryEventListReq[size];
        }
    };
    /**
     * Static, so one object serves all instances; readFrom creates it on its first call and passes
     * it with tag 0 on every read after that.
     */
    static UserId cache_user;
    /**
     * Static and shared like cache_user; readFrom builds it once as a one-element list holding
     * Integer 0.
     */
    static ArrayList<Integer> cache_vCreaterType;

    /**
     * Leaves strings empty, numbers zero, and the user and list null. The setters only assign, so
     * passing the fields' own values back changes nothing.
     */
    public QueryLotteryEventListReq() {
        this.user = null;
        this.sEventId = "";
        this.lRoomId = 0;
        this.lAnchorUid = 0;
        this.iLanguageId = 0;
        this.iAwardType = 0;
        this.iEventStatus = 0;
        this.iEventType = 0;
        this.sOperator = "";
        this.lStartTimeMin = 0;
        this.lStartTimeMax = 0;
        this.lEndTimeMin = 0;
        this.lEndTimeMax = 0;
        this.lDurationMin = 0;
        this.lDurationMax = 0;
        this.iPageSize = 0;
        this.iCurrentPage = 0;
        this.vCreaterType = null;
        setUser(this.user);
        setSEventId(this.sEventId);
        setLRoomId(this.lRoomId);
        setLAnchorUid(this.lAnchorUid);
        setILanguageId(this.iLanguageId);
        setIAwardType(this.iAwardType);
        setIEventStatus(this.iEventStatus);
        setIEventType(this.iEventType);
        setSOperator(this.sOperator);
        setLStartTimeMin(this.lStartTimeMin);
        setLStartTimeMax(this.lStartTimeMax);
        setLEndTimeMin(this.lEndTimeMin);
        setLEndTimeMax(this.lEndTimeMax);
        setLDurationMin(this.lDurationMin);
        setLDurationMax(this.lDurationMax);
        setIPageSize(this.iPageSize);
        setICurrentPage(this.iCurrentPage);
        setVCreaterType(this.vCreaterType);
    }

    /**
     * Assigns the defaults first, then copies each argument through its setter. The user and list
     * are kept by reference, so later changes the caller makes to them show in this object.
     */
    public QueryLotteryEventListReq(UserId user, String sEventId, long lRoomId, long lAnchorUid, int iLanguageId, int iAwardType, int iEventStatus, int iEventType, String sOperator, long lStartTimeMin, long lStartTimeMax, long lEndTimeMin, long lEndTimeMax, long lDurationMin, long lDurationMax, int iPageSize, int iCurrentPage, ArrayList<Integer> vCreaterType) {
        this.user = null;
        this.sEventId = "";
        this.lRoomId = 0;
        this.lAnchorUid = 0;
        this.iLanguageId = 0;
        this.iAwardType = 0;
        this.iEventStatus = 0;
        this.iEventType = 0;
        this.sOperator = "";
        this.lStartTimeMin = 0;
        this.lStartTimeMax = 0;
        this.lEndTimeMin = 0;
        this.lEndTimeMax = 0;
        this.lDurationMin = 0;
        this.lDurationMax = 0;
        this.iPageSize = 0;
        this.iCurrentPage = 0;
        this.vCreaterType = null;
        setUser(user);
        setSEventId(sEventId);
        setLRoomId(lRoomId);
        setLAnchorUid(lAnchorUid);
        setILanguageId(iLanguageId);
        setIAwardType(iAwardType);
        setIEventStatus(iEventStatus);
        setIEventType(iEventType);
        setSOperator(sOperator);
        setLStartTimeMin(lStartTimeMin);
        setLStartTimeMax(lStartTimeMax);
        setLEndTimeMin(lEndTimeMin);
        setLEndTimeMax(lEndTimeMax);
        setLDurationMin(lDurationMin);
        setLDurationMax(lDurationMax);
        setIPageSize(iPageSize);
        setICurrentPage(iCurrentPage);
        setVCreaterType(vCreaterType);
    }

    public UserId getUser() {
        return this.user;
    }

    public void setUser(UserId user) {
        this.user = user;
    }

    public String getSEventId() {
        return this.sEventId;
    }

    public void setSEventId(String sEventId) {
        this.sEventId = sEventId;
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

    public int getILanguageId() {
        return this.iLanguageId;
    }

    public void setILanguageId(int iLanguageId) {
        this.iLanguageId = iLanguageId;
    }

    public int getIAwardType() {
        return this.iAwardType;
    }

    public void setIAwardType(int iAwardType) {
        this.iAwardType = iAwardType;
    }

    public int getIEventStatus() {
        return this.iEventStatus;
    }

    public void setIEventStatus(int iEventStatus) {
        this.iEventStatus = iEventStatus;
    }

    public int getIEventType() {
        return this.iEventType;
    }

    public void setIEventType(int iEventType) {
        this.iEventType = iEventType;
    }

    public String getSOperator() {
        return this.sOperator;
    }

    public void setSOperator(String sOperator) {
        this.sOperator = sOperator;
    }

    public long getLStartTimeMin() {
        return this.lStartTimeMin;
    }

    public void setLStartTimeMin(long lStartTimeMin) {
        this.lStartTimeMin = lStartTimeMin;
    }

    public long getLStartTimeMax() {
        return this.lStartTimeMax;
    }

    public void setLStartTimeMax(long lStartTimeMax) {
        this.lStartTimeMax = lStartTimeMax;
    }

    public long getLEndTimeMin() {
        return this.lEndTimeMin;
    }

    public void setLEndTimeMin(long lEndTimeMin) {
        this.lEndTimeMin = lEndTimeMin;
    }

    public long getLEndTimeMax() {
        return this.lEndTimeMax;
    }

    public void setLEndTimeMax(long lEndTimeMax) {
        this.lEndTimeMax = lEndTimeMax;
    }

    public long getLDurationMin() {
        return this.lDurationMin;
    }

    public void setLDurationMin(long lDurationMin) {
        this.lDurationMin = lDurationMin;
    }

    public long getLDurationMax() {
        return this.lDurationMax;
    }

    public void setLDurationMax(long lDurationMax) {
        this.lDurationMax = lDurationMax;
    }

    public int getIPageSize() {
        return this.iPageSize;
    }

    public void setIPageSize(int iPageSize) {
        this.iPageSize = iPageSize;
    }

    public int getICurrentPage() {
        return this.iCurrentPage;
    }

    public void setICurrentPage(int iCurrentPage) {
        this.iCurrentPage = iCurrentPage;
    }

    public ArrayList<Integer> getVCreaterType() {
        return this.vCreaterType;
    }

    public void setVCreaterType(ArrayList<Integer> vCreaterType) {
        this.vCreaterType = vCreaterType;
    }

    /**
     * Requires the exact same runtime class, so a subclass instance never equals a base instance.
     * It then checks all eighteen fields in tag order with &&, stopping at the first mismatch.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        QueryLotteryEventListReq that = (QueryLotteryEventListReq) o;
        if (JceUtil.a(this.user, that.user) && JceUtil.a(this.sEventId, that.sEventId) && JceUtil.a(this.lRoomId, that.lRoomId) && JceUtil.a(this.lAnchorUid, that.lAnchorUid) && JceUtil.a(this.iLanguageId, that.iLanguageId) && JceUtil.a(this.iAwardType, that.iAwardType) && JceUtil.a(this.iEventStatus, that.iEventStatus) && JceUtil.a(this.iEventType, that.iEventType) && JceUtil.a(this.sOperator, that.sOperator) && JceUtil.a(this.lStartTimeMin, that.lStartTimeMin) && JceUtil.a(this.lStartTimeMax, that.lStartTimeMax) && JceUtil.a(this.lEndTimeMin, that.lEndTimeMin) && JceUtil.a(this.lEndTimeMax, that.lEndTimeMax) && JceUtil.a(this.lDurationMin, that.lDurationMin) && JceUtil.a(this.lDurationMax, that.lDurationMax) && JceUtil.a(this.iPageSize, that.iPageSize) && JceUtil.a(this.iCurrentPage, that.iCurrentPage) && JceUtil.a(this.vCreaterType, that.vCreaterType)) {
            return true;
        }
        return false;
    }

    /**
     * Builds one int per field, in the same order as equals, and hands the array to
     * Arrays.hashCode. That folds them as 31*h+x starting from 1, so reordering the entries
     * changes every hash.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.a(this.user), JceUtil.a(this.sEventId), JceUtil.a(this.lRoomId), JceUtil.a(this.lAnchorUid), JceUtil.a(this.iLanguageId), JceUtil.a(this.iAwardType), JceUtil.a(this.iEventStatus), JceUtil.a(this.iEventType), JceUtil.a(this.sOperator), JceUtil.a(this.lStartTimeMin), JceUtil.a(this.lStartTimeMax), JceUtil.a(this.lEndTimeMin), JceUtil.a(this.lEndTimeMax), JceUtil.a(this.lDurationMin), JceUtil.a(this.lDurationMax), JceUtil.a(this.iPageSize), JceUtil.a(this.iCurrentPage), JceUtil.a(this.vCreaterType)});
    }

    /**
     * Delegates to super.clone and returns null instead of throwing when
     * CloneNotSupportedException is raised, so callers must handle a null result.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    /**
     * Emits tags in ascending order, 0 to 17. The four reference fields, user, sEventId, sOperator
     * and vCreaterType, are skipped when null, while every primitive is written even when zero.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        if (this.user != null) {
            jceOutputStream.a(this.user, 0);
        }
        if (this.sEventId != null) {
            jceOutputStream.c(this.sEventId, 1);
        }
        jceOutputStream.a(this.lRoomId, 2);
        jceOutputStream.a(this.lAnchorUid, 3);
        jceOutputStream.a(this.iLanguageId, 4);
        jceOutputStream.a(this.iAwardType, 5);
        jceOutputStream.a(this.iEventStatus, 6);
        jceOutputStream.a(this.iEventType, 7);
        if (this.sOperator != null) {
            jceOutputStream.c(this.sOperator, 8);
        }
        jceOutputStream.a(this.lStartTimeMin, 9);
        jceOutputStream.a(this.lStartTimeMax, 10);
        jceOutputStream.a(this.lEndTimeMin, 11);
        jceOutputStream.a(this.lEndTimeMax, 12);
        jceOutputStream.a(this.lDurationMin, 13);
        jceOutputStream.a(this.lDurationMax, 14);
        jceOutputStream.a(this.iPageSize, 15);
        jceOutputStream.a(this.iCurrentPage, 16);
        if (this.vCreaterType != null) {
            jceOutputStream.a(this.vCreaterType, 17);
        }
    }

    /**
     * Must mirror writeTo tag by tag. Each primitive read passes the field's current value along
     * with its tag, and every result is stored through the matching setter.
     */
    public void readFrom(JceInputStream jceInputStream) {
        // Checked on every call, but the object is created only once; after that, reads from any
        // instance pass the same object.
        if (cache_user == null) {
            cache_user = new UserId();
        }
        setUser((UserId) jceInputStream.b(cache_user, 0, false));
        setSEventId(jceInputStream.a(1, false));
        setLRoomId(jceInputStream.a(this.lRoomId, 2, false));
        setLAnchorUid(jceInputStream.a(this.lAnchorUid, 3, false));
        setILanguageId(jceInputStream.a(this.iLanguageId, 4, false));
        setIAwardType(jceInputStream.a(this.iAwardType, 5, false));
        setIEventStatus(jceInputStream.a(this.iEventStatus, 6, false));
        setIEventType(jceInputStream.a(this.iEventType, 7, false));
        setSOperator(jceInputStream.a(8, false));
        setLStartTimeMin(jceInputStream.a(this.lStartTimeMin, 9, false));
        setLStartTimeMax(jceInputStream.a(this.lStartTimeMax, 10, false));
        setLEndTimeMin(jceInputStream.a(this.lEndTimeMin, 11, false));
        setLEndTimeMax(jceInputStream.a(this.lEndTimeMax, 12, false));
        setLDurationMin(jceInputStream.a(this.lDurationMin, 13, false));
        setLDurationMax(jceInputStream.a(this.lDurationMax, 14, false));
        setIPageSize(jceInputStream.a(this.iPageSize, 15, false));
        setICurrentPage(jceInputStream.a(this.iCurrentPage, 16, false));
        // The list is created with a single Integer 0 entry only the first time and kept for every
        // later read.
        if (cache_vCreaterType == null) {
            cache_vCreaterType = new ArrayList();
            cache_vCreaterType.add(Integer.valueOf(0));
        }
        setVCreaterType((ArrayList) jceInputStream.a(cache_vCreaterType, 17, false));
    }

    /**
     * Gives every field, labelled with its own name, to one JceDisplayer built over sb at the
     * given level, in tag order.
     */
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.a(this.user, "user");
        jceDisplayer.a(this.sEventId, "sEventId");
        jceDisplayer.a(this.lRoomId, "lRoomId");
        jceDisplayer.a(this.lAnchorUid, "lAnchorUid");
        jceDisplayer.a(this.iLanguageId, "iLanguageId");
        jceDisplayer.a(this.iAwardType, "iAwardType");
        jceDisplayer.a(this.iEventStatus, "iEventStatus");
        jceDisplayer.a(this.iEventType, "iEventType");
        jceDisplayer.a(this.sOperator, "sOperator");
        jceDisplayer.a(this.lStartTimeMin, "lStartTimeMin");
        jceDisplayer.a(this.lStartTimeMax, "lStartTimeMax");
        jceDisplayer.a(this.lEndTimeMin, "lEndTimeMin");
        jceDisplayer.a(this.lEndTimeMax, "lEndTimeMax");
        jceDisplayer.a(this.lDurationMin, "lDurationMin");
        jceDisplayer.a(this.lDurationMax, "lDurationMax");
        jceDisplayer.a(this.iPageSize, "iPageSize");
        jceDisplayer.a(this.iCurrentPage, "iCurrentPage");
        jceDisplayer.a(this.vCreaterType, "vCreaterType");
    }

    /**
     * 0 tells Android the parcel holds no file descriptors.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * Encodes the struct with writeTo into a new stream and writes the bytes as one array, the
     * form CREATOR reads back. The flags argument is not used.
     */
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        dest.writeByteArray(jceOutputStream.b());
    }

    /**
     * A dotted struct name kept separate from the Java class name returned by fullClassName.
     */
    public String className() {
        return "Nimo.QueryLotteryEventListReq";
    }

    /**
     * Must match this class's package and name, so moving or renaming the class means updating
     * this string.
     */
    public String fullClassName() {
        return "com.calnorel.wup.nimobase.QueryLotteryEventListReq";
    }
}
