/*
 * Drives the "mine" screen: each public method checks that a view is attached, subscribes to a
 * model call, and routes the result to a matching IMineView callback, handing every subscription
 * to addDisposable. The four model instances are created with the presenter and shared by all
 * calls. The only other state is recruitSwitchPending, which drops switchRecruit calls while an
 * earlier one is still waiting. loadMineInfo localises menu items from resource names before
 * showing them, and fetchWhatsAppUrl caches a URL and status in shared preferences. setMineVisible
 * can wait before asking for wallet banners, then uses the reply to decide whether the VIP entry
 * is shown.
 */
package com.dallevex.nimo.mine.ui.presenter;

import com.dallevex.nimo.RegionProvider;
import com.dallevex.nimo.app_main.ui.PraiseDialogUtil;
import com.dallevex.nimo.common.SwitchConfig.business.AnchorInviteSwitchManager;
import com.dallevex.nimo.common.SwitchConfig.business.NightShiftSwitchManager;
import com.dallevex.nimo.mine.ui.view.IMineView;
import com.dallevex.nimo.provider.AppProvider;
import com.dallevex.nimo.repository.account.bean.ItemBean;
import com.dallevex.nimo.repository.account.bean.ItemDataBean;
import com.dallevex.nimo.repository.account.bean.NewUnionAccountResponse;
import com.dallevex.nimo.repository.account.bean.RecruitMaxIdResponse;
import com.dallevex.nimo.repository.account.bean.RecruitSwitchDataBean;
import com.dallevex.nimo.repository.account.bean.RecruitSwitchResponse;
import com.dallevex.nimo.repository.account.bean.WhatsAppUrlResponse;
import com.dallevex.nimo.repository.home.bean.DailyLotterySwitchDataBean;
import com.dallevex.nimo.repository.home.model.DailyLotteryModel;
import com.dallevex.nimo.repository.mine.model.IMineModel;
import com.dallevex.nimo.repository.mine.model.IRecruitModel;
import com.dallevex.nimo.repository.mine.model.impl.MineModelImpl;
import com.dallevex.nimo.repository.mine.model.impl.RecruitModelImpl;
import com.dallevex.nimo.repository.mine.request.CheckUnionAccountRequest;
import com.dallevex.nimo.repository.mine.request.RecruitMaxIdRequest;
import com.dallevex.nimo.repository.mine.request.RecruitSwitchRequest;
import com.dallevex.nimo.repository.mine.request.WhatsAppUrlRequest;
import com.dallevex.nimo.repository.payments.model.IWalletBannerModel;
import com.dallevex.nimo.repository.payments.model.WalletBannerModel;
import com.dallevex.nimo.repository.utils.RepositoryUtil;
import com.dallevex.nimo.usersystem.manager.FragmentTaskManager;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.LanguageUtil;
import com.dallevex.nimo.utils.SharedPreferenceManager;
import com.calnorel.wup.nimo_buss.WalletBannerReq;
import com.calnorel.wup.nimo_buss.WalletBannerRsp;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * getView and addDisposable, used by every method here, come from AbsMinePresenter or its
 * ancestors.
 */
public class MinePresenterImpl extends AbsMinePresenter {
    private IMineModel mineModel = new MineModelImpl();

    private IRecruitModel recruitModel = new RecruitModelImpl();

    private DailyLotteryModel dailyLotteryModel = new DailyLotteryModel();

    private IWalletBannerModel walletBannerModel = new WalletBannerModel();


    /**
     * True from the moment switchRecruit sends a request until its success or error callback runs;
     * while true, further switchRecruit calls return without sending anything.
     */
    private boolean recruitSwitchPending = false;


