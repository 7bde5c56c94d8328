/*
 * Holds one int recording switch and converts it between JCE bytes, an Android Parcel and display
 * text. writeTo and readFrom both use the number 0. A parcel wraps the JCE encoding in a single
 * byte array, and CREATOR decodes it into a new default object.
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
 * 录制开关响应
 */

public class UserRecordSwitchRsp extends JceStruct implements Parcelable, Cloneable {
    /**
     * 用户录制开关
     */
    public int userRecordSwitch;

    /**
     * A fresh response reports the switch as 0 until it is set or read in.
     */
    public UserRecordSwitchRsp() {
        this.userRecordSwitch = 0;
        setUserRecordSwitch(this.userRecordSwitch);
    }

    /**
     * The field is zeroed first and then overwritten through the setter with the given value.
     */
    public UserRecordSwitchRsp(int userRecordSwitch) {
        this.userRecordSwitch = 0;
        setUserRecordSwitch(userRecordSwitch);
    }

    public int getUserRecordSwitch() {
        return this.userRecordSwitch;
    }

    public void setUserRecordSwitch(int userRecordSwitch) {
        this.userRecordSwitch = userRecordSwitch;
    }

    /**
     * A null argument or a different runtime class returns false, so a subclass never equals this
     * class. Otherwise the JceUtil call on the two switch values decides.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        return JceUtil.a(this.userRecordSwitch, ((UserRecordSwitchRsp) obj).userRecordSwitch);
    }

    /**
     * With the single JceUtil value h, Arrays.hashCode returns 31 + h. For example, h = 0 gives
     * 31.
     */
    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.a(this.userRecordSwitch)});
    }

    /**
     * If the superclass copy fails, this returns null rather than throwing.
     */
    @Override
    public Object clone() {
        try {
            return (UserRecordSwitchRsp) super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    /**
     * The number 0 here must match the one in readFrom for the value to survive a write and read
     * cycle.
     */
    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.a(this.userRecordSwitch, 0);
    }

    /**
     * The current field value is passed along with 0 and false, and the result goes through the
     * setter.
     */
    @Override
    public void readFrom(JceInputStream jceInputStream) {
        setUserRecordSwitch(jceInputStream.a(this.userRecordSwitch, 0, false));
    }

    @Override
    public void display(StringBuilder sb, int i) {
        new JceDisplayer(sb, i).a(this.userRecordSwitch, "userRecordSwitch");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The struct becomes JCE bytes, which are stored as one byte array. createByteArray in
     * readFromParcel reads that same array back.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.b());
    }

    public static final Creator<UserRecordSwitchRsp> CREATOR = new Creator() {
        @Override
        public Object createFromParcel(Parcel parcel) {
            return readFromParcel(parcel);
        }

        @Override
        public Object[] newArray(int i) {
            return createArray(i);
        }

        // Builds a default response and fills it by running readFrom over the parcel's bytes.
        public UserRecordSwitchRsp readFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.a(bytes);
            UserRecordSwitchRsp userRecordSwitchRsp = new UserRecordSwitchRsp();
            userRecordSwitchRsp.readFrom(jceInputStream);
            return userRecordSwitchRsp;
        }

        public UserRecordSwitchRsp[] createArray(int i) {
            return new UserRecordSwitchRsp[i];
        }
    };

    public String className() {
        return "NimoBuss.UserRecordSwitchRsp";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.UserRecordSwitchRsp";
    }
}
