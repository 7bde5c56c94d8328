/*
 * Holds identifiers, a state value, a start time and two lists, one of CampTeam structures and one
 * of Long values, and converts them to and from the JCE wire form under numbers 0 to 6. readFrom
 * decodes the lists through two static prototype lists that are built on first use and then shared
 * by every instance. The lists default to null and writeTo leaves them out while null. Parcel
 * transport wraps the same encoding as one byte array, and equals and hashCode cover all seven
 * fields.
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

public class CampSupportInfo extends JceStruct implements Parcelable, Cloneable {
    public static final Creator<CampSupportInfo> CREATOR = new Creator<CampSupportInfo>() {
        public CampSupportInfo createFromParcel(Parcel _os) {
            byte[] readarray = _os.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.a(readarray);
            CampSupportInfo _jceStruct = new CampSupportInfo();
            _jceStruct.readFrom(jis);
            return _jceStruct;
        }

        public CampSupportInfo[] newArray(int i) {
            return new CampSupportInfo[i];
        }
    };
    /**
     * Shared by all instances and built lazily inside readFrom, each with exactly one element when
     * created.
     */
    static ArrayList<CampTeam> cache_vCamps;
    static ArrayList<Long> cache_vRoomIds;
    public int iState = 0;
    public long lMatchId = 0;
    public long lRoomId = 0;
    public long lRoundId = 0;
    public long lStartTime = 0;
    /**
     * Both lists start as null rather than empty, which writeTo treats as absent.
     */
    public ArrayList<CampTeam> vCamps = null;
    public ArrayList<Long> vRoomIds = null;

    /**
     * Routes every default through its setter, leaving both lists null.
     */
    public CampSupportInfo() {
        setLRoomId(this.lRoomId);
        setLMatchId(this.lMatchId);
        setLRoundId(this.lRoundId);
        setIState(this.iState);
        setVCamps(this.vCamps);
        setVRoomIds(this.vRoomIds);
        setLStartTime(this.lStartTime);
    }

    /**
     * Parameters follow wire order 0 to 6; the list arguments are stored by reference, not copied,
     * so later changes by the caller show through this object.
     */
    public CampSupportInfo(long lRoomId, long lMatchId, long lRoundId, int iState, ArrayList<CampTeam> vCamps, ArrayList<Long> vRoomIds, long lStartTime) {
        setLRoomId(lRoomId);
        setLMatchId(lMatchId);
        setLRoundId(lRoundId);
        setIState(iState);
        setVCamps(vCamps);
        setVRoomIds(vRoomIds);
        setLStartTime(lStartTime);
    }

    public long getLRoomId() {
        return this.lRoomId;
    }

    public void setLRoomId(long lRoomId) {
        this.lRoomId = lRoomId;
    }

    public long getLMatchId() {
        return this.lMatchId;
    }

    public void setLMatchId(long lMatchId) {
        this.lMatchId = lMatchId;
    }

    public long getLRoundId() {
        return this.lRoundId;
    }

    public void setLRoundId(long lRoundId) {
        this.lRoundId = lRoundId;
    }

    public int getIState() {
        return this.iState;
    }

    public void setIState(int iState) {
        this.iState = iState;
    }

    public ArrayList<CampTeam> getVCamps() {
        return this.vCamps;
    }

    /**
     * Stores the given reference as is, including null; that same list object is what writeTo
     * encodes later.
     */
    public void setVCamps(ArrayList<CampTeam> vCamps) {
        this.vCamps = vCamps;
    }

    public ArrayList<Long> getVRoomIds() {
        return this.vRoomIds;
    }

    public void setVRoomIds(ArrayList<Long> vRoomIds) {
        this.vRoomIds = vRoomIds;
    }

    public long getLStartTime() {
        return this.lStartTime;
    }

    public void setLStartTime(long lStartTime) {
        this.lStartTime = lStartTime;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        CampSupportInfo that = (CampSupportInfo) o;
        // Compares all seven fields in wire order, both lists included, and returns true only if
        // every comparison succeeds.
        if (JceUtil.a(this.lRoomId, that.lRoomId) && JceUtil.a(this.lMatchId, that.lMatchId) && JceUtil.a(this.lRoundId, that.lRoundId) && JceUtil.a(this.iState, that.iState) && JceUtil.a(this.vCamps, that.vCamps) && JceUtil.a(this.vRoomIds, that.vRoomIds)) {
            if (JceUtil.a(this.lStartTime, that.lStartTime)) {
                return true;
            }
        }
        return false;
    }

    public int hashCode() {
        // Seven slots in equals order; the two list fields contribute through the same JceUtil.a
        // helper as the numbers.
        int[] arr = new int[7];
        arr[0] = JceUtil.a(this.lRoomId);
        arr[1] = JceUtil.a(this.lMatchId);
        arr[2] = JceUtil.a(this.lRoundId);
        arr[3] = JceUtil.a(this.iState);
        arr[4] = JceUtil.a(this.vCamps);
        arr[5] = JceUtil.a(this.vRoomIds);
        arr[6] = JceUtil.a(this.lStartTime);
        return Arrays.hashCode(arr);
    }

    /**
     * Returns null when CloneNotSupportedException is caught, so callers must check for it.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public void writeTo(JceOutputStream _os) {
        _os.a(this.lRoomId, 0);
        _os.a(this.lMatchId, 1);
        _os.a(this.lRoundId, 2);
        _os.a(this.iState, 3);
        // A null vCamps or vRoomIds is skipped, so numbers 4 and 5 may be missing from the output;
        // lStartTime is still written as number 6 after them.
        if (this.vCamps != null) {
            _os.a(this.vCamps, 4);
        }
        if (this.vRoomIds != null) {
            _os.a(this.vRoomIds, 5);
        }
        _os.a(this.lStartTime, 6);
    }

    public void readFrom(JceInputStream _is) {
        setLRoomId(_is.a(this.lRoomId, 0, false));
        setLMatchId(_is.a(this.lMatchId, 1, false));
        setLRoundId(_is.a(this.lRoundId, 2, false));
        setIState(_is.a(this.iState, 3, false));
        // The cached lists hold one prototype element that tells the stream the element type to decode.
        if (cache_vCamps == null) {
            cache_vCamps = new ArrayList<>();
            cache_vCamps.add(new CampTeam());
        }
        // The cast to a raw ArrayList lets the decoded list be stored as ArrayList<CampTeam>
        // without a compile-time element check.
        setVCamps((ArrayList) _is.a(cache_vCamps, 4, false));
        if (cache_vRoomIds == null) {
            cache_vRoomIds = new ArrayList<>();
            // The Long prototype for vRoomIds is built the same way, once, holding the value 0.
            cache_vRoomIds.add(Long.valueOf(0));
        }
        setVRoomIds((ArrayList) _is.a(cache_vRoomIds, 5, false));
        setLStartTime(_is.a(this.lStartTime, 6, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(this.lRoomId, "lRoomId");
        _ds.a(this.lMatchId, "lMatchId");
        _ds.a(this.lRoundId, "lRoundId");
        _ds.a(this.iState, "iState");
        _ds.a(this.vCamps, "vCamps");
        _ds.a(this.vRoomIds, "vRoomIds");
        _ds.a(this.lStartTime, "lStartTime");
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Encodes via writeTo, including the lists when set, and writes the bytes as one array for
     * CREATOR.
     */
    public void writeToParcel(Parcel _os, int flags) {
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
        _os.writeByteArray(os.b());
    }

    public String className() {
        return "Nimo.CampSupportInfo";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimobase.CampSupportInfo";
    }
}
