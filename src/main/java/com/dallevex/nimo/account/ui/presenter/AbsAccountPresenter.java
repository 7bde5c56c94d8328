/*
 * Declares, with no behaviour of its own, the operations an account presenter for view type V must
 * supply on top of AbsBasePresenter. These cover requesting, checking and verifying auth codes;
 * logging in by password, email, phone or a third-party result; registering; resetting or changing
 * a password; binding accounts; refreshing a token; renaming; and UI hooks for login success,
 * login type and error codes. Every method is abstract, so each subclass decides the call order,
 * the threading and how results reach the view.
 */
package com.dallevex.nimo.account.ui.presenter;

import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import com.dallevex.nimo.entity.OpenType;
import com.dallevex.nimo.login.thirdlogin.bean.ThirdLoginResult;

public abstract class AbsAccountPresenter<V> extends AbsBasePresenter<V> {

    public abstract void requestAuthCode(String account, String phoneAreaCode, String scene);

    public abstract void loadAccountData();

    public abstract void bindThirdAccount(long uid, String token, String nickName, String avatar, String type, String extra);

    public abstract void bindAccount(String account, String platform, String code, String par1, String par2);

    public abstract void refreshToken(String account, String platform, int bizToken);

    public abstract void loginByPassword(String account, String password);

    public abstract void openLoginPage(OpenType openType);

    public abstract void handleThirdLoginResult(ThirdLoginResult result);

    public abstract void checkAccountStatus(String account, String phoneAreaCode, int type);

    public abstract void verifyAuthCode(String verifyCode, String sessionData);

    public abstract void registerAccount(String account, String password, String code);

    public abstract void loginByEmail(String code, String account, int codeType);

    public abstract void loginByPhone(String accountAreaCode, String phone, String authCode, String openId, String sourceType);

    public abstract void resetPassword(String account, String password, String code, int type);

    public abstract void changePassword(String oldPassword, String newPassword, String code);

    public abstract void updateNickname(String account, String password, String sessionData, String verifyCode);

    /**
     * This overload takes three strings and the one above takes four, so the argument count alone
     * decides which implementation runs.
     */
    public abstract void updateNickname(String email, String nickname, String secureKey);

    public abstract void onLoginSuccess();

    public abstract void showLoginType(int type);

    public abstract void showErrorCode(int result);
}
