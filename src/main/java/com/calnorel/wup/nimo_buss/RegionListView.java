/*
 * Holds two lists, hotArea of RegionView and areaViews of AreaView, and turns them into and out of
 * a JCE byte stream and an Android Parcel. writeTo sends each list under tags 0 and 1, and
 * readFrom reads them back in the same order. A Parcel carries the writeTo bytes as one array, and
 * CREATOR rebuilds an instance from them through readFrom. The two static cache lists are built on
 * the first readFrom and shared by every instance after that.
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

public class RegionListView extends JceStruct implements Parcelable, Cloneable {
    /**
     * Each is created lazily in readFrom with a single element and reused by all later reads on
     * any instance.
     */
    static ArrayList<AreaView> cache_areaViews;
    static ArrayList<RegionView> cache_hotArea;
    public ArrayList<RegionView> hotArea = null;
    public ArrayList<AreaView> areaViews = null;

    /**
     * Reassigns the null initializers, so a new instance holds no lists at all rather than empty
     * ones.
     */
    public RegionListView() {
        setHotArea(this.hotArea);
        setAreaViews(this.areaViews);
    }

    /**
     * The given lists are stored as passed, so later changes made through the caller's reference
     * show up here.
     */
    public RegionListView(ArrayList<RegionView> hotArea, ArrayList<AreaView> areaViews) {
        setHotArea(hotArea);
        setAreaViews(areaViews);
    }

    public ArrayList<RegionView> getHotArea() {
        return this.hotArea;
    }

    public void setHotArea(ArrayList<RegionView> hotArea) {
        this.hotArea = hotArea;
    }

    public ArrayList<AreaView> getAreaViews() {
        return this.areaViews;
    }

    public void setAreaViews(ArrayList<AreaView> areaViews) {
        this.areaViews = areaViews;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        RegionListView regionListView = (RegionListView) obj;
        // Lists are compared through JceUtil in field order, hotArea first; a subclass instance
        // never matches because of the getClass check.
        if (!JceUtil.a(this.hotArea, regionListView.hotArea) || !JceUtil.a(this.areaViews, regionListView.areaViews)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Built from the same two lists that equals compares, in the same order.
        return Arrays.hashCode(new int[]{JceUtil.a(this.hotArea), JceUtil.a(this.areaViews)});
    }

    @Override
    public Object clone() {
        try {
            // The shallow copy shares both ArrayList objects with the original; null is returned
            // if cloning is refused.
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        ArrayList<RegionView> hotArea = this.hotArea;
        // Each null list is left out of the stream, so a default instance writes nothing at all.
        if (hotArea != null) {
            jceOutputStream.a(hotArea, 0);
        }
        ArrayList<AreaView> areaViews = this.areaViews;
        if (areaViews != null) {
            jceOutputStream.a(areaViews, 1);
        }
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // the cached lists hold one element each as the type template for reading
        if (cache_hotArea == null) {
            cache_hotArea = new ArrayList<>();
            cache_hotArea.add(new RegionView());
        }
        // Tag 0 is read before tag 1, matching writeTo; the result is cast to a raw ArrayList, so
        // element types are not checked here.
        setHotArea((ArrayList) jceInputStream.a(cache_hotArea, 0, false));
        // Built separately from cache_hotArea because its element is an AreaView rather than a
        // RegionView.
        if (cache_areaViews == null) {
            cache_areaViews = new ArrayList<>();
            cache_areaViews.add(new AreaView());
        }
        setAreaViews((ArrayList) jceInputStream.a(cache_areaViews, 1, false));
    }

    @Override
    public void display(StringBuilder sb, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        jceDisplayer.a(this.hotArea, "hotArea");
        jceDisplayer.a(this.areaViews, "areaViews");
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The Parcel gets only the JCE bytes from writeTo, which CREATOR.deserialize turns back
        // into an object; the flags argument is unused.
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.b());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String className() {
        return "NimoBuss.RegionListView";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.RegionListView";
    }

    public static final Creator<RegionListView> CREATOR = new Creator() {
        @Override
        public Object createFromParcel(Parcel parcel) {
            return deserialize(parcel);
        }

        @Override
        public Object[] newArray(int i) {
            return createArray(i);
        }

        // Reads the byte array from writeToParcel into a fresh default instance through readFrom.
        public RegionListView deserialize(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.a(bytes);
            RegionListView regionListView = new RegionListView();
            regionListView.readFrom(jceInputStream);
            return regionListView;
        }

        public RegionListView[] createArray(int i) {
            return new RegionListView[i];
        }
    };
}