    @Override
    public void loadMineInfo() {
        // The view is captured once, and the callback calls showMenuItems on this captured
        // reference rather than reading getView again.
        IMineView mView = getView();
        if (mView != null) {
            addDisposable(mineModel.getMineItems().
                    subscribe(new Consumer<Map<String, ItemDataBean>>() {
                        @Override
                        public void accept(Map<String, ItemDataBean> data) throws Exception {
                            // Copies the map's values into a list so they can be read by index, so
                            // menu order follows the map's iteration order.
                            applyMineItems(new ArrayList<>(data.values()));
                        }

                        private void applyMineItems(List<ItemDataBean> data) throws Exception {
                            int size = data.size();
                            for (int i = 0; i < size; i++) {
                                ItemDataBean bean = data.get(i);
                                // Only item types 2, 3, 4 and 8 get a localised label, an icon and
                                // per-item flags; items of any other type reach the view exactly
                                // as the model produced them.
                                if (bean.getType() == 2 || bean.getType() == 3
                                        || bean.getType() == 4 || bean.getType() == 8) {
                                    //get multi language
                                    int resID = AppProvider.getContext().getResources().
                                            getIdentifier(bean.getContent(), "string", AppProvider.getPackageName());
                                    // getIdentifier returns 0 when no string resource has the
                                    // item's content as its name, so setShowContent is skipped and
                                    // the item keeps whatever label it already had.
                                    if (resID > 0) {
                                        String showContent = AppProvider.getContext().getResources().getString(resID);
                                        bean.setShowContent(showContent);
                                    }

                                    //set icon
                                    resID = AppProvider.getContext().getResources().getIdentifier("ic_" + bean.getIconIdName(),
                                            "drawable", AppProvider.getPackageName());
                                    // The drawable name is "ic_" plus the icon id, so an icon id
                                    // of "wallet" looks up drawable "ic_wallet"; when no such
                                    // drawable exists, setIconResId is skipped.
                                    if (resID > 0) {
                                        bean.setIconResId(resID);
                                    }

                                    // The content key, compared ignoring case, selects at most one
                                    // extra rule: the rate entry is enabled only on review
                                    // channels, settings and my-video carry a red-dot flag, and
                                    // the task entry can be disabled.
                                    if (bean.getContent().equalsIgnoreCase("me_rate_tag")) {
                                        bean.setEnable(PraiseDialogUtil.isReviewChannel());
                                    } else if (bean.getContent().equalsIgnoreCase("mine_setting")) {
                                        boolean notify = NightShiftSwitchManager.getInstance().needShowRedDot();
                                        bean.setNeedNotify(notify);
                                    } else if ("app_clip_myvideo".equalsIgnoreCase(bean.getContent())) {
                                        // The my-video red dot defaults to true when the
                                        // "my_video_red_point" preference has never been written.
                                        boolean needNotify = (boolean) SharedPreferenceManager.readValue("home_preference", "my_video_red_point", true);
                                        bean.setNeedNotify(needNotify);
                                    } else if ("segments_task".equalsIgnoreCase(bean.getContent())) {
                                        //如果关闭，此选项不能点击
                                        if (!(FragmentTaskManager.getInstance().isTaskEnabled())) {
                                            // The flag is only ever switched off here, never on,
                                            // so when tasks are enabled the item keeps the enabled
                                            // value it came with.
                                            bean.setEnable(false);
                                        }
                                    }
                                }

                            }
                            // The view receives the same list whose beans were modified in place
                            // above.
                            mView.showMenuItems(data);
                        }
                    }));
        }
    }

    @Override
    public void fetchWhatsAppUrl(WhatsAppUrlRequest request) {

        // Both callbacks use this captured view rather than calling getView again.
        IMineView mView = getView();

        if (mView != null) {

            addDisposable(mineModel.getWhatsAppUrl(request)
                    .subscribe(new Consumer<WhatsAppUrlResponse>() {
                        @Override
                        public void accept(WhatsAppUrlResponse whatsAppUrlResponse) throws Exception {
                            handleWhatsAppUrlResponse(whatsAppUrlResponse);
                        }

                        private void handleWhatsAppUrlResponse(WhatsAppUrlResponse response) throws Exception {

                            // A 200 response either stores url and status or clears them when url
                            // is empty, then calls showLoginState; a null or non-200 response and
                            // a thrown error both clear the values and call showWalletBalance.
                            if (response != null && response.code == 200) {
                                // Clearing writes "" and 0, the same values a failure leaves, so a
                                // later reader of "discordUrlLink" sees one empty state whatever
                                // the cause.
                                if (!CommonUtil.isEmpty(response.data.url)) {
                                    SharedPreferenceManager.writeValue("discordUrlLink", "discordUrlLink", response.data.url);
                                    SharedPreferenceManager.writeValue("discordUrlLink", "discordStatus", response.data.status);
                                } else {
                                    SharedPreferenceManager.writeValue("discordUrlLink", "discordUrlLink", "");
                                    SharedPreferenceManager.writeValue("discordUrlLink", "discordStatus", 0);
                                }
                                mView.showLoginState();
                                // Returning here keeps the failure branch below from overwriting
                                // the values just stored.
                                return;
                            }

                            // Reached for a null response or any code other than 200.
                            SharedPreferenceManager.writeValue("discordUrlLink", "discordUrlLink", "");
                            SharedPreferenceManager.writeValue("discordUrlLink", "discordStatus", 0);
                            mView.showWalletBalance();
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            handleWhatsAppUrlError(throwable);
                        }

                        // A thrown error is handled exactly like a non-200 response.
                        private void handleWhatsAppUrlError(Throwable throwable) throws Exception {
                            SharedPreferenceManager.writeValue("discordUrlLink", "discordUrlLink", "");
                            SharedPreferenceManager.writeValue("discordUrlLink", "discordStatus", 0);
                            mView.showWalletBalance();
                        }
                    }));
        }
    }

