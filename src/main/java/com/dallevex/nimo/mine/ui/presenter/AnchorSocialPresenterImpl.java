/*
 * Drives the anchor social screen: it logs in to a third-party platform, binds, unbinds and
 * toggles the display of the resulting accounts, edits the streamer description and loads the
 * live-room record, all through one IAnchorSocialModel. thirdPartyLogin feeds its login result
 * straight into bindThirdAccount, so a successful login leads to a bind request without another
 * call from the view. Callbacks re-read getView() before touching the view, because the view can
 * detach while a request is pending. Every call that shows a loading indicator hides it on both
 * its success path and its error path.
 */
package com.dallevex.nimo.mine.ui.presenter;

import androidx.fragment.app.FragmentActivity;

import com.dallevex.nimo.entity.OpenType;
import com.dallevex.nimo.login.thirdlogin.ThirdLoginUtil;
import com.dallevex.nimo.login.thirdlogin.bean.ThirdLoginResult;
import com.dallevex.nimo.mine.ui.view.IAnchorSocialView;
import com.dallevex.nimo.repository.account.bean.LiveRoomRecordResponse;
import com.dallevex.nimo.repository.mine.bean.AnchorBindThirdAccountResponse;
import com.dallevex.nimo.repository.mine.bean.AnchorStreamerDescEditResponse;
import com.dallevex.nimo.repository.mine.bean.AnchorThirdAccountListDataBean;
import com.dallevex.nimo.repository.mine.bean.AnchorThirdAccountListResponse;
import com.dallevex.nimo.repository.mine.bean.AnchorThirdAccountSwitchResponse;
import com.dallevex.nimo.repository.mine.bean.AnchorUnbindThirdAccountResponse;
import com.dallevex.nimo.repository.mine.model.IAnchorSocialModel;
import com.dallevex.nimo.repository.mine.model.impl.AnchorSocialModelImpl;
import com.dallevex.nimo.repository.mine.request.AnchorBindThirdAccountRequest;
import com.dallevex.nimo.repository.mine.request.AnchorStreamerDescEditRequest;
import com.dallevex.nimo.repository.mine.request.AnchorThirdAccountDisplaySwitchRequest;
import com.dallevex.nimo.repository.mine.request.AnchorThirdAccountListRequest;
import com.dallevex.nimo.repository.mine.request.AnchorUnbindThirdAccountRequest;

import huya.com.network.api.ErrorCode;

import io.reactivex.functions.Consumer;

public class AnchorSocialPresenterImpl extends AbsAnchorSocialPresenter {

    /**
     * Built in the constructor and shared by every request this presenter sends.
     */
    private IAnchorSocialModel socialModel;

    public AnchorSocialPresenterImpl() {
        socialModel = new AnchorSocialModelImpl();
    }

    /**
     * Starts a third-party login only when the view is a FragmentActivity; with no view, or any
     * other kind of view, it returns before showing loading.
     */
    @Override
    public void thirdPartyLogin(final int accountType) {
        if (getView() == null || !(getView() instanceof FragmentActivity)) {
            return;
        }

        // Account type 6 selects OpenType.INS and any other value, for example 3, selects
        // OpenType.TW; the same accountType is later passed to bindThirdAccount unchanged.
        final OpenType openType = (accountType == 6 ? OpenType.INS : OpenType.TW);

        getView().showLoading();

        ThirdLoginUtil.getInstance().loginWithType(openType)
                .subscribe(new Consumer<ThirdLoginResult>() {
                    @Override
                    public void accept(ThirdLoginResult result) throws Exception {
                        // Loading is hidden before the bind starts; bindThirdAccount shows its own
                        // loading indicator again while the bind request runs.
                        if (getView() != null) {
                            getView().hideLoading();
                        }
                        // This runs even when the view is gone; bindThirdAccount still sends the
                        // bind request and only skips its view updates.
                        bindThirdAccount(accountType, result.username, result.accountUrl, result.avatorUrl);
                    }
                }, new Consumer<Throwable>() {
                               @Override
                    public void accept(Throwable throwable) throws Exception {
                                   // After a failed login only the loading indicator is cleared;
                                   // no error is reported to the view.
                                   if (getView() != null) {
                                       getView().hideLoading();
                                   }
                               }
                });
    }

