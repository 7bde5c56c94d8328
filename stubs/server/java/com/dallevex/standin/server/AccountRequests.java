/*
 * Server stand-in (see README, "Stand-ins" and "Servers"): the account requests that the stand-in
 * of the app's servers answers. Not the app's code; it runs on this machine only.
 */
package com.dallevex.standin.server;

import com.calnorel.wup.nimo_buss.UserParam;
import com.calnorel.wup.nimo_buss.UserViewTaf;

/**
 * WUP nimojavaui.registerOrLogin: the account server's login with a session of the sign-in
 * gateway (UdbGateway). The request's base param carries the session's uid and token; a token
 * that is not the one the gateway gave that uid is refused with 10437 (the app then logs out).
 * The answer is the user of users.json with that uid (a new user of the request's nick and
 * avatar when there is none).
 */
final class AccountRequests {

    /** The account server's code of a session token it doesn't know. */
    static final int CODE_TOKEN_INVALID = 10437;

    private final DataStore data;

    private AccountRequests(DataStore data) {
        this.data = data;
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
        DataStore.User user = data.user(uid);
        if (user != null) {
            view.nickName = user.nick;
            view.avatarUrl = user.avatar;
            view.countryCode = user.country;
            view.regionCountryCode = user.country;
        } else {
            view.nickName = param.nickName == null ? "" : param.nickName;
            view.avatarUrl = param.avatarUrl == null ? "" : param.avatarUrl;
        }
        return view;
    }
}
