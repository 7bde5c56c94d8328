/*
 * Carries thirteen award fields and converts them to and from JCE streams and Android parcels. The
 * fields are ids, texts, a PickMeWinner list, counts, a remaining show time in seconds and two
 * nested structs. writeTo and readFrom use tags 0 through 12 in declaration order, and display
 * passes the fields in that same order. readFrom relies on three static cache objects that it
 * creates lazily and shares across all instances. Parcel transport wraps writeTo's bytes in a
 * single array, and CREATOR feeds that array back through readFrom into a default instance.
 */
package com.calnorel.wup.nimobase;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;

import java.util.ArrayList;
import java.util.Arrays;

public class PickMeAwardInfo extends JceStruct implements Parcelable, Cloneable {
    public long lEvtId;
    public String sTitle;
    /**
     * Null by default; while it stays null, writeTo passes nothing for tag 2.
     */
    public ArrayList<PickMeWinner> vWinners;
    public int iAwardType;
    public String sAwardName;
    public int iAwardNum;
    public long lRestShowTimeSec;
    public long lAgentUid;
    public String sEvtId;
    public String sAgentNickName;
    /**
     * Null by default, like tTaskInfo; writeTo passes each of these nested structs only when it is
     * set.
     */
    public PMEncourageAward tEncourageAward;
    public int iEventType;
    public PMTaskInfo tTaskInfo;
    
    /**
     * Strings start empty and objects start null; the setter calls that follow reassign those same
     * values, so nothing changes.
     */
    public PickMeAwardInfo() {
        this.lEvtId = 0L;
        this.sTitle = "";
        this.vWinners = null;
        this.iAwardType = 0;
        this.sAwardName = "";
        this.iAwardNum = 0;
        this.lRestShowTimeSec = 0L;
        this.lAgentUid = 0L;
        this.sEvtId = "";
        this.sAgentNickName = "";
        this.tEncourageAward = null;
        this.iEventType = 0;
        this.tTaskInfo = null;
        this.setLEvtId(this.lEvtId);
        this.setSTitle(this.sTitle);
        this.setVWinners(this.vWinners);
        this.setIAwardType(this.iAwardType);
        this.setSAwardName(this.sAwardName);
        this.setIAwardNum(this.iAwardNum);
        this.setLRestShowTimeSec(this.lRestShowTimeSec);
        this.setLAgentUid(this.lAgentUid);
        this.setSEvtId(this.sEvtId);
        this.setSAgentNickName(this.sAgentNickName);
        this.setTEncourageAward(this.tEncourageAward);
        this.setIEventType(this.iEventType);
        this.setTTaskInfo(this.tTaskInfo);
    }
    
    /**
     * The defaults are written first and then each field is overwritten by its argument without
     * null checks, so a null string, list or struct argument is kept as null.
     */
    public PickMeAwardInfo(final long lEvtId, final String sTitle, final ArrayList<PickMeWinner> vWinners, final int iAwardType, final String sAwardName, final int iAwardNum, final long lRestShowTimeSec, final long lAgentUid, final String sEvtId, final String sAgentNickName, final PMEncourageAward pmEncourageAward, final int iEventType, final PMTaskInfo pmTaskInfo) {
        this.lEvtId = 0L;
        this.sTitle = "";
        this.vWinners = null;
        this.iAwardType = 0;
        this.sAwardName = "";
        this.iAwardNum = 0;
        this.lRestShowTimeSec = 0L;
        this.lAgentUid = 0L;
        this.sEvtId = "";
        this.sAgentNickName = "";
        this.tEncourageAward = null;
        this.iEventType = 0;
        this.tTaskInfo = null;
        this.setLEvtId(lEvtId);
        this.setSTitle(sTitle);
        this.setVWinners(vWinners);
        this.setIAwardType(iAwardType);
        this.setSAwardName(sAwardName);
        this.setIAwardNum(iAwardNum);
        this.setLRestShowTimeSec(lRestShowTimeSec);
        this.setLAgentUid(lAgentUid);
        this.setSEvtId(sEvtId);
        this.setSAgentNickName(sAgentNickName);
        this.setTEncourageAward(pmEncourageAward);
        this.setIEventType(iEventType);
        this.setTTaskInfo(pmTaskInfo);
    }
    
