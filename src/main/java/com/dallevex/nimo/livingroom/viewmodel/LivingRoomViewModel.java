/*
 * Serves the living room's recommendation lists. Each load method subscribes to one repository
 * request and publishes the answer into a LiveData that views observe. Failures become an empty
 * list for the card lists and the recommend rooms, but null for the live-room list. The selection
 * (selectedIds, mirrored by selectedIdsLiveData) is emptied whenever a game-room or show-room
 * answer arrives or reset runs. Offline recommendations go to a callback instead of a LiveData,
 * and every subscription joins one CompositeDisposable that onCleared disposes.
 */
package com.dallevex.nimo.livingroom.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.dallevex.nimo.common.SwitchConfig.business.ABTestManager;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.dallevex.nimo.repository.living_room.model.ILivingRoomViewModel;
import com.dallevex.nimo.repository.living_room.model.impl.LivingRoomModelImpl;
import com.dallevex.nimo.repository.living_room.model.impl.LivingRoomViewModelImpl;
import com.dallevex.nimo.utils.LogUtil;
import com.calnorel.wup.nimo_buss.Card;
import com.calnorel.wup.nimo_buss.LiveRoomView;
import com.calnorel.wup.nimo_buss.OfflineRecommendRsp;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

public class LivingRoomViewModel extends ViewModel {
    private static final String TAG = "LivingRoomViewModel";
    /**
     * After a load finishes, these hold the answer's cards or an empty list, never null; getValue
     * is still null before the first load.
     */
    public final MutableLiveData<ArrayList<Card>> gameRoomCards = new MutableLiveData<>();
    public final MutableLiveData<ArrayList<Card>> showRoomCards = new MutableLiveData<>();
    public final MutableLiveData<ArrayList<LiveRoomView>> liveRoomViews = new MutableLiveData<>();
    /**
     * The same Set instance is posted to selectedIdsLiveData every time, so observers get the live
     * mutable set rather than a copy, and each change here needs a following setValue to reach
     * them.
     */
    public final Set<Long> selectedIds = new HashSet<>();
    public final MutableLiveData<Set<Long>> selectedIdsLiveData = new MutableLiveData<>();
    /**
     * Used for the game-room, show-room and recommend-room requests; the offline and live-room
     * list loaders create a LivingRoomModelImpl per call instead.
     */
    private ILivingRoomViewModel roomRepository = new LivingRoomViewModelImpl();
    private CompositeDisposable disposables = new CompositeDisposable();

    /**
     * An id already present leaves the set unchanged but still re-notifies observers, since
     * LiveData.setValue dispatches even when handed the same object.
     */
    public void addId(long id) {
        selectedIds.add(id);
        selectedIdsLiveData.setValue(selectedIds);
    }

    public void loadGameRoomRecommend(String cookie,
                                      long currentUid,
                                      long gameId,
                                      int pageIndex,
                                      String siteId,
                                      long mainChannel) {

        // LiveData.setValue requires the main thread, so this stream must emit there. Earlier
        // requests are not cancelled: with overlapping loads, whichever answer arrives last wins.
        Disposable disposable = roomRepository
                .getGameRoomRecommend2(cookie, currentUid, gameId, pageIndex, siteId, mainChannel)
                .subscribe((rsp) -> {
                    // True only when every level exists and the card list is non-empty; an answer
                    // with zero cards therefore posts an empty ArrayList, just as a failure does.
                    boolean hasRecommendData = rsp != null
                            && rsp.getDataList() != null
                            && rsp.getDataList().getCardList() != null
                            && !rsp.getDataList().getCardList().isEmpty();

                    // The selection is cleared and announced before the new cards are posted, so
                    // observers reacting to the cards already see an empty selection.
                    selectedIds.clear();
                    selectedIdsLiveData.setValue(selectedIds);

                    if (hasRecommendData) {
                        gameRoomCards.setValue(rsp.getDataList().getCardList());
                    } else {
                        gameRoomCards.setValue(new ArrayList<>());
                    }
                }, (err) -> {
                    // On failure the selection is kept; only the card list is emptied.
                    gameRoomCards.setValue(new ArrayList<>());
                });

        disposables.add(disposable);
    }

    public void loadShowRoomRecommend(long anchorUid,
                                      long currentUid,
                                      int pageIndex,
                                      int pageSize) {
        // Same flow as loadGameRoomRecommend, but it targets showRoomCards and logs whether cards
        // came back.
        Disposable refreshShowRoomDisp = roomRepository.getShowRoomRecommend(anchorUid, currentUid, pageIndex, pageSize).subscribe((rsp) -> {
            boolean hasRecommendData = rsp != null
                    && rsp.getDataList() != null
                    && rsp.getDataList().getCardList() != null
                    && !rsp.getDataList().getCardList().isEmpty();
            LogUtil.logFormat("dq-rec", "get getShowRoomRecommend,anchorId=%d,hasRecommendData=%b", anchorUid, hasRecommendData);
            selectedIds.clear();
            selectedIdsLiveData.setValue(selectedIds);
            if (hasRecommendData) {
                showRoomCards.setValue(rsp.getDataList().getCardList());
            } else {
                showRoomCards.setValue(new ArrayList<>());
            }
        }, (err) -> {
            showRoomCards.setValue(new ArrayList<>());
        });
        disposables.add(refreshShowRoomDisp);
    }

