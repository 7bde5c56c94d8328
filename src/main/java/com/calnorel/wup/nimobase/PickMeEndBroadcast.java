/*
 * Holds a message of 19 fields (ids, counters, strings, nested award, task, encourage and gift
 * structures, and a winner list) and converts it to and from a tagged binary form. writeTo and
 * readFrom walk the fields in the same tag order, 0 through 18, so a field's tag must match on
 * both sides or values land in the wrong field. The Parcelable support carries that same binary
 * form as one byte array inside a Parcel. readFrom depends on static cache objects that are
 * created on first use and shared by every instance. equals, hashCode and display all cover every
 * field in that same order.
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
 * Implements Parcelable by delegating to the tagged form rather than writing each field into the
 * Parcel, so adding a field only requires updating writeTo and readFrom for parceling to follow.
 */
public class PickMeEndBroadcast extends JceStruct implements Parcelable, Cloneable {
    /**
     * These static caches are created lazily inside readFrom and then reused by every later
     * readFrom call on any instance. They are passed to the input stream with their tags, and
     * their results are stored in the instance fields.
     */
    static ArrayList<PickMeWinner> cache_vPMWinners;
    static PMAwardInfo cache_tAwardInfo;
    static PMTaskInfo cache_tTaskInfo;
    static PMEncourageAward cache_tEncourageAward;
    static PMGiftInfo cache_tGiftInfo;
    /**
     * Assigned in the static block at the end of the class, so it is set before any instance can
     * be parceled or unparceled.
     */
    public static final Creator<PickMeEndBroadcast> CREATOR;
    public long lEvtId;
    public long lRoomId;
    public String sTitle;
    public int iDuration;
    public int iEventType;
    public int iParticipant;
    public int iWinnerNum;
    public PMAwardInfo tAwardInfo;
    public ArrayList<PickMeWinner> vPMWinners;
    public int iParticNum;
    public int iFollowNumInc;
    public int iFanNumInc;
    public int iComments;
    public long lAgentUid;
    public String sEvtId;
    public String sAgentNickName;
    public PMTaskInfo tTaskInfo;
    public PMEncourageAward tEncourageAward;
    public PMGiftInfo tGiftInfo;

    /**
     * After construction, strings are empty rather than null, but the award, task, encourage, gift
     * and winner-list fields are null. writeTo therefore sends the three strings and skips those
     * five objects until they are set.
     */
    public PickMeEndBroadcast() {
        this.lEvtId = 0L;
        this.lRoomId = 0L;
        this.sTitle = "";
        this.iDuration = 0;
        this.iEventType = 0;
        this.iParticipant = 0;
        this.iWinnerNum = 0;
        this.tAwardInfo = null;
        this.vPMWinners = null;
        this.iParticNum = 0;
        this.iFollowNumInc = 0;
        this.iFanNumInc = 0;
        this.iComments = 0;
        this.lAgentUid = 0L;
        this.sEvtId = "";
        this.sAgentNickName = "";
        this.tTaskInfo = null;
        this.tEncourageAward = null;
        this.tGiftInfo = null;
        // Each field is then passed back through its setter. Every setter here is a plain
        // assignment, so this does not change any values, but logic added to a setter later would
        // also run at construction.
        this.setLEvtId(this.lEvtId);
        this.setLRoomId(this.lRoomId);
        this.setSTitle(this.sTitle);
        this.setIDuration(this.iDuration);
        this.setIEventType(this.iEventType);
        this.setIParticipant(this.iParticipant);
        this.setIWinnerNum(this.iWinnerNum);
        this.setTAwardInfo(this.tAwardInfo);
        this.setVPMWinners(this.vPMWinners);
        this.setIParticNum(this.iParticNum);
        this.setIFollowNumInc(this.iFollowNumInc);
        this.setIFanNumInc(this.iFanNumInc);
        this.setIComments(this.iComments);
        this.setLAgentUid(this.lAgentUid);
        this.setSEvtId(this.sEvtId);
        this.setSAgentNickName(this.sAgentNickName);
        this.setTTaskInfo(this.tTaskInfo);
        this.setTEncourageAward(this.tEncourageAward);
        this.setTGiftInfo(this.tGiftInfo);
    }

