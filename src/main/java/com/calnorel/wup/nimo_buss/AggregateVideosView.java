/*
 * Wraps a single list of AggregateVideoList entries so it can be compared, hashed, encoded to a
 * JCE stream under number 0, decoded back, printed and passed in an Android Parcel. writeToParcel
 * encodes through writeTo and stores the bytes as one array, and CREATOR rebuilds an object from
 * those bytes by running readFrom on a default-constructed instance. A static template list,
 * shared by all instances, is created on the first readFrom and reused for every later decode.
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

public class AggregateVideosView extends JceStruct implements Parcelable, Cloneable {
    public ArrayList<AggregateVideoList> aggregateVideoLists;

    /**
     * The list starts out null, and writeTo leaves a null list out.
     */
    public AggregateVideosView() {
        this.aggregateVideoLists = null;

        setAggregateVideoLists(this.aggregateVideoLists);
    }

    public AggregateVideosView(ArrayList<AggregateVideoList> aggregateVideoLists) {
        this.aggregateVideoLists = null;

        setAggregateVideoLists(aggregateVideoLists);
    }

    public String className() {
        return "NimoBuss.AggregateVideosView";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.AggregateVideosView";
    }

    public ArrayList<AggregateVideoList> getAggregateVideoLists() {
        return this.aggregateVideoLists;
    }

    public void setAggregateVideoLists(ArrayList<AggregateVideoList> aggregateVideoLists) {
        this.aggregateVideoLists = aggregateVideoLists;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        // Comparing getClass() keeps subclass instances from ever equalling an instance of this
        // class.
        if (other == null || getClass() != other.getClass()) {
            return false;
        }

        AggregateVideosView d = (AggregateVideosView) other;

        return JceUtil.a(this.aggregateVideoLists, d.aggregateVideoLists);
    }

    @Override
    public int hashCode() {
        // With one element Arrays.hashCode gives 31 + v, so a per-field value of 5 hashes to 36.
        return Arrays.hashCode(new int[]{
                JceUtil.a(this.aggregateVideoLists)
        });
    }

    @Override
    public Object clone() {
        // Returns null rather than throwing when cloning is refused.
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // When the list is null this method writes nothing at all, because it is the only field.
        if (this.aggregateVideoLists != null) {
            _os.a(this.aggregateVideoLists, 0);
        }
    }

    static ArrayList<AggregateVideoList> cache_aggregateVideoLists;

    @Override
    public void readFrom(JceInputStream _is) {
        // Template list; its single element tells the reader which type to decode.
        if (cache_aggregateVideoLists == null) {
            cache_aggregateVideoLists = new ArrayList<>();
            AggregateVideoList vd = new AggregateVideoList();
            cache_aggregateVideoLists.add(vd);
        }

        // Number 0 matches the number writeTo uses; the cast restores the element type that the
        // template list stands for.
        setAggregateVideoLists((ArrayList<AggregateVideoList>) _is.a(cache_aggregateVideoLists, 0, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);

        _ds.a(this.aggregateVideoLists, "aggregateVideoLists");
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The flags argument i is ignored; the parcel holds only the bytes produced by writeTo.
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);

        byte[] _buf = _os.b();
        parcel.writeByteArray(_buf);
    }

    public static final Parcelable.Creator<AggregateVideosView> CREATOR = new Parcelable.Creator() {
        @Override
        public Object createFromParcel(Parcel parcel) {
            return fromParcel(parcel);
        }

        @Override
        public Object[] newArray(int i) {
            return createArray(i);
        }

        public AggregateVideosView fromParcel(Parcel parcel) {
            byte[] _buf = parcel.createByteArray();

            JceInputStream _is = new JceInputStream();
            _is.a(_buf);
            AggregateVideosView _jce = new AggregateVideosView();
            _jce.readFrom(_is);
            return _jce;
        }

        public AggregateVideosView[] createArray(int i) {
            return new AggregateVideosView[i];
        }
    };

    @Override
    public int describeContents() {
        // Only a byte array is written, so no special contents are reported.
        return 0;
    }

}
