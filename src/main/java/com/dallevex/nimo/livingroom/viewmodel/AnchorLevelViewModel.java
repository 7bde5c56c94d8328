/*
 * Loads anchor level details and anchor privilege settings through the level model and posts each
 * result to a LiveData that the UI observes. Each load builds the caller's UserId, subscribes to
 * the model's stream and adds the subscription to one CompositeDisposable. onCleared disposes that
 * container, so late results are dropped. Level results are posted as WarpResponse objects built
 * from either the data or the error plus the caller's source tag, so one observer handles both
 * outcomes. Privilege results post the response itself, or null.
 */
package com.dallevex.nimo.livingroom.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.dallevex.nimo.repository.living_room.bean.WarpResponse;
import com.dallevex.nimo.repository.mine.bean.AnchorLevelDetailData;
import com.dallevex.nimo.repository.mine.model.IAnchorLevelModel;
import com.dallevex.nimo.repository.mine.model.impl.AnchorLevelModelImpl;
import com.dallevex.nimo.repository.utils.RepositoryUtil;
import com.calnorel.wup.nimobase.AnchorPrivilegeConfigRsp;
import com.calnorel.wup.nimobase.UserId;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

public class AnchorLevelViewModel extends ViewModel {

    /**
     * The three level LiveData fields get the same kind of wrapped response, each from its own
     * loader: anchorDetailLiveData from loadAnchorLevel, roomDetailLiveData from
     * loadAnchorLevelDetail and userDetailLiveData from loadUserLevel.
     */
    public final MutableLiveData<WarpResponse<AnchorLevelDetailData>> anchorDetailLiveData = new MutableLiveData();
    public final MutableLiveData<WarpResponse<AnchorLevelDetailData>> userDetailLiveData = new MutableLiveData();
    public final MutableLiveData<WarpResponse<AnchorLevelDetailData>> roomDetailLiveData = new MutableLiveData();
    public final MutableLiveData<AnchorPrivilegeConfigRsp> privilegeConfigLiveData = new MutableLiveData();
    private IAnchorLevelModel anchorLevelModel = new AnchorLevelModelImpl();
    private CompositeDisposable disposables = new CompositeDisposable();

    public void loadAnchorLevel(final long roomId, final String source) {
        final UserId userId = RepositoryUtil.buildUserId();
        disposables.add(anchorLevelModel.getLevelDetailByUser(roomId, userId).subscribe(new Consumer<AnchorLevelDetailData>() {
            @Override
            public void accept(AnchorLevelDetailData data) throws Exception {
                // A success is dropped when the id passed in no longer equals the current live
                // room's anchor id, so a result arriving after a room switch is not shown. Errors
                // are posted without this check.
                if (CheckRoomUtil.isNotCurrentLiveRoom(roomId)) {
                    return;
                }
                WarpResponse<AnchorLevelDetailData> response = new WarpResponse<>(data, null, source);
                // setValue must run on the main thread, so the model's stream has to deliver its
                // result there.
                anchorDetailLiveData.setValue(response);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                WarpResponse<AnchorLevelDetailData> response = new WarpResponse<>(null, throwable, source);
                anchorDetailLiveData.setValue(response);
            }
        }));
    }

    /**
     * Sends the same model query as loadAnchorLevel but posts to roomDetailLiveData and skips the
     * current-room check, so a result for any id reaches observers.
     */
    public void loadAnchorLevelDetail(long anchorId, final String source) {
        final UserId userId = RepositoryUtil.buildUserId();
        disposables.add(anchorLevelModel.getLevelDetailByUser(anchorId, userId).subscribe(new Consumer<AnchorLevelDetailData>() {
            @Override
            public void accept(AnchorLevelDetailData data) throws Exception {
                WarpResponse<AnchorLevelDetailData> response = new WarpResponse<>(data, null, source);
                roomDetailLiveData.setValue(response);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                WarpResponse<AnchorLevelDetailData> response = new WarpResponse<>(null, throwable, source);
                roomDetailLiveData.setValue(response);
            }
        }));
    }

    public void loadUserLevel(final String source) {
        final UserId userId = RepositoryUtil.buildUserId();
        // Queries with only the caller's UserId and no room or anchor id.
        disposables.add(anchorLevelModel.getLevelDetail(userId).subscribe(new Consumer<AnchorLevelDetailData>() {
            @Override
            public void accept(AnchorLevelDetailData data) throws Exception {
                WarpResponse<AnchorLevelDetailData> response = new WarpResponse<>(data, null, source);
                userDetailLiveData.setValue(response);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                WarpResponse<AnchorLevelDetailData> response = new WarpResponse<>(null, throwable, source);
                userDetailLiveData.setValue(response);
            }
        }));
    }

    public void loadPrivilegeConfig(long anchorId) {
        final UserId userId = RepositoryUtil.buildUserId();
        disposables.add(anchorLevelModel.getPrivilegeConfig(anchorId, userId).subscribe(new Consumer<AnchorPrivilegeConfigRsp>() {
            @Override
            public void accept(AnchorPrivilegeConfigRsp data) throws Exception {
                privilegeConfigLiveData.setValue(data);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // A failed privilege load posts null, so observers must read null as "no config".
                privilegeConfigLiveData.setValue(null);
            }
        }));
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // The isDisposed check makes a second call harmless. After disposal, any subscription
        // added to the container is disposed at once, so nothing more is posted.
        if (!disposables.isDisposed()) {
            disposables.dispose();
        }
    }

    public void clearAnchorLevel() {
        // Posting null tells roomDetailLiveData observers to clear their view, so they must accept
        // null as well as a WarpResponse.
        roomDetailLiveData.setValue(null);
    }
}
