/*
 * Backs the personal-info screen: each method starts a request chain through the personal-info
 * model or the user-page model and maps the reply onto an IPersonalInfoView callback, handing each
 * subscription to addDisposable. loadPersonalInfo resolves item labels from string resources and
 * enables anchor-only items. updateAvatar chains three calls: fetch a presigned target, pass it
 * with the local file to getSignedUrl, then save the resulting image URL. A failure at any of
 * those steps reaches the same error handler. The nickname, sex and birthday updates report
 * success or a numeric failure code, while the user-info, relation and cancel-account lookups show
 * data only on code 200.
 */
package com.dallevex.nimo.mine.ui.presenter;

import com.dallevex.nimo.R;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.mine.ui.view.IPersonalInfoView;
import com.dallevex.nimo.provider.AppProvider;
import com.dallevex.nimo.repository.account.bean.AccountCancelWhileListResponse;
import com.dallevex.nimo.repository.account.bean.ItemBean;
import com.dallevex.nimo.repository.account.bean.ItemDataBean;
import com.dallevex.nimo.repository.account.bean.S3PresignedBean;
import com.dallevex.nimo.repository.account.bean.UserPageUserInfoRsp;
import com.dallevex.nimo.repository.home.bean.RoomBean;
import com.dallevex.nimo.repository.mine.bean.CommonResponseBean;
import com.dallevex.nimo.repository.mine.model.IPersonalInfoModel;
import com.dallevex.nimo.repository.mine.model.IUserPageModel;
import com.dallevex.nimo.repository.mine.model.impl.PersonalInfoInfoModelImpl;
import com.dallevex.nimo.repository.mine.model.impl.UserPageModel;
import com.dallevex.nimo.repository.mine.request.CancelAccountCountryRequest;
import com.dallevex.nimo.repository.mine.request.S3PreSignedRequest;
import com.dallevex.nimo.repository.mine.request.UpdateAvatarRequest;
import com.dallevex.nimo.repository.mine.request.UpdateBirthdayRequest;
import com.dallevex.nimo.repository.mine.request.UpdateNicknameRequest;
import com.dallevex.nimo.repository.mine.request.UpdateSexRequest;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.nimo.utils.ResourceUtils;

import huya.com.network.api.ErrorCode;
import com.dallevex.nimo.network.exception.ProhibitionProfileException;

import io.reactivex.ObservableSource;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.List;

/**
 * getView and addDisposable come from AbsPersonalInfoPresenter or its ancestors.
 */
public class PersonalInfoPresenterImpl extends AbsPersonalInfoPresenter{
    /**
     * Tag for every LogUtil.e call in this presenter.
     */
    public static final String TAG = "PersonalInfoPresenterImpl";
    private IPersonalInfoModel personalInfoModel = new PersonalInfoInfoModelImpl();

    /**
     * Serves the user-page lookups used by loadUserInfo and loadUserRelation.
     */
    private IUserPageModel userPageModel = new UserPageModel();