    @Override
    public void checkUnionAccount(CheckUnionAccountRequest request) {
        IMineView mView = getView();
        if (mView != null) {
            addDisposable(mineModel.checkNewUnionAccount(request)
                    .subscribe(new Consumer<NewUnionAccountResponse>() {
                        @Override
                        public void accept(NewUnionAccountResponse newUnionAccountResponse) throws Exception {
                            handleUnionAccountResponse(newUnionAccountResponse);
                        }

                        private void handleUnionAccountResponse(NewUnionAccountResponse response) throws Exception {
                            // Only code 200 with non-null data shows the union account; a 200 with
                            // null data, any other code, and a failed request all call
                            // showMessageBadge.
                            if (response.code == 200 && response.data != null) {
                                mView.showUnionAccount(response.data);
                            } else {
                                mView.showMessageBadge();
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            handleUnionAccountError(throwable);
                        }

                        private void handleUnionAccountError(Throwable throwable) throws Exception {
                            mView.showMessageBadge();
                        }
                    }));
        }
    }

    @Override
    public void switchRecruit(RecruitSwitchRequest switchRequest) {
        // A null switchRequest or a missing view is rejected before the pending flag is touched,
        // so such calls cannot leave it set to true.
        if (getView() != null && switchRequest != null) {
            if (recruitSwitchPending) {
                return;
            }
            // Set before subscribing, so a second call made while this one is in flight returns at
            // the check above.
            recruitSwitchPending = true;
            addDisposable(recruitModel.getRecruitSwitch(switchRequest)
                    .subscribe(new Consumer<RecruitSwitchResponse>() {
                        @Override
                        public void accept(RecruitSwitchResponse recruitSwitchResponse) throws Exception {
                            handleRecruitSwitchResponse(recruitSwitchResponse);
                        }

                        private void handleRecruitSwitchResponse(RecruitSwitchResponse response) throws Exception {
                            // Cleared first, before any early return, so a response with missing
                            // data still frees the next switchRecruit call.
                            recruitSwitchPending = false;
                            if (getView() == null || response == null || response.getData() == null || response.getData().getSwitchList() == null) {
                                return;
                            }
                            List<RecruitSwitchDataBean.RecruitSwitchStatus> switchList;
                            switchList = response.getData().getSwitchList();
                            // Only the first non-null entry with place 1 is used: for places [2,
                            // 1, 1], index 0 is skipped, index 1 sends its status to
                            // showFollowCount, and the loop breaks before index 2.
                            for (int i = 0; i < switchList.size(); i++) {
                                if (switchList.get(i) != null && switchList.get(i).getPlace() == 1) {
                                    getView().showFollowCount(switchList.get(i).getStatus());
                                    break;
                                }
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            handleRecruitSwitchError(throwable);
                        }

                        private void handleRecruitSwitchError(Throwable throwable) throws Exception {
                            // The error path only frees the flag; the view is not told about the
                            // failure.
                            recruitSwitchPending = false;
                        }
                    }));
        }
    }

    @Override
    public void fetchRecruitMaxId(RecruitMaxIdRequest maxIdRequest) {
        if (getView() != null && maxIdRequest != null) {
            // maxId reaches showFanCount only when the view is still attached and both the
            // response and its data are non-null; otherwise nothing changes.
            addDisposable(recruitModel.getRecruitMaxId2(maxIdRequest).subscribe(new Consumer<RecruitMaxIdResponse>() {
                @Override
                public void accept(RecruitMaxIdResponse recruitMaxIdResponse) throws Exception {
                    handleRecruitMaxIdResponse(recruitMaxIdResponse);
                }

                private void handleRecruitMaxIdResponse(RecruitMaxIdResponse response) throws Exception {
                    if (getView() == null || response == null || response.getData() == null) {
                        return;
                    }

                    getView().showFanCount(response.getData().getMaxId());
                }
            }));
        }
    }

    /**
     * A status of 1 makes the view refresh user info and stores a non-empty directUrl through
     * AnchorInviteSwitchManager; any other status leaves the view as it was.
     */
    public void loadDailyLottery() {
        IMineView mView = getView();
        if (mView == null) return;

        if (dailyLotteryModel != null) {
            addDisposable(dailyLotteryModel.fetchLotterySwitchData()
                    .subscribe(new Consumer<DailyLotterySwitchDataBean>() {
                        @Override
                        public void accept(DailyLotterySwitchDataBean dailyLotterySwitchBean) throws Exception {
                            handleDailyLotteryResponse(dailyLotterySwitchBean);
                        }

                        private void handleDailyLotteryResponse(DailyLotterySwitchDataBean response) throws Exception {
                            if (getView() == null || response == null) {
                                return;
                            }

                            if (response.getStatus() == 1) {
                                getView().refreshUserInfo();

                                // An empty directUrl skips setSuperLotteryUrl, so whatever URL was
                                // set before is not replaced with "".
                                if (!response.getDirectUrl().equals("")) {
                                    AnchorInviteSwitchManager.setSuperLotteryUrl(response.getDirectUrl());
                                }
                            }

                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            handleDailyLotteryError(throwable);
                        }

                        // Supplying an error consumer keeps failures from reaching RxJava's global
                        // error handler; the view is left unchanged.
                        private void handleDailyLotteryError(Throwable throwable) throws Exception {
                        }
                    }));
        }
    }

    @Override
    public void setMineVisible(boolean init) {
        IMineView mView = getView();
        if (mView == null) return;
        // Observable.just emits once, so each call makes one banner request. When init is true the
        // request starts after a 1000 ms delay, otherwise with no delay. delay runs on RxJava's
        // computation scheduler, which is why observeOn moves back to the main thread after it.
        addDisposable(Observable.just(true)
                .subscribeOn(Schedulers.io())
                .delay(init ? 1000 : 0, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(new Function<Boolean, ObservableSource<? extends WalletBannerRsp>>() {
                    @Override
                    public ObservableSource<? extends WalletBannerRsp> apply(Boolean aBoolean) throws Exception {
                        // Built on the main thread because of the observeOn above; if the app
                        // language id is not a number, Integer.parseInt throws and the error
                        // consumer hides the VIP entry.
                        WalletBannerReq req = new WalletBannerReq(RepositoryUtil.buildBaseParam(),
                                RegionProvider.getRegion(), Integer.parseInt(LanguageUtil.getAppLanguageId()), 0);
                        return walletBannerModel.getWalletBanner2(req);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<WalletBannerRsp>() {
                    @Override
                    public void accept(WalletBannerRsp walletBannerRsp) throws Exception {
                        handleWalletBanner(walletBannerRsp);
                    }

                    private void handleWalletBanner(WalletBannerRsp walletBannerRsp) throws Exception {
                        if (getView() == null) return;
                        if (walletBannerRsp != null) {
                            // The VIP entry is shown only when the reply carries at least one
                            // banner; a null or empty banner list hides it, and a null reply
                            // leaves visibility unchanged.
                            if (walletBannerRsp.banners != null && walletBannerRsp.banners.size() > 0) {
                                getView().setVipEntryVisible(true);
                            } else {
                                getView().setVipEntryVisible(false);
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        handleWalletBannerError(throwable);
                    }

                    // Any failure in the chain, whether building the request or fetching banners,
                    // hides the VIP entry, but only while a view is attached.
                    private void handleWalletBannerError(Throwable throwable) throws Exception {
                        if (getView() != null) {
                            getView().setVipEntryVisible(false);
                        }
                    }
                }));
    }
}
