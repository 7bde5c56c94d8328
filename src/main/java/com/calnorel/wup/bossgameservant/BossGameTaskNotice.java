/*
 * Carries a room id, an int state and an int left-time value, and converts them to and from the
 * JCE stream form. writeTo and readFrom pass tags 0, 1 and 2 in the same order for lRoomId, iState
 * and iLeftTime. writeToParcel and CREATOR wrap that stream form in a Parcel byte array.
 */
package com.calnorel.wup.bossgameservant;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class BossGameTaskNotice extends JceStruct implements Parcelable, Cloneable {


    public long lRoomId = 0;


    public int iState = 0;


    public int iLeftTime = 0;

    /**
     * setLRoomId(0) and the two self-assignments leave all three fields at their initial zero
     * values.
     */
    public BossGameTaskNotice() {
        setLRoomId(0);
        setIState(this.iState);
        setILeftTime(this.iLeftTime);
    }

    public BossGameTaskNotice(long lRoomId, int iState, int iLeftTime) {
        setLRoomId(lRoomId);
        setIState(iState);
        setILeftTime(iLeftTime);
    }

    public long getLRoomId() {
        return this.lRoomId;
    }

    public void setLRoomId(long lRoomId) {
        this.lRoomId = lRoomId;
    }

    public int getIState() {
        return this.iState;
    }

    public void setIState(int iState) {
        this.iState = iState;
    }

    public int getILeftTime() {
        return this.iLeftTime;
    }

    public void setILeftTime(int iLeftTime) {
        this.iLeftTime = iLeftTime;
    }

    /**
     * Two notices are equal only when they have the same runtime class and all three fields match,
     * with the room id checked first.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        BossGameTaskNotice p = (BossGameTaskNotice) o;
        return JceUtil.a(this.lRoomId, p.lRoomId) && JceUtil.a(this.iState, p.iState) && JceUtil.a(this.iLeftTime, p.iLeftTime);
    }

    /**
     * Must list the same fields as equals, so that equal notices give equal hashes.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.a(this.lRoomId), JceUtil.a(this.iState), JceUtil.a(this.iLeftTime)});
    }

    /**
     * Returns null instead of throwing if cloning is refused.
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
     * All three fields are primitives, so each one is written on every call with no null check.
     * The tag numbers here must match those in readFrom.
     */
    public void writeTo(JceOutputStream os) {
        os.a(this.lRoomId, 0);
        os.a(this.iState, 1);
        os.a(this.iLeftTime, 2);
    }

    /**
     * Each read passes the current field value alongside the tag. A fresh default-constructed
     * instance, as CREATOR makes, passes zeros.
     */
    public void readFrom(JceInputStream is) {
        setLRoomId(is.a(this.lRoomId, 0, false));
        setIState(is.a(this.iState, 1, false));
        setILeftTime(is.a(this.iLeftTime, 2, false));
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jd = new JceDisplayer(sb, level);
        jd.a(this.lRoomId, "lRoomId");
        jd.a(this.iState, "iState");
        jd.a(this.iLeftTime, "iLeftTime");
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        parcel.writeByteArray(jos.b());
    }

    public String className() {
        return "Nimo.BossGameTaskNotice";
    }

    public String fullClassName() {
        return "com.calnorel.wup.bossgameservant.BossGameTaskNotice";
    }

    /**
     * Rebuilds a notice from the byte array written by writeToParcel: the bytes go into a new
     * JceInputStream, and readFrom fills a default instance.
     */
    public static final Creator<BossGameTaskNotice> CREATOR = new Creator() {
        public BossGameTaskNotice createFromParcel(Parcel parcel) {
            JceInputStream jis = new JceInputStream();
            jis.a(parcel.createByteArray());
            BossGameTaskNotice t = new BossGameTaskNotice();
            t.readFrom(jis);
            return t;
        }

        public BossGameTaskNotice[] newArray(int i) {
            return new BossGameTaskNotice[i];
        }
    };
}
