/*
 * Serializable aggregate of home-screen data: banners, game categories, recommendations keyed by
 * int in a SparseArray, the area code, ad slots and top tabs. Only setTopTagList normalizes its
 * input; every other setter stores what it is given, null included.
 */
package com.dallevex.nimo.repository.home.bean;

import android.util.SparseArray;

import com.calnorel.wup.nimo_buss.TopTabView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class HomeDataBean implements Serializable {
    /**
     * Keeps copies serialized with this class layout readable; changing it breaks deserialization
     * of older copies.
     */
    private static final long serialVersionUID = -6546338658791018689L;
    private List<BaseBannerBean> bannerList;
    private List<RecommendGameBean> gameCategoryList;
    private SparseArray<RecommendDataBean> recommendDataBeans;
    private String areaCode;
    private List<HomeAdsBean> homeAdsBeanList;
    private List<TopTabView> TopTagList;

    public List<BaseBannerBean> getBannerList() {
        return bannerList;
    }

    public void setBannerList(List<BaseBannerBean> bannerList) {
        this.bannerList = bannerList;
    }

    public List<RecommendGameBean> getGameCategoryList() {
        return gameCategoryList;
    }

    public void setGameCategoryList(List<RecommendGameBean> gameCategoryList) {
        this.gameCategoryList = gameCategoryList;
    }

    public List<HomeAdsBean> getHomeAdsBeanList() {
        return homeAdsBeanList;
    }

    public void setHomeAdsBeanList(List<HomeAdsBean> homeAdsBeanList) {
        this.homeAdsBeanList = homeAdsBeanList;
    }

    public SparseArray<RecommendDataBean> getRecommendDataBeans() {
        return recommendDataBeans;
    }

    public void setRecommendDataBeans(SparseArray<RecommendDataBean> recommendDataBeans) {
        this.recommendDataBeans = recommendDataBeans;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    /**
     * Returns null only if setTopTagList was never called; after any call the field holds a list.
     */
    public List<TopTabView> getTopTagList() {
        return TopTagList;
    }

    public void setTopTagList(List<TopTabView> topTagList) {
        // A null argument is replaced by a new empty ArrayList, so once the setter has run,
        // callers can iterate the result without a null check.
        if (topTagList != null) {
            this.TopTagList = topTagList;
        } else {
            this.TopTagList = new ArrayList<TopTabView>();
        }
    }
}