    /**
     * Assigns each argument through its setter after the same defaults as the no-argument
     * constructor. Null arguments are stored as given, so a null string here is skipped by
     * writeTo, unlike the empty-string default.
     */
    public PickMeEndBroadcast(long lEvtId, long lRoomId, String sTitle, int iDuration, int iEventType, int iParticipant, int iWinnerNum, PMAwardInfo tAwardInfo, ArrayList<PickMeWinner> vPMWinners, int iParticNum, int iFollowNumInc, int iFanNumInc, int iComments, long lAgentUid, String sEvtId, String sAgentNickName, PMTaskInfo tTaskInfo, PMEncourageAward tEncourageAward, PMGiftInfo tGiftInfo) {
        this.lEvtId = 0L;
        this.lRoomId = 0L;
        this.sTitle = "";
        this.iDuration = 0;
        this.iEventType = 0;
        this.iParticipant = 0;
        this.iWinnerNum = 0;
        this.tAwardInfo = null;
        this.vPMWinners = null;
        this.iParticNum = 0;
        this.iFollowNumInc = 0;
        this.iFanNumInc = 0;
        this.iComments = 0;
        this.lAgentUid = 0L;
        this.sEvtId = "";
        this.sAgentNickName = "";
        this.tTaskInfo = null;
        this.tEncourageAward = null;
        this.tGiftInfo = null;
        this.setLEvtId(lEvtId);
        this.setLRoomId(lRoomId);
        this.setSTitle(sTitle);
        this.setIDuration(iDuration);
        this.setIEventType(iEventType);
        this.setIParticipant(iParticipant);
        this.setIWinnerNum(iWinnerNum);
        this.setTAwardInfo(tAwardInfo);
        this.setVPMWinners(vPMWinners);
        this.setIParticNum(iParticNum);
        this.setIFollowNumInc(iFollowNumInc);
        this.setIFanNumInc(iFanNumInc);
        this.setIComments(iComments);
        this.setLAgentUid(lAgentUid);
        this.setSEvtId(sEvtId);
        this.setSAgentNickName(sAgentNickName);
        this.setTTaskInfo(tTaskInfo);
        this.setTEncourageAward(tEncourageAward);
        this.setTGiftInfo(tGiftInfo);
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

    public ArrayList<PickMeWinner> getVPMWinners() {
        return this.vPMWinners;
    }

    public void setVPMWinners(ArrayList<PickMeWinner> vPMWinners) {
        this.vPMWinners = vPMWinners;
    }

    public int getIParticNum() {
        return this.iParticNum;
    }

    public void setIParticNum(int iParticNum) {
        this.iParticNum = iParticNum;
    }

    public int getIFollowNumInc() {
        return this.iFollowNumInc;
    }

    public void setIFollowNumInc(int iFollowNumInc) {
        this.iFollowNumInc = iFollowNumInc;
    }

    public int getIFanNumInc() {
        return this.iFanNumInc;
    }

    public void setIFanNumInc(int iFanNumInc) {
        this.iFanNumInc = iFanNumInc;
    }

    public int getIComments() {
        return this.iComments;
    }

    public void setIComments(int iComments) {
        this.iComments = iComments;
    }

    public long getLAgentUid() {
        return this.lAgentUid;
    }

    public void setLAgentUid(long lAgentUid) {
        this.lAgentUid = lAgentUid;
    }

    public String getSEvtId() {
        return this.sEvtId;
    }

    public void setSEvtId(String sEvtId) {
        this.sEvtId = sEvtId;
    }

    public String getSAgentNickName() {
        return this.sAgentNickName;
    }

    public void setSAgentNickName(String sAgentNickName) {
        this.sAgentNickName = sAgentNickName;
    }

    public PMTaskInfo getTTaskInfo() {
        return this.tTaskInfo;
    }

    public void setTTaskInfo(PMTaskInfo tTaskInfo) {
        this.tTaskInfo = tTaskInfo;
    }

    public PMEncourageAward getTEncourageAward() {
        return this.tEncourageAward;
    }

    public void setTEncourageAward(PMEncourageAward tEncourageAward) {
        this.tEncourageAward = tEncourageAward;
    }

    public PMGiftInfo getTGiftInfo() {
        return this.tGiftInfo;
    }

    public void setTGiftInfo(PMGiftInfo tGiftInfo) {
        this.tGiftInfo = tGiftInfo;
    }

    /**
     * Requires the exact same runtime class, so an instance of a subclass never equals an instance
     * of this class even if every field matches.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o != null && this.getClass() == o.getClass()) {
            PickMeEndBroadcast t = (PickMeEndBroadcast) o;
            // Each of the 19 field pairs is passed to JceUtil.a in tag order. The negated chain
            // returns true only when no call returns false, and it stops at the first mismatch.
            return !(!JceUtil.a(this.lEvtId, t.lEvtId) || !JceUtil.a(this.lRoomId, t.lRoomId) || !JceUtil.a(this.sTitle, t.sTitle) || !JceUtil.a(this.iDuration, t.iDuration) || !JceUtil.a(this.iEventType, t.iEventType) || !JceUtil.a(this.iParticipant, t.iParticipant) || !JceUtil.a(this.iWinnerNum, t.iWinnerNum) || !JceUtil.a(this.tAwardInfo, t.tAwardInfo) || !JceUtil.a(this.vPMWinners, t.vPMWinners) || !JceUtil.a(this.iParticNum, t.iParticNum) || !JceUtil.a(this.iFollowNumInc, t.iFollowNumInc) || !JceUtil.a(this.iFanNumInc, t.iFanNumInc) || !JceUtil.a(this.iComments, t.iComments) || !JceUtil.a(this.lAgentUid, t.lAgentUid) || !JceUtil.a(this.sEvtId, t.sEvtId) || !JceUtil.a(this.sAgentNickName, t.sAgentNickName) || !JceUtil.a(this.tTaskInfo, t.tTaskInfo) || !JceUtil.a(this.tEncourageAward, t.tEncourageAward) || !JceUtil.a(this.tGiftInfo, t.tGiftInfo));
        } else {
            return false;
        }
    }

    /**
     * Builds one int per field in tag order and combines them with Arrays.hashCode, which starts
     * at 1 and computes 31 times the running result plus each element. For example, the
     * two-element array {0, 0} gives 31 × (31 × 1 + 0) + 0 = 961. Reordering the array changes
     * every hash, so it must stay in step with equals.
     */
    public int hashCode() {
        int[] hashRet = new int[]{JceUtil.a(this.lEvtId), JceUtil.a(this.lRoomId), JceUtil.a(this.sTitle), JceUtil.a(this.iDuration), JceUtil.a(this.iEventType), JceUtil.a(this.iParticipant), JceUtil.a(this.iWinnerNum), JceUtil.a(this.tAwardInfo), JceUtil.a(this.vPMWinners), JceUtil.a(this.iParticNum), JceUtil.a(this.iFollowNumInc), JceUtil.a(this.iFanNumInc), JceUtil.a(this.iComments), JceUtil.a(this.lAgentUid), JceUtil.a(this.sEvtId), JceUtil.a(this.sAgentNickName), JceUtil.a(this.tTaskInfo), JceUtil.a(this.tEncourageAward), JceUtil.a(this.tGiftInfo)};
        return Arrays.hashCode(hashRet);
    }

    /**
     * Delegates to the superclass clone. If that throws CloneNotSupportedException, the exception
     * is swallowed and null is returned, so callers must handle a null result.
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
     * Passes each field with its tag number, 0 through 18. Numbers and longs are always passed.
     * Strings and nested objects are passed only when non-null, so a null field leaves its tag out
     * entirely.
     */
    public void writeTo(JceOutputStream _os) {
        _os.a(this.lEvtId, 0);
        _os.a(this.lRoomId, 1);
        // The null check means a null title sends nothing for tag 2, while an empty title still
        // sends tag 2.
        if (this.sTitle != null) {
            _os.c(this.sTitle, 2);
        }

        _os.a(this.iDuration, 3);
        _os.a(this.iEventType, 4);
        _os.a(this.iParticipant, 5);
        _os.a(this.iWinnerNum, 6);
        if (this.tAwardInfo != null) {
            _os.a(this.tAwardInfo, 7);
        }

        if (this.vPMWinners != null) {
            _os.a(this.vPMWinners, 8);
        }

        _os.a(this.iParticNum, 9);
        _os.a(this.iFollowNumInc, 10);
        _os.a(this.iFanNumInc, 11);
        _os.a(this.iComments, 12);
        _os.a(this.lAgentUid, 13);
        if (this.sEvtId != null) {
            _os.c(this.sEvtId, 14);
        }

        if (this.sAgentNickName != null) {
            _os.c(this.sAgentNickName, 15);
        }

        if (this.tTaskInfo != null) {
            _os.a(this.tTaskInfo, 16);
        }

        if (this.tEncourageAward != null) {
            _os.a(this.tEncourageAward, 17);
        }

        if (this.tGiftInfo != null) {
            _os.a(this.tGiftInfo, 18);
        }

    }

    /**
     * Every tag is read with false as the last argument. For numeric tags, the field's current
     * value is passed in along with the tag, and the returned value is stored back through the
     * setter.
     */
    public void readFrom(JceInputStream _is) {
        this.setLEvtId(_is.a(this.lEvtId, 0, false));
        this.setLRoomId(_is.a(this.lRoomId, 1, false));
        // Strings are read by tag alone, with no current value passed in. The three string fields
        // (tags 2, 14 and 15) are therefore replaced on every readFrom call, whatever they held
        // before.
        this.setSTitle(_is.a(2, false));
        this.setIDuration(_is.a(this.iDuration, 3, false));
        this.setIEventType(_is.a(this.iEventType, 4, false));
        this.setIParticipant(_is.a(this.iParticipant, 5, false));
        this.setIWinnerNum(_is.a(this.iWinnerNum, 6, false));
        // The cache is created only when still null, so only the first readFrom call in the
        // process allocates it. Later calls on any instance reuse the same object.
        if (cache_tAwardInfo == null) {
            cache_tAwardInfo = new PMAwardInfo();
        }

        this.setTAwardInfo((PMAwardInfo) _is.b(cache_tAwardInfo, 7, false));
        // The list cache is built with exactly one PickMeWinner element before being passed for
        // tag 8. That single-element list is shared across all instances, like the other caches.
        if (cache_vPMWinners == null) {
            cache_vPMWinners = new ArrayList();
            PickMeWinner winner = new PickMeWinner();
            cache_vPMWinners.add(winner);
        }

        // The returned object is cast to a raw ArrayList, so the element type is not checked at
        // this point.
        this.setVPMWinners((ArrayList) _is.a(cache_vPMWinners, 8, false));
        this.setIParticNum(_is.a(this.iParticNum, 9, false));
        this.setIFollowNumInc(_is.a(this.iFollowNumInc, 10, false));
        this.setIFanNumInc(_is.a(this.iFanNumInc, 11, false));
        this.setIComments(_is.a(this.iComments, 12, false));
        this.setLAgentUid(_is.a(this.lAgentUid, 13, false));
        this.setSEvtId(_is.a(14, false));
        this.setSAgentNickName(_is.a(15, false));
        if (cache_tTaskInfo == null) {
            cache_tTaskInfo = new PMTaskInfo();
        }

        this.setTTaskInfo((PMTaskInfo) _is.b(cache_tTaskInfo, 16, false));
        if (cache_tEncourageAward == null) {
            cache_tEncourageAward = new PMEncourageAward();
        }

        this.setTEncourageAward((PMEncourageAward) _is.b(cache_tEncourageAward, 17, false));
        if (cache_tGiftInfo == null) {
            cache_tGiftInfo = new PMGiftInfo();
        }

        this.setTGiftInfo((PMGiftInfo) _is.b(cache_tGiftInfo, 18, false));
    }

    /**
     * Passes each field with its name to one JceDisplayer, which is built over the caller's
     * StringBuilder and nesting level, in the same order as the tags. A new field needs a line
     * here to appear in the output.
     */
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(this.lEvtId, "lEvtId");
        _ds.a(this.lRoomId, "lRoomId");
        _ds.a(this.sTitle, "sTitle");
        _ds.a(this.iDuration, "iDuration");
        _ds.a(this.iEventType, "iEventType");
        _ds.a(this.iParticipant, "iParticipant");
        _ds.a(this.iWinnerNum, "iWinnerNum");
        _ds.a(this.tAwardInfo, "tAwardInfo");
        _ds.a(this.vPMWinners, "vPMWinners");
        _ds.a(this.iParticNum, "iParticNum");
        _ds.a(this.iFollowNumInc, "iFollowNumInc");
        _ds.a(this.iFanNumInc, "iFanNumInc");
        _ds.a(this.iComments, "iComments");
        _ds.a(this.lAgentUid, "lAgentUid");
        _ds.a(this.sEvtId, "sEvtId");
        _ds.a(this.sAgentNickName, "sAgentNickName");
        _ds.a(this.tTaskInfo, "tTaskInfo");
        _ds.a(this.tEncourageAward, "tEncourageAward");
        _ds.a(this.tGiftInfo, "tGiftInfo");
    }

