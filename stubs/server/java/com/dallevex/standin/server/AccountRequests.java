/*
 * Server stand-in (see README, "Stand-ins" and "Servers"): the account requests that the stand-in
 * of the app's servers answers. Not the app's code; it runs on this machine only.
 */
package com.dallevex.standin.server;

import com.calnorel.wup.nimo_buss.UserParam;
import com.calnorel.wup.nimo_buss.UserViewTaf;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * WUP nimojavaui.registerOrLogin: the account server's login with a session of the sign-in
 * gateway (UdbGateway). The request's base param carries the session's uid and token; a token
 * that is not the one the gateway gave that uid is refused with 10437 (the app then logs out).
 * The answer is the user of users.json with that uid (a new user of the request's nick and
 * avatar when there is none); a streamer of streamers.json is marked as one (isAnchor 1), and a user
 * with "uniqueUser" 1 as new to the app.
 *
 * <p>HTTP (the account server's settings by country, from logins.json: a list of {country (""
 * for every other country), platforms: the third-party sign-ins offered, in order, ageCheck: whether
 * a phone sign-up asks for the birthday}): {@code thirdPartyLogin/thirdPartyLoginList/{language}/
 * {lcid}/{country}} answers the platforms of the path's country ({type, index}, index from 1);
 * {@code ageLegal/registerAgeLegalCheckForPhone} answers whether the request's country (its
 * "countryCode") asks for the birthday. A country without an entry gets none and false.
 * {@code user/nationalBinding} and {@code user/updateContentLan} (sent after a login: the user's
 * country and content language) answer a user with a session (udbUserId, bizToken) with an empty
 * result, a guest with 1001. {@code user/info/{userId}} (the logged-in user's info read again, e.g.
 * after an invite code's reward) answers the user of users.json with that uid for its own session
 * (1001 otherwise): ids, nick, avatar, country, uniqueUser, awardStage and isAnchor ("1" for a
 * streamer).
 */
final class AccountRequests {

    /** The account settings of a country (logins.json). */
    static final class CountryLogin {
        String country = "";
        List<String> platforms = new ArrayList<>();
        boolean ageCheck;
    }

    /** The account server's code of a session token it doesn't know. */
    static final int CODE_TOKEN_INVALID = 10437;

    private final DataStore data;
    private List<CountryLogin> logins = new ArrayList<>();

    private AccountRequests(DataStore data) {
        this.data = data;
    }

    /** Registers the account server's HTTP APIs (logins.json). */
    static void registerApis(DataStore data, HttpApis apis) {
        AccountRequests requests = new AccountRequests(data);
        try {
            requests.logins = data.readList("logins.json", new TypeToken<List<CountryLogin>>() { }.getType());
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        apis.register("POST", "/oversea/app/api/v1/thirdPartyLogin/thirdPartyLoginList/([^/]*)/([^/]*)/([^/]*)",
                requests::thirdPartyLogins);
        apis.register("POST", "/oversea/app/api/v1/ageLegal/registerAgeLegalCheckForPhone", requests::ageCheck);
        apis.register("POST", "/oversea/app/api/v1/user/(nationalBinding|updateContentLan)", requests::bind);
        apis.register("POST", "/oversea/app/api/v1/user/info/(\\d+)", requests::userInfo);
    }

    /** The user of the path's uid (UserInfo), for that user's own session. */
    private Object userInfo(HttpApis.Call call) throws HttpApis.Refusal {
        long uid = Long.parseLong(call.match.group(1));
        JsonObject body = call.json();
        String token = body.has("bizToken") ? body.get("bizToken").getAsString() : null;
        DataStore.User user = data.user(uid);
        if (user == null || !data.sessionValid(uid, token)) {
            throw new HttpApis.Refusal(Requests.CODE_NO_LOGIN, "not logged in");
        }
        Map<String, Object> info = new LinkedHashMap<>();
        synchronized (data) {
            info.put("userId", uid);
            info.put("udbUserId", uid);
            info.put("nickName", user.nick);
            info.put("avatarUrl", user.avatar);
            info.put("countryCode", user.country);
            info.put("uniqueUser", user.uniqueUser);
            info.put("awardStage", user.awardStage);
        }
        info.put("isAnchor", data.streamer(uid) != null ? "1" : "0");
        return info;
    }

    /** The user's country or content language bound: a user with a session gets an empty result. */
    private Object bind(HttpApis.Call call) throws HttpApis.Refusal {
        JsonObject body = call.json();
        long uid = body.has("udbUserId") ? body.get("udbUserId").getAsLong() : 0;
        String token = body.has("bizToken") ? body.get("bizToken").getAsString() : null;
        if (data.user(uid) == null || !data.sessionValid(uid, token)) {
            throw new HttpApis.Refusal(Requests.CODE_NO_LOGIN, "not logged in");
        }
        return new JsonObject();
    }

    /** Whether a sign-up in the country asks for the birthday (logins.json ageCheck). */
    static boolean asksBirthday(DataStore data, String country) {
        AccountRequests requests = new AccountRequests(data);
        try {
            requests.logins = data.readList("logins.json", new TypeToken<List<CountryLogin>>() { }.getType());
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        CountryLogin login = requests.login(country == null ? "" : country);
        return login != null && login.ageCheck;
    }

    /** The entry of the country, else the one for every other country, else null. */
    private CountryLogin login(String country) {
        CountryLogin other = null;
        for (CountryLogin login : logins) {
            if (login.country.equalsIgnoreCase(country)) {
                return login;
            }
            if (login.country.isEmpty() && other == null) {
                other = login;
            }
        }
        return other;
    }

    private Object thirdPartyLogins(HttpApis.Call call) {
        CountryLogin login = login(call.match.group(3));
        List<Map<String, Object>> content = new ArrayList<>();
        if (login != null) {
            for (String platform : login.platforms) {
                Map<String, Object> info = new LinkedHashMap<>();
                info.put("type", platform);
                info.put("index", content.size() + 1);
                content.add(info);
            }
        }
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("content", content);
        return result;
    }

    private Object ageCheck(HttpApis.Call call) {
        JsonObject body = call.json();
        String country = body.has("countryCode") && !body.get("countryCode").isJsonNull()
                ? body.get("countryCode").getAsString() : "";
        CountryLogin login = login(country);
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("ageLegalCheck", login != null && login.ageCheck);
        return result;
    }

    static void register(DataStore data, WupServants servants) {
        AccountRequests requests = new AccountRequests(data);
        servants.register(Requests.HOME_SERVANT, "registerOrLogin", UserParam.class, requests::registerOrLogin);
    }

    private UserViewTaf registerOrLogin(UserParam param) throws WupServants.Failure {
        long uid = param.udbUserId;
        String token = null;
        if (param.baseParam != null && param.baseParam.userId != null) {
            if (uid == 0) {
                uid = param.baseParam.userId.lUid;
            }
            token = param.baseParam.userId.sToken;
        }
        if (uid == 0 || !data.sessionValid(uid, token)) {
            throw new WupServants.Failure(CODE_TOKEN_INVALID, "token invalid", null);
        }
        UserViewTaf view = new UserViewTaf();
        view.userId = uid;
        view.udbUserId = uid;
        view.accountType = param.accountType;
        view.birthday = param.birthday;
        view.mid = param.mid == null ? "" : param.mid;
        // a streamer of streamers.json logs in as a streamer (the app's streamer pages read it)
        view.isAnchor = data.streamer(uid) != null ? 1 : 0;
        DataStore.User user = data.user(uid);
        if (user != null) {
            view.nickName = user.nick;
            view.avatarUrl = user.avatar;
            view.countryCode = user.country;
            view.regionCountryCode = user.country;
            view.uniqueUser = user.uniqueUser;
        } else {
            view.nickName = param.nickName == null ? "" : param.nickName;
            view.avatarUrl = param.avatarUrl == null ? "" : param.avatarUrl;
        }
        return view;
    }
}
