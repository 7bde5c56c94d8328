/*
 * Holds the intimacy progress bar for one anchor and publishes it through LiveData.
 * loadIntimacyProgress fetches it from the fans model for the logged-in user.
 * updateIntimacyProgress pushes later values but skips ones that would move the bar backwards.
 * Subscriptions are disposed when the view model is cleared.
 */
package com.dallevex.nimo.living_room.ui.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.repository.living_room.model.impl.FansModelImpl;
import com.calnorel.wup.nimotransdown.GetIntimacyProgressBarResponse;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class GiftPanelFansViewModel extends ViewModel {

    private MutableLiveData<GetIntimacyProgressBarResponse> intimacyProgress = new MutableLiveData<>();

    private long anchorId;

    private FansModelImpl fansModel = new FansModelImpl();
    private CompositeDisposable disposables = new CompositeDisposable();

    public void loadIntimacyProgress(final long anchor) {
        anchorId = anchor;
        // The anchor is stored before this check, so getAnchorId returns the last requested anchor
        // even when no user is logged in and nothing is fetched.
        if (UserMgr.getInstance().getUserInfo() == null) {
            return;
        }
        Disposable disposable = fansModel.getIntimacyProgressBar(anchor, UserMgr.getInstance().getUserInfo().udbUserId).subscribe(new Consumer<GetIntimacyProgressBarResponse>() {
            @Override
            public void accept(GetIntimacyProgressBarResponse getIntimacyProgressBarResponse) throws Exception {
                if (getIntimacyProgressBarResponse != null) {
                    // A response whose anchorId differs from this request's anchor is ignored,
                    // while a null response clears the value.
                    if (getIntimacyProgressBarResponse.anchorId ==  anchor) {
                        intimacyProgress.postValue(getIntimacyProgressBarResponse);
                    }
                } else {
                    intimacyProgress.postValue(null);
                }
            }
        }, new Consumer<Throwable>() {
            // Failures are swallowed, so the current value stays as it was.
            @Override
            public void accept(Throwable throwable) throws Exception {

            }
        });
        disposables.add(disposable);
    }
    public MutableLiveData<GetIntimacyProgressBarResponse> getIntimacyProgress() {
        return intimacyProgress;
    }
    public void updateIntimacyProgress(GetIntimacyProgressBarResponse response) {
        if (intimacyProgress.getValue() != null) {
            GetIntimacyProgressBarResponse oldResponse = intimacyProgress.getValue();
            // A response with the same status but a lower level, or the same level but lower
            // nowIntimate, is skipped. For example, old level 3 and new level 2 under the same
            // status is dropped. With no current value, any response is posted.
            if (oldResponse.status == response.status && oldResponse.level > response.level) {
                return;
            }
            if (oldResponse.level == response.level && oldResponse.nowIntimate > response.nowIntimate) {
                return;
            }
        }
        intimacyProgress.postValue(response);
    }
    @Override
    protected void onCleared() {
        super.onCleared();
        if (disposables != null) {
            disposables.dispose();
        }
    }

    public long getAnchorId() {
        return anchorId;
    }
}
