/*
 * Pairs one BannerRecommendEntity with a list of BannerModelView items and moves the pair through
 * the same tagged stream and Parcel encoding, under tags 0 and 1. Both fields start null, and
 * writeTo leaves out any field that is null. readFrom uses two static objects shared by every
 * BannerView. They are created on the first call and reused on every later one.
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

public class BannerView  extends JceStruct implements Parcelable, Cloneable {

    public static final Creator<BannerView> CREATOR = new Creator<BannerView>() {
        @Override
        public BannerView createFromParcel(Parcel parcel) {
            return decodeFromParcel(parcel);
        }

        @Override
        public BannerView[] newArray(int i) {
            return newViewArray(i);
        }

        /**
         * decode BannerView from parcel.
         */
        public BannerView decodeFromParcel(Parcel parcel) {
            // The Parcel must hold the single byte array that writeToParcel stores. Decoding runs
            // readFrom on a new instance, so the first decode also creates the shared static
            // caches.
            byte[] bytes = parcel.createByteArray();
            JceInputStream inputStream = new JceInputStream();
            inputStream.a(bytes);
            BannerView result = new BannerView();
            result.readFrom(inputStream);
            return result;
        }

        /**
         * new BannerView array.
         */
        public BannerView[] newViewArray(int size) {
            return new BannerView[size];
        }
    };
    static BannerRecommendEntity bannerRecommendEntityCache;

    public BannerRecommendEntity bannerRecommendEntity = null;

    static ArrayList<BannerModelView> bannerEntityListCache;

    public ArrayList<BannerModelView> bannerEntityList = null;


    /**
     * Both fields are null after construction, so a default BannerView hands nothing to the stream
     * in writeTo.
     */
    public BannerView() {
        setBannerRecommendEntity(bannerRecommendEntity);
        setBannerEntityList(bannerEntityList);
    }

    /**
     * The list reference is stored as passed, not copied, so later changes the caller makes to
     * that list show up in this object.
     */
    public BannerView(BannerRecommendEntity bannerRecommendEntity, ArrayList<BannerModelView> bannerEntityList) {
        setBannerRecommendEntity(bannerRecommendEntity);
        setBannerEntityList(bannerEntityList);
    }

    public BannerRecommendEntity getBannerRecommendEntity() {
        return bannerRecommendEntity;
    }

    public void setBannerRecommendEntity(BannerRecommendEntity bannerRecommendEntity) {
        this.bannerRecommendEntity = bannerRecommendEntity;
    }

    public ArrayList<BannerModelView> getBannerEntityList() {
        return bannerEntityList;
    }

    public void setBannerEntityList(ArrayList<BannerModelView> bannerEntityList) {
        this.bannerEntityList = bannerEntityList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream output = new JceOutputStream();
        writeTo(output);
        byte[] bytes = output.b();
        parcel.writeByteArray(bytes);
    }

    /**
     * Generate a new equivalent object.
     */

    @Override
    public Object clone(){
        Object uo = null;
        try {
            uo = super.clone();
        }catch(CloneNotSupportedException ex) {

        }
        return uo;
    }

    /**
     * Return the JCE struct name of the object.
     */

    public String className() {
        return "NimoBuss.BannerView";
    }

    /**
     * return the full class name of BannerView
     */

    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.BannerView";
    }

    /**
     * Whether the Object is equal to o.
     */

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (null == o || getClass() != o.getClass()) {
            return false;
        }
        BannerView that = (BannerView) o;
        if (!JceUtil.a(this.bannerRecommendEntity, that.bannerRecommendEntity)) {
            return false;
        }
        // The (Object) casts make Java pick the JceUtil.a overload declared with Object parameters
        // for the two lists.
        if (!JceUtil.a((Object) this.bannerEntityList, (Object) that.bannerEntityList)) {
            return false;
        }
        return true;
    }

    /**
     * use hashcode.
     */

    public int hashCode() {
        // With two elements, Arrays.hashCode works out to 31 * (31 + h0) + h1, so entries 1 and 2
        // give 31 * 32 + 2 = 994.
        int[] value = {
                JceUtil.a(this.bannerRecommendEntity),
                JceUtil.a(this.bannerEntityList)
        };
        return Arrays.hashCode(value);
    }

    /**
     * write the object to JceOutputStream.
     */


    public void writeTo(JceOutputStream os) {
        // Each part is written only when it is non-null, so a view holding just the list writes
        // tag 1 alone.
        if (null != this.bannerRecommendEntity) {
            os.a(this.bannerRecommendEntity, 0);
        }
        if (null != this.bannerEntityList) {
            os.a(this.bannerEntityList, 1);
        }
    }

    /**
     * read the object from JceInputStream.
     */

    public void readFrom(JceInputStream is) {
        // Created only while still null, so the first readFrom on any BannerView builds it and
        // every later call reuses the same instance.
        if (null == bannerRecommendEntityCache) {
            bannerRecommendEntityCache = new BannerRecommendEntity();
        }
        setBannerRecommendEntity((BannerRecommendEntity) is.b(bannerRecommendEntityCache, 0, false));
        if (null == bannerEntityListCache) {
            bannerEntityListCache = new ArrayList<>();
            // sample element that tells the stream the list's element type
            BannerModelView sampleItem = new BannerModelView ();
            bannerEntityListCache.add(sampleItem);
        }
        // The result is cast unchecked to ArrayList<BannerModelView>. As in equals, the (Object)
        // cast on the cache selects the Object overload.
        setBannerEntityList((ArrayList<BannerModelView>) is.a((Object) bannerEntityListCache, 1, false));
    }

    /**
     * display the object.
     */

    public void display(StringBuilder sb, int nL) {
        // Both parts are handed to the displayer whether or not they are null, each labelled with
        // its field name.
        JceDisplayer _os = new JceDisplayer(sb, nL);
        _os.a(this.bannerRecommendEntity, "bannerRecommendEntity");
        _os.a(this.bannerEntityList, "bannerEntityList");
    }
}
