/*
 * Loads and updates message-center user profiles and fetches the follow list with friends,
 * publishing each result to its own LiveData for an observing screen. Each request subscribes to
 * the model's stream and adds the Disposable to one shared CompositeDisposable. onCleared disposes
 * that composite, so no result arrives after the ViewModel is gone. Failures post null to the same
 * LiveData as success, so observers must treat null as an error.
 */
package com.dallevex.nimo.mine.ui.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.dallevex.nimo.common.SwitchConfig.business.ABTestManager;
import com.dallevex.nimo.repository.account.bean.FollowListWithFriendRsp;
import com.dallevex.nimo.repository.mine.model.IMsgCenterModel;
import com.dallevex.nimo.repository.mine.model.impl.IMsgCenterModelImpl;
import com.calnorel.wup.nimobase.GetUserProfileRsp;
import com.calnorel.wup.nimobase.SetUserProfileRsp;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Map;

public class ImSettingViewModel extends ViewModel {

    private final static String TAG = "ImSettingViewModel";

    private IMsgCenterModel msgCenterModel;
    private CompositeDisposable disposables;
    /**
     * Each LiveData holds the latest result of its own request, or null after that request failed;
     * every later call overwrites it.
     */
    public final MutableLiveData<GetUserProfileRsp> userProfileLiveData = new MutableLiveData<>();
    public final MutableLiveData<SetUserProfileRsp> setUserProfileLiveData = new MutableLiveData<>();
    public final MutableLiveData<FollowListWithFriendRsp> followListLiveData = new MutableLiveData<>();

    public ImSettingViewModel() {
        this.msgCenterModel = new IMsgCenterModelImpl();
        this.disposables = new CompositeDisposable();
    }

    /**
     * The success path posts the response through onUserProfileReceived and the error path posts
     * null. Both use setValue, which LiveData allows only on the main thread, so the model's
     * stream must emit there.
     */
    public void fetchUserProfiles(ArrayList<String> uidList) {
        Disposable disposable = msgCenterModel.getUserProfile2(uidList)
                .subscribe(new Consumer<GetUserProfileRsp>() {
                    @Override
                    public void accept(GetUserProfileRsp getUserProfileRsp) throws Exception {
                        onUserProfileReceived(getUserProfileRsp);
                    }

                    // Helper on the anonymous consumer; it can be reached only from accept,
                    // because the anonymous type is not visible outside.
                    public void onUserProfileReceived(GetUserProfileRsp getUserProfileRsp) throws Exception {
                        userProfileLiveData.setValue(getUserProfileRsp);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        userProfileLiveData.setValue(null);
                    }
                });
        // Adding to the composite ties the subscription to onCleared; without it the request could
        // outlive the screen and still post to the LiveData.
        disposables.add(disposable);
    }

    /**
     * Sends the key-value profile map to the model; the response, or null on error, lands in
     * setUserProfileLiveData.
     */
    public void updateUserProfiles(Map<String, String> acent) {
        Disposable disposable = msgCenterModel.setUserProfile2(acent)
                .subscribe(new Consumer<SetUserProfileRsp>() {
                    @Override
                    public void accept(SetUserProfileRsp setUserProfileRsp) throws Exception {
                        setUserProfileLiveData.setValue(setUserProfileRsp);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        setUserProfileLiveData.setValue(null);
                    }
                });
        disposables.add(disposable);
    }

    public void loadFollowList(int page) {
        // The page size is fixed at 20 and the page number is passed through unchanged, so the
        // caller keeps track of which page to ask for next.
        Disposable disposable = msgCenterModel.getFollowListWithFriend(page, 20)
                .subscribe(new Consumer<FollowListWithFriendRsp>() {
                    @Override
                    public void accept(FollowListWithFriendRsp followListWithFriendRsp) throws Exception {
                        followListLiveData.setValue(followListWithFriendRsp);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        followListLiveData.setValue(null);
                    }
                });
        disposables.add(disposable);
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Once disposed, a CompositeDisposable disposes anything added later at once, so requests
        // made after onCleared deliver nothing.
        if (!disposables.isDisposed())
            disposables.dispose();
    }

    /**
     * True only when the A/B switch value equals exactly 1; any other value gives false.
     */
    private boolean isSignalGrayRelease() {
        return ABTestManager.getInstance().getSwitchValue("taf_signal_gray_release") == 1;
    }

}
