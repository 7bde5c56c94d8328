/*
 * Carries four numbers (a room id, a popularity value, a countdown and an event type) as Jce slots
 * 0 to 3. writeTo and readFrom use the same slot for each field. writeToParcel wraps the writeTo
 * bytes in a Parcel byte array, and CREATOR rebuilds a default instance from those bytes through
 * readFrom. equals and hashCode cover all four fields.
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

public class BSLotteryPopularityBoardcast extends JceStruct implements Parcelable, Cloneable {
    public long lRoomId = 0L;
    public int iPopularity = 0;
    public long lCountDown = 0L;
    public int iEventType = 0;

    /**
     * Re-applies each field's initial value through its setter, leaving all four fields at 0.
     */
    public BSLotteryPopularityBoardcast() {
        this.setLRoomId(this.lRoomId);
        this.setIPopularity(this.iPopularity);
        this.setLCountDown(this.lCountDown);
        this.setIEventType(this.iEventType);
    }

    public BSLotteryPopularityBoardcast(long lRoomId, int iPopularity, long lCountDown, int iEventType) {
        this.setLRoomId(lRoomId);
        this.setIPopularity(iPopularity);
        this.setLCountDown(lCountDown);
        this.setIEventType(iEventType);
    }

    public long getLRoomId() {
        return lRoomId;
    }

    public void setLRoomId(long lRoomId) {
        this.lRoomId = lRoomId;
    }

    public int getIPopularity() {
        return iPopularity;
    }

    public void setIPopularity(int iPopularity) {
        this.iPopularity = iPopularity;
    }

    public long getLCountDown() {
        return lCountDown;
    }

    public void setLCountDown(long lCountDown) {
        this.lCountDown = lCountDown;
    }

    public int getIEventType() {
        return iEventType;
    }

    public void setIEventType(int iEventType) {
        this.iEventType = iEventType;
    }

    /**
     * Returns true only for the exact same runtime class with all four fields matching under
     * JceUtil.a, so a subclass instance never equals a plain one.
     */
    public boolean equals(Object myObj) {
        if (this == myObj)
            return true;
        if (myObj == null || getClass() != myObj.getClass())
            return false;
        BSLotteryPopularityBoardcast other = (BSLotteryPopularityBoardcast) myObj;
        return (JceUtil.a(lRoomId, other.lRoomId) && JceUtil.a(iPopularity, other.iPopularity) && JceUtil.a(lCountDown, other.lCountDown) && JceUtil.a(iEventType, other.iEventType));
    }

    /**
     * Feeds the four field values, in the same order as equals, to Arrays.hashCode, so equal
     * objects hash alike.
     */
    public int hashCode() {
        int[] result = new int[4];
        result[0] = JceUtil.a(lRoomId);
        result[1] = JceUtil.a(iPopularity);
        result[2] = JceUtil.a(lCountDown);
        result[3] = JceUtil.a(iEventType);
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
     * All four fields are primitives, so each is written with no null check, and slot numbers must
     * stay in step with readFrom.
     */
    public void writeTo(JceOutputStream oos) {
        oos.a(lRoomId, 0);
        oos.a(iPopularity, 1);
        oos.a(lCountDown, 2);
        oos.a(iEventType, 3);
    }


    /**
     * Each call passes the field's current value with its slot, and the result replaces the field
     * through its setter.
     */
    public void readFrom(JceInputStream iis) {
        setLRoomId(iis.a(lRoomId, 0, false));
        setIPopularity(iis.a(iPopularity, 1, false));
        setLCountDown(iis.a(lCountDown, 2, false));
        setIEventType(iis.a(iEventType, 3, false));
    }


    public void display(StringBuilder sb, int level) {
        JceDisplayer _ds = new JceDisplayer(sb,level);
        _ds.a(lRoomId, "lRoomId");
        _ds.a(iPopularity, "iPopularity");
        _ds.a(lCountDown, "lCountDown");
        _ds.a(iEventType, "iEventType");
    }

    public String className() {
        return "Nimo.BSLotteryPopularityBoardcast";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimobase.BSLotteryPopularityBoardcast";
    }

    public static final Creator<BSLotteryPopularityBoardcast> CREATOR = new Creator<BSLotteryPopularityBoardcast>() {
        @Override
        public BSLotteryPopularityBoardcast createFromParcel(Parcel p) {
            return readParcel(p);
        }

        @Override
        public BSLotteryPopularityBoardcast[] newArray(int size) {
            return createArray(size);
        }

        // Reads the byte array that writeToParcel stored and fills a fresh default instance
        // through readFrom.
        public BSLotteryPopularityBoardcast readParcel(Parcel p) {
            byte[] data = p.createByteArray();
            JceInputStream ss = new JceInputStream();
            ss.a(data);
            BSLotteryPopularityBoardcast ret = new BSLotteryPopularityBoardcast();
            ret.readFrom(ss);
            return ret;
        }

        public BSLotteryPopularityBoardcast[] createArray(int size) {
            return new BSLotteryPopularityBoardcast[size];
        }
    };

    public int describeContents() {
        return 0;
    }

    /**
     * Ignores flags; the Parcel carries only the byte array produced by writeTo, which readParcel
     * expects as a single array.
     */
    public void writeToParcel(Parcel p, int flags) {
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
        p.writeByteArray(os.b());
    }
}
