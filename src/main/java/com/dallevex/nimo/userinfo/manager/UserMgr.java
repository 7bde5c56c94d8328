/*
 * Keeps the signed-in user's profile in memory for the whole app, along with login data stored in
 * a JSON preference and badge, reward and counter values. A profile becomes current when
 * setUserInfo or syncUserInfo passes it to cacheUserInfo. cacheUserInfo stores a copy only while
 * no profile is held and fills it from stored login data. clearLoginInfo drops the profile so that
 * the next one is cached.
 */
package com.dallevex.nimo.userinfo.manager;

import android.text.TextUtils;

import com.dallevex.nimo.baseapi.util.LogUtil;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.Singleton;
import com.dallevex.nimo.storage.JsonPreference;
import com.dallevex.nimo.entity.common.ActivityRewardBean;
import com.dallevex.nimo.login.server.bean.AppLoginData;
import com.dallevex.nimo.entity.common.BadgeBean;
import com.dallevex.nimo.userinfo.info.UserInfo;

public class UserMgr {
    private static final String TAG = "UserMgr";
    private JsonPreference<AppLoginData> loginPreference;
    private UserInfo userInfo;
    private AppLoginData loginData;
    private ActivityRewardBean activityRewardBean;
    private BadgeBean badgeBean;
    /**
     * Set by cacheUserInfo against currentUserId, which clearLoginInfo leaves in place, so signing
     * out and back in with the same udb id gives true.
     */
    private boolean sameUser;// 是否是同一用户
    private long currentUserId;
    private int count = 0;
    private int pendingCount;
    /**
     * Created lazily through Singleton; getInstance always passes null as the Void argument.
     */
    private static Singleton<UserMgr, Void> sInstance = new Singleton<UserMgr, Void>() {
        @Override
        protected UserMgr newInstance(Void aVoid) {
            return new UserMgr();
        }
    };

    private UserMgr() {
        this.loginPreference = new JsonPreference<>(null, "LocalLoginInfo", AppLoginData.class);
    }

    public static UserMgr getInstance() {
        return sInstance.getInstance(null);
    }


    /**
     * loginData is cleared even when a profile was already held and the new one was not stored, so
     * getCurrentUserId then relies on the held profile.
     */
    public void setUserInfo(UserInfo userInfo){
        if(userInfo != null) {
            this.cacheUserInfo(userInfo);
            this.loginData = null;
        }
    }

    /**
     * Lazily creates a hidden badge, so callers never get null; after clearLoginInfo a fresh
     * hidden one is made.
     */
    public BadgeBean getBadgeBean() {
        if(badgeBean == null){
            badgeBean = new BadgeBean();
            badgeBean.show = false;
        }
        return badgeBean;
    }

    public void setBadgeBean(BadgeBean badgeBean) {
        this.badgeBean = badgeBean;
    }

    public void setLoginData(AppLoginData loginData) {
        this.loginData = loginData;
    }

    /**
     * Prefers the profile's udb id, then the uid of the in-memory login data, then 0; for example
     * no profile and uid 7 gives 7. Unlike getUdbUserId, the no-user value here is 0, not -1.
     */
    public long getCurrentUserId() {
        if (userInfo != null && userInfo.udbUserId != 0){
            return userInfo.udbUserId;
        }else if (loginData!= null && loginData.uid!=0){
            return loginData.uid;
        }else {
            return 0;
        }
    }


    public AppLoginData getLoginData() {
        return loginData;
    }

    /*
         仅在userInfo为空时缓存
         loginPreference保存登陆之类数据
     */
    private void cacheUserInfo(UserInfo userInfo){
        if(this.userInfo == null) {
            try {
                this.userInfo = userInfo.copy();
            } catch (CloneNotSupportedException e) {
                e.printStackTrace();
            }

            // currentUserId starts at 0; caching udb id 42 first gives sameUser false and
            // currentUserId 42, and caching 42 again after clearLoginInfo gives true.
            if (currentUserId != this.userInfo.udbUserId) {
                sameUser = false;
                currentUserId = this.userInfo.udbUserId;
            } else {
                sameUser = true;
            }

            LogUtil.info(TAG, String.format("Current Id:%s", this.userInfo.udbUserId));

            // Token, mobile mask and version come from stored login data when there is some,
            // replacing what the caller passed.
            AppLoginData appLoginData = loadLoginData();
            if (appLoginData != null) {
                this.userInfo.bizToken = appLoginData.cookie.biztoken;
                this.userInfo.mobileMask = appLoginData.mobileMask;
                this.userInfo.version = appLoginData.cookie.version;
            }
            this.userInfo.awardStage = userInfo.awardStage;
            this.userInfo.uniqueUser = userInfo.uniqueUser;

            // The caller's avatar is already in the copy, so this branch only matters when it is
            // empty and the stored login avatar is used instead; nickname below works the same
            // way.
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
     * Writes the caller's nickname and avatar onto the object returned by loadLoginData;
     * saveLoginData is not called here. The profile itself is cached only if none is held.
     */
    public void syncUserInfo(UserInfo userInfo) {
        if(userInfo != null) {
            AppLoginData loginData = this.loadLoginData();
            if(loginData != null) {
                loginData.nickname = userInfo.nickName;
                loginData.avatarUrl = userInfo.avatarUrl;
            }
            this.cacheUserInfo(userInfo);
        }
    }

    public void saveLoginData(AppLoginData loginData) {
        this.loginPreference.updateIfChanged(loginData);
    }

    /**
     * Only the profile, badge and stored login data are reset; currentUserId, loginData, counters
     * and activityRewardBean keep their values.
     */
    public void clearLoginInfo() {
        this.userInfo = null;
        this.badgeBean = null;
        this.saveLoginData((AppLoginData)null);
    }

    public UserInfo getUserInfo() {
        return this.userInfo;
    }

    public AppLoginData loadLoginData() {
        return this.loginPreference.getValue();
    }

    /**
     * Depends only on the profile, not on login data.
     */
    public boolean isLoggedIn() {
        return this.userInfo != null;
    }

    /**
     * Returns -1 without a profile; otherwise the held userId is unboxed, as udbUserId is below.
     */
    public long getUserId() {
        return this.userInfo != null?this.userInfo.userId.longValue():-1L;
    }

    public long getUdbUserId() {
        return this.userInfo != null?this.userInfo.udbUserId.longValue():-1L;
    }

    public ActivityRewardBean getActivityRewardBean() {
        return activityRewardBean;
    }

    public void setActivityRewardBean(ActivityRewardBean activityRewardBean) {
        this.activityRewardBean = activityRewardBean;
    }

   public boolean isSameUser() {
        return sameUser;
    }

    public void setSameUser(boolean sameUser) {
        this.sameUser = sameUser;
    }

    public boolean hasValidStatus(){
        return userInfo != null && this.userInfo.isStatusFlagSet();
    }

    public boolean isUniqueUserWithoutAward(){
        return userInfo != null && this.userInfo.isUniqueUserWithoutAward();
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    /**
     * Zeroes both award fields on the held profile, so isUniqueUserWithoutAward then reports
     * false.
     */
    public void resetAwardStatus(){
        if(this.userInfo != null){
            this.userInfo.awardStage = 0;
            this.userInfo.uniqueUser = 0;
            this.cacheUserInfo(this.userInfo);
        }
    }

    public String getSessionToken() {
        if (userInfo == null){
            return null;
        }
        return userInfo.sessionToken;
    }

    public int getPendingCount() {
        return pendingCount;
    }

    public void setPendingCount(int pendingCount) {
        this.pendingCount = pendingCount;
    }
}
