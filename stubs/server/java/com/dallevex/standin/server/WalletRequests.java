/*
 * Server stand-in (see README, "Stand-ins" and "Servers"): the wallet requests (balances, charge
 * packages, white lists) that the stand-in of the app's servers answers. Not the app's code; it
 * runs on this machine only.
 */
package com.dallevex.standin.server;

import com.calnorel.wup.nimobase.BlackWhiteListReq;
import com.calnorel.wup.nimobase.BlackWhiteListResult;
import com.calnorel.wup.nimobase.BlackWhiteListRsp;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The pay server's wallet APIs and the white lists:
 * <ul>
 * <li>HTTP POST /oversea/app/api/v3/account/balance/{country}: the balances (diamonds, coins;
 * gems and bonus (operative gemstones); royal diamonds, chips and f-coins 0) of the user of the request's udbUserId and bizToken, a session that
 * the sign-in gateway opened; 12008 (not logged in) otherwise;</li>
 * <li>HTTP POST /oversea/app/api/v2/payChannel/chargePkg/{country}: the packages of packages.json
 * of the request's businessId (1002 diamonds, 1003 coins, 3008 chips, 900 royal diamonds), in the
 * request's pay channel;</li>
 * <li>HTTP POST /oversea/app/api/v2/config/whitelist/{country}: whether the user of the request's
 * udbUserId is on the white list of its functionId (users.json "whiteLists");</li>
 * <li>WUP nimoui.checkBlackWhiteList: for each function id asked, whether the user of the request
 * is on its white list (users.json "whiteLists").</li>
 * </ul>
 */
final class WalletRequests {

    /** The pay server's code of a request without a logged-in user. */
    static final int CODE_NOT_LOGGED_IN = 12008;

    private final DataStore data;

    private WalletRequests(DataStore data) {
        this.data = data;
    }

    static void register(DataStore data, WupServants servants, HttpApis apis) {
        WalletRequests requests = new WalletRequests(data);
        apis.register("POST", "/oversea/app/api/v3/account/balance/([^/]*)", requests::balance);
        apis.register("POST", "/oversea/app/api/v2/payChannel/chargePkg/([^/]*)", requests::chargePackages);
        apis.register("POST", "/oversea/app/api/v2/config/whitelist/([^/]*)", requests::payWhiteList);
        servants.register(Requests.ROOM_SERVANT, "checkBlackWhiteList", BlackWhiteListReq.class,
                requests::whiteLists);
    }

    private Object balance(HttpApis.Call call) throws HttpApis.Refusal {
        JsonObject body = call.json();
        long uid = body.has("udbUserId") ? body.get("udbUserId").getAsLong() : 0;
        String token = body.has("bizToken") ? body.get("bizToken").getAsString() : null;
        DataStore.User user = data.user(uid);
        if (user == null || !data.sessionValid(uid, token)) {
            throw new HttpApis.Refusal(CODE_NOT_LOGGED_IN, "not logged in");
        }
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("diamond", account(user.diamonds));
        result.put("r_diamond", account(0));
        result.put("coin", account(user.coins));
        result.put("gem", account(user.gems));
        result.put("bonus", account(user.operative));
        result.put("chips", account(0));
        result.put("f_coin", account(0));
        return result;
    }

    private static Map<String, Object> account(long usable) {
        Map<String, Object> account = new LinkedHashMap<>();
        account.put("useableBalance", String.valueOf(usable));
        account.put("freezeBalance", "0");
        return account;
    }

    private Object chargePackages(HttpApis.Call call) {
        JsonObject body = call.json();
        String business = body.has("businessId") ? body.get("businessId").getAsString() : "";
        int channel = 0;
        try {
            channel = body.has("payChannelId") ? Integer.parseInt(body.get("payChannelId").getAsString()) : 0;
        } catch (NumberFormatException e) {
            channel = 0;
        }
        List<Map<String, Object>> list = new ArrayList<>();
        int seq = 0;
        for (DataStore.Package pkg : data.packages()) {
            if (!pkg.business.equals(business)) {
                continue;
            }
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("produceId", pkg.id);
            item.put("name", pkg.name);
            item.put("packDesc", pkg.name);
            item.put("money", pkg.money);
            item.put("diamond", pkg.amount);
            item.put("presentedDiamond", pkg.bonus);
            item.put("royalLevel", pkg.royalLevel);
            item.put("channelId", channel);
            item.put("seq", seq++);
            list.add(item);
        }
        Map<String, Object> result = new HashMap<>();
        result.put("chargePkgList", list);
        return result;
    }

    private Object payWhiteList(HttpApis.Call call) {
        JsonObject body = call.json();
        DataStore.User user = data.user(body.has("udbUserId") ? body.get("udbUserId").getAsLong() : 0);
        long function = body.has("functionId") ? body.get("functionId").getAsLong() : 0;
        Map<String, Object> result = new HashMap<>();
        result.put("whitelistedUser", user != null && user.whiteLists != null && user.whiteLists.contains(function));
        return result;
    }

    private BlackWhiteListRsp whiteLists(BlackWhiteListReq req) {
        long uid = req.tUserId == null ? 0 : req.tUserId.lUid;
        DataStore.User user = data.user(uid);
        BlackWhiteListRsp rsp = new BlackWhiteListRsp();
        rsp.mIsInList = new HashMap<>();
        if (req.vFunctionIDs != null) {
            for (Long id : req.vFunctionIDs) {
                BlackWhiteListResult result = new BlackWhiteListResult();
                result.bInWhite = user != null && user.whiteLists != null && user.whiteLists.contains(id);
                result.bHasPermission = result.bInWhite;
                rsp.mIsInList.put(id, result);
            }
        }
        return rsp;
    }
}
