/*
 * Holds one broadcast message of fourteen fields and converts it between the JCE binary format and
 * Android Parcels. writeTo emits each field under a fixed numeric tag from 0 to 13, and readFrom
 * reads the same tags back through the setters, so the two methods must keep the same tag for each
 * field. writeToParcel stores the encoded bytes as a single byte array, and CREATOR unpacks that
 * array into a JceInputStream and calls readFrom on a fresh instance. Three static prototype
 * objects are created on the first read and then shared by every instance; they are handed to the
 * input stream when the nested award, task and gift structs are decoded.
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

public class PickMeStartBroadcast extends JceStruct implements Parcelable, Cloneable {
    /**
     * Prototypes passed to JceInputStream.b in readFrom. Each stays null until readFrom first
     * needs it, then is reused by every later read on any instance.
     */
    static PMAwardInfo cache_tAwardInfo;
    static PMGiftInfo cache_tGiftInfo;
    static PMTaskInfo cache_tTaskInfo;
    /**
     * Fields are declared in a different order from their tags. The tag order is the one followed
     * by the full constructor, writeTo, readFrom, equals, hashCode and display.
     */
    public long lEndTimeSec = 0;
    public long lEvtId = 0;
    public long lRoomId = 0;
    public long lStartTimeSec = 0;
    public String sDefaultComment = "";
    public String sTitle = "";
    /**
     * Nested structs start null, and writeTo skips any of them that is still null.
     */
    public PMAwardInfo tAwardInfo = null;
    public PMGiftInfo tGiftInfo = null;
    public PMTaskInfo tTaskInfo = null;
    public int iCreateType = 0;
    public int iDuration = 0;
    public int iEventType = 0;
    public int iParticipant = 0;
    public int iWinnerNum = 0;
    /**
     * Rebuilds an instance from the byte array that writeToParcel stored. createFromParcel and
     * newArray delegate to the typed helpers below.
     */
    public static final Creator<PickMeStartBroadcast> CREATOR = new Creator() {
        public Object createFromParcel(Parcel in) {
            return decodeStartBroadcast(in);
        }

        public Object[] newArray(int size) {
            return newStartBroadcastArray(size);
        }

        public PickMeStartBroadcast decodeStartBroadcast(Parcel in) {
            // The parcel carries exactly one byte array holding the full JCE encoding, so it must
            // be read at the same position where writeToParcel wrote it.
            byte[] temp = in.createByteArray();
            JceInputStream is = new JceInputStream();
            is.a(temp);
            PickMeStartBroadcast result = new PickMeStartBroadcast();
            // readFrom runs on an instance fresh from the no-arg constructor, so the values it
            // passes alongside each primitive tag are the zero defaults.
            result.readFrom(is);
            return result;
        }

        public PickMeStartBroadcast[] newStartBroadcastArray(int size) {
            return new PickMeStartBroadcast[size];
        }
    };

    /**
     * Passes each field's own initial value back through its setter, so a new instance holds
     * zeros, empty strings and null nested structs.
     */
    public PickMeStartBroadcast() {
        setLEvtId(this.lEvtId);
        setLRoomId(this.lRoomId);
        setSTitle(this.sTitle);
        setIDuration(this.iDuration);
        setIEventType(this.iEventType);
        setICreateType(this.iCreateType);
        setIParticipant(this.iParticipant);
        setIWinnerNum(this.iWinnerNum);
        setTAwardInfo(this.tAwardInfo);
        setLStartTimeSec(this.lStartTimeSec);
        setLEndTimeSec(this.lEndTimeSec);
        setSDefaultComment(this.sDefaultComment);
        setTTaskInfo(this.tTaskInfo);
        setTGiftInfo(this.tGiftInfo);
    }

    /**
     * Arguments follow tag order from 0 to 13, not declaration order. Values are stored as given,
     * with no null or range checks.
     */
    public PickMeStartBroadcast(long lEvtId, long lRoomId, String sTitle, int iDuration, int iEventType, int iCreateType, int iParticipant, int iWinnerNum, PMAwardInfo tAwardInfo, long lStartTimeSec, long lEndTimeSec, String sDefaultComment, PMTaskInfo tTaskInfo, PMGiftInfo tGiftInfo) {
        setLEvtId(lEvtId);
        setLRoomId(lRoomId);
        setSTitle(sTitle);
        setIDuration(iDuration);
        setIEventType(iEventType);
        setICreateType(iCreateType);
        setIParticipant(iParticipant);
        setIWinnerNum(iWinnerNum);
        setTAwardInfo(tAwardInfo);
        setLStartTimeSec(lStartTimeSec);
        setLEndTimeSec(lEndTimeSec);
        setSDefaultComment(sDefaultComment);
        setTTaskInfo(tTaskInfo);
        setTGiftInfo(tGiftInfo);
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

    public String getSTitle() {
        return this.sTitle;
    }

    public void setSTitle(String sTitle) {
        this.sTitle = sTitle;
    }

    public int getIDuration() {
        return this.iDuration;
    }

    public void setIDuration(int iDuration) {
        this.iDuration = iDuration;
    }

    public int getIEventType() {
        return this.iEventType;
    }

    public void setIEventType(int iEventType) {
        this.iEventType = iEventType;
    }

    public int getICreateType() {
        return this.iCreateType;
    }

    public void setICreateType(int iCreateType) {
        this.iCreateType = iCreateType;
    }

    public int getIParticipant() {
        return this.iParticipant;
    }

    public void setIParticipant(int iParticipant) {
        this.iParticipant = iParticipant;
    }

    public int getIWinnerNum() {
        return this.iWinnerNum;
    }

    public void setIWinnerNum(int iWinnerNum) {
        this.iWinnerNum = iWinnerNum;
    }

    public PMAwardInfo getTAwardInfo() {
        return this.tAwardInfo;
    }

    public void setTAwardInfo(PMAwardInfo tAwardInfo) {
        this.tAwardInfo = tAwardInfo;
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

    public String getSDefaultComment() {
        return this.sDefaultComment;
    }

    public void setSDefaultComment(String sDefaultComment) {
        this.sDefaultComment = sDefaultComment;
    }

    public PMTaskInfo getTTaskInfo() {
        return this.tTaskInfo;
    }

    public void setTTaskInfo(PMTaskInfo tTaskInfo) {
        this.tTaskInfo = tTaskInfo;
    }

    public PMGiftInfo getTGiftInfo() {
        return this.tGiftInfo;
    }

    public void setTGiftInfo(PMGiftInfo tGiftInfo) {
        this.tGiftInfo = tGiftInfo;
    }

    /**
     * Two objects are equal only when they are of exactly the same class and all fourteen fields,
     * nested structs included, compare equal through JceUtil.a.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        PickMeStartBroadcast r = (PickMeStartBroadcast) o;
        if (!JceUtil.a(this.lEvtId, r.lEvtId) || !JceUtil.a(this.lRoomId, r.lRoomId) || !JceUtil.a(this.sTitle, r.sTitle) || !JceUtil.a(this.iDuration, r.iDuration) || !JceUtil.a(this.iEventType, r.iEventType) || !JceUtil.a(this.iCreateType, r.iCreateType) || !JceUtil.a(this.iParticipant, r.iParticipant) || !JceUtil.a(this.iWinnerNum, r.iWinnerNum) || !JceUtil.a(this.tAwardInfo, r.tAwardInfo) || !JceUtil.a(this.lStartTimeSec, r.lStartTimeSec) || !JceUtil.a(this.lEndTimeSec, r.lEndTimeSec) || !JceUtil.a(this.sDefaultComment, r.sDefaultComment) || !JceUtil.a(this.tTaskInfo, r.tTaskInfo) || !JceUtil.a(this.tGiftInfo, r.tGiftInfo)) {
            return false;
        }
        return true;
    }

    /**
     * Hashes the same fourteen fields, in the same order as equals, by folding their JceUtil.a
     * codes with Arrays.hashCode.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.a(this.lEvtId), JceUtil.a(this.lRoomId), JceUtil.a(this.sTitle), JceUtil.a(this.iDuration), JceUtil.a(this.iEventType), JceUtil.a(this.iCreateType), JceUtil.a(this.iParticipant), JceUtil.a(this.iWinnerNum), JceUtil.a(this.tAwardInfo), JceUtil.a(this.lStartTimeSec), JceUtil.a(this.lEndTimeSec), JceUtil.a(this.sDefaultComment), JceUtil.a(this.tTaskInfo), JceUtil.a(this.tGiftInfo)});
    }

    /**
     * Delegates to super.clone. If that throws CloneNotSupportedException, the method returns null
     * instead of propagating the exception.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException ex) {
            return null;
        }
    }

    /**
     * Primitive fields are always written. Strings and nested structs are written only when
     * non-null, so a null title leaves tag 2 out of the encoding rather than writing an empty
     * string.
     */
    public void writeTo(JceOutputStream os) {
        os.a(this.lEvtId, 0);
        os.a(this.lRoomId, 1);
        if (this.sTitle != null) {
            os.c(this.sTitle, 2);
        }
        os.a(this.iDuration, 3);
        os.a(this.iEventType, 4);
        os.a(this.iCreateType, 5);
        os.a(this.iParticipant, 6);
        os.a(this.iWinnerNum, 7);
        if (this.tAwardInfo != null) {
            os.a(this.tAwardInfo, 8);
        }
        os.a(this.lStartTimeSec, 9);
        os.a(this.lEndTimeSec, 10);
        if (this.sDefaultComment != null) {
            os.c(this.sDefaultComment, 11);
        }
        if (this.tTaskInfo != null) {
            os.a(this.tTaskInfo, 12);
        }
        if (this.tGiftInfo != null) {
            os.a(this.tGiftInfo, 13);
        }
    }

    /**
     * Reads tags in ascending order, passing each primitive field's current value with its tag and
     * false for every tag. The two string reads take only the tag and that flag.
     */
    public void readFrom(JceInputStream is) {
        setLEvtId(is.a(this.lEvtId, 0, false));
        setLRoomId(is.a(this.lRoomId, 1, false));
        setSTitle(is.a(2, false));
        setIDuration(is.a(this.iDuration, 3, false));
        setIEventType(is.a(this.iEventType, 4, false));
        setICreateType(is.a(this.iCreateType, 5, false));
        setIParticipant(is.a(this.iParticipant, 6, false));
        setIWinnerNum(is.a(this.iWinnerNum, 7, false));
        // The prototype is built once, on first use. It is handed to the stream to decode tag 8,
        // and the result is cast back to PMAwardInfo.
        if (cache_tAwardInfo == null) {
            cache_tAwardInfo = new PMAwardInfo();
        }
        setTAwardInfo((PMAwardInfo) is.b(cache_tAwardInfo, 8, false));
        setLStartTimeSec(is.a(this.lStartTimeSec, 9, false));
        setLEndTimeSec(is.a(this.lEndTimeSec, 10, false));
        setSDefaultComment(is.a(11, false));
        // Tag 12 is decoded through its own lazily created prototype, in the same way as tag 8.
        if (cache_tTaskInfo == null) {
            cache_tTaskInfo = new PMTaskInfo();
        }
        setTTaskInfo((PMTaskInfo) is.b(cache_tTaskInfo, 12, false));
        // Tag 13 is handled last, matching its position at the end of writeTo.
        if (cache_tGiftInfo == null) {
            cache_tGiftInfo = new PMGiftInfo();
        }
        setTGiftInfo((PMGiftInfo) is.b(cache_tGiftInfo, 13, false));
    }

    /**
     * Appends every field with its name to the builder at the given level, in tag order, nested
     * structs included.
     */
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(this.lEvtId, "lEvtId");
        _ds.a(this.lRoomId, "lRoomId");
        _ds.a(this.sTitle, "sTitle");
        _ds.a(this.iDuration, "iDuration");
        _ds.a(this.iEventType, "iEventType");
        _ds.a(this.iCreateType, "iCreateType");
        _ds.a(this.iParticipant, "iParticipant");
        _ds.a(this.iWinnerNum, "iWinnerNum");
        _ds.a(this.tAwardInfo, "tAwardInfo");
        _ds.a(this.lStartTimeSec, "lStartTimeSec");
        _ds.a(this.lEndTimeSec, "lEndTimeSec");
        _ds.a(this.sDefaultComment, "sDefaultComment");
        _ds.a(this.tTaskInfo, "tTaskInfo");
        _ds.a(this.tGiftInfo, "tGiftInfo");
    }

    /**
     * Encodes the whole object with writeTo and stores the bytes as one array. The flags argument
     * is not used.
     */
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
        dest.writeByteArray(os.b());
    }

    /**
     * Only a byte array is written and no file descriptors, so the contents mask is 0.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * Returns the fixed dotted struct name, while fullClassName returns the Java class path.
     */
    public String className() {
        return "Nimo.PickMeStartBroadcast";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimobase.PickMeStartBroadcast";
    }
}
