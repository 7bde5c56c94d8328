/*
 * Loads wallet banners and, when the first banner has broadcasting on, the bonus user list. Both
 * are exposed through LiveData getters. loadWalletBanner chains the two requests with flatMap: the
 * banner reply is posted first, then it returns either the bonus list request or an empty
 * Observable that ends the chain without reaching the subscriber. Each branch that skips the bonus
 * list posts null to the bonus users LiveData itself. The subscription is held in a
 * CompositeDisposable and disposed in onCleared.
 */
package com.dallevex.nimo.payments.ui.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.dallevex.nimo.RegionProvider;
import com.dallevex.nimo.entity.common.BaseBean;
import com.dallevex.nimo.repository.payments.bean.BonusUserBean;
import com.dallevex.nimo.repository.payments.bean.BonusUserListBean;
import com.dallevex.nimo.repository.payments.model.IWalletBannerModel;
import com.dallevex.nimo.repository.payments.model.WalletBannerModel;
import com.dallevex.nimo.repository.payments.request.BonusUserListRequest;
import com.dallevex.nimo.repository.utils.RepositoryUtil;
import com.dallevex.nimo.utils.LanguageUtil;
import com.dallevex.nimo.utils.LogUtil;
import com.calnorel.wup.nimo_buss.WalletBanner;
import com.calnorel.wup.nimo_buss.WalletBannerReq;
import com.calnorel.wup.nimo_buss.WalletBannerRsp;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

public class WalletBannerViewModel extends ViewModel
{
    /**
     * Set to null when there are no banners, when broadcasting is off, or when the bonus reply has
     * no data.
     */
    private MutableLiveData<List<BonusUserBean>> bonusUsersLiveData = new MutableLiveData<>();
    private MutableLiveData<ArrayList<WalletBanner>> bannersLiveData = new MutableLiveData<>();
    private IWalletBannerModel walletBannerModel = new WalletBannerModel();
    private CompositeDisposable disposables = new CompositeDisposable();
    public static final String TAG = "ChargeBannerViewModel";

    public void loadWalletBanner()
    {
        // The language id goes through Integer.parseInt, so a non-numeric value throws here before
        // any request is made.
        WalletBannerReq req = new WalletBannerReq(RepositoryUtil.buildBaseParam(), RegionProvider
                .getRegion(),
                Integer.parseInt(
                        LanguageUtil
                                .getLanguageId()), 0);
        // Because observeOn comes before flatMap, apply runs on the main thread. The second
        // observeOn brings the bonus list result back to the main thread as well.
        Disposable disposable = walletBannerModel
                .getWalletBanner2(req)
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(new Function<WalletBannerRsp, ObservableSource<BaseBean<BonusUserListBean>>>()
                {
                    @Override
                    public ObservableSource<BaseBean<BonusUserListBean>> apply(WalletBannerRsp rsp)
                            throws Exception
                    {
                        if(rsp != null && rsp.banners != null && rsp.banners.size() > 0)
                        {
                            bannersLiveData.postValue(rsp.banners);
                            // Only the first banner's broadcastSwitch decides whether the bonus
                            // list loads. For example, banners [on, off] load it and [off, on] do
                            // not.
                            if(rsp.banners.get(0).broadcastSwitch)
                            {
                                BonusUserListRequest request = new BonusUserListRequest();
                                LogUtil.log(TAG,rsp.banners.toString());
                                return (ObservableSource) walletBannerModel.getBonusUserList2(request);
                            }else{
                                bonusUsersLiveData.postValue(null);
                                // Observable.empty completes without emitting, so the subscriber's
                                // accept never runs and the null posted just before is the final
                                // bonus value.
                                return (ObservableSource) Observable.empty();
                            }
                        }else{
                            // A null or empty banner list clears both LiveData, so the UI drops
                            // any earlier banners and bonus users.
                            bannersLiveData.postValue(null);
                            bonusUsersLiveData.postValue(null);
                            return (ObservableSource) Observable.empty();
                        }

                    }
                }).observeOn(AndroidSchedulers
                        .mainThread())
                .subscribe(new Consumer<BaseBean<BonusUserListBean>>()
                        {
                            @Override
                            public void accept(
                                    BaseBean<BonusUserListBean> bonusUserListBean)
                                    throws Exception

                            {
                                // A reply without data posts null instead of keeping an older
                                // list.
                                if(bonusUserListBean != null && bonusUserListBean.getData() != null)
                                {
                                    {
                                        bonusUsersLiveData
                                                .postValue(bonusUserListBean.getData()
                                                        .getBonusList
                                                                ());
                                    }
                                }else{
                                    bonusUsersLiveData.postValue(null);
                                }

                            }

                        }
                        , new Consumer<Throwable>()

                {
                    @Override
                    public void accept(Throwable throwable) throws Exception
                    {
                        // Errors from either request are only logged, and both LiveData keep their
                        // last values.
                        LogUtil.log(TAG, "fail:" + throwable.getMessage());
                    }
                });
        disposables.add(disposable);
    }


    public MutableLiveData<List<BonusUserBean>> getBonusUsers()
    {
        return this.bonusUsersLiveData;
    }

    public MutableLiveData<ArrayList<WalletBanner>> getBanners()
    {
        return this.bannersLiveData;
    }

    @Override
    protected void onCleared()
    {
        super.onCleared();
        if(disposables != null && !disposables.isDisposed())
        {
            disposables.dispose();
        }
    }
}
