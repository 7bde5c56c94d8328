/*
 * Keeps the in-memory account of the current user: the user info whose presence means logged in, a
 * temporary login data used before that info arrives, and two preferences holding the stored login
 * and anonymous login data. AccountMgr writes into it after each login, token refresh and logout,
 * and callers read ids and flags through its getters. mergeUserInfo builds the held user info from
 * a server reply plus the stored login data, so that data needs to be stored before user info is
 * saved.
 */
package com.dallevex.nimo.login.manager;

import android.text.TextUtils;

import com.dallevex.nimo.EventBusManager;
import com.dallevex.nimo.entity.common.ActivityRewardBean;
import com.dallevex.nimo.entity.common.BadgeBean;
import com.dallevex.nimo.event.UserInfoChangedEvent;
import com.dallevex.nimo.login.server.bean.AppLoginData;
import com.dallevex.nimo.login.server.bean.UserInfo;
import com.dallevex.nimo.storage.JsonPreference;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.nimo.utils.Singleton;

public class UserMgr {

    private static final String TAG = "UserMgr";

    /**
     * Built through the Singleton helper with no argument, so getInstance always passes null.
     */
    private static Singleton<UserMgr, Void> singleton = new Singleton<UserMgr, Void>() {
        @Override
        protected UserMgr newInstance(Void param) {
            return createUserMgr(param);
        }

        protected UserMgr createUserMgr(Void param) {
            return new UserMgr();
        }
    };
    /**
     * Non-null means logged in for isLoggedIn; most getters test it first.
     */
    private UserInfo userInfo;
    /**
     * Stored login data under the name LocalLoginInfo; clear sets it to null.
     */
    private JsonPreference<AppLoginData> localLoginPref;
    private JsonPreference<AppLoginData> anonymityLoginPref;
    private ActivityRewardBean activityReward;
    private BadgeBean badgeBean;
    /**
     * True when the last merged user had the same udb id as the one merged before it.
     */
    private boolean sameUser;
    /**
     * Temporary login data, e.g. from the anonymous login; saveUserInfo drops it once real user
     * info is held.
     */
    private AppLoginData loginData;
    /**
     * Udb id of the last merged user, 0 before the first merge, compared to set sameUser.
     */
    private long lastUdbUserId;
    private int tokenState = 0;
    /**
     * Holds the login type AccountMgr passes after a successful login.
     */
    private int pendingCount;

    private UserMgr() {
        localLoginPref = new JsonPreference<AppLoginData>(
                null,
                "LocalLoginInfo",
                AppLoginData.class);
        anonymityLoginPref = new JsonPreference<AppLoginData>(
                null,
                "LocalAnonymityLoginInfo",
                AppLoginData.class);
    }

    public static UserMgr getInstance() {
        return singleton.getInstance(null);
    }

    /**
     * The given user info replaces the held one (at a start, the one that UserInfoUtil keeps from
     * the stored login data until the login answers). Clearing the temporary login data makes
     * getCurrentUdbUserId read the id from the saved user info from now on.
     */
    public void saveUserInfo(UserInfo userInfo) {
        if (userInfo != null) {
            // Dropping the held info makes mergeUserInfo build a fresh copy; with info still held
            // it would change nothing.
            this.userInfo = null;
            mergeUserInfo(userInfo);
            loginData = null;
        }
    }

    /**
     * Never returns null: a missing badge is replaced by a new one marked as not worn.
     */
    public BadgeBean getBadgeBean() {
        if (badgeBean == null) {
            badgeBean = new BadgeBean();
            badgeBean.wear = false;
        }
        return badgeBean;
    }

    public void setBadgeBean(BadgeBean badgeBean) {
        this.badgeBean = badgeBean;
    }

    public void setLoginData(AppLoginData appLoginData) {
        loginData = appLoginData;
    }