    public long getLEvtId() {
        return this.lEvtId;
    }
    
    public void setLEvtId(final long lEvtId) {
        this.lEvtId = lEvtId;
    }
    
    public String getSTitle() {
        return this.sTitle;
    }
    
    public void setSTitle(final String sTitle) {
        this.sTitle = sTitle;
    }
    
    public ArrayList<PickMeWinner> getVWinners() {
        return this.vWinners;
    }
    
    public void setVWinners(final ArrayList<PickMeWinner> vWinners) {
        this.vWinners = vWinners;
    }
    
    public int getIAwardType() {
        return this.iAwardType;
    }
    
    public void setIAwardType(final int iAwardType) {
        this.iAwardType = iAwardType;
    }
    
    public String getSAwardName() {
        return this.sAwardName;
    }
    
    public void setSAwardName(final String sAwardName) {
        this.sAwardName = sAwardName;
    }
    
    public int getIAwardNum() {
        return this.iAwardNum;
    }
    
    public void setIAwardNum(final int iAwardNum) {
        this.iAwardNum = iAwardNum;
    }
    
    public long getLRestShowTimeSec() {
        return this.lRestShowTimeSec;
    }
    
    public void setLRestShowTimeSec(final long lRestShowTimeSec) {
        this.lRestShowTimeSec = lRestShowTimeSec;
    }
    
    public long getLAgentUid() {
        return this.lAgentUid;
    }
    
    public void setLAgentUid(final long lAgentUid) {
        this.lAgentUid = lAgentUid;
    }
    
    public String getSEvtId() {
        return this.sEvtId;
    }
    
    public void setSEvtId(final String sEvtId) {
        this.sEvtId = sEvtId;
    }
    
    public String getSAgentNickName() {
        return this.sAgentNickName;
    }
    
    public void setSAgentNickName(final String sAgentNickName) {
        this.sAgentNickName = sAgentNickName;
    }
    
    public PMEncourageAward getTEncourageAward() {
        return this.tEncourageAward;
    }
    
    public void setTEncourageAward(final PMEncourageAward tEncourageAward) {
        this.tEncourageAward = tEncourageAward;
    }
    
    public int getIEventType() {
        return this.iEventType;
    }
    
    public void setIEventType(final int iEventType) {
        this.iEventType = iEventType;
    }
    
    public PMTaskInfo getTTaskInfo() {
        return this.tTaskInfo;
    }
    
    public void setTTaskInfo(final PMTaskInfo tTaskInfo) {
        this.tTaskInfo = tTaskInfo;
    }
    
    public boolean equals(final Object o) {
        boolean equal = true;
        if (this == o) {
            return true;
        }
        if (o == null || this.getClass() != o.getClass()) {
            return false;
        }
        final PickMeAwardInfo pickMeAwardInfo = (PickMeAwardInfo)o;
        // Compares all thirteen fields pairwise in declaration order; && stops at the first
        // mismatch, and any mismatch makes the result false.
        if (!(com.duowan.taf.jce.JceUtil.a(this.lEvtId, pickMeAwardInfo.lEvtId) && com.duowan.taf.jce.JceUtil.a(this.sTitle, pickMeAwardInfo.sTitle) && com.duowan.taf.jce.JceUtil.a(this.vWinners, pickMeAwardInfo.vWinners) && com.duowan.taf.jce.JceUtil.a(this.iAwardType, pickMeAwardInfo.iAwardType) && com.duowan.taf.jce.JceUtil.a(this.sAwardName, pickMeAwardInfo.sAwardName) && com.duowan.taf.jce.JceUtil.a(this.iAwardNum, pickMeAwardInfo.iAwardNum) && com.duowan.taf.jce.JceUtil.a(this.lRestShowTimeSec, pickMeAwardInfo.lRestShowTimeSec) && com.duowan.taf.jce.JceUtil.a(this.lAgentUid, pickMeAwardInfo.lAgentUid) && com.duowan.taf.jce.JceUtil.a(this.sEvtId, pickMeAwardInfo.sEvtId) && com.duowan.taf.jce.JceUtil.a(this.sAgentNickName, pickMeAwardInfo.sAgentNickName) && com.duowan.taf.jce.JceUtil.a(this.tEncourageAward, pickMeAwardInfo.tEncourageAward) && com.duowan.taf.jce.JceUtil.a(this.iEventType, pickMeAwardInfo.iEventType) && com.duowan.taf.jce.JceUtil.a(this.tTaskInfo, pickMeAwardInfo.tTaskInfo))) {
            equal = false;
        }
        return equal;
    }
    
