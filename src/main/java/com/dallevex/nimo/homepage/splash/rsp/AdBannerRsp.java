/*
 * Pairs an ad response object with a private list of integer ids. The constructor and setIds copy
 * incoming ids into that list, so later changes to the caller's list do not reach it. getIds
 * returns the held list itself, so edits made through it do.
 */
package com.dallevex.nimo.homepage.splash.rsp;

import com.calnorel.wup.adxserver.AdRspV2;

import java.util.ArrayList;
import java.util.List;

public class AdBannerRsp {

    private AdRspV2 adRsp;
    private List<Integer> ids;

    public AdBannerRsp(AdRspV2 adRsp, List<Integer> ids) {
        this.adRsp = adRsp;
        this.ids = new ArrayList<Integer>();
        if (ids != null) {
            this.ids.addAll(ids);
        }
    }

    public AdRspV2 getAdRsp() {
        return adRsp;
    }

    public void setAdRsp(AdRspV2 adRsp) {
        this.adRsp = adRsp;
    }

    public List<Integer> getIds() {
        return ids;
    }

    public void setIds(List<Integer> srcIds) {
        // A null list is ignored and the previous ids stay as they were.
        if (srcIds == null) {
            return;
        }

        if (ids == null) {
            ids = new ArrayList<Integer>();
        }

        // Copying before clear keeps the call working when srcIds is the list getIds returned;
        // clearing first would empty the source and leave no ids.
        List<Integer> copy = new ArrayList<Integer>(srcIds);
        ids.clear();
        ids.addAll(copy);
    }
}
