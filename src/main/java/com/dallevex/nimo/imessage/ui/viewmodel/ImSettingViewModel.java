/*
 * Backs an IM settings screen with three LiveData streams: loaded user profiles, the result of a
 * profile update, and a page of follow/friend data. Each public method subscribes to an observable
 * from IMsgCenterModelImpl and adds the subscription to one shared CompositeDisposable. A success
 * posts the response; a failure posts null, so observers must read null as "request failed".
 * onCleared disposes every pending subscription when the ViewModel is dropped.
 */
package com.dallevex.nimo.imessage.ui.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.dallevex.nimo.repository.account.bean.FollowListWithFriendRsp;
import com.dallevex.nimo.repository.mine.model.IMsgCenterModel;
import com.dallevex.nimo.repository.mine.model.impl.IMsgCenterModelImpl;
import com.calnorel.wup.nimobase.GetUserProfileRsp;
import com.calnorel.wup.nimobase.SetUserProfileRsp;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Map;

public class ImSettingViewModel extends ViewModel {

    private final static String TAG = "ImSettingViewModel";

    /**
     * Built directly in the constructor, so every instance has its own model and nothing is
     * injected.
     */
    private IMsgCenterModel model;
    /**
     * Holds every subscription started here, so onCleared can cancel requests still in flight.
     */
    private CompositeDisposable disposables;
    /**
     * A null value in any of these three means the matching request failed, not that it returned
     * nothing.
     */
    public final MutableLiveData<GetUserProfileRsp> userProfile = new MutableLiveData<>();   //获取用户资料
    public final MutableLiveData<SetUserProfileRsp> setUserProfile = new MutableLiveData<>(); //设置用户资料
    public final MutableLiveData<FollowListWithFriendRsp> followList = new MutableLiveData<>();    //获取关注、朋友信息

    public ImSettingViewModel() {
        model = new IMsgCenterModelImpl();
        disposables = new CompositeDisposable();
    }

    /**
     * 获取用户信息
     *
     * @param uids List uids
     */
    public void loadUserProfiles(ArrayList<String> uids) {
        // No scheduler is chosen here; postValue works from any thread, so results reach observers
        // on the main thread whichever thread the model emits on.
        disposables.add(model.getUserProfile2(uids)
                .subscribe(
                        new Consumer<GetUserProfileRsp>() {
                            @Override
                            public void accept(GetUserProfileRsp rsp) throws Exception {
                                onUserProfileLoaded(rsp);
                            }

                            private void onUserProfileLoaded(GetUserProfileRsp rsp) throws Exception {
                                userProfile.postValue(rsp);
                            }
                        },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                onUserProfileLoadError(throwable);
                            }

                            private void onUserProfileLoadError(Throwable exception) throws Exception {
                                // The throwable is dropped; observers see only null and cannot
                                // tell one failure cause from another.
                                userProfile.postValue(null);
                            }
                        })
        );
    }

    /**
     * 更新用户信息
     *
     * @param uids 要设置的用户资料
     */
    public void updateUserProfile(Map<String, String> uids) {
        // The map carries the profile fields to write; the response, or null on error, goes to
        // setUserProfile.
        disposables.add(model.setUserProfile2(uids)
                .subscribe(
                        new Consumer<SetUserProfileRsp>() {
                            @Override
                            public void accept(SetUserProfileRsp rsp) throws Exception {
                                onUserProfileUpdated(rsp);
                            }

                            private void onUserProfileUpdated(SetUserProfileRsp rsp) throws Exception {
                                setUserProfile.postValue(rsp);
                            }
                        },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                onUserProfileUpdateError(throwable);
                            }

                            private void onUserProfileUpdateError(Throwable exception) throws Exception {
                                setUserProfile.postValue(null);
                            }
                        })
        );
    }

    /**
     * 获取关注信息
     *
     * @param page int page
     */
    public void loadFollowList(int page) {
        // Page size is fixed at 20; page is passed through unchanged, so calling with page 2 asks
        // the model for page 2 of size 20.
        disposables.add(model.getFollowListWithFriend(page, 20)
                .subscribe(
                        new Consumer<FollowListWithFriendRsp>() {
                            @Override
                            public void accept(FollowListWithFriendRsp rsp) throws Exception {
                                onFollowListLoaded(rsp);
                            }

                            private void onFollowListLoaded(FollowListWithFriendRsp rsp) throws Exception {
                                followList.postValue(rsp);
                            }
                        },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                onFollowListLoadError(throwable);
                            }

                            private void onFollowListLoadError(Throwable exception) throws Exception {
                                // Posting null on error replaces any earlier page held in
                                // followList.
                                followList.postValue(null);
                            }
                        })
        );
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Once disposed, the composite disposes anything added later at once, so a load called
        // after clearing is cancelled immediately.
        if (!disposables.isDisposed()) {
            disposables.dispose();
        }
    }
}
