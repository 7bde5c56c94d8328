/*
 * Server stand-in (see README, "Stand-ins" and "Servers"): what the stand-in of the app's servers
 * answers around the app's start (the update check, splash ads, mini apps). Not the app's code; it
 * runs on this machine only.
 */
package com.dallevex.standin.server;

import com.calnorel.wup.adxserver.Ad;
import com.calnorel.wup.adxserver.AdReqV2;
import com.calnorel.wup.adxserver.AdRspV2;
import com.calnorel.wup.adxserver.Imp;
import com.calnorel.wup.adxserver.SlotAd;
import com.dallevex.nimo.common.rnmodules.jce.GetPositionExtListReq;
import com.dallevex.nimo.common.rnmodules.jce.GetPositionExtListResp;
import com.duowan.AdTrackServer.ClickReq;
import com.duowan.AdTrackServer.TrackReq;
import com.duowan.AdTrackServer.TrackRsp;
import com.duowan.MidExtQuery.ExtComEndpoint;
import com.duowan.MidExtQuery.ExtMain;
import com.duowan.MidExtQuery.ExtVersion;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * <ul>
 * <li>HTTP {@code POST /upgrade} (the update check): upgrade.json {versionCode, versionName,
 * minVersionCode, upgradeDesc, protocolUrl, marketPackageName, homePageUrl, remark} names the
 * latest version. An app whose "versionCode" is below it gets it with operationCode 2 (an update
 * offered), or 3 (forced) below minVersionCode; an app that has it gets operationCode 0. Without
 * upgrade.json the app's own version is the latest.</li>
 * <li>WUP {@code nimoadui.queryAdV2} (ads): for each slot the request asks (Imp: slotCode, slotCnt)
 * the ads of ads.json with that slotCode (id, slotCode, imageUrl, sdkConf, showType), at most
 * slotCnt; {@code GET /ads/<file>} serves the data folder's ads/ files (the ads' images);
 * {@code nimoadui.impression} (an ad shown) and {@code nimoadui.click} (an ad tapped) are taken with
 * code 0.</li>
 * <li>WUP {@code nimojavaui.getAppletsPositionExtList} (mini apps): miniapps.json's mini apps (uuid,
 * name, type, viewerPath, version, icon, showForm: 1 a panel, 2 a popup; hosts: the host ids that
 * show it, none: every host)
 * offered to the request's host.</li>
 * </ul>
 */
final class LaunchRequests {

    /** The latest version of the app (upgrade.json). */
    static final class Upgrade {
        int versionCode;
        String versionName = "";
        int minVersionCode;
        List<String> upgradeDesc = new ArrayList<>();
        String protocolUrl = "";
        String marketPackageName = "";
        String homePageUrl = "";
        String remark = "";
    }

    /** An ad of a slot (ads.json). */
    static final class AdItem {
        String id = "";
        String slotCode = "";
        String imageUrl = "";
        String sdkConf = "";
        int showType;
    }

    /** A mini app (miniapps.json). */
    static final class MiniApp {
        String uuid = "";
        String name = "";
        String type = "";
        String viewerPath = "";
        String version = "";
        String icon = "";
        int showForm;
        List<String> hosts = new ArrayList<>();
    }

    private static final String ADS = "ads";

    private final DataStore data;
    private final Upgrade upgrade;
    private final List<AdItem> ads;
    private final List<MiniApp> miniApps;

    private LaunchRequests(DataStore data) throws IOException {
        this.data = data;
        File upgradeFile = new File(data.folder(), "upgrade.json");
        upgrade = upgradeFile.isFile()
                ? DataStore.GSON.fromJson(new String(Files.readAllBytes(upgradeFile.toPath()), StandardCharsets.UTF_8), Upgrade.class)
                : null;
        ads = data.readList("ads.json", new TypeToken<List<AdItem>>() { }.getType());
        miniApps = data.readList("miniapps.json", new TypeToken<List<MiniApp>>() { }.getType());
    }

