/*
 * Backs the top area of a game live room with LiveData: a paged VIP list for a room with users
 * already seen on earlier pages removed, a follow action, the follow status of an account, and a
 * rank total text. Each request runs as an RxJava chain and is added to one CompositeDisposable,
 * which is disposed when the ViewModel is cleared. VIP pages share the seenUserIds set and one
 * reused request object. Page 1 resets the set, and each later page is filtered against every user
 * id kept since then.
 */
package com.dallevex.nimo.living_room.ui.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.dallevex.mtp.hyns.NS;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.dallevex.nimo.livingroom.utils.LivingRoomUtil;
import com.dallevex.nimo.provider.AppProvider;
import com.dallevex.nimo.repository.account.bean.FollowOptionResponse;
import com.dallevex.nimo.repository.follow.model.FollowMgr;
import com.dallevex.nimo.repository.living_room.api.LivingRoomServiceNs;
import com.dallevex.nimo.repository.living_room.bean.FollowResult;
import com.dallevex.nimo.repository.living_room.bean.RankTotalBean;
import com.dallevex.nimo.repository.mine.api.RankService;
import com.dallevex.nimo.repository.mine.request.RankRequest;
import com.dallevex.nimo.repository.utils.RepositoryUtil;
import com.calnorel.wup.nimobase.VipBarItem;
import com.calnorel.wup.nimobase.VipBarListReq;
import com.calnorel.wup.nimobase.VipBarListRsp;

