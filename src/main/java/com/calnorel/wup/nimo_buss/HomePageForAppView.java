/*
 * Holds a home page's data as nine fields: lists of BannerView, RecommendGameEntity,
 * RecommendModuleView (two lists), TopTabView and AdsEntity, plus an int LCID and two strings. It
 * moves that data through JCE streams and Android Parcels. writeTo and readFrom handle the fields
 * with the same tag numbers, 0 to 8. equals, hashCode and display walk the fields in that same
 * order. writeToParcel runs writeTo and stores the result as one byte array, and CREATOR turns
 * that array back into a new stream for readFrom, so the two Parcel paths depend on each other.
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

public class HomePageForAppView extends JceStruct implements Parcelable, Cloneable {
    /**
     * Each cache list is static, so one copy is shared by all instances. readFrom creates it on
     * first use with a single default element and reuses it on every later read.
     */
    static ArrayList<AdsEntity> cache_AdsEntityList;
    static ArrayList<RecommendModuleView> cache_backupRecommendModuleViewList;
    static ArrayList<BannerView> cache_bannerViewList;
    static ArrayList<RecommendGameEntity> cache_gameDetailList;
    static ArrayList<RecommendModuleView> cache_recommendModuleViewList;
    static ArrayList<TopTabView> cache_topTabList;
    /**
     * Raw-typed Creator whose createFromParcel and newArray only delegate to the typed helpers
     * below, which hold the real logic.
     */
    public static final Creator<HomePageForAppView> CREATOR = new Creator() {
        public Object createFromParcel(Parcel parcel) {
            return readFromParcel(parcel);
        }

        public Object[] newArray(int size) {
            return newViewArray(size);
        }

        public HomePageForAppView readFromParcel(Parcel parcel) {
            // The bytes must be the single byte array that writeToParcel stores, and the new
            // instance is filled only through readFrom.
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.a(bytes);
            HomePageForAppView homePageForAppView = new HomePageForAppView();
            homePageForAppView.readFrom(jceInputStream);
            return homePageForAppView;
        }

        public HomePageForAppView[] newViewArray(int size) {
            return new HomePageForAppView[size];
        }
    };
    /**
     * Lists start as null and strings as empty. writeTo skips nulls, so a freshly built instance
     * writes only LCID and the two empty strings.
     */
    public ArrayList<AdsEntity> AdsEntityList = null;
    public ArrayList<RecommendModuleView> backupRecommendModuleViewList = null;
    public ArrayList<BannerView> bannerViewList = null;
    public ArrayList<RecommendGameEntity> gameDetailList = null;
    public String hotAbTestGroup = "";
    public int LCID = 0;
    public String regionCode = "";
    public ArrayList<RecommendModuleView> recommendModuleViewList = null;
    public ArrayList<TopTabView> topTabList = null;

    /**
     * Passes each field's initial value back through its setter, so the result matches the field
     * initializers: null lists, empty strings and LCID 0.
     */
    public HomePageForAppView() {
        setBannerViewList(this.bannerViewList);
        setGameDetailList(this.gameDetailList);
        setRecommendModuleViewList(this.recommendModuleViewList);
        setLCID(this.LCID);
        setTopTabList(this.topTabList);
        setRegionCode(this.regionCode);
        setHotAbTestGroup(this.hotAbTestGroup);
        setBackupRecommendModuleViewList(this.backupRecommendModuleViewList);
        setAdsEntityList(this.AdsEntityList);
    }

    /**
     * Stores each argument through its setter without copying, so the caller's lists stay shared
     * with this instance, and null arguments stay null.
     */
    public HomePageForAppView(ArrayList<BannerView> bannerViewList, ArrayList<RecommendGameEntity> gameDetailList, ArrayList<RecommendModuleView> recommendModuleViewList, int lcid, ArrayList<TopTabView> topTabList, String regionCode, String hotAbTestGroup, ArrayList<RecommendModuleView> backupRecommendModuleViewList, ArrayList<AdsEntity> adsEntityList) {
        setBannerViewList(bannerViewList);
        setGameDetailList(gameDetailList);
        setRecommendModuleViewList(recommendModuleViewList);
        setLCID(lcid);
        setTopTabList(topTabList);
        setRegionCode(regionCode);
        setHotAbTestGroup(hotAbTestGroup);
        setBackupRecommendModuleViewList(backupRecommendModuleViewList);
        setAdsEntityList(adsEntityList);
    }

    /**
     * Requires exactly the same class, so a subclass instance never equals this type. It then
     * compares the nine fields in tag order and returns false at the first mismatch.
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other == null || getClass() != other.getClass()) {
            return false;
        }
        if (!JceUtil.a(this.bannerViewList, ((HomePageForAppView) other).bannerViewList)) {
            return false;
        }
        if (!JceUtil.a(this.gameDetailList, ((HomePageForAppView) other).gameDetailList)) {
            return false;
        }
        if (!JceUtil.a(this.recommendModuleViewList, ((HomePageForAppView) other).recommendModuleViewList)) {
            return false;
        }
        if (!JceUtil.a(this.LCID, ((HomePageForAppView) other).LCID)) {
            return false;
        }
        if (!JceUtil.a(this.topTabList, ((HomePageForAppView) other).topTabList)) {
            return false;
        }
        if (!JceUtil.a(this.regionCode, ((HomePageForAppView) other).regionCode)) {
            return false;
        }
        if (!JceUtil.a(this.hotAbTestGroup, ((HomePageForAppView) other).hotAbTestGroup)) {
            return false;
        }
        if (!JceUtil.a(this.backupRecommendModuleViewList, ((HomePageForAppView) other).backupRecommendModuleViewList)) {
            return false;
        }
        return JceUtil.a(this.AdsEntityList, ((HomePageForAppView) other).AdsEntityList);
    }

    public String className() {
        return "NimoBuss.HomePageForAppView";
    }

    /**
     * super.clone() copies field values only, so the clone shares the same list objects with the
     * original, and a change made through one shows through the other.
     */
    public Object clone() {
        Object copy = null;
        try {
            copy = super.clone();
        } catch (CloneNotSupportedException e) {
            // Cloneable is implemented, so this is not expected; null is returned
        }
        return copy;
    }

    /**
     * Returns 0 because the Parcel holds only a byte array and no file descriptors.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * Passes each field with its name to a displayer built on the given builder and indent level,
     * in tag order.
     */
    public void display(StringBuilder builder, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(builder, level);
        jceDisplayer.a(this.bannerViewList, "bannerViewList");
        jceDisplayer.a(this.gameDetailList, "gameDetailList");
        jceDisplayer.a(this.recommendModuleViewList, "recommendModuleViewList");
        jceDisplayer.a(this.LCID, "LCID");
        jceDisplayer.a(this.topTabList, "topTabList");
        jceDisplayer.a(this.regionCode, "regionCode");
        jceDisplayer.a(this.hotAbTestGroup, "hotAbTestGroup");
        jceDisplayer.a(this.backupRecommendModuleViewList, "backupRecommendModuleViewList");
        jceDisplayer.a(this.AdsEntityList, "AdsEntityList");
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.HomePageForAppView";
    }

    /**
     * Getters return the stored list itself, not a copy, so changes made by callers affect this
     * instance.
     */
    public ArrayList<AdsEntity> getAdsEntityList() {
        return this.AdsEntityList;
    }

    public ArrayList<RecommendModuleView> getBackupRecommendModuleViewList() {
        return this.backupRecommendModuleViewList;
    }

    public ArrayList<BannerView> getBannerViewList() {
        return this.bannerViewList;
    }

    public ArrayList<RecommendGameEntity> getGameDetailList() {
        return this.gameDetailList;
    }

    public String getHotAbTestGroup() {
        return this.hotAbTestGroup;
    }

    public int getLCID() {
        return this.LCID;
    }

    public String getRegionCode() {
        return this.regionCode;
    }

    public ArrayList<RecommendModuleView> getRecommendModuleViewList() {
        return this.recommendModuleViewList;
    }

    public ArrayList<TopTabView> getTopTabList() {
        return this.topTabList;
    }

    /**
     * Builds one value per field over the same nine fields, in the same order as equals, and
     * combines them with Arrays.hashCode.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.a(this.bannerViewList), JceUtil.a(this.gameDetailList), JceUtil.a(this.recommendModuleViewList), JceUtil.a(this.LCID), JceUtil.a(this.topTabList), JceUtil.a(this.regionCode), JceUtil.a(this.hotAbTestGroup), JceUtil.a(this.backupRecommendModuleViewList), JceUtil.a(this.AdsEntityList)});
    }

    public void readFrom(JceInputStream jceInputStream) {
        // Creates the shared one-element list only when it is still null. It goes to the stream
        // with tag 0 and false, and the returned value replaces bannerViewList.
        if (cache_bannerViewList == null) {
            cache_bannerViewList = new ArrayList();
            BannerView bannerView = new BannerView();
            cache_bannerViewList.add(bannerView);
        }
        setBannerViewList((ArrayList) jceInputStream.a(cache_bannerViewList, 0, false));
        if (cache_gameDetailList == null) {
            cache_gameDetailList = new ArrayList();
            RecommendGameEntity recommendGameEntity = new RecommendGameEntity();
            cache_gameDetailList.add(recommendGameEntity);
        }
        setGameDetailList((ArrayList) jceInputStream.a(cache_gameDetailList, 1, false));
        if (cache_recommendModuleViewList == null) {
            cache_recommendModuleViewList = new ArrayList();
            RecommendModuleView recommendModuleView = new RecommendModuleView();
            cache_recommendModuleViewList.add(recommendModuleView);
        }
        setRecommendModuleViewList((ArrayList) jceInputStream.a(cache_recommendModuleViewList, 2, false));
        // Unlike the other fields, LCID's read passes the current field value along with tag 3.
        // Reads follow the order 0 to 8 that writeTo uses.
        setLCID(jceInputStream.a(this.LCID, 3, false));
        if (cache_topTabList == null) {
            cache_topTabList = new ArrayList();
            TopTabView topTabView = new TopTabView();
            cache_topTabList.add(topTabView);
        }
        setTopTabList((ArrayList) jceInputStream.a(cache_topTabList, 4, false));
        // The two strings are read by tag number and false alone, with no cache object.
        setRegionCode(jceInputStream.a(5, false));
        setHotAbTestGroup(jceInputStream.a(6, false));
        // The backup list keeps its own cache even though its element type is the same as
        // recommendModuleViewList's.
        if (cache_backupRecommendModuleViewList == null) {
            cache_backupRecommendModuleViewList = new ArrayList();
            RecommendModuleView backupModuleView = new RecommendModuleView();
            cache_backupRecommendModuleViewList.add(backupModuleView);
        }
        setBackupRecommendModuleViewList((ArrayList) jceInputStream.a(cache_backupRecommendModuleViewList, 7, false));
        if (cache_AdsEntityList == null) {
            cache_AdsEntityList = new ArrayList();
            AdsEntity adsEntity = new AdsEntity();
            cache_AdsEntityList.add(adsEntity);
        }
        setAdsEntityList((ArrayList) jceInputStream.a(cache_AdsEntityList, 8, false));
    }

    public void setAdsEntityList(ArrayList<AdsEntity> adsEntityList) {
        this.AdsEntityList = adsEntityList;
    }

    public void setBackupRecommendModuleViewList(ArrayList<RecommendModuleView> backupRecommendModuleViewList) {
        this.backupRecommendModuleViewList = backupRecommendModuleViewList;
    }

    public void setBannerViewList(ArrayList<BannerView> bannerViewList) {
        this.bannerViewList = bannerViewList;
    }

    public void setGameDetailList(ArrayList<RecommendGameEntity> gameDetailList) {
        this.gameDetailList = gameDetailList;
    }

    public void setHotAbTestGroup(String hotAbTestGroup) {
        this.hotAbTestGroup = hotAbTestGroup;
    }

    public void setLCID(int lcid) {
        this.LCID = lcid;
    }

    public void setRegionCode(String regionCode) {
        this.regionCode = regionCode;
    }

    public void setRecommendModuleViewList(ArrayList<RecommendModuleView> recommendModuleViewList) {
        this.recommendModuleViewList = recommendModuleViewList;
    }

    public void setTopTabList(ArrayList<TopTabView> topTabList) {
        this.topTabList = topTabList;
    }

    /**
     * Skips every null list or string, so that field is not written at all. LCID is an int and is
     * written on every call under tag 3.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        if (this.bannerViewList != null) {
            jceOutputStream.a(this.bannerViewList, 0);
        }
        if (this.gameDetailList != null) {
            jceOutputStream.a(this.gameDetailList, 1);
        }
        if (this.recommendModuleViewList != null) {
            jceOutputStream.a(this.recommendModuleViewList, 2);
        }
        jceOutputStream.a(this.LCID, 3);
        if (this.topTabList != null) {
            jceOutputStream.a(this.topTabList, 4);
        }
        if (this.regionCode != null) {
            jceOutputStream.c(this.regionCode, 5);
        }
        if (this.hotAbTestGroup != null) {
            jceOutputStream.c(this.hotAbTestGroup, 6);
        }
        if (this.backupRecommendModuleViewList != null) {
            jceOutputStream.a(this.backupRecommendModuleViewList, 7);
        }
        if (this.AdsEntityList != null) {
            jceOutputStream.a(this.AdsEntityList, 8);
        }
    }

    /**
     * Runs writeTo on a new stream and writes its bytes as one byte array, the form readFromParcel
     * reads back. flags is not used.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.b());
    }
}
