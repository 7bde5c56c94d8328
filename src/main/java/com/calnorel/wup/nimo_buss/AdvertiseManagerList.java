/*
 * Wraps one ArrayList of AdvertiseManager entries so the list can travel as a single tagged field,
 * tag 0, and through an Android Parcel. writeToParcel runs writeTo into a JceOutputStream and
 * stores the resulting bytes, and CREATOR reads those bytes into a JceInputStream and calls
 * readFrom on a new instance. readFrom relies on the static cache_advertiseManagerList, a
 * one-element list built on first use and shared by all instances.
 */
package com.calnorel.wup.nimo_buss;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class AdvertiseManagerList extends JceStruct implements Parcelable, Cloneable {
    /**
     * createFromParcel must read back exactly the one byte array that writeToParcel writes.
     */
    public static final Creator<AdvertiseManagerList> CREATOR = new Creator() {
        public AdvertiseManagerList createFromParcel(Parcel parcel) {
            return parseAdvertiseManagerListFromParcel(parcel);
        }

        public AdvertiseManagerList[] newArray(int i) {
            return newAdvertiseManagerListArray(i);
        }

        public AdvertiseManagerList parseAdvertiseManagerListFromParcel(Parcel parcel) {
            byte[] abcd = parcel.createByteArray();
            JceInputStream paramInputStream = new JceInputStream();
            paramInputStream.a(abcd);
            AdvertiseManagerList advertiseManagerList = new AdvertiseManagerList();
            advertiseManagerList.readFrom(paramInputStream);
            return advertiseManagerList;
        }

        public AdvertiseManagerList[] newAdvertiseManagerListArray(int i) {
            return new AdvertiseManagerList[i];
        }
    };
    /**
     * After its first creation this list holds exactly one AdvertiseManager; it is only passed to
     * the tag 0 read call and never handed to callers.
     */
    static ArrayList<AdvertiseManager> cache_advertiseManagerList;
    public ArrayList<AdvertiseManager> advertiseManagerList = null;

    /**
     * The list starts as null, so a default instance writes nothing in writeTo.
     */
    public AdvertiseManagerList() {
        setAdvertiseManagerList(this.advertiseManagerList);
    }

    public AdvertiseManagerList(ArrayList<AdvertiseManager> advertiseManagerList) {
        setAdvertiseManagerList(advertiseManagerList);
    }

    public ArrayList<AdvertiseManager> getAdvertiseManagerList() {
        return this.advertiseManagerList;
    }

    public void setAdvertiseManagerList(ArrayList<AdvertiseManager> advertiseManagerList) {
        this.advertiseManagerList = advertiseManagerList;
    }

    /**
     * Equality rests on the single list field; the getClass test keeps subclass instances from
     * being equal.
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if ((other == null) || (this.getClass() != other.getClass())) {
            return false;
        }
        AdvertiseManagerList obj = (AdvertiseManagerList) other;
        return JceUtil.a(this.advertiseManagerList, obj.advertiseManagerList);
    }

    /**
     * With one entry v, Arrays.hashCode yields 31 * 1 + v, so for example v = 5 gives 36.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.a(this.advertiseManagerList)});
    }

    /**
     * Returns null rather than throwing if super.clone raises CloneNotSupportedException.
     */
    public Object clone() {
        Object abc = null;
        try {
            abc = super.clone();
        } catch (CloneNotSupportedException e) {

        }
        return abc;
    }

    /**
     * A null list writes nothing, so the stream gets no tag 0 entry.
     */
    public void writeTo(JceOutputStream stream) {
        if (this.advertiseManagerList != null) {
            stream.a(this.advertiseManagerList, 0);
        }
    }

    /**
     * The cached one-element list is built before the first read and reused after, so every
     * instance passes the same list object to the read call.
     */
    public void readFrom(JceInputStream stream) {
        if (cache_advertiseManagerList == null) {
            cache_advertiseManagerList = new ArrayList<>();
            AdvertiseManager manager = new AdvertiseManager();
            cache_advertiseManagerList.add(manager);
        }
        // The result is cast unchecked to ArrayList<AdvertiseManager> and stored as returned, with
        // no copy made here.
        this.setAdvertiseManagerList((ArrayList<AdvertiseManager>) stream.a(cache_advertiseManagerList, 0, false));
    }

    public void display(StringBuilder builder, int level) {
        new JceDisplayer(builder, level).a(this.advertiseManagerList, "advertiseManagerList");
    }

    public int describeContents() {
        return 0;
    }

    /**
     * flags is ignored; the list is parcelled as one byte array taken after writeTo finishes.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream paramOutputStream = new JceOutputStream();
        this.writeTo(paramOutputStream);
        parcel.writeByteArray(paramOutputStream.b());
    }

    /**
     * Returns the dotted struct name, separate from the Java path given by fullClassName.
     */
    public String className() {
        return "NimoBuss.AdvertiseManagerList";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.AdvertiseManagerList";
    }

}