    /**
     * Builds two objects from the same login values: a ThirdAccountData kept for the view and a
     * request for the model. The avatar URL goes only into the request, so the account shown to
     * the view carries the type, nickname and direct URL but no avatar.
     */
    @Override
    public void bindThirdAccount(final int accountType, String username, String accountUrl, String avatarUrl) {
        final AnchorThirdAccountListDataBean.ThirdAccountData account = new AnchorThirdAccountListDataBean.ThirdAccountData();
        account.setAccountType(accountType);
        account.setNickname(username);
        account.setDirectUrl(accountUrl);

        AnchorBindThirdAccountRequest request = new AnchorBindThirdAccountRequest();
        request.setNickname(username);
        request.setAvatarUrl(avatarUrl);
        request.setBindAccountType(accountType);
        request.setDirectUrl(accountUrl);

        // the view may already be gone when a third-party login finishes
        if (getView() != null) {
            getView().showLoading();
        }

        addDisposable(socialModel.bindThirdAccount2(request)
                .subscribe(new Consumer<AnchorBindThirdAccountResponse>() {
                    @Override
                    public void accept(AnchorBindThirdAccountResponse response) throws Exception {
                        if (getView() != null) {
                            getView().hideLoading();
                            // Only code 200 updates the screen: the local account is marked with
                            // display 1 and shown. Any other code just clears loading, with no
                            // error callback.
                            if (response.code == 200) {
                                account.setDisplay(1);
                                getView().showThirdAccount(account);
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (getView() != null) {
                            getView().hideLoading();
                        }
                    }
                }));
    }

    /**
     * Does nothing when no view is attached, and shows no loading indicator. A 200 response calls
     * onPlatformUnbound with the original account type. Any other code goes to onAuthFailed, and a
     * thrown error is mapped through ErrorCode.fromThrowable to the same callback.
     */
    @Override
    public void unbindThirdAccount(final int accountType) {
        if (getView() != null) {
            AnchorUnbindThirdAccountRequest request = new AnchorUnbindThirdAccountRequest();
            request.setBindAccountType(accountType);

            addDisposable(socialModel.unbindThirdAccount(request)
                    .subscribe(new Consumer<AnchorUnbindThirdAccountResponse>() {
                        @Override
                        public void accept(AnchorUnbindThirdAccountResponse response) throws Exception {
                            // A null response is ignored entirely, so neither callback runs.
                            if (getView() != null && response != null) {
                                if (response.code == 200) {
                                    getView().onPlatformUnbound(accountType);
                                } else {
                                    getView().onAuthFailed(response.code);
                                }
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            if (getView() != null) {
                                getView().onAuthFailed(ErrorCode.fromThrowable(throwable));
                            }
                        }
                    }));
        }
    }

    /**
     * Sends the account type together with the requested display status. Success reaches the view
     * through onAuthCanceled with the account type. A non-200 code or a thrown error reaches
     * onBindStatusChanged, which receives a numeric code in both cases.
     */
    @Override
    public void switchThirdAccountDisplay(final int accountType, int display) {
        if (getView() != null) {
            AnchorThirdAccountDisplaySwitchRequest request = new AnchorThirdAccountDisplaySwitchRequest();
            request.setBindAccountType(accountType);
            request.setDisplayStatus(display);

            addDisposable(socialModel.switchThirdAccountDisplay(request)
                    .subscribe(new Consumer<AnchorThirdAccountSwitchResponse>() {
                        @Override
                        public void accept(AnchorThirdAccountSwitchResponse response) throws Exception {
                            if (getView() != null && response != null) {
                                if (response.code == 200) {
                                    getView().onAuthCanceled(accountType);
                                } else {
                                    getView().onBindStatusChanged(response.code);
                                }
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            if (getView() != null) {
                                getView().onBindStatusChanged(ErrorCode.fromThrowable(throwable));
                            }
                        }
                    }));
        }
    }

    /**
     * Requests all bound accounts with an empty request object. The list is shown only when the
     * code is 200 and both data and its account detail are non-null; for example, code 200 with a
     * null detail is reported as onBindRequestFailed(200).
     */
    @Override
    public void loadThirdAccountList() {
        if (getView() != null) {
            AnchorThirdAccountListRequest request = new AnchorThirdAccountListRequest();

            // Loading is shown only after the view check, so a call made with no view leaves the
            // screen untouched.
            getView().showLoading();

            addDisposable(socialModel.getThirdAccountList(request)
                    .subscribe(new Consumer<AnchorThirdAccountListResponse>() {
                        @Override
                        public void accept(AnchorThirdAccountListResponse response) throws Exception {
                            if (getView() != null) {
                                getView().hideLoading();
                                if (response.code == 200 && response.data != null && response.data.getAccountDetail() != null) {
                                    getView().showThirdAccountList(response.data.getAccountDetail());
                                } else {
                                    getView().onBindRequestFailed(response.code);
                                }
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            if (getView() != null) {
                                getView().hideLoading();
                                getView().onBindRequestFailed(ErrorCode.fromThrowable(throwable));
                            }
                        }
                    }));
        }
    }

    /**
     * Sends uhid as the anchor id and agentId as the room id, together with the new announcement
     * text. Success needs code 200 and non-null data and is signalled by onAccountsCleared.
     * Otherwise onBindRequestSent receives either the server code or the ErrorCode mapped from a
     * thrown error.
     */
    @Override
    public void editStreamerDesc(long uhid, long agentId, String desc) {
        if (getView() != null) {
            AnchorStreamerDescEditRequest request = new AnchorStreamerDescEditRequest();
            request.setAnchorId(uhid);
            request.setRoomId(agentId);
            request.setAnnouncement(desc);

            getView().showLoading();

            addDisposable(socialModel.editStreamerDesc2(request)
                    .subscribe(new Consumer<AnchorStreamerDescEditResponse>() {
                        @Override
                        public void accept(AnchorStreamerDescEditResponse response) throws Exception {
                            if (getView() != null) {
                                getView().hideLoading();
                                if (response.code == 200 && response.data != null) {
                                    getView().onAccountsCleared();
                                } else {
                                    getView().onBindRequestSent(response.code);
                                }
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            if (getView() != null) {
                                getView().hideLoading();
                                getView().onBindRequestSent(ErrorCode.fromThrowable(throwable));
                            }
                        }
                    }));
        }
    }

    /**
     * Loads the live-room record for uhid in the given language and passes response.data to
     * showLiveRecord for every response, whatever its code. Errors only clear the loading
     * indicator.
     */
    @Override
    public void loadLiveRoomInfo(long uhid, String lang) {
        if (getView() != null) {
            getView().showLoading();
            addDisposable(socialModel.getLiveRoomRecords(uhid, lang)
                    .subscribe(new Consumer<LiveRoomRecordResponse>() {
                        @Override
                        public void accept(LiveRoomRecordResponse response) throws Exception {
                            if (getView() != null) {
                                getView().hideLoading();
                                getView().showLiveRecord(response.data);
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            if (getView() != null) {
                                getView().hideLoading();
                            }
                        }
                    }));
        }
    }

}