    /**
     * Combines one int per field, in the same order as equals, through Arrays.hashCode. Reordering
     * the array would change every hash.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[] { com.duowan.taf.jce.JceUtil.a(this.lEvtId), com.duowan.taf.jce.JceUtil.a(this.sTitle), com.duowan.taf.jce.JceUtil.a(this.vWinners), com.duowan.taf.jce.JceUtil.a(this.iAwardType), com.duowan.taf.jce.JceUtil.a(this.sAwardName), com.duowan.taf.jce.JceUtil.a(this.iAwardNum), com.duowan.taf.jce.JceUtil.a(this.lRestShowTimeSec), com.duowan.taf.jce.JceUtil.a(this.lAgentUid), com.duowan.taf.jce.JceUtil.a(this.sEvtId), com.duowan.taf.jce.JceUtil.a(this.sAgentNickName), com.duowan.taf.jce.JceUtil.a(this.tEncourageAward), com.duowan.taf.jce.JceUtil.a(this.iEventType), com.duowan.taf.jce.JceUtil.a(this.tTaskInfo) });
    }
    
    /**
     * Does nothing extra for vWinners or the nested structs beyond super.clone; a
     * CloneNotSupportedException yields null.
     */
    public Object clone() {
        Object clone = null;
        try {
            clone = super.clone();
            return clone;
        }
        catch (CloneNotSupportedException ex) {
            return clone;
        }
    }
    
    /**
     * The numeric fields are always passed with their tags. String, list and struct fields are
     * passed only when they are non-null, so a null sTitle leaves out tag 1 entirely. Every tag
     * here must match the one readFrom uses for the same field.
     */
    public void writeTo(final JceOutputStream jceOutputStream) {
        jceOutputStream.a(this.lEvtId, 0);
        if (this.sTitle != null) {
            jceOutputStream.c(this.sTitle, 1);
        }
        if (this.vWinners != null) {
            jceOutputStream.a(this.vWinners, 2);
        }
        jceOutputStream.a(this.iAwardType, 3);
        if (this.sAwardName != null) {
            jceOutputStream.c(this.sAwardName, 4);
        }
        jceOutputStream.a(this.iAwardNum, 5);
        jceOutputStream.a(this.lRestShowTimeSec, 6);
        jceOutputStream.a(this.lAgentUid, 7);
        if (this.sEvtId != null) {
            jceOutputStream.c(this.sEvtId, 8);
        }
        if (this.sAgentNickName != null) {
            jceOutputStream.c(this.sAgentNickName, 9);
        }
        if (this.tEncourageAward != null) {
            jceOutputStream.a(this.tEncourageAward, 10);
        }
        jceOutputStream.a(this.iEventType, 11);
        if (this.tTaskInfo != null) {
            jceOutputStream.a(this.tTaskInfo, 12);
        }
    }
    
    /**
     * These are static and shared by every instance: readFrom creates each one the first time it
     * needs it and passes the same object on every later call.
     */
    static ArrayList<PickMeWinner> cache_vWinners;
    static PMEncourageAward cache_tEncourageAward;
    static PMTaskInfo cache_tTaskInfo;
    
