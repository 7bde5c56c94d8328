/*
 * Account and login screens are driven from here: each public method calls one IUdbModel request,
 * subscribes with a success and an error Consumer, and reports the outcome to the IAccountView
 * returned by getView(). Most methods first check a boolean in-flight flag, set it, and clear it
 * again in both consumers, so the same action cannot be started twice while its request is still
 * running. Methods with an int type argument keep two flags, one for 0 and one for 1, and send
 * results for 0 to showPhoneNumber and for 1 to showEmail. Every subscription is handed to
 * addDisposable from the base presenter. The third-party platform list is filtered to a fixed set
 * of type strings before display, and an open-type login that fails with BirthDayNotSetException
 * opens a birthday page.
 */
package com.dallevex.nimo.account.ui.presenter;

import android.os.Bundle;

import com.google.gson.Gson;
import com.dallevex.nimo.R;
import com.dallevex.nimo.RegionProvider;
import com.dallevex.nimo.account.ui.view.IAccountView;
import com.dallevex.nimo.entity.OpenType;
import com.dallevex.nimo.entity.common.PlatformInfo;
import com.dallevex.nimo.login.server.bean.AppBindLoginMobileResp;
import com.dallevex.nimo.login.server.bean.AppBindLoginMobileSmscodeResp;
import com.dallevex.nimo.login.server.bean.AppBindNewMobileResp;
import com.dallevex.nimo.login.server.bean.AppBindNewMobileSmscodeResp;
import com.dallevex.nimo.login.server.bean.AppUnbindMobileSmscodeResp;
import com.dallevex.nimo.login.server.bean.AppUnbindMobileSmscodeVerifyResp;
import com.dallevex.nimo.login.server.bean.CheckForPersonLegalResponse;
import com.dallevex.nimo.login.server.bean.FindPasswordBySmsResp;
import com.dallevex.nimo.login.server.bean.RegServSmsSendResp;
import com.dallevex.nimo.login.server.bean.RegServVerifySmsResp;
import com.dallevex.nimo.login.server.bean.SmsChangePasswordResp;
import com.dallevex.nimo.login.server.bean.ThirdPlatformListBean;
import com.dallevex.nimo.login.server.exception.BirthDayNotSetException;
import com.dallevex.nimo.login.server.model.IUdbModel;
import com.dallevex.nimo.login.server.model.UdbModelImpl;
import com.dallevex.nimo.login.thirdlogin.bean.ThirdLoginResult;
import com.dallevex.nimo.provider.AppProvider;
import com.dallevex.nimo.router.PageFly;
import com.dallevex.nimo.utils.LanguageUtil;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.nimo.utils.ResourceUtils;
import com.calnorel.wup.nimo_buss.UserViewTaf;

import huya.com.network.api.ErrorCode;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

/**
 * Shared state is only the model and the in-flight flags below; the flags are plain fields, read
 * and written by the calling methods and by the subscription consumers.
 */
public class AccountPresenterImpl extends AbsAccountPresenter<IAccountView> {

    /**
     * Source of every request observable used here; created once in the constructor and never
     * replaced.
     */
    private IUdbModel udbModel;

    // Each flag blocks a repeated request while the previous one is still running.
    private boolean sendingRegSmsType0;
    /**
     * checkAccountStatus keeps one flag per type, so a type 0 request and a type 1 request may run
     * at the same time, but not two of the same type.
     */
    private boolean sendingRegSmsType1;
    private boolean verifyingRegSms;

    /**
     * Guards bindThirdAccount.
     */
    private boolean submittingAccountInfo;

    /**
     * Flag pair for loginByEmail, kept apart from the checkAccountStatus pair so the two kinds of
     * send never block each other.
     */
    private boolean sendingPasswordSmsType0;
    private boolean sendingPasswordSmsType1;
    /**
     * Guards requestAuthCode.
     */
    private boolean verifyingPasswordSms;
    /**
     * Guards loginByPhone.
     */
    private boolean resettingPasswordBySms;

