/*
 * Drives a settings screen. It loads and refreshes the settings text, sets the IM notification
 * switch, fetches an account-cancellation white list, and looks up the current app language. Each
 * network method does nothing when no view is attached. Where the view is read into a local, the
 * callbacks call that same instance and do not re-check it. Failures either show an empty or error
 * state on the view, or are only logged.
 */
package com.dallevex.nimo.mine.ui.presenter;

import com.dallevex.nimo.RegionProvider;
import com.dallevex.nimo.utils.LanguageUtil;
import com.dallevex.nimo.mine.ui.view.ISettingView;
import com.dallevex.nimo.provider.AppProvider;
import com.dallevex.nimo.repository.account.bean.AccountCancelWhileListResponse;
import com.dallevex.nimo.repository.account.bean.SetImNotifiSwitchRsp;
import com.dallevex.nimo.repository.common.model.RegionLocalModel;
import com.dallevex.nimo.repository.mine.model.ISettingModel;
import com.dallevex.nimo.repository.mine.model.impl.PersonalInfoInfoModelImpl;
import com.dallevex.nimo.repository.mine.model.impl.SettingModelImpl;
import com.dallevex.nimo.repository.mine.request.CancelAccountCountryRequest;
import com.dallevex.nimo.usersystem.manager.MsgCenterNotifyManager;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.LogUtil;

import huya.com.image.manager.ImageLoadManager;
import huya.com.libdatabase.bean.Language;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

/**
 * settings presenter
 */
public class SettingPresenterImpl extends AbsSettingPresenter {

    private ISettingModel settingModel = new SettingModelImpl();
    private final PersonalInfoInfoModelImpl personalInfoModel = new PersonalInfoInfoModelImpl();
    private final RegionLocalModel regionLocalModel = new RegionLocalModel();

    @Override
    public void loadSettings() {
        // Captured once; the callbacks below use this reference rather than calling getView again.
        final ISettingView view = getView();
        if (view != null) {
            Disposable settingsDisposable = settingModel.getSettingText().subscribe(new Consumer<String>() {
                @Override
                public void accept(String version) throws Exception {
                    // Null or empty text gives the same empty state as a failed request.
                    if (!CommonUtil.isEmpty(version)) {
                        view.showVersion(version);
                    } else {
                        view.showSettingEmpty();
                    }
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                    view.showSettingEmpty();
                }
            });
            addDisposable(settingsDisposable);
        }
    }

    @Override
    public void refreshSettings() {
        final ISettingView view = getView();
        if (view != null) {
            // map runs on every value the refresh emits, so the image disk cache is cleared
            // whether the refresh reports true or false. An error from refreshSetting skips map
            // and goes straight to the error consumer.
            Disposable refreshDisposable = settingModel.refreshSetting().map(new Function<Boolean, Boolean>() {
                @Override
                public Boolean apply(@NonNull Boolean refreshSuc) throws Exception {
                    ImageLoadManager.getInstance().clearDiskCache();
                    return refreshSuc;
                }
            }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<Boolean>() {
                        @Override
                        public void accept(Boolean refreshSuc) throws Exception {
                            if (refreshSuc) {
                                // true shows the loading state and false shows the error state,
                                // the same as a thrown error.
                                view.showSettingLoading();
                            } else {
                                view.showSettingError();
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            view.showSettingError();
                        }
                    });
            addDisposable(refreshDisposable);
        }
    }

    @Override
    public void updateSetting(final int state) {
        if (getView() != null) {
            // Errors are only logged here. The presenter keeps no local state for this switch
            // besides the notify manager.
            Disposable settingUpdateDisposable = settingModel.setImNotifiSwitch(state)
                    .subscribe(new Consumer<SetImNotifiSwitchRsp>() {
                        @Override
                        public void accept(SetImNotifiSwitchRsp setImNotifiSwitchRsp) throws Exception {
                            // The local notify flag changes only when the server reports success.
                            // State 1 turns it on and any other value turns it off.
                            if (setImNotifiSwitchRsp.data != null && setImNotifiSwitchRsp.data.isSuccess == true) {
                                MsgCenterNotifyManager.getInstance().setNotifySwitchOn(state == 1);
                            }

                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            LogUtil.error("debug1001", "errorMessage=%s", throwable.getMessage());
                        }
                    });
            addDisposable(settingUpdateDisposable);
        }
    }

    @Override
    public void cancelAccountCountry(CancelAccountCountryRequest request) {
        final ISettingView view = getView();
        if (view == null) {
            return;
        }


        Disposable cancelAccountCountryDisposable = personalInfoModel.cancelAccountCountry(request)
                .subscribe(new Consumer<AccountCancelWhileListResponse>() {
                    @Override
                    public void accept(AccountCancelWhileListResponse whileListResponse) throws Exception {
                        // Only code 200 with non-null data reaches the view. Any other response is
                        // ignored, with no view call and no log.
                        if (whileListResponse.code == 200 && whileListResponse.getData() != null) {
                            AccountCancelWhileListResponse.DataBean dataBean = whileListResponse.getData();
                            view.showSettingOptions(dataBean.getWhiteList());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        LogUtil.error("debug1001", "errorMessage=%s", throwable.getMessage());
                    }
                });
        addDisposable(cancelAccountCountryDisposable);

    }

    /**
     * The lookup is deferred until someone subscribes, runs on the io scheduler, and delivers on
     * the main thread. It is not passed to addDisposable, so the caller owns the subscription.
     */
    @Override
    public Observable<Language> observeLanguages() {
        return Observable.fromCallable(() -> loadLanguage())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Resolves the language for the app's current language id using the application context. An
     * exception thrown here reaches subscribers as onError through fromCallable.
     */
    private Language loadLanguage() throws Exception {
        return regionLocalModel.findLanguageByLcid(AppProvider.getContext(), LanguageUtil.getAppLanguageId());
    }
}
