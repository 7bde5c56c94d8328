/*
 * Server stand-in (see README, "Stand-ins" and "Servers"): the connected social accounts that the
 * stand-in of the app's servers answers. Not the app's code; it runs on this machine only.
 */
package com.dallevex.standin.server;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The user server's connected accounts (Twitter type 1, Facebook 2, Instagram 6), from the data
 * folder's connected_accounts.json (each uid's accounts), changed in memory:
 * <ul>
 * <li>HTTP POST /oversea/app/api/v1/user/connectAccount/getThirdAccountDetail: the logged-in user's
 * accounts;</li>
 * <li>bindThirdAccount: connects the account of the request's bindAccountType (nickname, directUrl,
 * avatarUrl, displayStatus), in place of one of that type;</li>
 * <li>unBindThirdAccount: drops the account of the request's bindAccountType;
 * setDisplayProfileCardSwitch: sets its display (displayStatus 1 shown on the profile card, 0 not);
 * 404 when the user has no account of that type;</li>
 * </ul>
 * 12008 without a session.
 */
final class ConnectedAccountRequests {

    static final int CODE_NOT_LOGGED_IN = 12008;
    static final int CODE_NO_ACCOUNT = 404;

    /** A connected account of connected_accounts.json. */
    static final class Account {
        int accountType;
        String nickname = "";
        String directUrl = "";
        String avatarUrl = "";
        int display;
    }

    private final DataStore data;
    private final Map<String, List<Account>> accounts;

    private ConnectedAccountRequests(DataStore data, Map<String, List<Account>> accounts) {
        this.data = data;
        this.accounts = accounts;
    }

    static void register(DataStore data, HttpApis apis) throws IOException {
        ConnectedAccountRequests requests = new ConnectedAccountRequests(data, read(data.file("connected_accounts.json")));
        String base = "/oversea/app/api/v1/user/connectAccount/";
        apis.register("POST", base + "getThirdAccountDetail", requests::list);
        apis.register("POST", base + "unBindThirdAccount", requests::unbind);
        apis.register("POST", base + "bindThirdAccount", requests::bind);
        apis.register("POST", base + "setDisplayProfileCardSwitch", requests::display);
    }

    private static Map<String, List<Account>> read(File file) throws IOException {
        if (!file.isFile()) {
            return new LinkedHashMap<>();
        }
        try (Reader reader = Files.newBufferedReader(file.toPath(), StandardCharsets.UTF_8)) {
            Map<String, List<Account>> map = DataStore.GSON.fromJson(reader,
                    new TypeToken<LinkedHashMap<String, List<Account>>>() { }.getType());
            return map == null ? new LinkedHashMap<>() : map;
        } catch (RuntimeException e) {
            throw new IOException(file + ": " + e.getMessage(), e);
        }
    }

    private List<Account> of(JsonObject body) throws HttpApis.Refusal {
        long uid;
        try {
            uid = body.has("udbUserId") ? body.get("udbUserId").getAsLong() : 0;
        } catch (RuntimeException e) {
            uid = 0;
        }
        String token = body.has("bizToken") ? body.get("bizToken").getAsString() : null;
        if (data.user(uid) == null || !data.sessionValid(uid, token)) {
            throw new HttpApis.Refusal(CODE_NOT_LOGGED_IN, "not logged in");
        }
        return accounts.computeIfAbsent(String.valueOf(uid), k -> new ArrayList<>());
    }

    private static Account find(List<Account> list, JsonObject body) throws HttpApis.Refusal {
        int type = body.has("bindAccountType") ? body.get("bindAccountType").getAsInt() : 0;
        for (Account account : list) {
            if (account.accountType == type) {
                return account;
            }
        }
        throw new HttpApis.Refusal(CODE_NO_ACCOUNT, "no account of type " + type);
    }

    private Object list(HttpApis.Call call) throws HttpApis.Refusal {
        List<Account> list = of(call.json());
        Map<String, Object> result = new LinkedHashMap<>();
        synchronized (accounts) {
            result.put("accountDetail", new ArrayList<>(list));
        }
        return result;
    }

    private Object unbind(HttpApis.Call call) throws HttpApis.Refusal {
        JsonObject body = call.json();
        List<Account> list = of(body);
        synchronized (accounts) {
            list.remove(find(list, body));
        }
        return new LinkedHashMap<String, Object>();
    }

    private Object bind(HttpApis.Call call) throws HttpApis.Refusal {
        JsonObject body = call.json();
        List<Account> list = of(body);
        Account account = new Account();
        account.accountType = body.has("bindAccountType") ? body.get("bindAccountType").getAsInt() : 0;
        account.nickname = text(body, "nickname");
        account.directUrl = text(body, "directUrl");
        account.avatarUrl = text(body, "avatarUrl");
        account.display = body.has("displayStatus") ? body.get("displayStatus").getAsInt() : 0;
        synchronized (accounts) {
            list.removeIf(old -> old.accountType == account.accountType);
            list.add(account);
        }
        return new LinkedHashMap<String, Object>();
    }

    private static String text(JsonObject body, String key) {
        return body.has(key) && !body.get(key).isJsonNull() ? body.get(key).getAsString() : "";
    }

    private Object display(HttpApis.Call call) throws HttpApis.Refusal {
        JsonObject body = call.json();
        List<Account> list = of(body);
        synchronized (accounts) {
            find(list, body).display = body.has("displayStatus") ? body.get("displayStatus").getAsInt() : 0;
        }
        return new LinkedHashMap<String, Object>();
    }
}
