/*
 * Fetches anchor union data, union detail, the union account and a user page through
 * IAnchorUnionModel, exposing each on its own public LiveData. The three union loaders wrap either
 * the response or the throwable in a WarpResponse tagged with the caller's preRoomId, so an
 * observer can tell which room a result belongs to and whether it failed. All subscriptions share
 * one CompositeDisposable that onCleared disposes.
 */
package com.dallevex.nimo.living_room.ui.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.dallevex.nimo.livingroom.viewmodel.CheckRoomUtil;
import com.dallevex.nimo.repository.account.bean.UnionAccountResponse;
import com.dallevex.nimo.repository.account.bean.UserPageUserInfoRsp;
import com.dallevex.nimo.repository.living_room.bean.AnchorUnionResponse;
import com.dallevex.nimo.repository.living_room.bean.WarpResponse;
import com.dallevex.nimo.repository.mine.model.IAnchorUnionModel;
import com.dallevex.nimo.repository.mine.model.impl.AnchorUnionModelImpl;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

public class AnchorUnionViewModel extends ViewModel {
    /**
     * Carries results of loadAnchorUnion; clearAnchorUnion sets it to null.
     */
    public final MutableLiveData<WarpResponse<AnchorUnionResponse>> anchorUnionLiveData = new MutableLiveData<>();
    /**
     * Carries results of loadAnchorUnionInfo, which are neither checked against the current room
     * nor reset by clearAnchorUnion.
     */
    public final MutableLiveData<WarpResponse<AnchorUnionResponse>> anchorUnionSecondLiveData = new MutableLiveData<>();
    public final MutableLiveData<WarpResponse<UnionAccountResponse>> unionAccountLiveData = new MutableLiveData<>();
    /**
     * Holds the user page response, or null after a failure, with no room tag.
     */
    public final MutableLiveData<UserPageUserInfoRsp> userPageInfoLiveData = new MutableLiveData<>();
    private IAnchorUnionModel anchorUnionModel = new AnchorUnionModelImpl();
    private CompositeDisposable disposables = new CompositeDisposable();

    public void loadAnchorUnion(final long anchorId, final String preRoomId) {
        // A null preRoomId skips the request entirely, so nothing is posted for that call.
        if (preRoomId == null) {
            return;
        }
        disposables.add(anchorUnionModel.getAnchorUnion(anchorId).subscribe(new Consumer<AnchorUnionResponse>() {
            @Override
            public void accept(AnchorUnionResponse anchorUnionResponse) throws Exception {
                handleResponse(anchorUnionResponse);
            }

            public void handleResponse(AnchorUnionResponse anchorUnionResponse) throws Exception {
                // Drop the result if the room has changed meanwhile
                if (CheckRoomUtil.isNotCurrentLiveRoom(anchorId)) {
                    return;
                }
                // On success the error slot is null; e.g. response R for preRoomId "a" yields
                // WarpResponse(R, null, "a").
                WarpResponse<AnchorUnionResponse> warpResponse = new WarpResponse<>(anchorUnionResponse, null, preRoomId);
                anchorUnionLiveData.setValue(warpResponse);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                handleError(throwable);
            }

            public void handleError(Throwable throwable) throws Exception {
                // The error path has no room check, so a failure for a room already left is still
                // posted.
                anchorUnionLiveData.setValue(new WarpResponse<>(null, throwable, preRoomId));
            }
        }));
    }

    public void loadAnchorUnionInfo(final long anchorId, final String preRoomId) {
        if (preRoomId == null) {
            return;
        }
        disposables.add(anchorUnionModel.getAnchorUnionDetail(anchorId).subscribe(new Consumer<AnchorUnionResponse>() {
            @Override
            public void accept(AnchorUnionResponse anchorUnionResponse) throws Exception {
                handleResponse(anchorUnionResponse);
            }

            // Unlike loadAnchorUnion, success is posted without a CheckRoomUtil check.
            public void handleResponse(AnchorUnionResponse anchorUnionResponse) throws Exception {
                WarpResponse<AnchorUnionResponse> warpResponse = new WarpResponse<>(anchorUnionResponse, null, preRoomId);
                anchorUnionSecondLiveData.setValue(warpResponse);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                handleError(throwable);
            }

            public void handleError(Throwable throwable) throws Exception {
                anchorUnionSecondLiveData.setValue(new WarpResponse<>(null, throwable, preRoomId));
            }
        }));
    }

    public void loadUnionAccount(final String preRoomId) {
        if (preRoomId == null) {
            return;
        }
        disposables.add(anchorUnionModel.getUnionAccount().subscribe(new Consumer<UnionAccountResponse>() {
            @Override
            public void accept(UnionAccountResponse unionAccountResponse) throws Exception {
                handleResponse(unionAccountResponse);
            }

            public void handleResponse(UnionAccountResponse unionAccountResponse) throws Exception {
                // Same wrapping as the other union loaders, tagged with preRoomId for the
                // observer.
                WarpResponse<UnionAccountResponse> warpResponse = new WarpResponse<>(unionAccountResponse, null, preRoomId);
                unionAccountLiveData.setValue(warpResponse);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                handleError(throwable);
            }

            public void handleError(Throwable throwable) throws Exception {
                unionAccountLiveData.setValue(new WarpResponse<>(null, throwable, preRoomId));
            }
        }));
    }

    /**
     * Takes no room id and has no null guard, so the model call is made for any uid.
     */
    public void loadUserPageInfo(long uid) {
        disposables.add(anchorUnionModel.getUserPageInfo(uid).subscribe(new Consumer<UserPageUserInfoRsp>() {
            @Override
            public void accept(UserPageUserInfoRsp userPageUserInfoRsp) throws Exception {
                handleResponse(userPageUserInfoRsp);
            }

            public void handleResponse(UserPageUserInfoRsp userPageUserInfoRsp) throws Exception {
                userPageInfoLiveData.setValue(userPageUserInfoRsp);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                handleError(throwable);
            }

            public void handleError(Throwable throwable) throws Exception {
                // A failure posts null rather than the throwable, so observers learn only that no
                // data is available.
                userPageInfoLiveData.setValue(null);
            }
        }));
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Once disposed, an RxJava CompositeDisposable disposes anything added later at once, so
        // loads started after clearing never deliver.
        if (!disposables.isDisposed()) {
            disposables.dispose();
        }
    }

    public void clearAnchorUnion() {
        // Clears only the first anchor union value; anchorUnionSecondLiveData and the other
        // LiveData keep theirs.
        anchorUnionLiveData.setValue(null);
    }
}
