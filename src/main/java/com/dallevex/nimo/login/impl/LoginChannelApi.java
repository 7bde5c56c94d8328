/*
 * Contract a login channel offers to callers: its name, filtering of bound platforms, creating and
 * attaching a login per type code, forwarding activity results, and logging out or releasing the
 * logins it holds.
 */
package com.dallevex.nimo.login.impl;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.dallevex.nimo.entity.OpenType;
import com.dallevex.nimo.entity.common.PlatformInfo;
import com.dallevex.nimo.login.thirdlogin.base.BaseThirdLogin;

import java.util.List;

public interface LoginChannelApi {

    String getChannelName();

    List<PlatformInfo> filterAvailable(List<PlatformInfo> bindPlatformInfoList);

    void onActivityResult(int requestCode, int resultCode, Intent data);

    void loginByCode(FragmentActivity activity, int type);

    void logout(OpenType type);

    boolean isEnabled(OpenType openType);

    void destroyAll();

    BaseThirdLogin getLogin(OpenType type);

    void logoutAll();
}
