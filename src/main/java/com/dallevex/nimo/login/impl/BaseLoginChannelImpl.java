/*
 * Base for a login channel that resolves integer codes to OpenType values and lazily creates one
 * third-party login manager per type by reflection. It forwards activity results, logout and
 * release to every manager created so far. The constructor fills the code table and the class
 * table, lets subclasses add classes through registerLoginClasses, and then asks them to mark the
 * enabled types. isEnabled and filterAvailable read that enabled map. Managers live in loginByType
 * from their first loginByCode call onward.
 */
package com.dallevex.nimo.login.impl;

import android.content.Intent;
import android.util.Log;

import androidx.fragment.app.FragmentActivity;

import com.dallevex.nimo.entity.OpenType;
import com.dallevex.nimo.entity.common.PlatformInfo;
import com.dallevex.nimo.login.constdata.ConstanceData;
import com.dallevex.nimo.login.thirdlogin.FbLoginMgr;
import com.dallevex.nimo.login.thirdlogin.GoogleLoginMgr;
import com.dallevex.nimo.login.thirdlogin.InstagramLoginMgr;
import com.dallevex.nimo.login.thirdlogin.LineLoginMgr;
import com.dallevex.nimo.login.thirdlogin.TwitterLoginMgr;
import com.dallevex.nimo.login.thirdlogin.apple.AppleLoginMgr;
import com.dallevex.nimo.login.thirdlogin.base.BaseThirdLogin;
import com.dallevex.nimo.utils.LogUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class BaseLoginChannelImpl implements LoginChannelApi{

    private Map<OpenType,BaseThirdLogin> loginByType = new HashMap<>();
    private Map<Integer,OpenType> typeByCode = new HashMap<>();
    private Map<OpenType, Boolean> enabledTypes = new HashMap<>();
    private Map<OpenType,Class<? extends BaseThirdLogin>> loginClasses = new HashMap<>();

    /**
     * registerTypes runs inside this constructor, so subclass overrides of registerLoginClasses
     * and initEnabledTypes see subclass fields at their default values.
     */
    public BaseLoginChannelImpl() {
        registerTypes();
        Log.e("LoginChannelImpl", "LoginChannelImpl name=" + getChannelName());
    }

    protected void registerTypes() {

        typeByCode.put(1,OpenType.FB);
        typeByCode.put(2, OpenType.TW);
        typeByCode.put(0, OpenType.GG);
        typeByCode.put(3,OpenType.INS);
        // HUAWEI has a code here but no class below, so loginByCode(20) does nothing unless
        // registerLoginClasses adds one.
        typeByCode.put(14, OpenType.LINE);
        typeByCode.put(24, OpenType.APPLE);
        typeByCode.put(20, OpenType.HUAWEI);


        loginClasses.put(OpenType.FB, FbLoginMgr.class);
        loginClasses.put(OpenType.TW, TwitterLoginMgr.class);
        loginClasses.put(OpenType.GG, GoogleLoginMgr.class);
        loginClasses.put(OpenType.INS, InstagramLoginMgr.class);
        loginClasses.put(OpenType.LINE, LineLoginMgr.class);
        loginClasses.put(OpenType.APPLE, AppleLoginMgr.class);

        // Called after the defaults are in place, so a subclass entry for an existing type
        // replaces the built-in class.
        registerLoginClasses(loginClasses);
        initEnabledTypes(enabledTypes);
    }

    protected void registerLoginClasses(Map<OpenType, Class<? extends BaseThirdLogin>> loginClasses) {}

    protected Map<OpenType, BaseThirdLogin> getLogins() {
        return loginByType;
    }

    @Override
    public void loginByCode(FragmentActivity activity, int type) {
        // Example: code 14 maps to LINE. The first call creates LineLoginMgr through its
        // no-argument constructor and caches it; later calls reuse it and only attach the new
        // activity. An unknown code, or a type with no class, does nothing.
        OpenType openType = typeByCode.get(type);
        if (openType != null) {
            BaseThirdLogin login = loginByType.get(openType);
            if (login == null) {
                Class<? extends BaseThirdLogin> loginClass = loginClasses.get(openType);
                if (loginClass != null) {
                    try {
                        login = loginClass.newInstance();
                        loginByType.put(openType, login);
                    } catch (Throwable e) {
                        LogUtil.d("BaseLoginChannelImpl", "loginSdkInit e:" + e.getMessage());
                    }
                }
            }
            if (login != null) {
                login.attach(activity);
            }
        }
    }

    @Override
    public void destroyAll() {
        // Only managers already created by loginByCode are released, and the map still holds them
        // afterwards.
        Collection<BaseThirdLogin> values = loginByType.values();
        for (BaseThirdLogin login : values) {
            login.release();
        }
    }

    @Override
    public List<PlatformInfo> filterAvailable(List<PlatformInfo> bindPlatformInfoList) {
        // A null list comes back as null; otherwise a new list is built and the input list is left
        // unchanged.
        if (bindPlatformInfoList == null) {
            return bindPlatformInfoList;
        }

        List<PlatformInfo> tempList = new ArrayList<>();
        for(PlatformInfo bindInfo : bindPlatformInfoList) {
            // Entries whose type name is not in ConstanceData are dropped, as are entries whose
            // type this channel has not enabled.
            OpenType settingType = ConstanceData.getOpenTypeByName(bindInfo.getType());
            if (settingType == null) {
                continue;
            }

            boolean isEnable = isEnabled(settingType);
            if (isEnable) {
                tempList.add(bindInfo);
            }
        }

        return tempList;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Collection<BaseThirdLogin> values = loginByType.values();
        for (BaseThirdLogin login : values) {
            login.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public BaseThirdLogin getLogin(OpenType type) {
        return loginByType.get(type);
    }

    @Override
    public void logoutAll() {
        Collection<BaseThirdLogin> logins = loginByType.values();
        for (BaseThirdLogin login : logins) {
            login.logout();
        }
    }

    @Override
    public void logout(OpenType type) {
        BaseThirdLogin login = loginByType.get(type);
        if(login != null) {
            login.logout();
        }
    }

    protected OpenType getTypeByCode(int type) {
        return typeByCode.get(type);
    }

    @Override
    public boolean isEnabled(OpenType type) {
        Boolean enabled = enabledTypes.get(type);
        // A type missing from the map counts as disabled.
        return enabled != null && enabled.booleanValue();
    }

    protected abstract void initEnabledTypes(Map<OpenType, Boolean> enabledTypes);
}
