/*
 * Holds one int switch value and moves it between three forms: JCE bytes through writeTo and
 * readFrom, an Android Parcel that carries those JCE bytes as a single byte array, and readable
 * text through display. CREATOR rebuilds an instance by creating a default object and running
 * readFrom on the parcel's bytes. For that to work, writeTo and readFrom must stay in step.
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
 * 用户剪辑开关响应
 */

public class UserClipSwitchRsp extends JceStruct implements Parcelable, Cloneable {
    /**
     * 用户剪辑开关
     */
    public int userClipSwitch;

    /**
     * A new object starts with the switch at 0, and the setter call leaves that value as it is.
     */
    public UserClipSwitchRsp() {
        this.userClipSwitch = 0;
        setUserClipSwitch(this.userClipSwitch);
    }

    /**
     * The field is zeroed first and then set from the argument, so the object ends up holding
     * exactly the value passed in.
     */
    public UserClipSwitchRsp(int userClipSwitch) {
        this.userClipSwitch = 0;
        setUserClipSwitch(userClipSwitch);
    }

    public int getUserClipSwitch() {
        return this.userClipSwitch;
    }

    public void setUserClipSwitch(int userClipSwitch) {
        this.userClipSwitch = userClipSwitch;
    }

    /**
     * Only objects of the exact same runtime class can match, so a subclass instance is never
     * equal to this one. After that check, the JceUtil call on the two switch values decides the
     * result.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        return JceUtil.a(this.userClipSwitch, ((UserClipSwitchRsp) obj).userClipSwitch);
    }

    /**
     * The single JceUtil value h goes into a one-element array, and Arrays.hashCode returns 31 +
     * h. For example, h = 1 gives 32.
     */
    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.a(this.userClipSwitch)});
    }

    /**
     * If the superclass copy fails, this returns null instead of throwing, so callers must check
     * for null.
     */
    @Override
    public Object clone() {
        try {
            return (UserClipSwitchRsp) super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    /**
     * writeTo and readFrom both pass 0 alongside the field. Change them together, or bytes written
     * by one will not be read back by the other.
     */
    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.a(this.userClipSwitch, 0);
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        setUserClipSwitch(jceInputStream.a(this.userClipSwitch, 0, false));
    }

    @Override
    public void display(StringBuilder sb, int i) {
        new JceDisplayer(sb, i).a(this.userClipSwitch, "userClipSwitch");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The struct is encoded into JCE bytes first, and those bytes are stored as one byte array.
     * The flags argument is ignored. readFromParcel gets the array back with createByteArray.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.b());
    }

    /**
     * A raw Creator whose two callbacks simply forward to the typed helper methods below.
     */
    public static final Creator<UserClipSwitchRsp> CREATOR = new Creator() {
        @Override
        public Object createFromParcel(Parcel parcel) {
            return readFromParcel(parcel);
        }

        @Override
        public Object[] newArray(int i) {
            return createArray(i);
        }

        public UserClipSwitchRsp readFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.a(bytes);
            UserClipSwitchRsp userClipSwitchRsp = new UserClipSwitchRsp();
            userClipSwitchRsp.readFrom(jceInputStream);
            return userClipSwitchRsp;
        }

        public UserClipSwitchRsp[] createArray(int i) {
            return new UserClipSwitchRsp[i];
        }
    };

    public String className() {
        return "NimoBuss.UserClipSwitchRsp";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.UserClipSwitchRsp";
    }
}
