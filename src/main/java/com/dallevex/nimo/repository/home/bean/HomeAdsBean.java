/*
 * Serializable holder for one ad slot: the ad space type, a slot id string and the list of
 * positions where ads go.
 */
package com.dallevex.nimo.repository.home.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class HomeAdsBean implements Serializable{
    /**
     * 广告空间的ID
     */
    public int adsSpaceType = 0;
    public String adsSoltId = "";
    /**
     * 广告在哪个坑位
     */
    public ArrayList<Integer> adsPosition = null;


    public int getAdsSpaceType() {
        return adsSpaceType;
    }

    public void setAdsSpaceType(int adsSpaceType) {
        this.adsSpaceType = adsSpaceType;
    }

    public String getAdsSoltId() {
        return adsSoltId;
    }

    public void setAdsSoltId(String adsSoltId) {
        this.adsSoltId = adsSoltId;
    }

    /**
     * Returns null unless setAdsPosition was given a list, so callers must check it before
     * iterating.
     */
    public ArrayList<Integer> getAdsPosition() {
        return adsPosition;
    }

    public void setAdsPosition(ArrayList<Integer> adsPosition) {
        this.adsPosition = adsPosition;
    }
}