    /**
     * @param anchorUid  主播id
     * @param pageIndex  页索引
     * @param pageSize   每页显示个数
     * @param listener   回调接口
     *
     *    下播的推荐直播间可以使用ABTest控制切换
     */
    public void loadOfflineRecommend(long anchorUid, long pageIndex, long pageSize, IOfflineRecommendRoom listener) {
        // The AB flag picks the type string sent with the request; the answer goes only to the
        // listener, never to a LiveData.
        String getType = ABTestManager.getInstance().isOfflineRecommendDataType() ? "C" : "D";
        disposables.add(
                new LivingRoomModelImpl().
                        getOfflineRecommend(anchorUid, pageIndex, getType, pageSize)
                        .subscribe((rsp) -> {

                    // A null listener is allowed and simply drops the answer; on error the
                    // listener is not called at all, only a log line is written.
                    if (null != listener) {
                        listener.onRecommendLoaded(rsp);
                    }
                }, (err) -> {
                    LogUtil.e(TAG, "loadOfflineRecommend failed: " + err);
                })
        );
    }

    public void loadLiveRoomList(int getType, long anchorId, int gameId, long currentRid, int pageIndex, int pageSize) {

        // The AB flag picks the stream type string sent with the list request.
        String streamType = ABTestManager.getInstance().isExitRecommendDataType() ? "A" : "B";
        disposables.add(
                new LivingRoomModelImpl().
                        getLiveRoomList(getType, anchorId, gameId, currentRid, pageIndex, pageSize, streamType)
                        .subscribe((rsp) -> {
                    if (rsp != null) {
                        // Unlike the card lists, liveRoomViews receives null when the answer is
                        // missing or the request fails, so its observers must check for null.
                        liveRoomViews.setValue(rsp.getLiveRoomViewList());
                    } else {
                        liveRoomViews.setValue(null);
                    }
                }, (throwable -> {
                    liveRoomViews.setValue(null);
                }))
        );

    }

    public boolean hasShowRoomData() {
        // False before the first show-room load, after clearCards(false), and after an empty or
        // failed show-room answer.
        return showRoomCards.getValue() != null && !showRoomCards.getValue().isEmpty();
    }

    /**
     * Posts an empty list rather than null, so hasShowRoomData turns false and observers see an
     * empty list instead of a missing one.
     */
    public void clearCards(boolean isGameRoom) {
        if (isGameRoom) {
            gameRoomCards.setValue(new ArrayList<>());
        } else {
            showRoomCards.setValue(new ArrayList<>());
        }
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Once disposed, an RxJava CompositeDisposable disposes anything added later at once, so
        // load calls made after onCleared never publish.
        if (!disposables.isDisposed()) {
            disposables.dispose();
        }
    }

    /**
     * Called by loadOfflineRecommend only when the request succeeds.
     */
    public interface IOfflineRecommendRoom {
        void onRecommendLoaded(OfflineRecommendRsp rsp);
    }

    /**
     * The recommendation list of the show room is on screen.
     */
    private boolean recommendActive;

    public boolean isRecommendActive() {
        return recommendActive;
    }

    public void setRecommendActive(boolean recommendActive) {
        this.recommendActive = recommendActive;
    }

    /**
     * The rooms recommended beside the anchor on the game room's anchor tab: the live rooms of
     * every card of the answer, in its order; an empty list when there are none or the request
     * fails.
     */
    public final MutableLiveData<ArrayList<LiveRoomView>> recommendRoomList = new MutableLiveData<>();
    /**
     * The anchors of the recommended rooms that the user opened from the anchor tab; their cells
     * keep a mark.
     */
    public final Set<Long> clickedIds = new HashSet<>();

    /**
     * Reuses getGameRoomRecommend2, passing the current room id from LivingRoomManager as the last
     * argument. Unlike the other card loaders, it leaves the selection untouched.
     */
    public void requestRecommendRooms(String language, long anchorId, long lcid, int num, String gameId) {
        disposables.add(roomRepository
                .getGameRoomRecommend2(language, anchorId, lcid, num, gameId, LivingRoomManager.getInstance().getRoomId())
                .subscribe((rsp) -> {
                    ArrayList<LiveRoomView> rooms = new ArrayList<>();
                    if (rsp != null && rsp.getDataList() != null && rsp.getDataList().getCardList() != null) {
                        // Flattens the rooms of all cards in card order, skipping null cards and
                        // null room lists; cards holding 2 rooms, null and 3 rooms give 5 rooms.
                        for (Card card : rsp.getDataList().getCardList()) {
                            if (card != null && card.liveRoomView != null) {
                                rooms.addAll(card.liveRoomView);
                            }
                        }
                    }
                    recommendRoomList.setValue(rooms);
                }, (err) -> {
                    LogUtil.e(TAG, "requestRecommendRooms failed: " + err);
                    recommendRoomList.setValue(new ArrayList<>());
                }));
    }

    /**
     * Duplicates are ignored, and nothing is notified, so views must redraw the marked cells
     * themselves.
     */
    public void markRoomClicked(long anchorId) {
        clickedIds.add(anchorId);
    }

    /**
     * Forgets the marks of the opened rooms (with clearClicked) and the user's selection.
     */
    public void reset(boolean clearClicked) {
        // Opened-room marks are cleared silently, with no LiveData; the selection below is always
        // cleared and announced.
        if (clearClicked) {
            clickedIds.clear();
        }
        selectedIds.clear();
        selectedIdsLiveData.setValue(selectedIds);
    }
}
