/*
 * Bundles three lists, one of AnchorRecommendItem and two of LiveVideoView, and carries them
 * through equality, hashing, a numbered JCE stream, text display and Android parcelling. writeTo
 * emits each non-null list under the numbers 0, 1 and 2, and readFrom reads them back in that
 * order, each against its own lazily built static template list. Although two lists share the
 * element type LiveVideoView, each has a separate template, so adding a field means adding its
 * template, its number in both writeTo and readFrom, and its line in equals, hashCode and display.
 * Parcels carry the encoded bytes as a single byte array that CREATOR decodes with readFrom.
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

public class AnchorAndRecordView extends JceStruct implements Parcelable, Cloneable {
    public ArrayList<AnchorRecommendItem> anchorRecommendItemList;
    public ArrayList<LiveVideoView> liveVideoViewList;
    public ArrayList<LiveVideoView> featureVideoViewList;

    /**
     * All three lists start null and pass through their setters, so writeTo writes nothing for an
     * untouched object.
     */
    public AnchorAndRecordView() {
        this.anchorRecommendItemList = null;
        this.liveVideoViewList = null;
        this.featureVideoViewList = null;

        setAnchorRecommendItemList(this.anchorRecommendItemList);
        setLiveVideoViewList(this.liveVideoViewList);
        setFeatureVideoViewList(this.featureVideoViewList);
    }

    /**
     * The setters assign the caller's list objects directly, so later changes to those lists are
     * seen through this object.
     */
    public AnchorAndRecordView(ArrayList<AnchorRecommendItem> anchorRecommendItemList, ArrayList<LiveVideoView> liveVideoViewList, ArrayList<LiveVideoView> featureVideoViewList) {
        this.anchorRecommendItemList = null;
        this.liveVideoViewList = null;
        this.featureVideoViewList = null;

        setAnchorRecommendItemList(anchorRecommendItemList);
        setLiveVideoViewList(liveVideoViewList);
        setFeatureVideoViewList(featureVideoViewList);
    }

    public String className() {
        return "NimoBuss.AnchorAndRecordView";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.AnchorAndRecordView";
    }

    public ArrayList<AnchorRecommendItem> getAnchorRecommendItemList() {
        return this.anchorRecommendItemList;
    }

    public void setAnchorRecommendItemList(ArrayList<AnchorRecommendItem> anchorRecommendItemList) {
        this.anchorRecommendItemList = anchorRecommendItemList;
    }

    public ArrayList<LiveVideoView> getLiveVideoViewList() {
        return this.liveVideoViewList;
    }

    public void setLiveVideoViewList(ArrayList<LiveVideoView> liveVideoViewList) {
        this.liveVideoViewList = liveVideoViewList;
    }

    public ArrayList<LiveVideoView> getFeatureVideoViewList() {
        return this.featureVideoViewList;
    }

    public void setFeatureVideoViewList(ArrayList<LiveVideoView> featureVideoViewList) {
        this.featureVideoViewList = featureVideoViewList;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        // Because of the getClass() check, a subclass instance is never equal to an instance of
        // this class.
        if (other == null || getClass() != other.getClass()) {
            return false;
        }

        AnchorAndRecordView d = (AnchorAndRecordView) other;

        // Comparison stops at the first list that differs, in field order; hashCode uses the same
        // three lists, so equal objects hash alike.
        return JceUtil.a(this.anchorRecommendItemList, d.anchorRecommendItemList) &&
                JceUtil.a(this.liveVideoViewList, d.liveVideoViewList) &&
                JceUtil.a(this.featureVideoViewList, d.featureVideoViewList);
    }

    @Override
    public int hashCode() {
        // Over three values Arrays.hashCode computes ((31 + a) * 31 + b) * 31 + c, so values 1, 2
        // and 3 give (32 * 31 + 2) * 31 + 3 = 30817.
        return Arrays.hashCode(new int[]{
                JceUtil.a(this.anchorRecommendItemList),
                JceUtil.a(this.liveVideoViewList),
                JceUtil.a(this.featureVideoViewList)
        });
    }

    @Override
    public Object clone() {
        // A refused clone yields null, not an exception.
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Each list is written only when non-null, under the number readFrom later reads it with;
        // the numbers rise in field order.
        if (this.anchorRecommendItemList != null) {
            _os.a(this.anchorRecommendItemList, 0);
        }

        if (this.liveVideoViewList != null) {
            _os.a(this.liveVideoViewList, 1);
        }

        if (this.featureVideoViewList != null) {
            _os.a(this.featureVideoViewList, 2);
        }
    }

    /**
     * Static, so every instance shares these templates; each is created once when first needed and
     * never replaced.
     */
    static ArrayList<AnchorRecommendItem> cache_anchorRecommendItemList;
    static ArrayList<LiveVideoView> cache_liveVideoViewList;
    static ArrayList<LiveVideoView> cache_featureVideoViewList;

    @Override
    public void readFrom(JceInputStream _is) {
        // Template lists; their single element tells the reader which type to decode.
        if (cache_anchorRecommendItemList == null) {
            cache_anchorRecommendItemList = new ArrayList<>();
            AnchorRecommendItem vd = new AnchorRecommendItem();
            cache_anchorRecommendItemList.add(vd);
        }

        setAnchorRecommendItemList((ArrayList<AnchorRecommendItem>) _is.a(cache_anchorRecommendItemList, 0, false));

        // The template for number 1 is built apart from the one for number 2, even though both
        // hold LiveVideoView.
        if (cache_liveVideoViewList == null) {
            cache_liveVideoViewList = new ArrayList<>();
            LiveVideoView vd = new LiveVideoView();
            cache_liveVideoViewList.add(vd);
        }

        setLiveVideoViewList((ArrayList<LiveVideoView>) _is.a(cache_liveVideoViewList, 1, false));

        if (cache_featureVideoViewList == null) {
            cache_featureVideoViewList = new ArrayList<>();
            LiveVideoView vd = new LiveVideoView();
            cache_featureVideoViewList.add(vd);
        }

        // Read last, matching its place as number 2 in writeTo.
        setFeatureVideoViewList((ArrayList<LiveVideoView>) _is.a(cache_featureVideoViewList, 2, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        // Fields are printed in declaration order, each labelled with its field name.
        JceDisplayer _ds = new JceDisplayer(_os, _level);

        _ds.a(this.anchorRecommendItemList, "anchorRecommendItemList");
        _ds.a(this.liveVideoViewList, "liveVideoViewList");
        _ds.a(this.featureVideoViewList, "featureVideoViewList");
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The parcel receives only the bytes from writeTo, so the parcel layout follows the stream
        // layout; the flags argument i is unused.
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);

        byte[] _buf = _os.b();
        parcel.writeByteArray(_buf);
    }

    public static final Parcelable.Creator<AnchorAndRecordView> CREATOR = new Parcelable.Creator() {
        @Override
        public Object createFromParcel(Parcel parcel) {
            return fromParcel(parcel);
        }

        @Override
        public Object[] newArray(int i) {
            return createArray(i);
        }

        // Builds a default object and fills it through readFrom from the byte array that
        // writeToParcel stored.
        public AnchorAndRecordView fromParcel(Parcel parcel) {
            byte[] _buf = parcel.createByteArray();

            JceInputStream _is = new JceInputStream();
            _is.a(_buf);
            AnchorAndRecordView _jce = new AnchorAndRecordView();
            _jce.readFrom(_is);
            return _jce;
        }

        public AnchorAndRecordView[] createArray(int i) {
            return new AnchorAndRecordView[i];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

}
