/*
 * Carries two ints (dotType, tabId), two strings (orderColumn, tabName) and a list of
 * LiveVideoView, and moves them between objects, a numbered JCE stream and an Android Parcel.
 * writeTo and readFrom walk the fields in the same order under the numbers 0 to 4, and display
 * prints them in that order with their names. Parcelling reuses the stream: writeToParcel stores
 * the bytes from writeTo as one byte array, and CREATOR turns them back into a new
 * default-constructed object through readFrom. readFrom relies on one static template list that
 * every instance shares.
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

public class AggregateVideoList extends JceStruct implements Parcelable, Cloneable {
    public int dotType;
    public ArrayList<LiveVideoView> liveVideoViewList;
    public String orderColumn;
    public int tabId;
    public String tabName;

    /**
     * Each field is first given its default and then routed through its setter, so a new object
     * starts with 0 for both ints, empty strings and a null list.
     */
    public AggregateVideoList() {
        this.dotType = 0;
        this.liveVideoViewList = null;
        this.orderColumn = "";
        this.tabId = 0;
        this.tabName = "";

        setDotType(this.dotType);
        setLiveVideoViewList(this.liveVideoViewList);
        setOrderColumn(this.orderColumn);
        setTabId(this.tabId);
        setTabName(this.tabName);
    }

    /**
     * Arguments are stored as given through the setters; a null list or string is kept, and
     * writeTo later leaves it out.
     */
    public AggregateVideoList(int dotType, ArrayList<LiveVideoView> liveVideoViewList, String orderColumn, int tabId, String tabName) {
        this.dotType = 0;
        this.liveVideoViewList = null;
        this.orderColumn = "";
        this.tabId = 0;
        this.tabName = "";

        setDotType(dotType);
        setLiveVideoViewList(liveVideoViewList);
        setOrderColumn(orderColumn);
        setTabId(tabId);
        setTabName(tabName);
    }

    public String className() {
        return "NimoBuss.AggregateVideoList";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.AggregateVideoList";
    }

    public int getDotType() {
        return this.dotType;
    }

    public void setDotType(int dotType) {
        this.dotType = dotType;
    }

    public ArrayList<LiveVideoView> getLiveVideoViewList() {
        return this.liveVideoViewList;
    }

    public void setLiveVideoViewList(ArrayList<LiveVideoView> liveVideoViewList) {
        this.liveVideoViewList = liveVideoViewList;
    }

    public String getOrderColumn() {
        return this.orderColumn;
    }

    public void setOrderColumn(String orderColumn) {
        this.orderColumn = orderColumn;
    }

    public int getTabId() {
        return this.tabId;
    }

    public void setTabId(int tabId) {
        this.tabId = tabId;
    }

    public String getTabName() {
        return this.tabName;
    }

    public void setTabName(String tabName) {
        this.tabName = tabName;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        // Comparing getClass() rather than using instanceof means a subclass instance never equals
        // an instance of this class, even when all fields match.
        if (other == null || getClass() != other.getClass()) {
            return false;
        }

        AggregateVideoList d = (AggregateVideoList) other;

        // Fields are compared in declaration order and the chain stops at the first mismatch;
        // hashCode combines exactly these five fields, so equal objects hash alike.
        return JceUtil.a(this.dotType, d.dotType) &&
                JceUtil.a(this.liveVideoViewList, d.liveVideoViewList) &&
                JceUtil.a(this.orderColumn, d.orderColumn) &&
                JceUtil.a(this.tabId, d.tabId) &&
                JceUtil.a(this.tabName, d.tabName);
    }

    @Override
    public int hashCode() {
        // Arrays.hashCode folds the values in order as h = 31 * h + v starting from h = 1, so
        // per-field values 2 and 3 in a two-element array would give 31 * (31 + 2) + 3 = 1026;
        // reordering the fields changes the hash.
        return Arrays.hashCode(new int[]{
                JceUtil.a(this.dotType),
                JceUtil.a(this.liveVideoViewList),
                JceUtil.a(this.orderColumn),
                JceUtil.a(this.tabId),
                JceUtil.a(this.tabName)
        });
    }

    /**
     * When cloning is refused the caller gets null rather than an exception, so the result has to
     * be checked.
     */
    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // The second argument is the number readFrom uses for the same field; both ints always go
        // out, while the list and the strings are skipped when null.
        _os.a(this.dotType, 0);

        if (this.liveVideoViewList != null) {
            _os.a(this.liveVideoViewList, 1);
        }

        if (this.orderColumn != null) {
            _os.c(this.orderColumn, 2);
        }

        _os.a(this.tabId, 3);

        if (this.tabName != null) {
            _os.c(this.tabName, 4);
        }
    }

    /**
     * Shared by all instances, built on the first readFrom and reused for every later decode.
     */
    static ArrayList<LiveVideoView> cache_liveVideoViewList;

    @Override
    public void readFrom(JceInputStream _is) {
        // Fields are read in ascending number order 0 to 4, the order in which writeTo writes
        // them.
        this.setDotType(_is.a(this.dotType, 0, false));

        // Template list; its single element tells the reader which type to decode.
        if (cache_liveVideoViewList == null) {
            cache_liveVideoViewList = new ArrayList<>();
            LiveVideoView vd = new LiveVideoView();
            cache_liveVideoViewList.add(vd);
        }

        setLiveVideoViewList((ArrayList<LiveVideoView>) _is.a(cache_liveVideoViewList, 1, false));
        setOrderColumn(_is.a(2, false));
        setTabId(_is.a(this.tabId, 3, false));
        setTabName(_is.a(4, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);

        _ds.a(this.dotType, "dotType");
        _ds.a(this.liveVideoViewList, "liveVideoViewList");
        _ds.a(this.orderColumn, "orderColumn");
        _ds.a(this.tabId, "tabId");
        _ds.a(this.tabName, "tabName");
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The whole struct is encoded through writeTo and the parcel receives only those bytes;
        // the flags argument i is not used.
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);

        byte[] _buf = _os.b();
        parcel.writeByteArray(_buf);
    }

    public static final Parcelable.Creator<AggregateVideoList> CREATOR = new Parcelable.Creator() {
        @Override
        public Object createFromParcel(Parcel parcel) {
            return fromParcel(parcel);
        }

        @Override
        public Object[] newArray(int i) {
            return createArray(i);
        }

        // Mirrors writeToParcel: the byte array is read back, loaded into a new JceInputStream and
        // decoded with readFrom into a default-constructed object.
        public AggregateVideoList fromParcel(Parcel parcel) {
            byte[] _buf = parcel.createByteArray();

            JceInputStream _is = new JceInputStream();
            _is.a(_buf);
            AggregateVideoList _jce = new AggregateVideoList();
            _jce.readFrom(_is);
            return _jce;
        }

        public AggregateVideoList[] createArray(int i) {
            return new AggregateVideoList[i];
        }
    };

    /**
     * Returns 0, reporting no special contents such as file descriptors, since only a byte array
     * is written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

}
