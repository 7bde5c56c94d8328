/*
 * Wraps a single list of BannerView structs at tag 0 so it can be sent in the Jce stream form and
 * through Android Parcels. writeTo emits the list only when it is non-null, and readFrom decodes
 * tag 0 using a static one-element sample list built on the first call and shared by all
 * instances. Parcelling goes through the same encoding, storing the bytes as one byte array.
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

public class BannerForCategoryView extends JceStruct implements Parcelable, Cloneable {
    /**
     * Static and shared by every instance; filled on the first readFrom call only.
     */
    static ArrayList<BannerView> cache_bannerViewList;

    /**
     * Starts null, so a default instance encodes to no tags at all.
     */
    public ArrayList<BannerView> bannerViewList = null;

    public ArrayList<BannerView> getBannerViewList() {
        return this.bannerViewList;
    }

    public void setBannerViewList(ArrayList<BannerView> bannerViewList) {
        this.bannerViewList = bannerViewList;
    }

    /**
     * Leaves bannerViewList null; CREATOR relies on readFrom to fill it.
     */
    public BannerForCategoryView() {
        setBannerViewList(this.bannerViewList);
    }

    public BannerForCategoryView(ArrayList<BannerView> bannerViewList) {
        setBannerViewList(bannerViewList);
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        // With one field, equality rests entirely on the JceUtil check of the two lists.
        if (!JceUtil.a(this.bannerViewList, ((BannerForCategoryView) o).bannerViewList)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.a(this.bannerViewList)});
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        // A null list writes nothing, so the encoded form can be empty.
        if (this.bannerViewList != null) {
            jceOutputStream.a(this.bannerViewList, 0);
        }
    }

    public void readFrom(JceInputStream jceInputStream) {
        // The sample element tells the stream which element type to decode.
        if (cache_bannerViewList == null) {
            cache_bannerViewList = new ArrayList<>();
            // The sample holds one default BannerView, built once and kept for the life of the
            // class.
            cache_bannerViewList.add(new BannerView());
        }
        // The raw cast assigns whatever list the stream returns for tag 0.
        setBannerViewList((ArrayList) jceInputStream.a(cache_bannerViewList, 0, false));
    }

    public void display(StringBuilder sb, int i) {
        new JceDisplayer(sb, i).a(this.bannerViewList, "bannerViewList");
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        // Encodes through writeTo and stores the result as one byte array; the flags argument i is
        // unused.
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.b());
    }

    public static final Parcelable.Creator<BannerForCategoryView> CREATOR = new Parcelable.Creator<BannerForCategoryView>() {
        public BannerForCategoryView createFromParcel(Parcel parcel) {
            // Reverses writeToParcel by decoding the byte array into a default instance through
            // readFrom.
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.a(createByteArray);
            BannerForCategoryView bannerForCategoryView = new BannerForCategoryView();
            bannerForCategoryView.readFrom(jceInputStream);
            return bannerForCategoryView;
        }

        public BannerForCategoryView[] newArray(int i) {
            return new BannerForCategoryView[i];
        }
    };

    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.BannerForCategoryView";
    }

    public String className() {
        return "NimoBuss.BannerForCategoryView";
    }
}
