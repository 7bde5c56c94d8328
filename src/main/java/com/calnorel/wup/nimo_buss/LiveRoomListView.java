/*
 * A single-field Jce struct that holds a list of LiveRoomView entries under tag 0. writeTo and
 * readFrom encode and decode that list, while writeToParcel and CREATOR carry the encoded bytes
 * through an Android Parcel as one byte array. equals, hashCode and display work on that one
 * field.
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

public class LiveRoomListView extends JceStruct implements Parcelable, Cloneable {

    /**
     * The initializer has already left the list null, so this call keeps it null.
     */
    public LiveRoomListView() {
        setLiveRoomViewList(null);
    }

    /**
     * Keeps the given list as the field; a null list stays null and is skipped by writeTo.
     */
    public LiveRoomListView(ArrayList<LiveRoomView> liveRoomViewList) {
        setLiveRoomViewList(liveRoomViewList);
    }


    public ArrayList<LiveRoomView> liveRoomViewList = null;

    public ArrayList<LiveRoomView> getLiveRoomViewList() {
        return liveRoomViewList;
    }

    public void setLiveRoomViewList(ArrayList<LiveRoomView> liveRoomViewList) {
        this.liveRoomViewList = liveRoomViewList;
    }

    /**
     * Equality needs exactly the same class and then compares the list through JceUtil.
     */
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        LiveRoomListView that = (LiveRoomListView) o;

        return
                JceUtil.a(liveRoomViewList, that.liveRoomViewList) &&
                        true;
    }

    /**
     * Wraps the list's JceUtil hash in a one-element array so that it matches the single field
     * checked by equals.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{
                JceUtil.a(liveRoomViewList)
        });
    }

    /**
     * A CloneNotSupportedException from super.clone is dropped, so null comes back in that case.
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
     * A null list is not passed to the stream, so a default instance passes nothing.
     */
    public void writeTo(JceOutputStream _os) {
        if (null != liveRoomViewList) {
            _os.a(liveRoomViewList, 0);
        }
    }

    /**
     * Static and shared by every instance; the first readFrom creates it and seeds it with one
     * default LiveRoomView.
     */
    static ArrayList<LiveRoomView> cache_liveRoomViewList;

    public void readFrom(JceInputStream _is) {
        if (null == cache_liveRoomViewList) {
            cache_liveRoomViewList = new ArrayList<LiveRoomView>();
            LiveRoomView _elem = new LiveRoomView();
            cache_liveRoomViewList.add(_elem);
        }
        setLiveRoomViewList((ArrayList<LiveRoomView>) _is.a(cache_liveRoomViewList, 0, false));
    }

    /**
     * Passes the list and its name to a JceDisplayer bound to the caller's builder and indent
     * level.
     */
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(liveRoomViewList, "liveRoomViewList");

    }

    /**
     * Dotted name that differs from the Java path returned by fullClassName.
     */
    public String className() {
        return "NimoBuss.LiveRoomListView";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.LiveRoomListView";
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Flags are unused; the struct is stored as the one byte array from writeTo, which parseParam
     * reads back.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.b());
    }

    public static final Parcelable.Creator<LiveRoomListView> CREATOR = new Parcelable.Creator() {
        public LiveRoomListView createFromParcel(Parcel parcel) {
            return parseParam(parcel);
        }

        public LiveRoomListView[] newArray(int p1) {
            return allocArray(p1);
        }

        // Turns the parcel's byte array into a new stream and fills a default-constructed instance
        // through readFrom.
        public LiveRoomListView parseParam(Parcel parcel) {
            byte[] b = parcel.createByteArray();
            JceInputStream is = new JceInputStream();
            is.a(b);
            LiveRoomListView param = new LiveRoomListView();
            param.readFrom(is);
            return param;
        }

        public LiveRoomListView[] allocArray(int arraysize) {
            return new LiveRoomListView[arraysize];
        }

    };
}
