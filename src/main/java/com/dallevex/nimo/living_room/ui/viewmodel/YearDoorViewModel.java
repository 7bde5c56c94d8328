/*
 * Loads check-in info for one user id and publishes it in checkinInfo, with null standing for any
 * failure. The only subscription kept lives in a CompositeDisposable that onCleared disposes.
 */
package com.dallevex.nimo.living_room.ui.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.dallevex.nimo.common.SwitchConfig.business.ABTestManager;
import com.dallevex.nimo.repository.living_room.model.IYearDoorModel;
import com.dallevex.nimo.repository.living_room.model.impl.YearDoorImpl;
import com.dallevex.nimo.utils.LogUtil;
import com.calnorel.wup.nimobase.GetCheckinInfoRsp;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class YearDoorViewModel extends ViewModel {

    private MutableLiveData<GetCheckinInfoRsp> checkinInfo = new MutableLiveData<>();
    private CompositeDisposable disposables = new CompositeDisposable();
    private IYearDoorModel yearDoorModel = new YearDoorImpl();

    public void loadCheckinInfo(long userId) {
        // The second argument is true only when the raw int config taf_signal_gray_release is
        // exactly 1.
        Disposable disposable = yearDoorModel.getCheckinInfo2(userId,isSignalGrayEnabled())
                .subscribe(new Consumer<GetCheckinInfoRsp>() {
                    @Override
                    public void accept(GetCheckinInfoRsp rsp) throws Exception {
                        handleSuccess(rsp);
                    }

                    public void handleSuccess(GetCheckinInfoRsp rsp) throws Exception {
                        // A non-null reply with a nonzero iCode counts as a failure and clears
                        // checkinInfo, the same as a network error.
                        if (rsp != null && rsp.iCode == 0) {
                            checkinInfo.setValue(rsp);
                            LogUtil.log("YearDoorViewModel", "jdoe getCheckinInfo result anchorId : " + userId);
                        } else {
                            LogUtil.log("YearDoorViewModel", "jdoe getCheckinInfo error anchorId : " + userId);
                            checkinInfo.setValue(null);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        handleError(throwable);
                    }

                    public void handleError(Throwable throwable) throws Exception {
                        // Logs the same message as the nonzero-iCode branch, so the log does not
                        // tell the two failures apart.
                        LogUtil.log("YearDoorViewModel", "jdoe getCheckinInfo error anchorId : " + userId);
                        checkinInfo.setValue(null);
                    }
                });

        disposables.add(disposable);
    }

    public MutableLiveData<GetCheckinInfoRsp> getCheckinInfo() {
        return checkinInfo;
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        if (disposables != null) {
            disposables.dispose();

        }
    }

    /**
     * Read on every loadCheckinInfo call; nothing is cached here.
     */
    private boolean isSignalGrayEnabled() {
        return ABTestManager.getInstance().getRawIntConfig("taf_signal_gray_release") == 1;
    }


}
