/*
 * Loads the e-sports match zone data through an RxJava request and publishes each outcome to a
 * LiveData for the UI to observe. loadMatchZoom builds a request from the base parameters, app
 * language and region, then turns a success, a null response or an error into a new response bean.
 * It also stamps the load time that isCacheExpired compares against a ten-minute limit. onCleared
 * disposes any request still running.
 */
package com.dallevex.nimo.app_main.viewmodel;

import android.os.SystemClock;
import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.dallevex.mtp.hyns.NS;
import com.dallevex.nimo.RegionProvider;
import com.dallevex.nimo.provider.AppProvider;
import com.dallevex.nimo.repository.room_list.api.ESportsService;
import com.dallevex.nimo.repository.room_list.bean.ESportsResponseBean;
import com.dallevex.nimo.repository.utils.RepositoryUtil;
import com.dallevex.nimo.utils.LogUtil;
import com.calnorel.wup.nimo_buss.BaseParam;
import com.calnorel.wup.nimo_buss.MatchZoomReq;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

public class ESportsViewModel extends ViewModel {
    private final String tag = "ESportsViewModel";
    public static final int INVALID_ID = -1;
    public static final int MATCH_ZOOM_LIMIT = 22;
    /**
     * Each finished request posts a fresh bean: one flagged empty, one flagged error, or one
     * holding the two copied lists.
     */
    public MutableLiveData<ESportsResponseBean> esportsLiveData = new MutableLiveData<>();
    /**
     * Milliseconds of elapsedRealtime; it stays zero until the first load, which keeps
     * isCacheExpired false.
     */
    private long lastLoadTime;
    private final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * 10 * 60 * 1000 = 600000 ms, which is ten minutes.
     */
    private static final long CACHE_TTL_MS = 10 * 60 * 1000;

    public void loadMatchZoom() {
        try {
            MatchZoomReq req = new MatchZoomReq();
            BaseParam baseParam = RepositoryUtil.buildBaseParam();
            // The country is written into the user id only when a non-empty code exists and the
            // base parameters carry a user id object.
            if (!TextUtils.isEmpty(RegionProvider.getCountryCode()) && baseParam.getUserId() != null) {
                baseParam.getUserId().setSCountry(RegionProvider.getCountryCode());
            }
            req.setBaseParam(baseParam);
            String language = AppProvider.getAppInfo().getLanguage();
            RegionProvider.getCountry();
            String regionCode = RegionProvider.getCountryCode();
            req.setLanguage(language);
            req.setCountryCode(regionCode);
            req.setRegionCode(RegionProvider.getRegionCode());
            ESportsService service = NS.get(ESportsService.class);

            // The call runs on the io scheduler, and results arrive on the main thread, where
            // LiveData.setValue must be called.
            disposables.add(service.matchZoomHome(req)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            response -> {
                                if (response == null) {
                                    ESportsResponseBean esportsResponseBean = new ESportsResponseBean();
                                    esportsResponseBean.setEmpty(true);
                                    esportsLiveData.setValue(esportsResponseBean);
                                } else {
                                    ESportsResponseBean esportsResponseBean = new ESportsResponseBean();
                                    esportsResponseBean.matchCategoryList = response.matchCategoryList;
                                    esportsResponseBean.matchZoomColumnList = response.matchZoomColumnList;
                                    esportsLiveData.setValue(esportsResponseBean);
                                }
                            }, error -> {
                                // Errors are logged and still published as a bean, so observers
                                // get a value on every outcome.
                                LogUtil.d(tag, error.getMessage());
                                ESportsResponseBean esportsResponseBean = new ESportsResponseBean();
                                esportsResponseBean.setError(true);
                                esportsLiveData.setValue(esportsResponseBean);
                            }));

        } catch (Exception e) {
            e.printStackTrace();
        }
        // The stamp is taken when the request is issued, even after a caught exception, not when
        // it completes. For example, a load at 1000000 ms expires at 1600000.
        lastLoadTime = SystemClock.elapsedRealtime();
    }

    // True once a load happened and the cached result is older than the TTL
    public boolean isCacheExpired() {
        return lastLoadTime > 0 && SystemClock.elapsedRealtime() - lastLoadTime >= CACHE_TTL_MS;
    }

    @Override
    protected void onCleared() {
        // Disposing cancels pending subscriptions, so no callback updates the LiveData after
        // clearing.
        disposables.dispose();
        super.onCleared();
    }
}
