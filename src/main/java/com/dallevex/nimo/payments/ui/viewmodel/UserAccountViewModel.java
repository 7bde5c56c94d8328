/*
 * Holds the recharge-package state for an account screen and fetches it with RxJava, publishing
 * results through three public LiveData fields that the UI observes. loadNormalPkg requests a
 * channel package and, in the same call, may also request the royal level configuration. The two
 * requests run independently, so their results can arrive in either order. postChargePkg converts
 * a ChannelPkg into a ChargePkgItemBean. Subscriptions are kept in one CompositeDisposable that is
 * disposed when the ViewModel is cleared.
 */
package com.dallevex.nimo.payments.ui.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.dallevex.mtp.hyns.NS;
import com.dallevex.nimo.repository.payments.api.RoyalFunction;
import com.dallevex.nimo.repository.payments.bean.ChargePkgItemBean;
import com.dallevex.nimo.repository.utils.RepositoryUtil;
import com.dallevex.nimo.utils.LogUtil;
import com.calnorel.wup.nimo_buss.ChannelPkg;
import com.calnorel.wup.nimo_buss.GetNormalPkgReq;
import com.calnorel.wup.nimo_buss.GetRoyalLevelConfigReq;
import com.calnorel.wup.nimo_buss.RoyalLevelConfigRsp;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class UserAccountViewModel extends ViewModel
{

    /**
     * These fields are written with postValue, so observers receive values on the main thread.
     * channelPkgLiveData receives null when the package request fails.
     */
    public MutableLiveData<ChannelPkg> channelPkgLiveData         = new MutableLiveData<>();
    public MutableLiveData<ChargePkgItemBean> chargePkgItemLiveData    = new MutableLiveData<>();
    public MutableLiveData<RoyalLevelConfigRsp> royalLevelConfigLiveData = new MutableLiveData<>();
    private CompositeDisposable disposables;

    public UserAccountViewModel()
    {
        disposables = new CompositeDisposable();
    }

    private void addDisposable(Disposable disposable)
    {
        disposables.add(disposable);
    }

    @Override
    protected void onCleared()
    {
        super.onCleared();
        // After this runs, CompositeDisposable disposes any later addDisposable argument at once,
        // so requests started after clearing deliver nothing.
        disposables.dispose();
    }

    /**
     * Copies the product id, name, channel and price into a new bean. The price string must parse
     * as a double, for example "4.99" becomes 4.99. A null or non-numeric price, or a null
     * package, throws inside the try; the error is logged and nothing is posted.
     */
    public void postChargePkg(ChannelPkg channelPkg)
    {
        try
        {
            ChargePkgItemBean itemBean = new ChargePkgItemBean();
            itemBean.setProductId(channelPkg.produce);
            itemBean.setProductName(channelPkg.name);
            itemBean.setChannelId(channelPkg.channelId);
            itemBean.setMoney(Double.parseDouble(channelPkg.money));
            chargePkgItemLiveData.postValue(itemBean);
        }catch (Exception e){
            LogUtil.log(getClass().getSimpleName(),e.getStackTrace() + "");
        }
    }


    /**
     * Requests the config only when currentLevel is non-zero and below levelId. For example, (2,
     * 5) fetches, while (0, 5), (5, 5) and (5, 2) do nothing.
     */
    public void loadRoyalLevelConfig(int currentLevel, int levelId)  {

        if(currentLevel == 0)
        {
            return;
        }

        //目标等级大于当前等级，请求贵族等级配置
        if(currentLevel < levelId)
        {
            GetRoyalLevelConfigReq req = new GetRoyalLevelConfigReq();
            req.setBaseParam(RepositoryUtil.buildBaseParam());
            // The request runs on the io scheduler and results are handled on the main thread. A
            // failure is only logged and leaves royalLevelConfigLiveData unchanged.
            addDisposable(NS.get(RoyalFunction.class).getRoyalLevelConfig(req)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<RoyalLevelConfigRsp>()
                    {
                        @Override
                        public void accept(RoyalLevelConfigRsp rsp) throws Exception
                        {
                            if(rsp != null)
                            {
                                royalLevelConfigLiveData.postValue(rsp);
                            }
                        }
                    }, new Consumer<Throwable>()
                    {
                        @Override
                        public void accept(Throwable throwable) throws Exception
                        {
                            LogUtil.log(getClass().getSimpleName(), throwable + "");
                        }
                    }));
        }
    }

    public void loadNormalPkg(int payChannel, String prodId,int currentLevel, int levelId)
    {
        GetNormalPkgReq req = new GetNormalPkgReq();
        req.setBaseParam(RepositoryUtil.buildBaseParam());
        req.setPayChannel(payChannel);
        req.setProdId(prodId);
        addDisposable(NS.get(RoyalFunction.class).royalToNormalPkg(req).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ChannelPkg>()
                {
                    @Override
                    public void accept(ChannelPkg channelPkg) throws Exception
                    {
                        if(channelPkg != null)
                        {
                            channelPkgLiveData.postValue(channelPkg);
                        }
                    }
                }, new Consumer<Throwable>()
                {
                    @Override
                    public void accept(Throwable throwable) throws Exception
                    {
                        // On failure this posts null, so observers see an explicit null instead of
                        // no update.
                        channelPkgLiveData.postValue(null);
                    }
                }));

           // This runs right after subscribing, not from the success callback, so the config
           // request neither waits for nor depends on the package result.
           loadRoyalLevelConfig(currentLevel, levelId);
    }
}
