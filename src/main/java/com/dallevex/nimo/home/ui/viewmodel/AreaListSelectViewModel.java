/*
 * Loads the selectable area list and switches the app's region. loadAreas fetches areas for the
 * current language id on an io thread, turns the response into view data with
 * AreaViewDataTransform and publishes it through the LiveData from getAreas, where null means no
 * data or failure. changeRegion stores a new country code, then resolves and stores the matching
 * language id and posts a ResourceLanguageChangeEvent so other components can react. onCleared
 * disposes the area request.
 */
package com.dallevex.nimo.home.ui.viewmodel;

import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.dallevex.nimo.EventBusManager;
import com.dallevex.nimo.RegionProvider;
import com.dallevex.nimo.converter.AreaViewDataTransform;
import com.dallevex.nimo.event.ResourceLanguageChangeEvent;
import com.dallevex.nimo.homepage.util.RegionUtils;
import com.dallevex.nimo.provider.AppProvider;
import com.dallevex.nimo.repository.common.bean.CommonResponseBean;
import com.dallevex.nimo.repository.common.model.RegionLocalModel;
import com.dallevex.nimo.repository.home.api.AreaListService;
import com.dallevex.nimo.repository.home.bean.AreaData;
import com.dallevex.nimo.utils.LanguageUtil;
import com.dallevex.nimo.viewdata.ViewData;

import huya.com.libdatabase.bean.Language;
import huya.com.libdatabase.bean.Region;
import huya.com.network.manager.RetrofitManager;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class AreaListSelectViewModel extends ViewModel {
    /**
     * Holds the loadAreas subscription so onCleared can cancel a request still in flight; the
     * region-change streams are not added here.
     */
    private CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Receives either a mapped area list or null; observers must treat null as "nothing to show".
     */
    private MutableLiveData<List<ViewData<?>>> areasLiveData = new MutableLiveData<>();
    private final RegionLocalModel regionLocalModel = new RegionLocalModel();

    public void loadAreas() {
        // Each call starts a new request, and results from earlier calls may still arrive and
        // overwrite the value.
        disposables.add(RetrofitManager.get(AreaListService.class)
                .loadAreas(LanguageUtil.getLanguageId())
                .subscribeOn(Schedulers.io())
                .map(new Function<CommonResponseBean<AreaData>, List<ViewData<?>>>() {
                    @Override
                    public List<ViewData<?>> apply(CommonResponseBean<AreaData> areaDataCommonResponseBean) throws Exception {
                        if (areaDataCommonResponseBean != null && areaDataCommonResponseBean.getData() != null) {
                            AreaData response = areaDataCommonResponseBean.getData();
                            AreaViewDataTransform transform = new AreaViewDataTransform();
                            return transform.map(response);
                        } else {
                            // RxJava 2 does not allow map to return null, so this path raises a
                            // NullPointerException that reaches the error consumer below; either
                            // way the LiveData ends up null.
                            return null;
                        }
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<ViewData<?>>>() {
                    @Override
                    public void accept(List<ViewData<?>> viewData) throws Exception {
                        if (viewData != null) {
                            areasLiveData.setValue(viewData);
                        } else {
                            areasLiveData.setValue(null);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        areasLiveData.setValue(null);
                    }
                }));
    }

    public LiveData<List<ViewData<?>>> getAreas() {
        return areasLiveData;
    }

    /**
     * Ignores empty codes and the region already in use, so reselecting the current area stores
     * nothing and posts no language event. The region is saved before the language lookup starts.
     */
    public void changeRegion(String countryCode) {
        if (!TextUtils.isEmpty(countryCode) && !countryCode.equals(RegionProvider.getRegion())) {
            RegionProvider.setRegion(countryCode);
            RegionUtils.setAreaSelectedCode(countryCode);
            refreshLanguage(countryCode);
        }
    }

    // Resolves the language id for the region, stores it and notifies listeners.
    private void refreshLanguage(String countryCode) {
        // The code "ABC" skips the database lookup and applies language id "1000" directly;
        // Observable.just runs synchronously, so this happens on the calling thread.
        if ("ABC".equals(countryCode)) {
            Observable.just("1000")
                    .doOnNext(s -> {
                        RegionProvider.setLanguageId(s);
                        RegionUtils.setAreaSelectedLanCode(s);
                        EventBusManager.post(new ResourceLanguageChangeEvent(4000, true));
                    })
                    .doOnError(throwable -> {
                        EventBusManager.post(new ResourceLanguageChangeEvent(4000, true));
                    })
                    .subscribe();
        } else {
            // Looks up the region, then its language, on an io thread and hands the result back on
            // the main thread.
            Observable.fromCallable(() -> {
                // If the region is not found, languageId stays empty and that empty value is still
                // stored and announced below.
                String languageId = "";
                Region region = regionLocalModel.findRegion(AppProvider.getApplication(), countryCode);
                if (null != region) {
                    Language language = regionLocalModel.findLanguageByRegion(AppProvider.getApplication(), region);
                    if (null != language) {
                        languageId = language.getLcid();
                    } else {
                        // A known region with no language record falls back to "1000", the same id
                        // used for "ABC".
                        languageId = "1000";
                    }
                }
                return languageId;
            })
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnNext(s -> {
                        RegionProvider.setLanguageId(s);
                        RegionUtils.setAreaSelectedLanCode(s);
                        EventBusManager.post(new ResourceLanguageChangeEvent(4000, true));
                    })
                    .doOnError(throwable -> {
                        // The language-change event is posted even when the lookup throws, so
                        // listeners still refresh; the stored language id is left unchanged in
                        // that case.
                        EventBusManager.post(new ResourceLanguageChangeEvent(4000, true));
                    })
                    .subscribe();
        }

    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Cancels a pending loadAreas request so it cannot write to the LiveData after the
        // ViewModel is gone.
        disposables.dispose();
    }
}