    /**
     * Prefers the saved user info, then the temporary login data, treating 0 as missing: with user
     * info id 0 and login data uid 42 it returns 42; with neither it returns 0.
     */
    public long getCurrentUdbUserId() {
        if (userInfo != null && 0 != userInfo.udbUserId) {
            return userInfo.udbUserId;
        }
        if (null != loginData && 0 != loginData.uid) {
            return loginData.uid;
        }
        return 0;
    }

    public AppLoginData getLoginData() {
        return loginData;
    }

    /**
     * Only acts when no user info is held; otherwise the call changes nothing. It works on a clone
     * of the argument. The biz token, mobile mask and cookie version are read straight from the
     * stored login data, so that data must be present here.
     */
    private void mergeUserInfo(UserInfo userInfo) {
        if (this.userInfo == null) {
            try {
                this.userInfo = userInfo.clone();
            } catch (CloneNotSupportedException e) {
                e.printStackTrace();
            }
            // e.g. last id 0 and new id 7 gives sameUser false and remembers 7; merging 7 again
            // later gives true.
            if (lastUdbUserId != this.userInfo.udbUserId) {
                sameUser = false;
                lastUdbUserId = this.userInfo.udbUserId;
            } else {
                sameUser = true;
            }
            LogUtil.debug(TAG, String.format("Current Id:%s", this.userInfo.udbUserId));
            this.userInfo.bizToken = getLocalLoginData().cookie.biztoken;
            this.userInfo.mobileMask = getLocalLoginData().mobileMask;
            this.userInfo.version = getLocalLoginData().cookie.version;
            this.userInfo.awardStage = userInfo.awardStage;
            this.userInfo.uniqueUser = userInfo.uniqueUser;
            this.userInfo.bio = userInfo.bio;

            AppLoginData appLoginData = getLocalLoginData();

            // An empty avatar or nickname from the server falls back to the one in the stored
            // login data; if both are empty the cloned value stays.
            if (!CommonUtil.isNullOrEmpty(userInfo.avatarUrl)) {
                this.userInfo.avatarUrl = userInfo.avatarUrl;
            } else if (appLoginData != null && !TextUtils.isEmpty(appLoginData.avatarUrl)) {
                this.userInfo.avatarUrl = appLoginData.avatarUrl;
            }

            if (!CommonUtil.isNullOrEmpty(userInfo.nickName)) {
                this.userInfo.nickName = userInfo.nickName;
            } else if (appLoginData != null && !TextUtils.isEmpty(appLoginData.nickname)) {
                this.userInfo.nickName = appLoginData.nickname;
            }
        }
    }

    /**
     * Patches the held info in place when there is one: award stage, unique user and bio are
     * always taken, avatar and nickname only when non-empty. Without held info it builds one
     * through mergeUserInfo. The change event is posted in both cases.
     */
    public void updateUserInfo(UserInfo userInfo) {

        if (userInfo != null) {
            AppLoginData appLoginData = getLocalLoginData();
            if (appLoginData != null) {
                // The new nickname and avatar, empty or not, are set on the stored login data
                // object first.
                appLoginData.nickname = userInfo.nickName;
                appLoginData.avatarUrl = userInfo.avatarUrl;
            }
            if (this.userInfo != null) {
                this.userInfo.awardStage = userInfo.awardStage;
                this.userInfo.uniqueUser = userInfo.uniqueUser;
                this.userInfo.bio = userInfo.bio;
                if (!CommonUtil.isNullOrEmpty(userInfo.avatarUrl)) {
                    this.userInfo.avatarUrl = userInfo.avatarUrl;
                }
                if (!CommonUtil.isNullOrEmpty(userInfo.nickName)) {
                    this.userInfo.nickName = userInfo.nickName;
                }
            } else {
                mergeUserInfo(userInfo);
            }
            EventBusManager.postIfSubscribed(new UserInfoChangedEvent(2));
        }

    }

    public void clearLoginPrefs() {
        localLoginPref.reload();
        anonymityLoginPref.reload();
    }