    @Override
    public void loadPersonalInfo() {
        if (getView() != null) {
            addDisposable(personalInfoModel.getPersonalInfoItem()
                    .subscribe(new Consumer<ItemBean>() {
                        @Override
                        public void accept(ItemBean data) throws Exception {
                            applyPersonalItems(data);
                        }

                        private void applyPersonalItems(ItemBean data) throws Exception {
                            List<ItemDataBean> mineItemBeanList = data.getMineItemBeanList();
                            for (ItemDataBean itemDataBean : mineItemBeanList) {
                                // Each item's content is treated as a string resource name; when
                                // none exists, getIdentifier returns 0 and the raw content becomes
                                // the label, so an item with content "nickname" and no matching
                                // resource shows "nickname".
                                int resId = AppProvider.getContext().getResources().
                                        getIdentifier(itemDataBean.getContent(), "string", AppProvider.getContext().getPackageName());
                                if (resId > 0) {
                                    String itemStr = AppProvider.getContext().getResources().getString(resId);
                                    itemDataBean.setShowContent(itemStr);
                                }else{
                                    itemDataBean.setShowContent(itemDataBean.getContent());
                                }

                                // These three items are enabled for anchor accounts and disabled
                                // for everyone else, so the flag is rewritten on every load.
                                if ("connected_account".equals(itemDataBean.getContent())
                                        || "streamer_desc".equals(itemDataBean.getContent())
                                        || "anchor_page".equals(itemDataBean.getContent())) {
                                    itemDataBean.setEnable(UserMgr.getInstance().isAnchor());
                                }
                            }
                            // The view is read again because the items are resolved after the
                            // request returns; a detached view skips the update.
                            if (getView() != null) {
                                if (data.getMineItemBeanList() != null) {
                                    getView().showProfileItems(data.getMineItemBeanList());
                                }
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            // Failures are only logged; the view is not notified.
                            LogUtil.e(TAG, "loadPersonalInfo throwable:" + throwable.getMessage());
                        }
                    })
            );
        }
    }

    @Override
    public void updateAvatar(String localAvatar) {
        IPersonalInfoView mView = getView();
        // Nothing is sent when no view is attached or the user is not logged in; the chain below
        // later reads the logged-in user's id.
        if (mView == null || !UserMgr.getInstance().isLogin()) {
            return;
        }

        // The request is sent with its default fields.
        S3PreSignedRequest request = new S3PreSignedRequest();
        addDisposable(personalInfoModel.getS3PreSigned(request)
                .flatMap(new Function<S3PresignedBean, ObservableSource<String>>() {
                    @Override
                    public ObservableSource<String> apply(@NonNull S3PresignedBean s3PresignedBean) throws Exception {
                        return requestAvatarUpload(s3PresignedBean);
                    }

                    private ObservableSource<String> requestAvatarUpload(@NonNull S3PresignedBean data) throws Exception {
                        LogUtil.e(TAG, "avatar getS3PreSignedUrl result:" + data.toString());
                        // Code 10412 with the result flag set becomes a
                        // ProhibitionProfileException carrying that code and
                        // blacklistInterceptFinishTime as text. Throwing inside flatMap ends the
                        // chain, skips the upload and save, and lands in handleAvatarUpdateError.
                        if(data.getCode() == 10412 && data.getData().result){
                            throw new ProhibitionProfileException(data.getCode(),String.valueOf(data.getData().blacklistInterceptFinishTime));
                        }else{
                            // Otherwise the presigned URL, the object key (read through
                            // getObjectKet) and the local file path go to getSignedUrl, whose
                            // emitted string is the image URL saved in the next step.
                            return personalInfoModel.getSignedUrl(data.getData().getUrl(),
                                    data.getData().getObjectKet(), localAvatar);
                        }
                    }
                })
                .flatMap(new Function<String, ObservableSource<CommonResponseBean>>() {
                    @Override
                    public ObservableSource<CommonResponseBean> apply(@NonNull String imageUrl) throws Exception {
                        return updateAvatarRequest(imageUrl);
                    }

                    private ObservableSource<CommonResponseBean> updateAvatarRequest(@NonNull String imagUrl) throws Exception {
                        UpdateAvatarRequest avatarRequest = new UpdateAvatarRequest();
                        // Saves the image URL on the current user's profile through updateAvatar2.
                        avatarRequest.setUserId(UserMgr.getInstance().getUserInfo().userId);
                        avatarRequest.setAvatarUrl(imagUrl);
                        return personalInfoModel.updateAvatar2(avatarRequest);
                    }
                })
                .subscribe(new Consumer<CommonResponseBean>() {
                    @Override
                    public void accept(CommonResponseBean responseBean) throws Exception {
                        handleAvatarUpdateResponse(responseBean);
                    }

                    private void handleAvatarUpdateResponse(CommonResponseBean responseBean) throws Exception {
                        // On code 200 the response's avatarUrl is passed to showDisplayName; any
                        // other code is logged and reported through onFieldUpdated with an empty
                        // message.
                        if (responseBean.getCode() == 200 ) {
                            mView.showDisplayName(responseBean.getData().avatarUrl);
                        }else{
                            LogUtil.e(TAG, "updateAvatar fail:" + responseBean.getCode() + "," + responseBean.getMessage());
                            mView.onFieldUpdated(responseBean.getCode(),"");
                        }
                        // hideLoading runs on both branches here and again in the error handler,
                        // so it is called whichever way the reply turns out.
                        mView.hideLoading();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        handleAvatarUpdateError(throwable);
                    }

                    private void handleAvatarUpdateError(Throwable throwable) throws Exception {
                        LogUtil.e(TAG, "updateAvatar throwable:" + throwable.getMessage());
                        // ErrorCode.fromThrowable derives the numeric code passed to
                        // onFieldUpdated, including for the exception thrown in the first step.
                        mView.onFieldUpdated(ErrorCode.fromThrowable(throwable),throwable.getMessage());
                        mView.hideLoading();
                    }
                }));
    }

    @Override
    public void updateNickname(UpdateNicknameRequest request) {
        IPersonalInfoView mView = getView();
        if (mView == null) {
            return;
        }

        // The saving message is shown before the request is sent, and each callback calls
        // hideLoading first.
        mView.showInfo(ResourceUtils.getString(R.string.mine_nick_name_save_dialog_toast));

        addDisposable(personalInfoModel.updateNickname2(request)
                .subscribe(new Consumer<CommonResponseBean>() {
                    @Override
                    public void accept(CommonResponseBean commonResponseBean) throws Exception {
                        handleNicknameResponse(commonResponseBean);
                    }

                    private void handleNicknameResponse(CommonResponseBean responseBean) throws Exception {
                        mView.hideLoading();
                        // A null response has already had its loading hidden; nothing else
                        // happens.
                        if(responseBean == null){return;}
                        int code = responseBean.getCode();
                        if (code != 200) {
                            String message = responseBean.getMessage();
                            // For code 10411 with the result flag set, the message becomes the
                            // blacklist finish time as text, so a time of 3600 is passed as
                            // "3600"; other failure codes keep the server's message.
                            if(code == 10411 && responseBean.getData().result){
                                message = String.valueOf(responseBean.getData().blacklistInterceptFinishTime);
                            }
                            mView.onFieldUpdateFailed(code, message);
                        } else {
                            // Code 200 is the only success path.
                            mView.showProfileEmpty();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        handleNicknameError(throwable);
                    }

                    private void handleNicknameError(Throwable throwable) throws Exception {
                        mView.hideLoading();
                        // Thrown errors pass a null message, unlike failed replies, which pass the
                        // server's text or the finish time.
                        mView.onFieldUpdateFailed(ErrorCode.fromThrowable(throwable), null);
                    }
                }));
    }

    @Override
    public void updateSex(UpdateSexRequest request) {
        IPersonalInfoView mView = getView();
        if (mView != null) {
            addDisposable(personalInfoModel.updateSex2(request)
                    .subscribe(new Consumer<CommonResponseBean>() {
                        @Override
                        public void accept(CommonResponseBean commonResponseBean) throws Exception {
                            handleSexResponse(commonResponseBean);
                        }

                        private void handleSexResponse(CommonResponseBean responseBean) throws Exception {
                            // Code 200 calls showProfileError; any other code calls
                            // showFollowerCount with -1, while a thrown error calls it with the
                            // code from ErrorCode.fromThrowable.
                            if (responseBean.getCode() == 200) {
                                mView.showProfileError();
                            } else {
                                mView.showFollowerCount(-1);
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            handleSexError(throwable);
                        }

                        private void handleSexError(Throwable throwable) throws Exception {
                            mView.showFollowerCount(ErrorCode.fromThrowable(throwable));
                        }
                    }));
        }
    }

    @Override
    public void updateBirthday(UpdateBirthdayRequest request) {
        IPersonalInfoView mView = getView();
        if (mView != null) {
            addDisposable(personalInfoModel.updateBirthday2(request)
                    .subscribe(new Consumer<CommonResponseBean>() {
                        @Override
                        public void accept(CommonResponseBean commonResponseBean) throws Exception {
                            handleBirthdayResponse(commonResponseBean);
                        }

                        private void handleBirthdayResponse(CommonResponseBean responseBean) throws Exception {
                            // Follows the updateSex pattern: showProfileLoading on 200,
                            // showFriendCount(-1) on other codes, and showFriendCount with the
                            // derived error code when the request throws.
                            if (responseBean.getCode() == 200) {
                                mView.showProfileLoading();
                            } else {
                                mView.showFriendCount(-1);
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            handleBirthdayError(throwable);
                        }

                        private void handleBirthdayError(Throwable throwable) throws Exception {
                            mView.showFriendCount(ErrorCode.fromThrowable(throwable));
                        }
                    }));
        }
    }

    /**
     * get User info
     */
    @Override
    public void loadUserInfo(long userId) {
        // Unlike the update methods, this method sends the request without first checking the
        // view; the check happens in the callback, so a reply arriving without a view is dropped.
        addDisposable(userPageModel.getUserPageUserInfo(userId)
                .subscribe(new Consumer<UserPageUserInfoRsp>() {
                    @Override
                    public void accept(UserPageUserInfoRsp userInfoRsp) throws Exception {
                        handleUserInfoResponse(userInfoRsp);
                    }

                    private void handleUserInfoResponse(UserPageUserInfoRsp rsp) throws Exception {
                        if (getView() != null && rsp.getCode() == 200) {
                            // Only the first entry of userViewList is shown; a missing or empty
                            // list shows nothing.
                            if (rsp.getData() != null && rsp.getData().getUserViewList() != null &&
                                    rsp.getData().getUserViewList().size() > 0) {
                                getView().showUserViewList(rsp.getData().getUserViewList().get(0));
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        handleUserInfoError(throwable);
                    }

                    // Supplying an error consumer keeps failures away from RxJava's global error
                    // handler; nothing is shown.
                    private void handleUserInfoError(Throwable throwable) throws Exception {
                    }
                }));
    }

    @Override
    public void loadUserRelation(long myUserId, long creatorID) {
        addDisposable(userPageModel.getUserPageRooms(myUserId,creatorID)
                .subscribe(new Consumer<com.dallevex.nimo.repository.common.bean.CommonResponseBean<RoomBean>>() {
                    @Override
                    public void accept(com.dallevex.nimo.repository.common.bean.CommonResponseBean<RoomBean> roomBeanCommonResponseBean) throws Exception {
                        handleUserRelationResponse(roomBeanCommonResponseBean);
                    }

                    private void handleUserRelationResponse(com.dallevex.nimo.repository.common.bean.CommonResponseBean<RoomBean> responseBean) throws Exception {
                        if (getView() != null && responseBean.getCode() == 200) {
                            if(responseBean.getData() != null){
                                // The room's lcid and anchor country code go to
                                // onProfileFieldSaved, and only for code 200 with data.
                                getView().onProfileFieldSaved(responseBean.getData().getLcid(),
                                    responseBean.getData().getAnchorCountryCode());
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        handleUserRelationError(throwable);
                    }

                    // Failures are dropped without touching the view, as in the user-info lookup.
                    private void handleUserRelationError(Throwable throwable) throws Exception {
                    }
                }));
    }

    /**
     * 注销账号国家接口
     */
    @Override
    public void cancelAccountCountry(CancelAccountCountryRequest request) {
        IPersonalInfoView mView = getView();
        if (mView != null) {
            addDisposable(personalInfoModel.cancelAccountCountry(request)
                    .subscribe(new Consumer<AccountCancelWhileListResponse>() {
                        @Override
                        public void accept(AccountCancelWhileListResponse response) throws Exception {
                            handleCancelAccountResponse(response);
                        }

                        private void handleCancelAccountResponse(AccountCancelWhileListResponse response) throws Exception {
                            // Only a 200 reply with data reaches showTags, which gets the white
                            // list; other codes show nothing.
                            if (response.code == 200) {
                                if (response.getData() != null) {
                                    AccountCancelWhileListResponse.DataBean databean = response.getData();
                                    mView.showTags(databean.getWhiteList());
                                }
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            handleCancelAccountError(throwable);
                        }

                        private void handleCancelAccountError(Throwable throwable) throws Exception {
                            // Errors are logged under the "dev1001" tag with the throwable's
                            // message and are not shown.
                            LogUtil.logFormat("dev1001", "errorMessage=%s", throwable.getMessage());
                        }
                    }));
        }
    }
}
