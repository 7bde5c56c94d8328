/*
 * Carries a room id, a nested PKRidiculeItem and an applying user id, and converts them to and
 * from the Jce stream and Android parcels. writeTo sends the room id at tag 0, the item at tag 1
 * only when it is set, and the user id at tag 2. readFrom reads the same tags and uses one static
 * PKRidiculeItem, shared by all instances, as the argument for tag 1. Parcels hold the writeTo
 * bytes as one byte array, which the CREATOR feeds to readFrom on a new instance.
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

public class PKRidiculeNotify extends JceStruct implements Parcelable, Cloneable {

    /**
     * Leaves tItem null and both ids at 0, so writeTo on a default instance passes only tags 0 and
     * 2.
     */
    public PKRidiculeNotify() {
        this.setLRoomID(this.lRoomID);
        this.setTItem(this.tItem);
        this.setLApplyUID(this.lApplyUID);

    }

    public PKRidiculeNotify(long lRoomID, PKRidiculeItem tItem, long lApplyUID) {
        this.setLRoomID(lRoomID);
        this.setTItem(tItem);
        this.setLApplyUID(lApplyUID);

    }

    public String className() {
        return "Nimo.PKRidiculeNotify";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimobase.PKRidiculeNotify";
    }

    public long lRoomID = 0L;
    /**
     * Null means no item; writeTo then omits tag 1, while equals and hashCode still pass it to
     * JceUtil.a like the two ids.
     */
    public PKRidiculeItem tItem = null;
    public long lApplyUID = 0L;

    public void setLRoomID(long lRoomID) {
        this.lRoomID = lRoomID;
    }

    public long getLRoomID() {
        return this.lRoomID;
    }

    public void setTItem(PKRidiculeItem tItem) {
        this.tItem = tItem;
    }

    public PKRidiculeItem getTItem() {
        return this.tItem;
    }

    public void setLApplyUID(long lApplyUID) {
        this.lApplyUID = lApplyUID;
    }

    public long getLApplyUID() {
        return this.lApplyUID;
    }

    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        PKRidiculeNotify t = (PKRidiculeNotify) o;
        return (JceUtil.a(lRoomID, t.lRoomID) && JceUtil.a(tItem, t.tItem) && JceUtil.a(lApplyUID, t.lApplyUID));

    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.a(lRoomID), JceUtil.a(tItem), JceUtil.a(lApplyUID)});
    }

    /**
     * Any CloneNotSupportedException is swallowed and null is returned instead.
     */
    public Object clone() {

        Object o = null;

        try {

            o = super.clone();

        } catch (CloneNotSupportedException ex) {


        }

        return o;

    }

    public void writeTo(JceOutputStream _os) {

        _os.a(this.lRoomID, 0);

        if (null != this.tItem) {

            _os.a(this.tItem, 1);

        }

        _os.a(this.lApplyUID, 2);

    }

    /**
     * Created on the first readFrom and then reused by every later call in the process; because it
     * is static, all instances pass this same object, so changing its fields affects every later
     * read.
     */
    static PKRidiculeItem cache_tItem = null;

    public void readFrom(JceInputStream _is) {

        this.setLRoomID(_is.a(this.lRoomID, 0, false));

        if (null == cache_tItem) {

            cache_tItem = new PKRidiculeItem();

        }

        this.setTItem((PKRidiculeItem) _is.b(cache_tItem, 1, false));

        this.setLApplyUID(_is.a(this.lApplyUID, 2, false));

    }

    public void display(StringBuilder _os, int _level) {

        JceDisplayer _ds = new JceDisplayer(_os, _level);

        _ds.a(this.lRoomID, "lRoomID");

        _ds.a(this.tItem, "tItem");

        _ds.a(this.lApplyUID, "lApplyUID");

    }


    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {

        JceOutputStream _os = new JceOutputStream();

        writeTo(_os);

        parcel.writeByteArray(_os.b());

    }

    public static final Creator<PKRidiculeNotify> CREATOR = new Creator() {

        public Object createFromParcel(Parcel parcel) {

            return fromParcel(parcel);

        }

        public Object[] newArray(int size) {

            return createArray(size);

        }

        // Builds a fresh PKRidiculeNotify from the parcel's byte array; its tItem is whatever
        // readFrom sets for tag 1.
        public PKRidiculeNotify fromParcel(Parcel parcel) {

            JceInputStream _is = new JceInputStream();

            byte parcelByte[] = parcel.createByteArray();

            _is.a(parcelByte);

            PKRidiculeNotify nativeTar = new PKRidiculeNotify();

            nativeTar.readFrom(_is);

            return nativeTar;

        }

        public PKRidiculeNotify[] createArray(int size) {

            return new PKRidiculeNotify[size];

        }

    };

}
