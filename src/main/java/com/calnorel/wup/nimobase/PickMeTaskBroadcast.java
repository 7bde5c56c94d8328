/*
 * Carries a seven-field broadcast message and converts it between the JCE binary format and
 * Android Parcels, in the same way as the start broadcast type. writeTo writes fields under tags 0
 * to 6, and readFrom reads them back through the setters using the same tags, so a change to one
 * must be matched in the other. Parcels carry the encoding as a single byte array, which CREATOR
 * feeds into readFrom on a new instance. Two static prototypes are made on the first read and
 * shared across instances; they decode the nested award and task structs.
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

public class PickMeTaskBroadcast extends JceStruct implements Parcelable, Cloneable {
    /**
     * Left null until the first readFrom call needs it, then shared by all instances.
     */
    static PMAwardInfo cache_tAwardInfo;
    static PMTaskInfo cache_tTaskInfo;
    /**
     * Declaration order differs from tag order. The tags are lEvtId 0, lRoomId 1, iEventType 2,
     * tAwardInfo 3, tTaskInfo 4, iWinnerNum 5 and iLeftTimeSec 6.
     */
    public long lEvtId = 0;
    public long lRoomId = 0;
    public PMAwardInfo tAwardInfo = null;
    public PMTaskInfo tTaskInfo = null;
    public int iEventType = 0;
    public int iLeftTimeSec = 0;
    public int iWinnerNum = 0;
    public static final Creator<PickMeTaskBroadcast> CREATOR = new Creator() {
        public Object createFromParcel(Parcel in) {
            return decodeTaskBroadcast(in);
        }

        public Object[] newArray(int size) {
            return newTaskBroadcastArray(size);
        }

        public PickMeTaskBroadcast decodeTaskBroadcast(Parcel in) {
            // Reads back the single array written by writeToParcel, so both sides must agree on
            // one array per object.
            byte[] temp = in.createByteArray();
            JceInputStream is = new JceInputStream();
            is.a(temp);
            PickMeTaskBroadcast result = new PickMeTaskBroadcast();
            result.readFrom(is);
            return result;
        }

        public PickMeTaskBroadcast[] newTaskBroadcastArray(int size) {
            return new PickMeTaskBroadcast[size];
        }
    };

    /**
     * Passes the initial values back through the setters, so a new instance has zero numbers and
     * null nested structs.
     */
    public PickMeTaskBroadcast() {
        setLEvtId(this.lEvtId);
        setLRoomId(this.lRoomId);
        setIEventType(this.iEventType);
        setTAwardInfo(this.tAwardInfo);
        setTTaskInfo(this.tTaskInfo);
        setIWinnerNum(this.iWinnerNum);
        setILeftTimeSec(this.iLeftTimeSec);
    }

    /**
     * Parameters are in tag order. Nothing is validated, and null nested structs are accepted and
     * later skipped by writeTo.
     */
    public PickMeTaskBroadcast(long lEvtId, long lRoomId, int iEventType, PMAwardInfo tAwardInfo, PMTaskInfo tTaskInfo, int iWinnerNum, int iLeftTimeSec) {
        setLEvtId(lEvtId);
        setLRoomId(lRoomId);
        setIEventType(iEventType);
        setTAwardInfo(tAwardInfo);
        setTTaskInfo(tTaskInfo);
        setIWinnerNum(iWinnerNum);
        setILeftTimeSec(iLeftTimeSec);
    }

    public long getLEvtId() {
        return this.lEvtId;
    }

    public void setLEvtId(long lEvtId) {
        this.lEvtId = lEvtId;
    }

    public long getLRoomId() {
        return this.lRoomId;
    }

    public void setLRoomId(long lRoomId) {
        this.lRoomId = lRoomId;
    }

    public int getIEventType() {
        return this.iEventType;
    }

    public void setIEventType(int iEventType) {
        this.iEventType = iEventType;
    }

    public PMAwardInfo getTAwardInfo() {
        return this.tAwardInfo;
    }

    public void setTAwardInfo(PMAwardInfo tAwardInfo) {
        this.tAwardInfo = tAwardInfo;
    }

    public PMTaskInfo getTTaskInfo() {
        return this.tTaskInfo;
    }

    public void setTTaskInfo(PMTaskInfo tTaskInfo) {
        this.tTaskInfo = tTaskInfo;
    }

    public int getIWinnerNum() {
        return this.iWinnerNum;
    }

    public void setIWinnerNum(int iWinnerNum) {
        this.iWinnerNum = iWinnerNum;
    }

    public int getILeftTimeSec() {
        return this.iLeftTimeSec;
    }

    public void setILeftTimeSec(int iLeftTimeSec) {
        this.iLeftTimeSec = iLeftTimeSec;
    }

    /**
     * Equal only for objects of exactly the same class whose seven fields all match under
     * JceUtil.a.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        PickMeTaskBroadcast r = (PickMeTaskBroadcast) o;
        if (!JceUtil.a(this.lEvtId, r.lEvtId) || !JceUtil.a(this.lRoomId, r.lRoomId) || !JceUtil.a(this.iEventType, r.iEventType) || !JceUtil.a(this.tAwardInfo, r.tAwardInfo) || !JceUtil.a(this.tTaskInfo, r.tTaskInfo) || !JceUtil.a(this.iWinnerNum, r.iWinnerNum) || !JceUtil.a(this.iLeftTimeSec, r.iLeftTimeSec)) {
            return false;
        }
        return true;
    }

    /**
     * Uses the same seven fields as equals, in the same order, so objects that equals matches get
     * the same hash.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.a(this.lEvtId), JceUtil.a(this.lRoomId), JceUtil.a(this.iEventType), JceUtil.a(this.tAwardInfo), JceUtil.a(this.tTaskInfo), JceUtil.a(this.iWinnerNum), JceUtil.a(this.iLeftTimeSec)});
    }

    /**
     * Returns null instead of throwing when super.clone raises CloneNotSupportedException.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException ex) {
            return null;
        }
    }

    /**
     * Numbers are written every time. Tags 3 and 4 are left out when their struct is null.
     */
    public void writeTo(JceOutputStream os) {
        os.a(this.lEvtId, 0);
        os.a(this.lRoomId, 1);
        os.a(this.iEventType, 2);
        if (this.tAwardInfo != null) {
            os.a(this.tAwardInfo, 3);
        }
        if (this.tTaskInfo != null) {
            os.a(this.tTaskInfo, 4);
        }
        os.a(this.iWinnerNum, 5);
        os.a(this.iLeftTimeSec, 6);
    }

    /**
     * Reads tags 0 to 6 in ascending order, passing each primitive field's current value with its
     * tag, and decodes tags 3 and 4 through the shared prototypes.
     */
    public void readFrom(JceInputStream is) {
        setLEvtId(is.a(this.lEvtId, 0, false));
        setLRoomId(is.a(this.lRoomId, 1, false));
        setIEventType(is.a(this.iEventType, 2, false));
        if (cache_tAwardInfo == null) {
            cache_tAwardInfo = new PMAwardInfo();
        }
        setTAwardInfo((PMAwardInfo) is.b(cache_tAwardInfo, 3, false));
        if (cache_tTaskInfo == null) {
            cache_tTaskInfo = new PMTaskInfo();
        }
        setTTaskInfo((PMTaskInfo) is.b(cache_tTaskInfo, 4, false));
        setIWinnerNum(is.a(this.iWinnerNum, 5, false));
        setILeftTimeSec(is.a(this.iLeftTimeSec, 6, false));
    }

    /**
     * Lists all seven fields by name, in tag order, at the given indent level.
     */
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(this.lEvtId, "lEvtId");
        _ds.a(this.lRoomId, "lRoomId");
        _ds.a(this.iEventType, "iEventType");
        _ds.a(this.tAwardInfo, "tAwardInfo");
        _ds.a(this.tTaskInfo, "tTaskInfo");
        _ds.a(this.iWinnerNum, "iWinnerNum");
        _ds.a(this.iLeftTimeSec, "iLeftTimeSec");
    }

    /**
     * Serializes through writeTo into one byte array. The flags argument is ignored.
     */
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
        dest.writeByteArray(os.b());
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Returns the fixed dotted struct name, while fullClassName gives the Java class path.
     */
    public String className() {
        return "Nimo.PickMeTaskBroadcast";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimobase.PickMeTaskBroadcast";
    }
}
