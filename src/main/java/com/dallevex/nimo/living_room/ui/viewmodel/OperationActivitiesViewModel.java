/*
 * Loads the operation activities for a room over Retrofit and publishes the returned data in
 * operationActivities. It also holds loading and refreshing flags as LiveData for the screen.
 * fetchOperationActivities runs the request on the io scheduler and delivers the result on the
 * main thread. Its subscription is tracked in a composite that onCleared disposes.
 */
package com.dallevex.nimo.living_room.ui.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.repository.common.bean.CommonResponseBean;
import com.dallevex.nimo.repository.living_room.api.OperationActivitiesService;
import com.dallevex.nimo.repository.living_room.bean.OperationActivitiesBean;
import com.dallevex.nimo.repository.living_room.request.OperationActivitiesRequest;

import huya.com.network.manager.RetrofitManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class OperationActivitiesViewModel extends ViewModel {

    public MutableLiveData<OperationActivitiesBean> operationActivities = new MutableLiveData<>();
    private CompositeDisposable disposables = new CompositeDisposable();
    private MutableLiveData<Boolean> loading = new MutableLiveData<>();
    private MutableLiveData<Boolean> refreshing;

    public OperationActivitiesViewModel() {
        // Calling setValue here means the view model has to be created on the main thread; loading
        // starts as true and this class never changes it.
        loading.setValue(true);
        refreshing = new MutableLiveData<>();
    }


    public void fetchOperationActivities(long roomId,String log, String exp, String tagInfos,long mineUid) {

        // The request pairs the room with the signed-in user's id from UserMgr and with the
        // separate mineUid passed in.
        OperationActivitiesRequest request = new OperationActivitiesRequest(roomId, UserMgr.getInstance().getUserId(),mineUid);
        OperationActivitiesService service = RetrofitManager.get(OperationActivitiesService.class);
        // log, exp and tagInfos are passed to the service call unchanged, alongside the request
        // body.
        Disposable subscribe = service.getOperationActivities(request, log, exp, tagInfos)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<CommonResponseBean<OperationActivitiesBean>>() {
                    @Override
                    public void accept(CommonResponseBean<OperationActivitiesBean> operationActivitiesBeanCommonResponseBean) throws Exception {
                        // A null body or null data posts nothing, so operationActivities keeps its
                        // previous value.
                        if (operationActivitiesBeanCommonResponseBean != null && operationActivitiesBeanCommonResponseBean.getData() != null) {
                            operationActivities.setValue(operationActivitiesBeanCommonResponseBean.getData());
                        }
                    }
                });

        disposables.add(subscribe);
    }

    public MutableLiveData<Boolean> getRefreshing() {
        return refreshing;
    }

    public MutableLiveData<Boolean> getLoading() {
        return loading;
    }

    public void setRefreshing(boolean refreshing) {
        // Uses setValue, so this must be called on the main thread.
        this.refreshing.setValue(refreshing);
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Disposing cancels any request still in flight.
        if (!disposables.isDisposed()) {
            disposables.dispose();
        }
    }
}
