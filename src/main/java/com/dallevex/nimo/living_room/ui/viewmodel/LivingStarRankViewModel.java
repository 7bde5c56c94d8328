/*
 * Loads a star rank page for an anchor through LivingStarRankImpl and publishes its data part to
 * one shared LiveData, where null means the load failed. Subscriptions are collected in a
 * CompositeDisposable, which onCleared disposes.
 */
package com.dallevex.nimo.living_room.ui.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.dallevex.nimo.repository.living_room.bean.StarRankListResponse;
import com.dallevex.nimo.repository.living_room.model.ILivingStarModel;
import com.dallevex.nimo.repository.living_room.model.impl.LivingStarRankImpl;
import com.dallevex.nimo.utils.LogUtil;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class LivingStarRankViewModel extends ViewModel {
    private MutableLiveData<StarRankListResponse.DataBean> starRankData = new MutableLiveData<>();
    private MutableLiveData<Throwable> errorData = new MutableLiveData<>();
    private CompositeDisposable disposables;
    private ILivingStarModel starRankModel;

    public LivingStarRankViewModel() {
        disposables = new CompositeDisposable();
        starRankModel = new LivingStarRankImpl();
    }

    /**
     * 加载明星榜数据
     */
    public void loadStarRank(long anchorUid, int iPage) {
        // The callbacks use setValue, which Android allows only on the main thread, so this relies
        // on the model's Observable delivering there, as no scheduler is set here.
        Disposable disposable = starRankModel.getStarRankList(anchorUid, iPage).subscribe(new Consumer<StarRankListResponse>() {
            @Override
            public void accept(StarRankListResponse response) throws Exception {
                // A null response, a non-200 code or missing data all post null, the same as a
                // thrown error, so observers cannot tell these cases apart.
                if (null != response && response.getCode() == 200 && response.getData() != null) {
                    starRankData.setValue(response.getData());

                    LogUtil.debug("LivingStarRankViewModel", "jdoe getStarRank result");
                } else {
                    LogUtil.debug("LivingStarRankViewModel", "jdoe getStarRank error");
                    starRankData.setValue(null);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                starRankData.setValue(null);
            }
        });
        disposables.add(disposable);
    }


    /**
     * 明星榜数据监听
     * @return LiveData
     */
    public MutableLiveData<StarRankListResponse.DataBean> getStarRankData() {
        return starRankData;
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Stops any pending load, so no late result is posted after the ViewModel is cleared.
        if (null != disposables)
            disposables.dispose();
    }


}