    /**
     * Flag pair for refreshToken, one per type value.
     */
    private boolean sendingBindSmsType0;
    private boolean sendingBindSmsType1;
    /**
     * Guards bindAccount.
     */
    private boolean bindingLoginMobile;

    /**
     * Flag pair for showErrorCode, indexed by its resId argument used as a 0/1 type.
     */
    private boolean sendingUnbindSmsType0;
    private boolean sendingUnbindSmsType1;

    /**
     * Guards verifyAuthCode.
     */
    private boolean verifyingUnbindSms;

    /**
     * Flag pair for resetPassword, indexed by its id argument.
     */
    private boolean sendingBindNewSmsType0;
    private boolean sendingBindNewSmsType1;

    /**
     * Guards the four-argument updateNickname.
     */
    private boolean bindingNewMobile;

    /**
     * Flag pair for showLoginType.
     */
    private boolean sendingRegSmsNewType0;
    private boolean sendingRegSmsNewType1;

    /**
     * Guards loginByPassword.
     */
    private boolean verifyingRegSmsCode;

    /**
     * Guards changePassword.
     */
    private boolean changingPasswordBySms;

    /**
     * Guards the three-argument updateNickname.
     */
    private boolean loggingInWithSms;

    /**
     * Set and cleared by openLoginPage; the error consumer of handleThirdLoginResult also clears
     * it.
     */
    private boolean loggingInWithOpenType;

    /**
     * Each presenter builds its own UdbModelImpl, so nothing here is shared between presenter
     * instances through the model field.
     */
    public AccountPresenterImpl() {
        udbModel = new UdbModelImpl();
    }

