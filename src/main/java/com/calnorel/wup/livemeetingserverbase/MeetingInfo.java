/*
 * Describes one meeting: type, session, a list of seats, a host seat, room info, status and
 * sequence numbers, an anchor and a room number. writeTo passes each field to the output stream
 * with its own number, running 0–6 and then 8–11. readFrom fetches every field with the same
 * number, so adding or moving a field means editing both methods in step. Nested seat lists, the
 * host seat and the room info use static prototypes that are built once and shared by every later
 * readFrom. Parcels carry the writeTo bytes as one array, and equals, hashCode and display all
 * walk the same eleven fields.
 */
package com.calnorel.wup.livemeetingserverbase;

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
 * Every field is public and can be assigned directly, so the setters are not the only way values
 * change.
 */
@SuppressWarnings("serial")
public class MeetingInfo extends JceStruct implements Parcelable, Cloneable {
    public int iType = 0;
    public String sSessionID = "";
    /**
     * Null by default, which makes writeTo skip number 2. A meeting with no seat list therefore
     * writes nothing under that number.
     */
    public ArrayList<MeetingSeat> vSeat = null;
    /**
     * The only field that defaults to something other than zero, empty or null: it starts true,
     * and writeTo always includes it.
     */
    public boolean bWaitEmpty = true;
    public int iMeetingStatus = 0;
    public long lSeqID = 0;
    public int iAnchorMicStatus = 0;
    public MeetingRoomInfo tRoomInfo = null;
    public long lAnchorUID = 0;
    public MeetingSeat tHostSeat = null;
    public long lRoomID = 0;

    /**
     * Running each initial value back through its setter leaves the object as the field
     * initializers define it.
     */
    public MeetingInfo() {
        setIType(this.iType);
        setSSessionID(this.sSessionID);
        setVSeat(this.vSeat);
        setBWaitEmpty(this.bWaitEmpty);
        setIMeetingStatus(this.iMeetingStatus);
        setLSeqID(this.lSeqID);
        setIAnchorMicStatus(this.iAnchorMicStatus);
        setTRoomInfo(this.tRoomInfo);
        setLAnchorUID(this.lAnchorUID);
        setTHostSeat(this.tHostSeat);
        setLRoomID(this.lRoomID);
    }

    /**
     * Takes all eleven values in field order. The list and nested objects are stored as given, not
     * copied, so later changes to them show through this object.
     */
    public MeetingInfo(int iType, String sSessionID, ArrayList<MeetingSeat> vSeat, boolean bWaitEmpty, int iMeetingStatus, long lSeqID, int iAnchorMicStatus, MeetingRoomInfo tRoomInfo, long lAnchorUID, MeetingSeat tHostSeat, long lRoomID) {
        setIType(iType);
        setSSessionID(sSessionID);
        setVSeat(vSeat);
        setBWaitEmpty(bWaitEmpty);
        setIMeetingStatus(iMeetingStatus);
        setLSeqID(lSeqID);
        setIAnchorMicStatus(iAnchorMicStatus);
        setTRoomInfo(tRoomInfo);
        setLAnchorUID(lAnchorUID);
        setTHostSeat(tHostSeat);
        setLRoomID(lRoomID);
    }

    public int getIType() {
        return iType;
    }

    public void setIType(int val) {
        iType = val;
    }

    public String getSSessionID() {
        return sSessionID;
    }

    public void setSSessionID(String val) {
        sSessionID = val;
    }

    public ArrayList<MeetingSeat> getVSeat() {
        return vSeat;
    }

    public void setVSeat(ArrayList<MeetingSeat> val) {
        vSeat = val;
    }

    public boolean getBWaitEmpty() {
        return bWaitEmpty;
    }

    public void setBWaitEmpty(boolean val) {
        bWaitEmpty = val;
    }

    public int getIMeetingStatus() {
        return iMeetingStatus;
    }

    public void setIMeetingStatus(int val) {
        iMeetingStatus = val;
    }

    public long getLSeqID() {
        return lSeqID;
    }

    public void setLSeqID(long val) {
        lSeqID = val;
    }

    public int getIAnchorMicStatus() {
        return iAnchorMicStatus;
    }

    public void setIAnchorMicStatus(int val) {
        iAnchorMicStatus = val;
    }