    public void readFrom(final JceInputStream jceInputStream) {
        // Each numeric read passes the field's current value along with its tag; on an instance
        // fresh from CREATOR that value is 0.
        this.setLEvtId(jceInputStream.a(this.lEvtId, 0, false));
        this.setSTitle(jceInputStream.a(1, false));
        // On first use the cache list is created holding one default PickMeWinner; later calls
        // reuse that same list.
        if (PickMeAwardInfo.cache_vWinners == null) {
            PickMeAwardInfo.cache_vWinners = new ArrayList<PickMeWinner>();
            PickMeAwardInfo.cache_vWinners.add(new PickMeWinner());
        }
        // The stream's result is cast to the list type and replaces any earlier vWinners,
        // including with null if that is what comes back.
        this.setVWinners((ArrayList<PickMeWinner>)jceInputStream.a(PickMeAwardInfo.cache_vWinners, 2, false));
        this.setIAwardType(jceInputStream.a(this.iAwardType, 3, false));
        this.setSAwardName(jceInputStream.a(4, false));
        this.setIAwardNum(jceInputStream.a(this.iAwardNum, 5, false));
        this.setLRestShowTimeSec(jceInputStream.a(this.lRestShowTimeSec, 6, false));
        this.setLAgentUid(jceInputStream.a(this.lAgentUid, 7, false));
        this.setSEvtId(jceInputStream.a(8, false));
        this.setSAgentNickName(jceInputStream.a(9, false));
        // Built once and then reused, like cache_vWinners; the cast result replaces
        // tEncourageAward.
        if (PickMeAwardInfo.cache_tEncourageAward == null) {
            PickMeAwardInfo.cache_tEncourageAward = new PMEncourageAward();
        }
        this.setTEncourageAward((PMEncourageAward)jceInputStream.b(PickMeAwardInfo.cache_tEncourageAward, 10, false));
        this.setIEventType(jceInputStream.a(this.iEventType, 11, false));
        // The same one-time creation for the task-info cache that the tag 12 read uses.
        if (PickMeAwardInfo.cache_tTaskInfo == null) {
            PickMeAwardInfo.cache_tTaskInfo = new PMTaskInfo();
        }
        this.setTTaskInfo((PMTaskInfo)jceInputStream.b(PickMeAwardInfo.cache_tTaskInfo, 12, false));
    }
    
    /**
     * Passes every field, null ones included, with its own name, in the same order as the tags.
     */
    public void display(final StringBuilder sb, final int level) {
        final JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.a(this.lEvtId, "lEvtId");
        jceDisplayer.a(this.sTitle, "sTitle");
        jceDisplayer.a(this.vWinners, "vWinners");
        jceDisplayer.a(this.iAwardType, "iAwardType");
        jceDisplayer.a(this.sAwardName, "sAwardName");
        jceDisplayer.a(this.iAwardNum, "iAwardNum");
        jceDisplayer.a(this.lRestShowTimeSec, "lRestShowTimeSec");
        jceDisplayer.a(this.lAgentUid, "lAgentUid");
        jceDisplayer.a(this.sEvtId, "sEvtId");
        jceDisplayer.a(this.sAgentNickName, "sAgentNickName");
        jceDisplayer.a(this.tEncourageAward, "tEncourageAward");
        jceDisplayer.a(this.iEventType, "iEventType");
        jceDisplayer.a(this.tTaskInfo, "tTaskInfo");
    }
    
    public String className() {
        return "Nimo.PickMeAwardInfo";
    }
    
    public String fullClassName() {
        return "com.calnorel.wup.nimobase.PickMeAwardInfo";
    }
    
    public int describeContents() {
        return 0;
    }
    
    /**
     * flags is ignored; the whole encoding goes into the parcel as one byte array, which
     * parseFromParcel reads back.
     */
    public void writeToParcel(final Parcel parcel, final int flags) {
        final JceOutputStream jceOutputStream = new JceOutputStream();
        this.writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.b());
    }
    
    public static final Parcelable.Creator<PickMeAwardInfo> CREATOR;
    
    static {
        CREATOR = (Parcelable.Creator)new Parcelable.Creator() {
            public Object createFromParcel(final Parcel parcel) {
                return this.parseFromParcel(parcel);
            }
            
            public Object[] newArray(final int size) {
                return this.createArray(size);
            }
            
            // Reads the single byte array, loads it into a new input stream, and fills a
            // default-constructed instance through readFrom, which sets all thirteen fields.
            public PickMeAwardInfo parseFromParcel(final Parcel parcel) {
                final byte[] byteArray = parcel.createByteArray();
                final JceInputStream jceInputStream = new JceInputStream();
                jceInputStream.a(byteArray);
                final PickMeAwardInfo pickMeAwardInfo = new PickMeAwardInfo();
                pickMeAwardInfo.readFrom(jceInputStream);
                return pickMeAwardInfo;
            }
            
            public PickMeAwardInfo[] createArray(final int size) {
                return new PickMeAwardInfo[size];
            }
        };
    }
}
