/*
 * Loads advertisements for a position type and anchor through LivingAdvertiseService, picks the
 * first entry with a usable Android jump URL and publishes it on a LiveData. Requests run on the
 * io scheduler and results arrive on the main thread, where LiveData.setValue may be called.
 * Subscriptions are kept in a CompositeDisposable that onCleared disposes.
 */
package com.dallevex.nimo.living_room.ui.viewmodel;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.dallevex.mtp.hyns.NS;
import com.dallevex.nimo.repository.living_room.api.LivingAdvertiseService;
import com.dallevex.nimo.repository.utils.RepositoryUtil;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.nimo.utils.PatternUtil;
import com.calnorel.wup.nimo_buss.AdverCondistion;
import com.calnorel.wup.nimo_buss.AdvertiseManager;
import com.calnorel.wup.nimo_buss.AdvertiseManagerList;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * @Description: 通告（广告位）
 */
public class AdvertiseViewModel extends ViewModel {

    public static final String TAG = "AdvertiseViewModel";

    /**
     * Holds every request subscription so onCleared can cancel any still running.
     */
    private CompositeDisposable disposables = new CompositeDisposable();

    private MutableLiveData<AdvertiseManager> advertiseLiveData = new MutableLiveData<>();
    private MutableLiveData<Boolean> visibleLiveData = new MutableLiveData<>();

    public void loadAdvertiseData(String advertisePositionType, long anchorId) {
        LogUtil.info(TAG, "loadAdvertiseData :" + advertisePositionType + "," + anchorId);
        // The anchor id is sent as a decimal string, e.g. 12345 becomes "12345", with the base
        // request parameters.
        AdverCondistion condistion = new AdverCondistion(RepositoryUtil.buildBaseParam(),advertisePositionType,
                String.valueOf(anchorId));
        disposables.add(NS.get(LivingAdvertiseService.class)
                .getAdvertiseList(condistion)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<AdvertiseManagerList>() {
                    @Override
                    public void accept(AdvertiseManagerList advertiseManagerList) throws Exception {
                        // A null response or list leaves the current advertisement unchanged
                        // rather than clearing it.
                        if (advertiseManagerList == null || advertiseManagerList.advertiseManagerList == null) {
                            return;
                        }
                        AdvertiseManager advertiseManager = findValidAdvertise(advertiseManagerList.advertiseManagerList);
                        // No usable entry clears the value; an entry equal to the current one is
                        // not set again, so observers are not notified twice for it.
                        if (advertiseManager == null) {
                            advertiseLiveData.setValue(null);
                        } else if (!advertiseManager.equals(advertiseLiveData.getValue())){
                            advertiseLiveData.setValue(advertiseManager);
                        }
                    }

                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Failures are only logged; the LiveData keeps its previous value.
                        LogUtil.error(TAG,"loadAdvertiseData fail :"+ throwable.getMessage());
                    }
                }));
    }

    /**
     * Returns the first entry in list order that is non-null with a non-empty andrSkipUrl, and for
     * skipType 2 also passes PatternUtil.isUrl; for [null, empty url, skipType 2 non-URL, valid]
     * the fourth wins, and an empty or all-rejected list gives null.
     */
    private AdvertiseManager findValidAdvertise(List<AdvertiseManager> advertiseList) {
        for (AdvertiseManager advertiseManager : advertiseList) {
            if (advertiseManager == null) {
                continue;
            }
            if (TextUtils.isEmpty(advertiseManager.andrSkipUrl)) {
                continue;
            }
            if (advertiseManager.skipType == 2 && !PatternUtil.isUrl(advertiseManager.andrSkipUrl)) {
                continue;
            }
            return advertiseManager;
        }
        return null;
    }

    public MutableLiveData<AdvertiseManager> getAdvertiseLiveData() {
        return advertiseLiveData;
    }

    public MutableLiveData<Boolean> getVisibleLiveData() {
        return visibleLiveData;
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        if (disposables!=null&&!disposables.isDisposed()){
            disposables.dispose();
        }
    }

    /**
     * Resets the advertisement to null and visibility to false with setValue, so call it on the
     * main thread.
     */
    public void clearAdvertise() {
        advertiseLiveData.setValue(null);
        visibleLiveData.setValue(false);
    }
}