import huya.com.network.manager.RetrofitManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public class LivingGameTopViewModel extends ViewModel {
    /**
     * One request object reused by every VIP list call; buildVipBarListReq overwrites its fields
     * each time instead of making a new one.
     */
    private VipBarListReq vipBarListReq;
    private CompositeDisposable disposables = new CompositeDisposable();
    public static final int PAGE_SIZE = 20;
    /**
     * User ids returned on VIP pages since the last page 1. It is created lazily in getVipBarList2
     * and filled by filterDuplicates on the io thread. It is a CopyOnWriteArraySet, which can be
     * cleared from the calling thread while that happens.
     */
    private Set<Long> seenUserIds;
    /**
     * Shared rank text for the view, set by loadRankTotal and clearRankText and exposed by
     * getRankText.
     */
    private MutableLiveData<String> rankText = new MutableLiveData<>();

    /**
     * Returns a fresh LiveData for each call. It receives one value: the page with repeat users
     * removed, or null if the request fails, so observers must handle null.
     */
    public LiveData<VipBarListRsp> getVipBarList2(long roomId, int page) {

        if (seenUserIds == null) {
            seenUserIds = new CopyOnWriteArraySet<>();  // 存储已经看到的userId
        }
        // Clearing before the request means a reload from page 1 starts with an empty set before
        // the response arrives.
        if (page == 1) {
            seenUserIds.clear();
        }

        MutableLiveData<VipBarListRsp> data = new MutableLiveData<>();
        VipBarListReq request = buildVipBarListReq(roomId, page);
        LivingRoomServiceNs roomServiceNs = NS.get(LivingRoomServiceNs.class);
        addDisposable(roomServiceNs.getVipBarList(request)
                .map(new Function<VipBarListRsp, VipBarListRsp>() {
                    @Override
                    public VipBarListRsp apply(@NonNull VipBarListRsp vipBarListRsp) throws Exception {
                        // Runs on the io thread, so the filtering and the seenUserIds updates
                        // happen off the main thread.
                        return filterDuplicates(vipBarListRsp);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<VipBarListRsp>() {
                    @Override
                    public void accept(VipBarListRsp vipBarListRsp) throws Exception {
                        data.setValue(vipBarListRsp);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                        // A failure posts null instead of leaving the LiveData without a value.
                        data.setValue(null);
                    }
                }));
        return data;
    }

    /**
     * Removes in place every item whose user id is already in seenUserIds and records new ids, so
     * the same response object comes back with a shorter list. Example: with ids 1 to 20 kept from
     * page 1, a page 2 of 20 items holding ids 19, 20 and 18 new ones drops 2 items, and its
     * iPageSize goes from 20 to 18.
     */
    private VipBarListRsp filterDuplicates(VipBarListRsp vipBarListRsp) {
        // 过滤掉重复的userId
        if (vipBarListRsp != null) {

            // 如果是第一页的数据，清空已存在的用户ID记录
            if (vipBarListRsp.getICurPage() == 1) {
                // The response's own current page also triggers the reset, so a page-1 response
                // starts from an empty set.
                seenUserIds.clear();
            }

            if (vipBarListRsp.getVVipList() != null && vipBarListRsp.getVVipList().size() > 0) {

                if (seenUserIds == null) {
                    return vipBarListRsp;
                }

                // 使用 Iterator 以便于在遍历集合时删除元素
                Iterator<VipBarItem> iterator = vipBarListRsp.getVVipList().iterator();
                int diffNum = 0;
                while (iterator.hasNext()) {
                    VipBarItem vipBarItem = iterator.next();
                    long currentUserId = vipBarItem.getLUserId();
                    if (seenUserIds.contains(currentUserId)) {
                        // Removing through the iterator keeps the loop valid while the list
                        // shrinks.
                        iterator.remove();  // 删除重复项
                        diffNum++;
                    } else {
                        // The first sighting of an id keeps the item and marks the id, so a repeat
                        // later in the same page is also dropped.
                        seenUserIds.add(currentUserId);  // 添加到已见集合中
                    }
                }
                // 需要调整 pageSize
                if (vipBarListRsp.getIPageSize() != 0 && diffNum > 0) {
                    vipBarListRsp.setIPageSize(vipBarListRsp.getIPageSize() - diffNum);
                }
            }
        }
        return vipBarListRsp;
    }

    /**
     * Passes the string starshow to LivingRoomUtil.followAnchor and forwards the FollowResult it
     * hands to the callback.
     */
    public LiveData<FollowResult> followStarShow(long uid, long lid, long actorId) {
        MutableLiveData<FollowResult> data = new MutableLiveData<>();
        addDisposable(LivingRoomUtil.followAnchor(uid, lid, actorId, "starshow", new Consumer<FollowResult>() {
            @Override
            public void accept(FollowResult followResult) {
                data.setValue(followResult);
            }
        }));
        return data;
    }

    public void clearRankText() {
        // An empty string, not null, is the cleared state; setValue must be called on the main
        // thread.
        rankText.setValue("");
    }

    public void loadRankTotal(long uid, long lRoomId) {
        RankRequest request = new RankRequest();
        request.setRoomId(lRoomId);
        request.setAnchorId(uid);

        addDisposable(RetrofitManager.get(RankService.class)
                .rankTotal(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<RankTotalBean>() {
                    @Override
                    public void accept(RankTotalBean rankTotalBean) throws Exception {
                        // A response with no data leaves the current text unchanged, while a
                        // failure clears it to an empty string.
                        if (rankTotalBean.getData() != null)
                            rankText.setValue(String.valueOf(rankTotalBean.getData().getResult()));
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        rankText.setValue("");
                    }
                }));
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // After disposal the set cannot be reused; any later addDisposable call disposes its
        // subscription at once.
        if (!disposables.isDisposed())
            disposables.dispose();
    }

    public LiveData<FollowOptionResponse.Data> getFollowOption(long currentAccountId) {
        MutableLiveData<FollowOptionResponse.Data> data = new MutableLiveData<>();
        // Sends the account's udb user id when logged in and 1 otherwise. Only a code 200 response
        // with data sets a value; other responses and errors leave the LiveData without a value.
        addDisposable(FollowMgr
                .getFollowStatusAndCount2(currentAccountId, AppProvider.getUserInfo().isLoggedIn() ? AppProvider.getUserInfo().getUdbUserId() : 1L)
                .subscribe(new Consumer<FollowOptionResponse>() {
                    @Override
                    public void accept(FollowOptionResponse followOptionResponse) {
                        if (followOptionResponse.code == 200 && followOptionResponse.data != null) {
                            data.setValue(followOptionResponse.data);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                    }

                }));
        return data;
    }

    /**
     * Fills the shared request with the room, the page, the fixed PAGE_SIZE of 20, the anchor id
     * from LivingRoomManager and the current user id, and returns that same object each time.
     */
    private VipBarListReq buildVipBarListReq(long lRoomId, int iPage) {
        if (vipBarListReq == null) {
            vipBarListReq = new VipBarListReq();
        }
        vipBarListReq.lRoomId = lRoomId;
        vipBarListReq.iPage = iPage;
        vipBarListReq.iPageSize = PAGE_SIZE;
        vipBarListReq.lPid = LivingRoomManager.getInstance().getAnchorId();
        vipBarListReq.setTUserId(RepositoryUtil.buildUserId());

        return vipBarListReq;
    }

    private void addDisposable(Disposable disposable) {
        disposables.add(disposable);
    }

    public MutableLiveData<String> getRankText() {
        return rankText;
    }
}