    /**
     * Sends the register code through udbModel.sendRegisterSmsCode with area code, account and
     * type; no loading message is shown for this request.
     */
    @Override
    public void checkAccountStatus(String areaCode, String account, int type) {
        // A repeat call with the same type while one is running returns at once with no view
        // feedback; a call with the other type still goes through.
        if (sendingRegSmsType0 && type == 0) {
            return;
        }

        if (sendingRegSmsType1 && type == 1) {
            return;
        }

        // A type other than 0 or 1 sets no flag, so such calls are never blocked; the request is
        // still sent, its success updates nothing, and its error still reaches showErrorWithCode.
        if (type == 0) {
            sendingRegSmsType0 = true;
        } else if (type == 1) {
            sendingRegSmsType1 = true;
        }

        addDisposable(udbModel.sendRegisterSmsCode(areaCode, account, type).subscribe(
                new Consumer<RegServSmsSendResp>() {
                    @Override
                    public void accept(final RegServSmsSendResp respData) throws Exception {
                        // The response body is not read; the matching view method only receives an
                        // empty string.
                        if (type == 0) {
                            sendingRegSmsType0 = false;
                            getView().showPhoneNumber("");
                        } else if (type == 1) {
                            sendingRegSmsType1 = false;
                            getView().showEmail("");
                        }
                    }
                },
                new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Each flag is cleared before the view is called, so a later call can
                        // start even if the view call throws.
                        if (type == 0) {
                            sendingRegSmsType0 = false;
                        } else if (type == 1) {
                            sendingRegSmsType1 = false;
                        }

                        // Unlike showError, showErrorWithCode also receives the type value, the
                        // same 0 or 1 that chose the flag.
                        getView().showErrorWithCode(ErrorCode.fromThrowable(throwable), throwable.getMessage(), type);
                    }
                }));
    }

    /**
     * Calls udbModel.sendMobileSmsCode with its three arguments, guarded by verifyingRegSms, and
     * on success passes the response's sessiondData to showMessage.
     */
    @Override
    public void registerAccount(String code, String account, String password) {
        if (verifyingRegSms) {
            return;
        }
        verifyingRegSms = true;

        // Each consumer calls hideLoading, which pairs with this showInfo on both the success and
        // the error path.
        getView().showInfo(ResourceUtils.getString(R.string.common_submitting));

        addDisposable(udbModel.sendMobileSmsCode(code, account, password).subscribe(
                new Consumer<RegServSmsSendResp>() {
                    @Override
                    public void accept(RegServSmsSendResp respData) throws Exception {
                        verifyingRegSms = false;

                        getView().hideLoading();
                        getView().showMessage(respData.sessiondData);
                    }
                },
                new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        verifyingRegSms = false;

                        getView().hideLoading();
                        getView().showError(ErrorCode.fromThrowable(throwable), throwable.getMessage());
                    }
                }));
    }

    /**
     * Submits the six values to udbModel.registerByMobile, passing presentTid through unchanged;
     * success ends with showLoadingDialog, failure with showToast rather than showError.
     */
    @Override
    public void bindThirdAccount(long presentTid, String secureKey, String email, String nickname, String headUrl, String sex) {
        if (submittingAccountInfo) {
            return;
        }
        submittingAccountInfo = true;

        getView().showInfo(ResourceUtils.getString(R.string.common_loading));

        addDisposable(udbModel.registerByMobile(presentTid, secureKey, email, nickname, headUrl, sex).subscribe(
                new Consumer<UserViewTaf>() {
                    @Override
                    public void accept(UserViewTaf userViewTaf) throws Exception {
                        // The UserViewTaf result is not read; only the flag and view state change.
                        submittingAccountInfo = false;

                        getView().hideLoading();
                        getView().showLoadingDialog();
                    }
                },
                new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        submittingAccountInfo = false;

                        getView().hideLoading();
                        getView().showToast(ErrorCode.fromThrowable(throwable), throwable.getMessage());
                    }
                }));
    }

    /**
     * Calls udbModel.sendAccountSmsCode; the flag handling and the 0 to phone, 1 to email routing
     * follow checkAccountStatus, but with the sendingPasswordSms pair.
     */
    @Override
    public void loginByEmail(String code, String account, int codeType) {
        if (sendingPasswordSmsType0 && codeType == 0) {
            return;
        }

        if (sendingPasswordSmsType1 && codeType == 1) {
            return;
        }

        // As in checkAccountStatus, codeType values other than 0 and 1 are never blocked and
        // produce no success output.
        if (codeType == 0) {
            sendingPasswordSmsType0 = true;
        } else if (codeType == 1) {
            sendingPasswordSmsType1 = true;
        }

        addDisposable(udbModel.sendAccountSmsCode(code, account, codeType).subscribe(
                new Consumer<RegServSmsSendResp>() {
                    @Override
                    public void accept(RegServSmsSendResp regServSmsSendResp) throws Exception {
                        if (codeType == 0) {
                            sendingPasswordSmsType0 = false;
                            getView().showPhoneNumber("");
                        } else if (codeType == 1) {
                            sendingPasswordSmsType1 = false;
                            getView().showEmail("");
                        }
                    }
                },
                new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (codeType == 0) {
                            sendingPasswordSmsType0 = false;
                        } else if (codeType == 1) {
                            sendingPasswordSmsType1 = false;
                        }

                        getView().showErrorWithCode(ErrorCode.fromThrowable(throwable), throwable.getMessage(), codeType);
                    }
                }));
    }

    /**
     * Calls udbModel.sendSmsCodeByPhone with email, verifyCode and password in that order, then
     * gives the response's sessiondData to showMessage.
     */
    @Override
    public void requestAuthCode(String email, String verifyCode, String password) {
        if (verifyingPasswordSms) {
            return;
        }
        verifyingPasswordSms = true;

        getView().showInfo(ResourceUtils.getString(R.string.common_submitting));

        addDisposable(udbModel.sendSmsCodeByPhone(email, verifyCode, password).subscribe(
                new Consumer<RegServSmsSendResp>() {
                    @Override
                    public void accept(RegServSmsSendResp regServVerifySmsResp) throws Exception {
                        verifyingPasswordSms = false;

                        getView().hideLoading();
                        getView().showMessage(regServVerifySmsResp.sessiondData);
                    }
                },
                new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        verifyingPasswordSms = false;

                        getView().hideLoading();
                        getView().showError(ErrorCode.fromThrowable(throwable), throwable.getMessage());
                    }
                }));
    }

    /**
     * Passes five values to udbModel.findPasswordBySms under resettingPasswordBySms, showing the
     * reset-password loading text while the request runs.
     */
    @Override
    public void loginByPhone(String email, String newPassword, String sessionData, String verifyCode, String userAgent) {
        if (resettingPasswordBySms) {
            return;
        }
        resettingPasswordBySms = true;

        getView().showInfo(ResourceUtils.getString(R.string.setting_reset_password_loading));

        addDisposable(udbModel.findPasswordBySms(email, newPassword, sessionData, verifyCode, userAgent).subscribe(
                new Consumer<FindPasswordBySmsResp>() {
                    @Override
                    public void accept(FindPasswordBySmsResp findPasswordBySmsResp) throws Exception {
                        resettingPasswordBySms = false;

                        getView().hideLoading();
                        // Success and failure both call hideLoading first; success then calls
                        // showLoadingDialog and failure calls showToast.
                        getView().showLoadingDialog();
                    }
                },
                new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        resettingPasswordBySms = false;

                        getView().hideLoading();
                        getView().showToast(ErrorCode.fromThrowable(throwable), throwable.getMessage());
                    }
                }));
    }

    /**
     * Calls udbModel.sendBindLoginSmsCode with its own type-indexed flag pair; unlike
     * checkAccountStatus, success hands the response's sessionData to the view instead of an empty
     * string.
     */
    @Override
    public void refreshToken(String account, String password, int type) {
        if (sendingBindSmsType0 && type == 0) {
            return;
        }

        if (sendingBindSmsType1 && type == 1) {
            return;
        }

        // Other type values set no flag and are never blocked; their success is ignored while
        // their error is still reported.
        if (type == 0) {
            sendingBindSmsType0 = true;
        } else if (type == 1) {
            sendingBindSmsType1 = true;
        }

        addDisposable(udbModel.sendBindLoginSmsCode(account, password, type).subscribe(
                new Consumer<AppBindLoginMobileSmscodeResp>() {
                    @Override
                    public void accept(AppBindLoginMobileSmscodeResp respData) throws Exception {
                        if (type == 0) {
                            sendingBindSmsType0 = false;
                            getView().showPhoneNumber(respData.sessionData);
                        } else if (type == 1) {
                            sendingBindSmsType1 = false;
                            getView().showEmail(respData.sessionData);
                        }
                    }
                },
                new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (type == 0) {
                            sendingBindSmsType0 = false;
                        } else if (type == 1) {
                            sendingBindSmsType1 = false;
                        }

                        getView().showErrorWithCode(ErrorCode.fromThrowable(throwable), throwable.getMessage(), type);
                    }
                }));
    }

    /**
     * Calls udbModel.bindLoginMobile with account, password, sessionData, verifyCode and
     * userAgent, guarded by bindingLoginMobile.
     */
    @Override
    public void bindAccount(String account, String password, String sessionData, String verifyCode, String userAgent) {
        if (bindingLoginMobile) {
            return;
        }

        bindingLoginMobile = true;

        getView().showInfo(ResourceUtils.getString(R.string.common_submitting));

        addDisposable(udbModel.bindLoginMobile(account, password, sessionData, verifyCode, userAgent).subscribe(
                new Consumer<AppBindLoginMobileResp>() {
                    @Override
                    public void accept(AppBindLoginMobileResp respData) throws Exception {
                        bindingLoginMobile = false;

                        getView().hideLoading();
                        // The response is not read; showMessage receives null, so the view must
                        // accept a null argument here.
                        getView().showMessage(null);
                    }
                },
                new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        bindingLoginMobile = false;

                        getView().hideLoading();
                        getView().showError(ErrorCode.fromThrowable(throwable), throwable.getMessage());
                    }
                }));
    }

    /**
     * resId is used only as the 0/1 type selector for udbModel.requestUnbindSmsCode, not as a
     * resource id; 0 routes sessionData to showPhoneNumber and 1 to showEmail.
     */
    @Override
    public void showErrorCode(int resId) {
        if (sendingUnbindSmsType0 && resId == 0) {
            return;
        }

        if (sendingUnbindSmsType1 && resId == 1) {
            return;
        }

        // Any resId other than 0 or 1 bypasses both flags and yields no success output.
        if (resId == 0) {
            sendingUnbindSmsType0 = true;
        } else if (resId == 1) {
            sendingUnbindSmsType1 = true;
        }

        addDisposable(udbModel.requestUnbindSmsCode(resId).subscribe(
                new Consumer<AppUnbindMobileSmscodeResp>() {
                    @Override
                    public void accept(AppUnbindMobileSmscodeResp respData) throws Exception {
                        if (resId == 0) {
                            sendingUnbindSmsType0 = false;
                            getView().showPhoneNumber(respData.sessionData);
                        } else if (resId == 1) {
                            sendingUnbindSmsType1 = false;
                            getView().showEmail(respData.sessionData);
                        }
                    }
                },
                new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (resId == 0) {
                            sendingUnbindSmsType0 = false;
                        } else if (resId == 1) {
                            sendingUnbindSmsType1 = false;
                        }

                        getView().showErrorWithCode(ErrorCode.fromThrowable(throwable), throwable.getMessage(), resId);
                    }
                }));
    }

    /**
     * Calls udbModel.verifyUnbindSmsCode with the code and sessionData under verifyingUnbindSms,
     * and forwards the sessionData from the response to showMessage.
     */
    @Override
    public void verifyAuthCode(String verifyCode, String sessionData) {
        if (verifyingUnbindSms) {
            return;
        }
        verifyingUnbindSms = true;

        getView().showInfo(ResourceUtils.getString(R.string.common_submitting));

        addDisposable(udbModel.verifyUnbindSmsCode(verifyCode, sessionData).subscribe(
                new Consumer<AppUnbindMobileSmscodeVerifyResp>() {
                    @Override
                    public void accept(AppUnbindMobileSmscodeVerifyResp respData) throws Exception {
                        verifyingUnbindSms = false;

                        getView().hideLoading();
                        getView().showMessage(respData.sessionData);
                    }
                },
                new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        verifyingUnbindSms = false;

                        getView().hideLoading();
                        getView().showError(ErrorCode.fromThrowable(throwable), throwable.getMessage());
                    }
                }));
    }

    /**
     * Calls udbModel.requestNewMobileSmsCode with id first and then account, password and
     * userAgent; id picks the flag and the view method exactly as type does elsewhere.
     */
    @Override
    public void resetPassword(String account, String password, String userAgent, final int id) {
        if (sendingBindNewSmsType0 && id == 0) {
            return;
        }

        if (sendingBindNewSmsType1 && id == 1) {
            return;
        }

        // An id other than 0 or 1 is never blocked and its success is dropped, while its error
        // still reaches showErrorWithCode.
        if (id == 0) {
            sendingBindNewSmsType0 = true;
        } else if (id == 1) {
            sendingBindNewSmsType1 = true;
        }

        addDisposable(udbModel.requestNewMobileSmsCode(id, account, password, userAgent).subscribe(
                new Consumer<AppBindNewMobileSmscodeResp>() {
                    @Override
                    public void accept(AppBindNewMobileSmscodeResp respData) throws Exception {
                        if (id == 0) {
                            sendingBindNewSmsType0 = false;
                            getView().showPhoneNumber(respData.sessionData);
                        } else if (id == 1) {
                            sendingBindNewSmsType1 = false;
                            getView().showEmail(respData.sessionData);
                        }
                    }
                },
                new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (id == 0) {
                            sendingBindNewSmsType0 = false;
                        } else if (id == 1) {
                            sendingBindNewSmsType1 = false;
                        }

                        getView().showErrorWithCode(ErrorCode.fromThrowable(throwable), throwable.getMessage(), id);
                    }
                }));
    }

    /**
     * Four-argument overload: calls udbModel.bindNewMobile under bindingNewMobile and passes the
     * response's sessionData to showMessage.
     */
    @Override
    public void updateNickname(String account, String password, String sessionData, String verifyCode) {
        if (bindingNewMobile) {
            return;
        }
        bindingNewMobile = true;

        getView().showInfo(ResourceUtils.getString(R.string.common_submitting));

        addDisposable(udbModel.bindNewMobile(account, password, sessionData, verifyCode).subscribe(
                new Consumer<AppBindNewMobileResp>() {
                    @Override
                    public void accept(AppBindNewMobileResp respData) throws Exception {
                        bindingNewMobile = false;

                        getView().hideLoading();
                        getView().showMessage(respData.sessionData);
                    }
                },
                new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        bindingNewMobile = false;

                        getView().hideLoading();
                        getView().showError(ErrorCode.fromThrowable(throwable), throwable.getMessage());
                    }
                }));
    }

    /**
     * Calls udbModel.sendSmsCodeByType with only the type; unlike the other type-indexed senders,
     * both consumers also call hideLoading even though this method shows nothing first.
     */
    @Override
    public void showLoginType(int type) {
        if (sendingRegSmsNewType0 && type == 0) {
            return;
        }

        if (sendingRegSmsNewType1 && type == 1) {
            return;
        }

        if (type == 0) {
            sendingRegSmsNewType0 = true;
        } else if (type == 1) {
            sendingRegSmsNewType1 = true;
        }

        addDisposable(udbModel.sendSmsCodeByType(type).subscribe(
                new Consumer<RegServSmsSendResp>() {
                    @Override
                    public void accept(RegServSmsSendResp regServSmsSendResp) throws Exception {
                        // The flag is cleared and hideLoading is called before the result is
                        // routed, so for a type outside 0 and 1 only hideLoading runs.
                        if (type == 0) {
                            sendingRegSmsNewType0 = false;
                        } else if (type == 1) {
                            sendingRegSmsNewType1 = false;
                        }

                        getView().hideLoading();

                        if (type == 0) {
                            getView().showPhoneNumber(regServSmsSendResp.sessiondData);
                        } else if (type == 1) {
                            getView().showEmail(regServSmsSendResp.sessiondData);
                        }
                    }
                },
                new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (type == 0) {
                            sendingRegSmsNewType0 = false;
                        } else if (type == 1) {
                            sendingRegSmsNewType1 = false;
                        }

                        getView().hideLoading();
                        getView().showErrorWithCode(ErrorCode.fromThrowable(throwable), throwable.getMessage(), type);
                    }
                }));
    }

    /**
     * Calls udbModel.verifyRegisterSmsCode with account and realPassword under
     * verifyingRegSmsCode, and shows the response's sessiondData via showMessage.
     */
    @Override
    public void loginByPassword(String account, String realPassword) {
        if (verifyingRegSmsCode) {
            return;
        }
        verifyingRegSmsCode = true;

        getView().showInfo(ResourceUtils.getString(R.string.common_submitting));

        addDisposable(udbModel.verifyRegisterSmsCode(account, realPassword).subscribe(
                new Consumer<RegServVerifySmsResp>() {
                    @Override
                    public void accept(RegServVerifySmsResp regServVerifySmsResp) throws Exception {
                        verifyingRegSmsCode = false;

                        getView().hideLoading();
                        getView().showMessage(regServVerifySmsResp.sessiondData);
                    }
                },
                new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        verifyingRegSmsCode = false;

                        getView().hideLoading();
                        getView().showError(ErrorCode.fromThrowable(throwable), throwable.getMessage());
                    }
                }));
    }

    /**
     * Calls udbModel.changePasswordBySms with password, sessionData and verifyCode; the view
     * handling matches loginByPhone, including the reset-password loading text.
     */
    @Override
    public void changePassword(String password, String sessionData, String verifyCode) {
        if (changingPasswordBySms) {
            return;
        }
        changingPasswordBySms = true;

        getView().showInfo(ResourceUtils.getString(R.string.setting_reset_password_loading));

        addDisposable(udbModel.changePasswordBySms(password, sessionData, verifyCode).subscribe(
                new Consumer<SmsChangePasswordResp>() {
                    @Override
                    public void accept(SmsChangePasswordResp respData) throws Exception {
                        changingPasswordBySms = false;

                        getView().hideLoading();
                        getView().showLoadingDialog();
                    }
                },
                new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        changingPasswordBySms = false;

                        getView().hideLoading();
                        getView().showToast(ErrorCode.fromThrowable(throwable), throwable.getMessage());
                    }
                }));
    }

    /**
     * Three-argument overload: calls udbModel.loginByAccount with email, nickname and secureKey
     * under loggingInWithSms. Success dismisses the loading dialog and failure goes to
     * showWarning.
     */
    @Override
    public void updateNickname(String email, String nickname, String secureKey) {
        if (loggingInWithSms) {
            return;
        }
        loggingInWithSms = true;

        // The same string resource is shown by openLoginPage before its request.
        getView().showInfo(ResourceUtils.getString(R.string.account_text_error01));

        addDisposable(udbModel.loginByAccount(email, nickname, secureKey).subscribe(
                new Consumer<UserViewTaf>() {
                    @Override
                    public void accept(UserViewTaf userViewTaf) throws Exception {
                        loggingInWithSms = false;

                        getView().hideLoading();
                        getView().dismissLoadingDialog();
                    }
                },
                new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        loggingInWithSms = false;

                        getView().hideLoading();
                        getView().showWarning(ErrorCode.fromThrowable(throwable), throwable.getMessage());
                    }
                }));
    }


    /**
     * No in-flight flag guards this method, so every call sends a new
     * udbModel.loginWithThirdResult request.
     */
    @Override
    public void handleThirdLoginResult(ThirdLoginResult result) {
        addDisposable(udbModel.loginWithThirdResult(result).subscribe(
                new Consumer<UserViewTaf>() {
                    @Override
                    public void accept(UserViewTaf userViewTaf) throws Exception {
                        // Success only dismisses the loading dialog; it neither calls hideLoading
                        // nor touches loggingInWithOpenType.
                        getView().dismissLoadingDialog();
                    }
                },
                new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Clearing this flag lets a later openLoginPage call proceed after a
                        // failed result login.
                        loggingInWithOpenType = false;

                        // The message comes from ErrorCode.getUdbErrorMessage, not from
                        // throwable.getMessage as in most other error paths here.
                        getView().showWarning(ErrorCode.fromThrowable(throwable), ErrorCode.getUdbErrorMessage(throwable));
                    }
                }
        ));

    }


    /**
     * Starts a login through udbModel.loginWithOpenType under loggingInWithOpenType. type must not
     * be null, since getCode is called on it before the request.
     */
    @Override
    public void openLoginPage(OpenType type) {
        if (loggingInWithOpenType) {
            return;
        }
        loggingInWithOpenType = true;

        // This platform type logs in without the loading dialog.
        if (type.getCode() != OpenType.APPLE.getCode()) {
            getView().showInfo(ResourceUtils.getString(R.string.account_text_error01));
        }

        addDisposable(udbModel.loginWithOpenType(type).subscribe(
                new Consumer<UserViewTaf>() {
                    @Override
                    public void accept(UserViewTaf userViewTaf) throws Exception {
                        loggingInWithOpenType = false;

                        getView().hideLoading();
                        getView().dismissLoadingDialog();
                    }
                },
                new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        loggingInWithOpenType = false;

                        getView().hideLoading();
                        getView().showWarning(ErrorCode.fromThrowable(throwable), ErrorCode.getUdbErrorMessage(throwable));

                        // For a missing birthday, after the warning is shown, the ThirdLoginResult
                        // carried by the exception is turned into JSON with a new Gson and stored
                        // under "birthDayValue" with show_type 9. The birthday activity is then
                        // started by its full class name through PageFly, using the application
                        // context from AppProvider.
                        if (throwable instanceof BirthDayNotSetException) {
                            Bundle bundle = new Bundle();
                            bundle.putInt("show_type", 9);
                            bundle.putString("birthDayValue", new Gson().toJson(((BirthDayNotSetException) throwable).getThirdLoginResult()));
                            PageFly.start(AppProvider.getContext(),
                                    "com.dallevex.nimo.account.ui.SetBirthdayActivity",
                                    bundle);
                            LogUtil.log("thirdLogin", "start the verify birthday");
                        }
                    }
                }));
    }

    /**
     * Reads the current language, area and nation and asks udbModel.getThirdPlatformList2 for the
     * third-party platforms, then shows the filtered list.
     */
    @Override
    public void loadAccountData() {
        String language = LanguageUtil.getLanguage();
        String city = RegionProvider.getArea();
        String nation = RegionProvider.getNation();
        addDisposable(udbModel.getThirdPlatformList2(language, city, nation).subscribe(new Consumer<ThirdPlatformListBean>() {
            @Override
            public void accept(ThirdPlatformListBean thirdPlatformInfo) throws Exception {
                // Both consumers check the view first, so a result that arrives when getView()
                // returns null is dropped.
                if (AccountPresenterImpl.this.getView() != null) {
                    // A null response or null data reports the fixed code 59999 with its message.
                    // Non-null data with null content reaches showPlatforms as null, because
                    // filterPlatforms returns null for null input.
                    if (thirdPlatformInfo != null && thirdPlatformInfo.getData() != null) {
                        AccountPresenterImpl.this.getView().showPlatforms(filterPlatforms(thirdPlatformInfo.getData().getContent()));
                    } else {
                        AccountPresenterImpl.this.getView().showFailure(59999, "server data is empty");
                    }
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                if (AccountPresenterImpl.this.getView() != null) {
                    AccountPresenterImpl.this.getView().showFailure(ErrorCode.fromThrowable(throwable), throwable.getMessage());
                }
            }
        }));
    }

    /**
     * Asks udbModel.checkPersonLegal and sets the view's switch from the result.
     */
    @Override
    public void onLoginSuccess() {
        addDisposable(udbModel.checkPersonLegal().subscribe(new Consumer<CheckForPersonLegalResponse>() {
            @Override
            public void accept(CheckForPersonLegalResponse response) throws Exception {
                // Only code 200 with non-null data changes the switch, to ageLegalCheck; any other
                // code leaves it as it is, while a failed request always turns it off.
                if (response.code == 200 && response.data != null) {
                    IAccountView view = getView();
                    if (view != null) {
                        view.setSwitchEnabled(response.data.ageLegalCheck);
                    }
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                IAccountView view = getView();
                if (view != null) {
                    view.setSwitchEnabled(false);
                }
            }
        }));
    }

    /**
     * 返回server过来的平台共有得类型
     */
    private List<PlatformInfo> filterPlatforms(List<PlatformInfo> list) {
        // Null input returns null, not an empty list. Otherwise entries keep server order and are
        // kept only when their type exactly equals one of six lowercase strings; for example types
        // ["google", a null entry, "Google", "apple", "unknown", "apple"] become ["google",
        // "apple", "apple"]. Case variants and null entries are dropped, and duplicates are kept.
        List<PlatformInfo> finaList = null;
        if (list != null) {
            finaList = new ArrayList<PlatformInfo>();
            for (int i = 0; i < list.size(); i++) {
                final PlatformInfo platformInfo = list.get(i);
                if (platformInfo != null) {
                    // equals is called on the literal, so an entry whose getType() is null is not
                    // matched and causes no exception.
                    if ("google".equals(platformInfo.getType())
                            || "facebook".equals(platformInfo.getType())
                            || "line".equals(platformInfo.getType())
                            || "instagram".equals(platformInfo.getType())
                            || "apple".equals(platformInfo.getType())
                            || "twitter".equals(platformInfo.getType())) {
                        finaList.add(platformInfo);
                    }
                }
            }
        }
        return finaList;
    }
}
