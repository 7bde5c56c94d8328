/*
 * Request for a new-user A/B test report. It holds five string fields and exposes them through
 * toMap under keys named after the fields.
 */
package com.dallevex.nimo.repository.home.request;

import huya.com.network.base.request.BaseRequest;

import java.util.HashMap;
import java.util.Map;

public class AbTestNewUserReportRequest extends BaseRequest {
    private String groups;
    private String countryCode;
    private String lcid;
    private String unLabelId;
    private String uid;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getUnLabelId() {
        return unLabelId;
    }

    public void setUnLabelId(String unLabelId) {
        this.unLabelId = unLabelId;
    }

    public String getGroups() {
        return groups;
    }

    public void setGroups(String groups) {
        this.groups = groups;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public String getLcid() {
        return lcid;
    }

    public void setLcid(String lcid) {
        this.lcid = lcid;
    }

    @Override
    public Map<String, Object> toMap() {
        // A new HashMap is built on each call with all five keys always present. Fields that were
        // never set map to null.
        Map<String, Object> map = new HashMap<>();
        map.put("groups", groups);
        map.put("countryCode", countryCode);
        map.put("lcid", lcid);
        map.put("unLabelId", unLabelId);
        map.put("uid", uid);
        return map;
    }

    @Override
    public int getKeyType() {
        // Every instance reports the fixed key type 1 to the base request.
        return 1;
    }
}
