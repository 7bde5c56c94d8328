/*
 * Builds a BaseRequest parameter map for a purchase mapping call. It combines the values passed to
 * the constructor, including the anchor and room, with the device's Android ID and region data.
 * The constructor values are fixed when the object is built, while lcid and countrycode are read
 * from RegionProvider each time toMap runs.
 */
package com.dallevex.nimo.libpayment.server.request;

import com.dallevex.nimo.RegionProvider;
import com.dallevex.nimo.provider.AppProvider;
import com.dallevex.nimo.utils.CommonUtil;

import huya.com.network.base.request.BaseRequest;

import java.util.HashMap;
import java.util.Map;

public class MappingBuyRequest extends BaseRequest {

    private String unLabelId;
    private String mid;
    private String groups;
    private String afDp;
    private String cType;
    private String pid;
    private String afSub;
    private String afSub1;
    private String afSub2;
    private String afSub3;
    private String anchorId;
    private String roomId;
    private String appType;

    public MappingBuyRequest(String groups, String afDp, String cType, String pid, String afSub, String afSub1, String afSub2, String afSub3, String anchorId, String roomId) {
        // unLabelId and mid hold the same Android ID, read twice from the app context.
        unLabelId = CommonUtil.getAndroidIdFromContext(AppProvider.getContext());
        mid = CommonUtil.getAndroidIdFromContext(AppProvider.getContext());
        this.groups = groups;
        this.afDp = afDp;
        this.cType = cType;
        this.pid = pid;
        this.afSub = afSub;
        this.afSub1 = afSub1;
        this.afSub2 = afSub2;
        this.afSub3 = afSub3;
        this.anchorId = anchorId;
        this.roomId = roomId;
        // Every instance sends appType as "android", whatever the caller passes.
        appType = "android";
    }

    @Override
    public Map<String, Object> toMap() {

        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("unLabelId", unLabelId);
        paramsMap.put("mid", mid);
        paramsMap.put("groups", groups);
        paramsMap.put("afDp", afDp);
        paramsMap.put("cType", cType);
        paramsMap.put("pid", pid);
        paramsMap.put("afSub", afSub);
        paramsMap.put("afSub1", afSub1);
        paramsMap.put("afSub2", afSub2);
        paramsMap.put("afSub3", afSub3);
        paramsMap.put("anchorId", anchorId);
        paramsMap.put("roomId", roomId);
        paramsMap.put("appType", appType);

        // Taken at map time, so a region change after construction is reflected in lcid and
        // countrycode.
        paramsMap.put("lcid", RegionProvider.getLocaleId());

        paramsMap.put("countrycode", RegionProvider.getCountry());

        return paramsMap;
    }

    @Override
    public int getKeyType() {
        return 1;
    }
}
