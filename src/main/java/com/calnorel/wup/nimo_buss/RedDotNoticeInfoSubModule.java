/*
 * Carries the six scalar fields of one sub-module entry (user id, module type, icon type,
 * position, message and new-message count) through JCE streams and Android Parcels. readFrom and
 * writeTo pair each field with tags 0 to 5 in the same order, and the Parcel path wraps that
 * encoding in one byte array. RedDotNoticeInfoForWeb builds a default instance of this class as
 * the element prototype for its sub-module list.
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

public class RedDotNoticeInfoSubModule
        extends JceStruct
        implements Parcelable, Cloneable {
    /**
     * createFromParcel and newArray forward to the typed helpers, so each parcel read builds a
     * fresh default instance and lets readFrom overwrite its fields.
     */
    public static final Parcelable.Creator<RedDotNoticeInfoSubModule> CREATOR = new Parcelable.Creator() {
        public Object createFromParcel(Parcel parcel) {
            return readFromParcel(parcel);
        }

        public Object[] newArray(int i) {
            return createArray(i);
        }

        public RedDotNoticeInfoSubModule readFromParcel(Parcel parcel) {
            // Expects exactly the one byte array written by writeToParcel.
            byte[] arrayOfByte = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.a(arrayOfByte);
            RedDotNoticeInfoSubModule redDotNoticeInfoSubModule = new RedDotNoticeInfoSubModule();
            redDotNoticeInfoSubModule.readFrom(jceInputStream);
            return redDotNoticeInfoSubModule;
        }

        public RedDotNoticeInfoSubModule[] createArray(int size) {
            return new RedDotNoticeInfoSubModule[size];
        }
    };
    static int cache_iconType;
    static int cache_moduleType;

    public String msg = "";
    public int newMsgCount = 0;
    public int iconType = 0;
    public int moduleType = 0;
    public String position = "0";
    public long ubdUserId = 0L;

    /**
     * Routes each field's declared default back through its setter, leaving msg empty, position
     * "0" and the numbers at zero.
     */
    public RedDotNoticeInfoSubModule() {
        setUbdUserId(ubdUserId);
        setModuleType(moduleType);
        setIconType(iconType);
        setPosition(position);
        setMsg(msg);
        setNewMsgCount(newMsgCount);
    }

    /**
     * Assigns the six arguments unchanged; null strings are accepted here, and writeTo later skips
     * them.
     */
    public RedDotNoticeInfoSubModule(long ubduid, int mt, int icnt, String ps, String msg1, int nmcnt) {
        setUbdUserId(ubduid);
        setModuleType(mt);
        setIconType(icnt);
        setPosition(ps);
        setMsg(msg1);
        setNewMsgCount(nmcnt);
    }

    public void setIconType(int icnt) {
        iconType = icnt;
    }

    public void setModuleType(int mt) {
        moduleType = mt;
    }

    public void setMsg(String msg1) {
        msg = msg1;
    }

    public void setNewMsgCount(int nmsgcnt) {
        newMsgCount = nmsgcnt;
    }

    public void setPosition(String ps) {
        position = ps;
    }

    public void setUbdUserId(long ubdUserId1) {
        ubdUserId = ubdUserId1;
    }

    /**
     * Requires the same runtime class, then passes the six field pairs to JceUtil.a and returns
     * false at the first pair it rejects.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (null == obj || getClass() != obj.getClass()) {
            return false;
        }
        RedDotNoticeInfoSubModule other = (RedDotNoticeInfoSubModule) obj;
        if (!JceUtil.a(ubdUserId, other.ubdUserId) ||
                !JceUtil.a(moduleType, other.moduleType) ||
                !JceUtil.a(iconType, other.iconType) ||
                !JceUtil.a(position, other.position) ||
                !JceUtil.a(msg, other.msg) ||
                !JceUtil.a(newMsgCount, other.newMsgCount)

                ) {
            return false;
        }
        return true;
    }

    /**
     * Uses the same six fields as equals, so equal records hash alike; Arrays.hashCode folds them
     * as 31 * result + value, starting from 1.
     */
    @Override
    public int hashCode() {
        int i = Arrays.hashCode(
                new int[]{
                        JceUtil.a(ubdUserId), JceUtil.a(moduleType), JceUtil.a(iconType),
                        JceUtil.a(position), JceUtil.a(msg), JceUtil.a(newMsgCount)
                }
        );
        return i;
    }

    public String className() {
        return "NimoBuss.RedDotNoticeInfoSubModule";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.RedDotNoticeInfoSubModule";
    }

    /**
     * Reads tags 0 to 5, the same numbers writeTo emits. The numeric reads are handed the current
     * field values, while position and msg take only a tag and the flag.
     */
    @Override
    public void readFrom(JceInputStream jceinputstream) {
        setUbdUserId(jceinputstream.a(ubdUserId, 0, false));
        setModuleType(jceinputstream.a(moduleType, 1, false));
        setIconType(jceinputstream.a(iconType, 2, false));
        setPosition(jceinputstream.a(3, false));
        setMsg(jceinputstream.a(4, false));
        setNewMsgCount(jceinputstream.a(newMsgCount, 5, false));
    }

    /**
     * Emits tags in ascending order; position and msg are left out when null, while the four
     * numeric fields always go out.
     */
    @Override
    public void writeTo(JceOutputStream jceoutputstream) {
        jceoutputstream.a(ubdUserId, 0);
        jceoutputstream.a(moduleType, 1);
        jceoutputstream.a(iconType, 2);
        if (null != position) {
            jceoutputstream.c(position, 3);
        }
        if (null != msg) {
            jceoutputstream.c(msg, 4);
        }
        jceoutputstream.a(newMsgCount, 5);
    }

    /**
     * Lists every field under its own name through a JceDisplayer bound to the given builder and
     * int.
     */
    @Override
    public void display(StringBuilder stringbuilder, int i) {
        JceDisplayer jcedisplayer = new JceDisplayer(stringbuilder, i);
        jcedisplayer.a(ubdUserId, "ubdUserId");
        jcedisplayer.a(moduleType, "moduleType");
        jcedisplayer.a(iconType, "iconType");
        jcedisplayer.a(position, "position");
        jcedisplayer.a(msg, "msg");
        jcedisplayer.a(newMsgCount, "newMsgCount");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Encodes with writeTo, then stores the bytes as one array for CREATOR to decode; the flags
     * argument is not used.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.b());
    }

    /**
     * Returns whatever super.clone gives, or null if it throws CloneNotSupportedException.
     */
    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return null;
    }

    public String getPosition() {
        return position;
    }

    public String getMsg() {
        return msg;
    }

    public int getIconType() {
        return iconType;
    }

    public int getModuleType() {
        return moduleType;
    }

    public long getUbdUserId() {
        return ubdUserId;
    }

    public int getNewMsgCount() {
        return newMsgCount;
    }

}
