/*
 * Carries a switch value together with a room number and converts them between JCE bytes, an
 * Android Parcel and display text. writeTo emits the int and then the long, using the numbers 0
 * and 1. readFrom reads them in the same order with the same numbers, so the two methods and the
 * field order must change together. A parcel holds the whole JCE encoding as one byte array, which
 * CREATOR decodes into a fresh default instance.
 */
package com.calnorel.wup.nimo_buss;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * 录制开关变化通知
 */

public class UserRecordSwitchChange extends JceStruct implements Parcelable, Cloneable {
    /**
     * 用户录制开关
     */
    public int userRecordSwitch;
    /**
     * 房间号
     */
    public long roomId;

    public UserRecordSwitchChange() {
        this.userRecordSwitch = 0;
        this.roomId = 0L;
        setUserRecordSwitch(this.userRecordSwitch);
        setRoomId(this.roomId);
    }

    /**
     * Both fields are reset to zero before the setters store the arguments.
     */
    public UserRecordSwitchChange(int userRecordSwitch, long roomId) {
        this.userRecordSwitch = 0;
        this.roomId = 0L;
        setUserRecordSwitch(userRecordSwitch);
        setRoomId(roomId);
    }

    public int getUserRecordSwitch() {
        return this.userRecordSwitch;
    }

    public void setUserRecordSwitch(int userRecordSwitch) {
        this.userRecordSwitch = userRecordSwitch;
    }

    public long getRoomId() {
        return this.roomId;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    /**
     * Equality requires the same runtime class. The && chain checks the switch before the room and
     * stops at the first field pair that JceUtil does not accept.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        UserRecordSwitchChange userRecordSwitchChange = (UserRecordSwitchChange) obj;
        return JceUtil.a(this.userRecordSwitch, userRecordSwitchChange.userRecordSwitch) && JceUtil.a(this.roomId, userRecordSwitchChange.roomId);
    }

    /**
     * Two per-field JceUtil values a and b go into the array, and Arrays.hashCode returns 31 * (31
     * + a) + b = 961 + 31a + b. For example, a = 1 and b = 2 give 994.
     */
    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.a(this.userRecordSwitch), JceUtil.a(this.roomId)});
    }

    /**
     * If the superclass copy fails, this returns null rather than throwing.
     */
    @Override
    public Object clone() {
        try {
            return (UserRecordSwitchChange) super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    /**
     * The numbers 0 and 1 tie each field to its slot, and readFrom must use the same pairs in the
     * same order.
     */
    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.a(this.userRecordSwitch, 0);
        jceOutputStream.a(this.roomId, 1);
    }

    /**
     * Each read also passes the field's current value. When called from CREATOR, that is the
     * constructor default of 0 or 0L.
     */
    @Override
    public void readFrom(JceInputStream jceInputStream) {
        setUserRecordSwitch(jceInputStream.a(this.userRecordSwitch, 0, false));
        setRoomId(jceInputStream.a(this.roomId, 1, false));
    }

    @Override
    public void display(StringBuilder sb, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        jceDisplayer.a(this.userRecordSwitch, "userRecordSwitch");
        jceDisplayer.a(this.roomId, "roomId");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The JCE encoding is built first and then written as a single byte array. The flags argument
     * plays no part.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.b());
    }

    public static final Creator<UserRecordSwitchChange> CREATOR = new Creator() {
        @Override
        public Object createFromParcel(Parcel parcel) {
            return readFromParcel(parcel);
        }

        @Override
        public Object[] newArray(int i) {
            return createArray(i);
        }

        // Creates a default instance and lets readFrom fill it from the byte array in the parcel.
        public UserRecordSwitchChange readFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.a(bytes);
            UserRecordSwitchChange userRecordSwitchChange = new UserRecordSwitchChange();
            userRecordSwitchChange.readFrom(jceInputStream);
            return userRecordSwitchChange;
        }

        public UserRecordSwitchChange[] createArray(int i) {
            return new UserRecordSwitchChange[i];
        }
    };

    public String className() {
        return "NimoBuss.UserRecordSwitchChange";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.UserRecordSwitchChange";
    }
}
