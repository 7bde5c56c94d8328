/*
 * Builds request parameters that send the region values (lcid, countryCode) with fromPage, gameId
 * and tabId converted to strings. It adds the same user version and "aos" device type as
 * AccountBaseRequest.
 */
package com.dallevex.nimo.repository.common.request;

import com.dallevex.nimo.RegionProvider;
import com.dallevex.nimo.provider.Commons;

import huya.com.network.base.request.UserInfoRequest;

import java.util.Map;

public class LivingVideoRequest extends UserInfoRequest {
    private int fromPage;
    private long gameId;
    private int tabId;

    /**
     * tabId is left at 0 here, and putParams still sends it, as "0".
     */
    public LivingVideoRequest(int fromPage, long gameId) {
        this.fromPage = fromPage;
        this.gameId = gameId;
    }

    public LivingVideoRequest(int fromPage, long gameId, int tabId) {
        this.fromPage = fromPage;
        this.gameId = gameId;
        this.tabId = tabId;
    }

    @Override
    protected void putParams(Map<String, Object> params) {
        params.put("lcid", RegionProvider.getLcid());
        params.put("countryCode", RegionProvider.getCountryCode());
        // Numbers are sent as strings ("5", not 5), unlike lcid and countryCode, which go in as
        // whatever RegionProvider returns.
        params.put("fromPage", fromPage + "");
        params.put("gameId", gameId + "");
        params.put("tabId", tabId + "");
    }

    @Override
    protected void extendUserInfoParam(Map<String, Object> params, Commons.UserInfo userInfo) {
        params.put("version", userInfo.getVersion());
        params.put("udbDeviceType", "aos");
    }

}
