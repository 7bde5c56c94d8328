/*
 * Backs the top area of a show live room with LiveData: a page of the room's audience, a follow
 * action, the follow status of an account and a rank total text. The audience list goes through
 * one of two services, chosen on each call by the taf_signal_gray_release config, and the result
 * is handled the same way either way. Every subscription is added to one CompositeDisposable,
 * which onCleared disposes.
 */
package com.dallevex.nimo.living_room.ui.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.dallevex.mtp.hyns.NS;
import com.dallevex.nimo.common.SwitchConfig.business.ABTestManager;
import com.dallevex.nimo.livingroom.utils.LivingRoomUtil;
import com.dallevex.nimo.provider.AppProvider;
import com.dallevex.nimo.repository.account.bean.FollowOptionResponse;
import com.dallevex.nimo.repository.follow.model.FollowMgr;
import com.dallevex.nimo.repository.living_room.api.LivingShowTopService;
import com.dallevex.nimo.repository.living_room.api.LivingShowTopServiceNs;
import com.dallevex.nimo.repository.living_room.bean.FollowResult;
import com.dallevex.nimo.repository.living_room.bean.RankTotalBean;
import com.dallevex.nimo.repository.mine.api.RankService;
import com.dallevex.nimo.repository.mine.request.RankRequest;
import com.dallevex.nimo.repository.utils.RepositoryUtil;
import com.calnorel.wup.nimobase.GetRoomAudienceListReq;
import com.calnorel.wup.nimobase.GetRoomAudienceListRsp;

import huya.com.network.manager.RetrofitManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class LivingShowTopViewModel extends ViewModel {
    private CompositeDisposable disposables = new CompositeDisposable();
    private GetRoomAudienceListReq request;
    private MutableLiveData<String> rankText = new MutableLiveData<>();

    /**
     * Returns a fresh LiveData for each call that receives the response, or null when the request
     * fails.
     */
    public LiveData<GetRoomAudienceListRsp> getRoomAudienceList(long roomId, int audienceNum) {
        MutableLiveData<GetRoomAudienceListRsp> data = new MutableLiveData<>();
        // Each call gets its own request object, so concurrent calls keep their own room and page.
        GetRoomAudienceListReq request = buildAudienceListReq(roomId, audienceNum);

        // A config value of 1 picks the NS-based service; any other value uses the Retrofit
        // service.
        if (isGrayReleaseEnabled()) {  //进行了灰度控制
            // TAF
            LivingShowTopServiceNs showTopServiceNs = NS.get(LivingShowTopServiceNs.class);
            addDisposable(showTopServiceNs.getShowRoomAudienceList(request)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<GetRoomAudienceListRsp>() {
                        @Override
                        public void accept(GetRoomAudienceListRsp getRoomAudienceListRsp) throws Exception {
                            data.setValue(getRoomAudienceListRsp);
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            data.setValue(null);
                        }
                    }));
        } else {
            // Used for every config value other than 1.
            LivingShowTopService service = RetrofitManager.get(LivingShowTopService.class);

            addDisposable(service.getShowRoomAudienceList(request)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<GetRoomAudienceListRsp>() {
                        @Override
                        public void accept(GetRoomAudienceListRsp audienceListRsp) throws Exception {
                            data.setValue(audienceListRsp);
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            // Same null-on-failure contract as the other branch, so observers need
                            // not know which service answered.
                            data.setValue(null);
                        }
                    }));
        }

        return data;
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

    /**
     * Uses setValue, so it must be called on the main thread; the empty string is the cleared
     * state.
     */
    public void clearRankText() {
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
                        // A response without data keeps the old text, while an error clears it.
                        if (rankTotalBean.getData() != null) {
                            rankText.setValue(String.valueOf(rankTotalBean.getData().getResult()));
                        }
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
        // Disposing stops every pending request; subscriptions added afterwards are disposed
        // immediately.
        if (!disposables.isDisposed())
            disposables.dispose();
    }

    public LiveData<FollowOptionResponse.Data> getFollowOption(long currentAccountId) {
        MutableLiveData<FollowOptionResponse.Data> data = new MutableLiveData<>();
        // Sends 1 instead of a udb user id for logged-out users. Only code 200 with non-null data
        // emits a value; errors are swallowed, so the LiveData may never get a value.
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
     * A new request object is built on each call. Page size is
     * always 50.
     */
    private GetRoomAudienceListReq buildAudienceListReq(long lRoomId, int iPage) {
        GetRoomAudienceListReq request = new GetRoomAudienceListReq();
        request.lRoomId = lRoomId;
        request.iPage = iPage;
        request.iPageSize = 50;

        request.setUser(RepositoryUtil.buildUserId());
        return request;
    }

    private void addDisposable(Disposable disposable) {
        disposables.add(disposable);
    }

    public MutableLiveData<String> getRankText() {
        return rankText;
    }

    /**
     * Reads the raw int flag on every call, so a config change takes effect on the next audience
     * request.
     */
    private boolean isGrayReleaseEnabled() {  //对直播间信令接口进行了灰度
        boolean isGrayRelease;
        int tag = ABTestManager.getInstance().getRawIntConfig("taf_signal_gray_release");

        if (tag == 1) { //1表示灰度放量
            isGrayRelease = true;
        } else {
            isGrayRelease = false;
        }

        return isGrayRelease;
    }


}
