/*
 * Holds a list of LiveRoomView entries plus a PageInfo, and converts them to and from the Jce
 * tagged form under tags 0 and 1, either through Jce streams or as one byte array inside an
 * Android Parcel. writeToParcel encodes with writeTo, and CREATOR.fromParcel decodes with readFrom
 * on a new instance, so both sides rely on the same two tags. Two static cache fields, shared by
 * all instances, are built on the first readFrom call.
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

public class LiveRoomPageView extends JceStruct implements Parcelable, Cloneable {
    /**
     * Created once with a single LiveRoomView element, the element type of the list under tag 0,
     * and reused by every later readFrom.
     */
    static ArrayList<LiveRoomView> cache_liveRoomViewList;
    static PageInfo cache_pageControlView;
    public ArrayList<LiveRoomView> liveRoomViewList = null;
    public PageInfo pageControlView = null;

    public LiveRoomPageView() {
        // Both setters receive null, so a new instance starts with no list and no page info.
        setLiveRoomViewList(this.liveRoomViewList);
        setPageControlView(this.pageControlView);
    }

    public LiveRoomPageView(ArrayList<LiveRoomView> liveRoomViewList, PageInfo pageControlView) {
        setLiveRoomViewList(liveRoomViewList);
        setPageControlView(pageControlView);
    }

    public ArrayList<LiveRoomView> getLiveRoomViewList() {
        return this.liveRoomViewList;
    }

    public void setLiveRoomViewList(ArrayList<LiveRoomView> liveRoomViewList) {
        this.liveRoomViewList = liveRoomViewList;
    }

    public PageInfo getPageControlView() {
        return this.pageControlView;
    }

    public void setPageControlView(PageInfo pageControlView) {
        this.pageControlView = pageControlView;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Comparing getClass rejects subclasses; both the list and the page info must pass
        // JceUtil.a pairwise for the result to be true.
        if (o != null && getClass() == o.getClass()) {
            LiveRoomPageView tmp = (LiveRoomPageView) o;
            if (JceUtil.a(this.liveRoomViewList, tmp.liveRoomViewList) && JceUtil.a(this.pageControlView, tmp.pageControlView)) {
                return true;
            }
            return false;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Arrays.hashCode folds the two values in order as (31 + h0) * 31 + h1; for example, h0 =
        // 2 and h1 = 5 give 33 * 31 + 5 = 1028.
        return Arrays.hashCode(new int[]{JceUtil.a(this.liveRoomViewList), JceUtil.a(this.pageControlView)});
    }

    @Override
    public Object clone() {
        // If super.clone throws CloneNotSupportedException, null is returned, so callers must
        // check the result.
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        ArrayList<LiveRoomView> liveRoomViewList = this.liveRoomViewList;
        // A null list or page info is skipped, so an instance with both null writes nothing; an
        // empty but non-null list is still written under tag 0.
        if (liveRoomViewList != null) {
            jceOutputStream.a(liveRoomViewList, 0);
        }
        PageInfo pageInfo = this.pageControlView;
        if (pageInfo != null) {
            jceOutputStream.a(pageInfo, 1);
        }
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // The null check runs on every call, but the list and its single LiveRoomView element are
        // built only on the first one.
        if (cache_liveRoomViewList == null) {
            cache_liveRoomViewList = new ArrayList<>();
            cache_liveRoomViewList.add(new LiveRoomView());
        }
        // The cast is to a raw ArrayList, so no element type is checked at this point.
        setLiveRoomViewList((ArrayList) jceInputStream.a(cache_liveRoomViewList, 0, false));
        if (cache_pageControlView == null) {
            cache_pageControlView = new PageInfo();
        }
        setPageControlView((PageInfo) jceInputStream.b(cache_pageControlView, 1, false));
    }

    @Override
    public void display(StringBuilder stringBuilder, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(stringBuilder, i);
        jceDisplayer.a(this.liveRoomViewList, "liveRoomViewList");
        jceDisplayer.a(this.pageControlView, "pageControlView");
    }

    @Override
    public int describeContents() {
        // Returning 0 declares that the parcelled contents hold no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        // The whole struct travels as one byte array; the flags argument i is not used.
        parcel.writeByteArray(jceOutputStream.b());
    }

    public String className() {
        return "NimoBuss.LiveRoomPageView";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.LiveRoomPageView";
    }

    public static final Parcelable.Creator<LiveRoomPageView> CREATOR = new Parcelable.Creator<LiveRoomPageView>() {
        @Override
        public LiveRoomPageView createFromParcel(Parcel parcel) {
            return fromParcel(parcel);
        }

        @Override
        public LiveRoomPageView[] newArray(int i) {
            return createArray(i);
        }

        public LiveRoomPageView fromParcel(Parcel parcel) {
            // Must mirror writeToParcel: one byte array, decoded by readFrom into a new instance.
            byte[] data = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.a(data);
            LiveRoomPageView query = new LiveRoomPageView();
            query.readFrom(jceInputStream);
            return query;
        }

        public LiveRoomPageView[] createArray(int i) {
            return new LiveRoomPageView[i];
        }
    };
}