    static void register(DataStore data, WupServants servants, HttpApis apis) {
        LaunchRequests requests;
        try {
            requests = new LaunchRequests(data);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        apis.register("POST", "/upgrade", requests::upgrade);
        apis.registerPlain("GET", "/ads/([^/]+)", requests::adFile);
        servants.register("nimoadui", "queryAdV2", AdReqV2.class, requests::ads);
        servants.register("nimoadui", "impression", TrackReq.class, req -> new TrackRsp());
        servants.register("nimoadui", "click", ClickReq.class, req -> new TrackRsp());
        servants.register(Requests.HOME_SERVANT, "getAppletsPositionExtList", GetPositionExtListReq.class,
                requests::miniApps);
    }

    private Object upgrade(HttpApis.Call call) {
        JsonObject body = call.json();
        int appVersion = body.has("versionCode") ? body.get("versionCode").getAsInt() : 0;
        Map<String, Object> result = new LinkedHashMap<>();
        if (upgrade == null) {
            result.put("versionCode", appVersion);
            result.put("operationCode", 0);
            return result;
        }
        int operation = appVersion >= upgrade.versionCode ? 0 : appVersion < upgrade.minVersionCode ? 3 : 2;
        result.put("versionCode", upgrade.versionCode);
        result.put("versionName", upgrade.versionName);
        result.put("operationCode", operation);
        result.put("upgradeDesc", upgrade.upgradeDesc);
        result.put("protocolUrl", upgrade.protocolUrl);
        result.put("marketPackageName", upgrade.marketPackageName);
        result.put("homePageUrl", upgrade.homePageUrl);
        result.put("remark", upgrade.remark);
        return result;
    }

    private Object adFile(HttpApis.Call call) throws HttpApis.Failure {
        File folder = new File(data.folder(), ADS);
        File file = new File(folder, call.match.group(1));
        try {
            if (!file.getCanonicalPath().startsWith(folder.getCanonicalPath() + File.separator) || !file.isFile()) {
                throw new HttpApis.Failure(404, "no ad file at " + call.path);
            }
            return new HttpApis.Document("application/octet-stream", Files.readAllBytes(file.toPath()));
        } catch (IOException e) {
            throw new HttpApis.Failure(500, call.path + ": " + e.getMessage());
        }
    }

    private AdRspV2 ads(AdReqV2 req) {
        AdRspV2 rsp = new AdRspV2();
        rsp.data = new ArrayList<>();
        if (req.imps == null) {
            return rsp;
        }
        for (Imp imp : req.imps) {
            SlotAd slot = new SlotAd();
            slot.id = imp.id;
            slot.ads = new ArrayList<>();
            for (AdItem item : ads) {
                if (slot.ads.size() >= Math.max(imp.slotCnt, 1) || !item.slotCode.equals(imp.slotCode)) {
                    continue;
                }
                Ad ad = new Ad();
                ad.id = item.id;
                ad.imageUrl = item.imageUrl;
                ad.sdkConf = item.sdkConf;
                slot.showType = item.showType;
                slot.ads.add(ad);
            }
            rsp.data.add(slot);
        }
        return rsp;
    }

    private GetPositionExtListResp miniApps(GetPositionExtListReq req) {
        String host = req.request == null ? "" : req.request.sHostId;
        GetPositionExtListResp rsp = new GetPositionExtListResp();
        rsp.extMainList = new ArrayList<>();
        for (MiniApp app : miniApps) {
            if (!app.hosts.isEmpty() && !app.hosts.contains(host)) {
                continue;
            }
            ExtComEndpoint endpoint = new ExtComEndpoint();
            endpoint.extType = app.type;
            endpoint.extViewerPath = app.viewerPath;
            endpoint.showForm = app.showForm;
            ExtVersion version = new ExtVersion();
            version.extVersion = app.version;
            version.extIcon = app.icon;
            version.extEndpoints = new ArrayList<>();
            version.extEndpoints.add(endpoint);
            ExtMain main = new ExtMain();
            main.extUuid = app.uuid;
            main.extName = app.name;
            main.extVersion = app.version;
            main.extVersionDetail = version;
            rsp.extMainList.add(main);
        }
        return rsp;
    }
}
