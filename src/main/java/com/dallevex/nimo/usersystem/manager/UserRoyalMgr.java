/*
 * Holds the current user's royal level, capped at 5, in a process-wide singleton.
 * loadUserRoyalLevel fetches it on an IO thread through the Retrofit SubscribeService with an
 * AES-encrypted request, and only a successful reply with data replaces the cached value.
 * setRoyalLevel lets callers write the value directly, and getRoyalLevel returns whatever was
 * stored last.
 */
package com.dallevex.nimo.usersystem.manager;

import com.dallevex.nimo.repository.living_room.bean.UserRoyalLevelRsp;
import com.dallevex.nimo.repository.living_room.request.SubscribeService;
import com.dallevex.nimo.repository.living_room.request.UserRoyalLevelReq;
import com.dallevex.nimo.utils.AESUtil;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.nimo.utils.Singleton;

import huya.com.network.manager.RetrofitManager;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

public class UserRoyalMgr {

    private static Singleton<UserRoyalMgr, Void> instanceHolder = new Singleton<UserRoyalMgr, Void>() {
        @Override
        protected UserRoyalMgr newInstance(Void param) {
            return new UserRoyalMgr();
        }
    };

    /**
     * Starts at 0 and keeps its old value whenever a load fails or returns a non-200 code.
     */
    private int royalLevel = 0;

    private UserRoyalMgr() {

    }

    public static UserRoyalMgr getInstance() {
        return instanceHolder.getInstance(null);
    }

    public int getRoyalLevel() {
        return royalLevel;
    }

    public void setRoyalLevel(int royalLevel) {
        this.royalLevel = royalLevel;
    }

    /**
     * Returns at once; the result arrives later, and calls are not de-duplicated, so overlapping
     * loads finish in any order and the last success wins.
     */
    public void loadUserRoyalLevel(final long userId, final int retryCount) {
        // The Boolean only starts the chain, so that building and encrypting the request also run
        // on the IO scheduler.
        Observable.just(true)
                .subscribeOn(Schedulers.io())
                .flatMap(new Function<Boolean, ObservableSource<UserRoyalLevelRsp>>() {
                    @Override
                    public ObservableSource<UserRoyalLevelRsp> apply(Boolean isLogin) throws Exception {
                        UserRoyalLevelReq request = new UserRoyalLevelReq();
                        request.uid = userId;
                        // The request's string form is encrypted with a key derived from its key
                        // type, and the key type is sent alongside so the server can pick the same
                        // key.
                        return RetrofitManager.get(SubscribeService.class).getUserRoyalLevel(
                                AESUtil.encrypt(CommonUtil.getEncodedValue(request.getKeyType()), request.toString()),
                                request.getKeyType()
                        ).retry(retryCount);
                    }
                })
                .subscribe(
                        new Consumer<UserRoyalLevelRsp>() {
                            // No observeOn is used, so this runs on the thread the service call
                            // emits on and writes the field from there.
                            @Override
                            public void accept(UserRoyalLevelRsp response) throws Exception {
                                if (response != null && response.code == 200 && response.data != null) {
                                    // Example: a reply level of 7 is stored as 5, a level of 3 is
                                    // stored unchanged, and Math.min leaves values below 5 as they
                                    // are.
                                    royalLevel = Math.min(response.data.level, 5); // Levels are capped at 5.
                                }
                            }
                        },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                throwable.printStackTrace();
                                LogUtil.error("UserRoyalMgr", "loadUserRoyalLevel fail");
                            }
                        }
                );
    }

}