    /**
     * Returns 0 because the parcel holds only a byte array and no file descriptors.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * Serializes the whole object through writeTo into a fresh stream and writes the result as a
     * single byte array. The flags argument is ignored, and createFromParcel reads that one array
     * back.
     */
    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream jos = new JceOutputStream();
        this.writeTo(jos);
        parcel.writeByteArray(jos.b());
    }

    /**
     * Returns a dotted type name that is separate from the Java class name returned by
     * fullClassName, so renaming the Java class does not change this value.
     */
    public String className() {
        return "Nimo.PickMeEndBroadcast";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimobase.PickMeEndBroadcast";
    }

    static {
        // Unparceling reverses writeToParcel: one byte array is read, loaded into a new input
        // stream, and then applied to a default-constructed instance.
        CREATOR = new Creator<PickMeEndBroadcast>() {
            public PickMeEndBroadcast[] newArray(int size) {
                return new PickMeEndBroadcast[size];
            }

            // Any tag missing from the bytes leaves the default from the no-argument constructor
            // in place. For example, a null title that writeTo skipped comes back as an empty
            // string.
            public PickMeEndBroadcast createFromParcel(Parcel parcel) {
                byte[] resp = parcel.createByteArray();
                JceInputStream jis = new JceInputStream();
                jis.a(resp);
                PickMeEndBroadcast broadcast = new PickMeEndBroadcast();
                broadcast.readFrom(jis);
                return broadcast;
            }
        };
    }
}