    public void setLocalLoginData(AppLoginData data) {
        localLoginPref.updateIfChanged(data);
    }

    public void setAnonymityLoginData(AppLoginData data) {
        anonymityLoginPref.updateIfChanged(data);
    }

    /**
     * Logs the user out locally: isLoggedIn turns false, the badge goes back to the default on the
     * next read, and both stored login data entries are set to null.
     */
    public void clear() {
        userInfo = null;
        badgeBean = null;
        setLocalLoginData((AppLoginData) null);
        setAnonymityLoginData((AppLoginData) null);
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public AppLoginData getLocalLoginData() {
        return localLoginPref.getValue();
    }

    public AppLoginData getAnonymityLoginData() {
        return anonymityLoginPref.getValue();
    }

    public boolean isLoggedIn() {
        return userInfo != null;
    }

    /**
     * -1 when no user info is held; getUdbUserId does the same.
     */
    public long getUserId() {
        if (userInfo != null) {
            return userInfo.userId;
        } else {
            return -1;
        }
    }

    public long getUdbUserId() {
        if (userInfo != null) {
            return userInfo.udbUserId;
        } else {
            return -1;
        }
    }

    /**
     * The names most callers use for isLoggedIn and getUdbUserId (the udb id is the uid that
     * rooms, messages and ranks carry).
     */
    public boolean isLogin() {
        return isLoggedIn();
    }

    public boolean isLogged() {
        return isLoggedIn();
    }

    public long getUid() {
        return getUdbUserId();
    }

    public long getUdbId() {
        return getUdbUserId();
    }

    public long getUserUdbId() {
        return getUdbUserId();
    }

    public ActivityRewardBean getActivityReward() {
        return activityReward;
    }

    public void setActivityReward(ActivityRewardBean activityReward) {
        this.activityReward = activityReward;
    }

    public boolean isSameUser() {
        return sameUser;
    }

    public void setSameUser(boolean sameUser) {
        this.sameUser = sameUser;
    }

    public boolean isAnchor() {
        return userInfo != null && userInfo.isAnchor();
    }

    public boolean isUniqueNewUser() {
        return userInfo != null && userInfo.isUniqueNewUser();
    }

    public int getTokenState() {
        return tokenState;
    }

    public void setTokenState(int tokenState) {
        this.tokenState = tokenState;
    }

    public void resetAwardState() {
        if (userInfo != null) {
            userInfo.awardStage = 0;
            userInfo.uniqueUser = 0;
            mergeUserInfo(userInfo);
        }
    }

    public String getCountryCode() {
        if (userInfo == null) {
            return null;
        }
        return userInfo.countryCode;
    }

    public int getPendingCount() {
        return pendingCount;
    }

    public void setPendingCount(int pendingCount) {
        this.pendingCount = pendingCount;
    }

    /**
     * The barrage effect (colour) the user has in use, as last reported by the fans barrage
     * colours or set by the user; 0 until known.
     */
    private int effectLevel;

    public int getEffectLevel() {
        return effectLevel;
    }

    public void setEffectLevel(int effectLevel) {
        this.effectLevel = effectLevel;
    }

    /**
     * Loads the logged-in user's info from the server again and merges it in, for changes made
     * elsewhere (an accepted invite code changes the award stage). Logged out, nothing is loaded.
     */
    @android.annotation.SuppressLint("CheckResult")
    public void refreshUserInfo() {
        if (!isLoggedIn()) {
            return;
        }
        // Looks the user up by the server user id, not the udb id; only a reply with code 200 and
        // data is merged, and the merge runs on the main thread, where getUserInfo2 delivers.
        AccountMgr.getInstance().getUserInfo2(getUserId()).subscribe(resp -> {
            if (resp != null && resp.code == 200 && resp.data != null) {
                updateUserInfo(resp.data);
            }
        }, throwable -> LogUtil.e("UserMgr", "refreshUserInfo failed: " + throwable));
    }
}