    public MeetingRoomInfo getTRoomInfo() {
        return tRoomInfo;
    }

    public void setTRoomInfo(MeetingRoomInfo val) {
        tRoomInfo = val;
    }

    public long getLAnchorUID() {
        return lAnchorUID;
    }

    public void setLAnchorUID(long val) {
        lAnchorUID = val;
    }

    public MeetingSeat getTHostSeat() {
        return tHostSeat;
    }

    public void setTHostSeat(MeetingSeat val) {
        tHostSeat = val;
    }

    public long getLRoomID() {
        return lRoomID;
    }

    public void setLRoomID(long val) {
        lRoomID = val;
    }

    @Override
    public boolean equals(Object otherObj) {
        if (this == otherObj) {
            return true;
        }
        if (otherObj == null) {
            return false;
        }
        // Exact class matching means a subclass is never equal to a MeetingInfo with the same
        // fields.
        if (getClass() != otherObj.getClass()) {
            return false;
        }
        MeetingInfo other = (MeetingInfo)otherObj;
        // Compares all eleven fields in declaration order. vSeat, tRoomInfo and tHostSeat go
        // through JceUtil, so nested equality depends on those types.
        return
                (JceUtil.a(iType, other.iType)
                        && JceUtil.a(sSessionID, other.sSessionID)
                        && JceUtil.a(vSeat, other.vSeat)
                        && JceUtil.a(bWaitEmpty, other.bWaitEmpty)
                        && JceUtil.a(iMeetingStatus, other.iMeetingStatus)
                        && JceUtil.a(lSeqID, other.lSeqID)
                        && JceUtil.a(iAnchorMicStatus, other.iAnchorMicStatus)
                        && JceUtil.a(tRoomInfo, other.tRoomInfo)
                        && JceUtil.a(lAnchorUID, other.lAnchorUID)
                        && JceUtil.a(tHostSeat, other.tHostSeat)
                        && JceUtil.a(lRoomID, other.lRoomID)
                );
    }

    @Override
    public int hashCode() {
        // With prime fixed at 1, the array length is 1 × 11 = 11, one slot for each field compared
        // in equals.
        final int prime = 1;
        int[] hcArray = new int[prime * 11];
        hcArray[0] = JceUtil.a(iType);
        hcArray[1] = JceUtil.a(sSessionID);
        hcArray[2] = JceUtil.a(vSeat);
        hcArray[3] = JceUtil.a(bWaitEmpty);
        hcArray[4] = JceUtil.a(iMeetingStatus);
        hcArray[5] = JceUtil.a(lSeqID);
        hcArray[6] = JceUtil.a(iAnchorMicStatus);
        hcArray[7] = JceUtil.a(tRoomInfo);
        hcArray[8] = JceUtil.a(lAnchorUID);
        hcArray[9] = JceUtil.a(tHostSeat);
        hcArray[10] = JceUtil.a(lRoomID);
        // Arrays.hashCode folds the eleven slots in order, so two objects that agree on every
        // field hash alike.
        return Arrays.hashCode(hcArray);
    }

    @Override
    public Object clone() {
        Object o = null;
        // Returns null if the exception is caught.
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream jos) {
        // Primitive fields are always written, even when zero. References are written only when
        // non-null.
        jos.a(this.iType, 0);
        if (this.sSessionID != null)
            jos.c(this.sSessionID, 1);
        if (this.vSeat != null)
            jos.a(this.vSeat, 2);
        jos.a(this.bWaitEmpty, 3);
        jos.a(this.iMeetingStatus, 4);
        jos.a(this.lSeqID, 5);
        jos.a(this.iAnchorMicStatus, 6);
        // Uses number 8 and skips 7; readFrom uses 8 for tRoomInfo too, and the pairs must stay
        // matched.
        if (this.tRoomInfo != null)
            jos.a(this.tRoomInfo, 8);
        jos.a(this.lAnchorUID, 9);
        // A null host seat is omitted, while lRoomID after it is always written under 11.
        if (this.tHostSeat != null)
            jos.a(this.tHostSeat, 10);
        jos.a(this.lRoomID, 11);
    }

    /**
     * Static prototypes shared by every instance: each is created on the first readFrom that finds
     * it null and is reused afterwards.
     */
    static ArrayList<MeetingSeat> cache_vSeat;
    static MeetingRoomInfo cache_tRoomInfo;
    static MeetingSeat cache_tHostSeat;

