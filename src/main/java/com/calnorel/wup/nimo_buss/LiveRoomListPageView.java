/*
 * A Jce struct that pairs a list of LiveRoomView entries (tag 0) with a PageControlView (tag 1).
 * writeTo encodes both fields, readFrom decodes them, and Android parceling wraps the encoded
 * bytes in one byte array that CREATOR turns back into an instance through readFrom. equals,
 * hashCode and display use the same two fields in the same order.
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

public class LiveRoomListPageView extends JceStruct implements Parcelable, Cloneable {

    /**
     * Initializers have already set both fields to null, so both setters leave them null.
     */
    public LiveRoomListPageView() {
        setLiveRoomViewList(null);
        setPageControlView(pageControlView);
    }

    /**
     * Keeps the given list and page view as they are; either may be null, and writeTo then skips
     * its tag.
     */
    public LiveRoomListPageView(ArrayList<LiveRoomView> liveRoomViewList, PageControlView pageControlView) {
        setLiveRoomViewList(liveRoomViewList);
        setPageControlView(pageControlView);
    }


    public ArrayList<LiveRoomView> liveRoomViewList = null;

    public ArrayList<LiveRoomView> getLiveRoomViewList() {
        return liveRoomViewList;
    }

    public void setLiveRoomViewList(ArrayList<LiveRoomView> liveRoomViewList) {
        this.liveRoomViewList = liveRoomViewList;
    }

    public PageControlView pageControlView = null;

    public PageControlView getPageControlView() {
        return pageControlView;
    }

    public void setPageControlView(PageControlView pageControlView) {
        this.pageControlView = pageControlView;
    }

    /**
     * Only an object of exactly this class can be equal; the list and the page view are compared
     * through JceUtil in tag order.
     */
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        LiveRoomListPageView that = (LiveRoomListPageView) o;

        return
                JceUtil.a(liveRoomViewList, that.liveRoomViewList) &&
                        JceUtil.a(pageControlView, that.pageControlView) &&
                        true;
    }

    /**
     * Hashes the same two fields in the same order that equals compares them.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{
                JceUtil.a(liveRoomViewList),
                JceUtil.a(pageControlView)
        });
    }

    /**
     * Returns null when super.clone throws CloneNotSupportedException, because the exception is
     * dropped.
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
     * Neither field is required: each one is passed with its tag only when non-null, so a default
     * instance passes nothing.
     */
    public void writeTo(JceOutputStream _os) {
        if (null != liveRoomViewList) {
            _os.a(liveRoomViewList, 0);
        }
        if (null != pageControlView) {
            _os.a(pageControlView, 1);
        }
    }

    /**
     * Shared by every instance and built on the first readFrom; the list holds one default
     * LiveRoomView, and the page view is a default PageControlView.
     */
    static ArrayList<LiveRoomView> cache_liveRoomViewList;
    static PageControlView cache_pageControlView;

    public void readFrom(JceInputStream _is) {
        if (null == cache_liveRoomViewList) {
            cache_liveRoomViewList = new ArrayList<LiveRoomView>();
            LiveRoomView _elem = new LiveRoomView();
            cache_liveRoomViewList.add(_elem);
        }
        // The list under tag 0 is read before the page view under tag 1, matching the order used
        // by writeTo.
        setLiveRoomViewList((ArrayList<LiveRoomView>) _is.a(cache_liveRoomViewList, 0, false));
        if (null == cache_pageControlView) {
            cache_pageControlView = new PageControlView();
        }
        setPageControlView((PageControlView) _is.b(cache_pageControlView, 1, false));
    }

    /**
     * Passes both fields, with their names, to a JceDisplayer bound to the caller's builder and
     * indent level.
     */
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(liveRoomViewList, "liveRoomViewList");
        _ds.a(pageControlView, "pageControlView");

    }

    /**
     * Dotted name that differs from the Java path returned by fullClassName.
     */
    public String className() {
        return "NimoBuss.LiveRoomListPageView";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.LiveRoomListPageView";
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Ignores flags and stores the struct as the single byte array built by writeTo.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.b());
    }

    public static final Parcelable.Creator<LiveRoomListPageView> CREATOR = new Parcelable.Creator() {
        public LiveRoomListPageView createFromParcel(Parcel parcel) {
            return parseParam(parcel);
        }

        public LiveRoomListPageView[] newArray(int p1) {
            return allocArray(p1);
        }

        // Loads the parcel's byte array into a new stream and fills a default-constructed instance
        // through readFrom.
        public LiveRoomListPageView parseParam(Parcel parcel) {
            byte[] b = parcel.createByteArray();
            JceInputStream is = new JceInputStream();
            is.a(b);
            LiveRoomListPageView param = new LiveRoomListPageView();
            param.readFrom(is);
            return param;
        }

        public LiveRoomListPageView[] allocArray(int arraysize) {
            return new LiveRoomListPageView[arraysize];
        }

    };
}
