/*
 * Turns list, add and remove requests for a room's sensitive words into calls on one of two
 * service interfaces and returns the resulting Observable. Each method packs uid, token and udbVer
 * into a fresh UserId and builds the matching request with anchorUid, plus the word for add and
 * remove. It then sends the request through SensitiveWordServiceNs when enableNS is true, or
 * through SensitiveWordService otherwise. Both paths get the same threading: subscription on the
 * RxJava io scheduler and delivery on the Android main thread. No state is kept between calls.
 */
package com.dallevex.nimo.repository.account.model;

import com.dallevex.mtp.hyns.NS;
import com.dallevex.nimo.repository.account.api.SensitiveWordService;
import com.dallevex.nimo.repository.account.api.SensitiveWordServiceNs;
import com.calnorel.wup.nimobase.AddSensitiveWordReq;
import com.calnorel.wup.nimobase.AddSensitiveWordRsp;
import com.calnorel.wup.nimobase.GetSensitiveWordListReq;
import com.calnorel.wup.nimobase.GetSensitiveWordListRsp;
import com.calnorel.wup.nimobase.RemoveSensitiveWordReq;
import com.calnorel.wup.nimobase.RemoveSensitiveWordRsp;
import com.calnorel.wup.nimobase.UserId;

import huya.com.network.manager.RetrofitManager;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class SensitiveWordModel implements ISensitiveWordModel {

    /**
     * Looked up through RetrofitManager on every call instead of being cached in a field, so each
     * request uses whatever instance RetrofitManager returns at that moment.
     */
    private SensitiveWordService getSensitiveWordService() {
        return RetrofitManager.get(SensitiveWordService.class);
    }

    /**
     * The counterpart used when enableNS is true, obtained from NS.get the same way on every call.
     */
    private SensitiveWordServiceNs getSensitiveWordServiceNs() {
        return NS.get(SensitiveWordServiceNs.class);
    }

    @Override
    public Observable<GetSensitiveWordListRsp> getSensitiveWordList(long uid, long anchorUid, String token, String udbVer, boolean enableNS) {
        // The same three credential fields are copied into a new UserId in every method. Nothing
        // checks token or udbVer for null or empty before sending.
        UserId userId = new UserId();
        userId.setLUid(uid);
        userId.setSToken(token);
        userId.setSUDBVer(udbVer);
        GetSensitiveWordListReq getSensitiveWordListReq = new GetSensitiveWordListReq(userId, anchorUid);
        // enableNS only chooses which service sends the request; the request object and the
        // scheduler chain are identical on both branches.
        if (enableNS) {
            // subscribeOn(Schedulers.io()) moves the subscription, and so the request, off the
            // calling thread. observeOn(AndroidSchedulers.mainThread()) delivers the response and
            // any error on the main thread, so subscribers may update views directly.
            return getSensitiveWordServiceNs().getRoomSensitiveWordList(getSensitiveWordListReq)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread());
        } else {
            return getSensitiveWordService().getRoomSensitiveWordList(getSensitiveWordListReq)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread());
        }
    }

    @Override
    public Observable<AddSensitiveWordRsp> addSensitiveWord(long uid, long anchorUid, String word, String token, String udbVer, boolean enableNS) {
        UserId userId = new UserId();
        userId.setLUid(uid);
        userId.setSToken(token);
        userId.setSUDBVer(udbVer);
        // Same shape as the list request with the word added. The word passes through unchanged,
        // so any trimming or empty check must happen before this call.
        AddSensitiveWordReq addSensitiveWordReq = new AddSensitiveWordReq(userId, anchorUid, word);
        if (enableNS) {
            return getSensitiveWordServiceNs().addRoomSensitiveWord(addSensitiveWordReq)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread());
        } else {
            return getSensitiveWordService().addRoomSensitiveWord(addSensitiveWordReq)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread());
        }
    }

    @Override
    public Observable<RemoveSensitiveWordRsp> removeSensitiveWord(long uid, long anchorUid, String word, String token, String udbVer, boolean enableNS) {
        UserId userId = new UserId();
        userId.setLUid(uid);
        userId.setSToken(token);
        userId.setSUDBVer(udbVer);
        // Mirrors addSensitiveWord and differs only in the request type and in calling the remove
        // endpoint on each service.
        RemoveSensitiveWordReq removeSensitiveWordReq = new RemoveSensitiveWordReq(userId, anchorUid, word);
        if (enableNS) {
            return getSensitiveWordServiceNs().removeRoomSensitiveWord(removeSensitiveWordReq)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread());
        } else {
            return getSensitiveWordService().removeRoomSensitiveWord(removeSensitiveWordReq)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread());
        }
    }
}