    @Override
    public void readFrom(JceInputStream jis) {
        // Each primitive read passes the field's present value, which on a CREATOR-built instance
        // is the initializer: 0, or true for bWaitEmpty.
        setIType(jis.a(iType, 0, false));
        setSSessionID(jis.a(1, false));
        // The list prototype is built with exactly one MeetingSeat element, and the same list
        // object is then passed on every read under number 2.
        if (null == cache_vSeat) {
            cache_vSeat = new ArrayList<>();
            MeetingSeat tmp0 = new MeetingSeat();
            cache_vSeat.add(tmp0);
        }
        // The cast assumes that the value read for number 2 is a list of MeetingSeat, matching
        // what writeTo stores there.
        setVSeat((ArrayList<MeetingSeat>)jis.a(cache_vSeat, 2, false));
        setBWaitEmpty(jis.a(bWaitEmpty, 3, false));
        setIMeetingStatus(jis.a(iMeetingStatus, 4, false));
        setLSeqID(jis.a(lSeqID, 5, false));
        setIAnchorMicStatus(jis.a(iAnchorMicStatus, 6, false));
        if (null == cache_tRoomInfo) {
            cache_tRoomInfo = new MeetingRoomInfo();
        }
        // Number 8 must match writeTo; nothing is read under 7, in line with writeTo.
        setTRoomInfo((MeetingRoomInfo)jis.b(cache_tRoomInfo, 8, false));
        setLAnchorUID(jis.a(lAnchorUID, 9, false));
        if (null == cache_tHostSeat) {
            cache_tHostSeat = new MeetingSeat();
        }
        // The host seat reuses its own prototype, separate from the one inside cache_vSeat, though
        // both are MeetingSeat.
        setTHostSeat((MeetingSeat)jis.b(cache_tHostSeat, 10, false));
        setLRoomID(jis.a(lRoomID, 11, false));
    }

    @Override
    public void display(StringBuilder sb, int level) {
        // Lists all eleven fields under their own names, in the same order as equals and hashCode.
        JceDisplayer jd = new JceDisplayer(sb, level);
        jd.a(this.iType, "iType");
        jd.a(this.sSessionID, "sSessionID");
        jd.a(this.vSeat, "vSeat");
        jd.a(this.bWaitEmpty, "bWaitEmpty");
        jd.a(this.iMeetingStatus, "iMeetingStatus");
        jd.a(this.lSeqID, "lSeqID");
        jd.a(this.iAnchorMicStatus, "iAnchorMicStatus");
        jd.a(this.tRoomInfo, "tRoomInfo");
        jd.a(this.lAnchorUID, "lAnchorUID");
        jd.a(this.tHostSeat, "tHostSeat");
        jd.a(this.lRoomID, "lRoomID");
    }

    //Parcelable
    @Override
    public int describeContents() {
        // Zero, because the parcel holds only a byte array.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Encodes through writeTo, so any field that writeTo skips when null is also absent from
        // the parcel; the flags are not consulted.
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        parcel.writeByteArray(jos.b());
    }

    /**
     * The raw Creator type makes createFromParcel and newArray return Object, and each forwards to
     * a typed helper.
     */
    public static final Parcelable.Creator<MeetingInfo> CREATOR = new Parcelable.Creator() {
        public MeetingInfo readFromParcel(Parcel parcel) {
            byte[] data = parcel.createByteArray();
            JceInputStream jis = new JceInputStream();
            // The instance is created fresh and then filled by readFrom, so any field not found in
            // the data keeps the value passed in for it.
            jis.a(data);
            MeetingInfo jt = new MeetingInfo();
            jt.readFrom(jis);
            return jt;
        }

        @Override
        public Object createFromParcel(Parcel parcel) {
            return readFromParcel(parcel);
        }

        public MeetingInfo[] createArray(int size) {
            return new MeetingInfo[size];
        }

        @Override
        public Object[] newArray(int size) {
            return createArray(size);
        }
    };

    /**
     * Both names are literal constants that need manual updates if the class is renamed or moved.
     */
    public String className() {
        return "Nimo.MeetingInfo";
    }

    public String fullClassName() {
        return "com.calnorel.wup.livemeetingserverbase.MeetingInfo";

    }
}
