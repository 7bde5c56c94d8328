/*
 * Fetches the gift list for the current room, keeps it in a GiftList and broadcasts results over
 * NiMoMessageBus. requestGiftList checks the room bean, decides from the app language which digest
 * to send, and subscribes to GiftModelImpl. A response for the current room flows into
 * onGiftListLoaded, which rebuilds the pages, posts the panel category and the quick gift, and
 * asks GiftEffectResourceMgr to fetch streamer and animation resources. roomId is the shared key,
 * and lookups for any other room return null. Every subscription goes into one CompositeDisposable
 * that release disposes.
 */
package com.dallevex.nimo.livingroom.manager.gift;

import android.text.TextUtils;

import com.dallevex.nimo.messagebus.NiMoMessageBus;
import com.dallevex.nimo.provider.AppProvider;
import com.dallevex.nimo.repository.home.bean.RoomBean;
import com.dallevex.nimo.repository.living_room.bean.GiftCategory;
import com.dallevex.nimo.repository.living_room.model.impl.GiftModelImpl;
import com.dallevex.nimo.utils.LogUtil;
import com.calnorel.wup.nimobase.BigAnimEffect;
import com.calnorel.wup.nimobase.GetGiftListByRoomRsp;
import com.calnorel.wup.nimobase.GiftEffect;
import com.calnorel.wup.nimobase.GiftItem;
import com.calnorel.wup.nimobase.MainAnimEffect;
import com.calnorel.wup.nimobase.QuickPropItem;
import com.calnorel.wup.nimobase.StreamerEffect;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 获取房间礼物的 Manager
 */
public class GiftDataListManager {
    /**
     * The holder class loads on the first getInstance call, so the manager and its
     * CompositeDisposable are built lazily and only once.
     */
    private static class SingletonHolder {
        private static final GiftDataListManager INSTANCE = new GiftDataListManager();
    }

    /**
     * The room whose gifts are held; it stays 0 until a valid room bean is requested, and it gates
     * every room-keyed lookup and the response filter.
     */
    long roomId;
    /**
     * Digest of the last gift list, sent with each request and cleared whenever the app language
     * changes.
     */
    private String giftListMd5 = "";
    private String lastLanguage = "";
    /**
     * Replaced by iComboCountDown from each handled response; it is 5 until the first one arrives.
     */
    private int comboCountDown = 5;
    private boolean streamerEffectLoaded = false;
    private QuickPropItem quickGiftItem;

    private GiftList giftList = new GiftList();

    private CompositeDisposable disposables;

    public int getComboCountDown() {
        return comboCountDown;
    }

    /**
     * Null for any other room, or before a response has named a quick gift.
     */
    public GiftItem getQuickGiftByRoom(long roomId) {
        if (this.roomId == roomId && quickGiftItem != null) {
            return getGiftItem(quickGiftItem.getIPropId());
        }
        return null;
    }

    public static GiftDataListManager getInstance() {
        return SingletonHolder.INSTANCE;
    }

    private GiftDataListManager() {
        disposables = new CompositeDisposable();
    }

    /**
     * 获取礼物
     */
    public void requestGiftList(RoomBean roomBean) {
        // Replacement gifts are dropped before the checks, so even a rejected room bean leaves
        // only the base list.
        clearTempGifts();

        if (roomBean != null) {
            // Room type 0, or a missing lcid or anchor country code, ends the call with no request
            // and roomId unchanged. A null room bean skips these checks and is sent as is under
            // the previous roomId.
            if (roomBean.getRoomType() == 0L) {
                return;
            }
            if (TextUtils.isEmpty(roomBean.getLcid()) || TextUtils.isEmpty(roomBean.getAnchorCountryCode())) {
                return;
            }
            roomId = roomBean.getId();
        }

        String preLanguage = AppProvider.getAppInfo().getLanguage();
        if (!preLanguage.equals(lastLanguage)) {
            giftListMd5 = "";
            lastLanguage = preLanguage;
        }

        GiftModelImpl giftModel = new GiftModelImpl();
        // After release has disposed the composite, RxJava's CompositeDisposable disposes any
        // newly added subscription at once, so requests made after release are cancelled.
        Disposable disposable = giftModel.getGiftListByRoom2(giftListMd5, roomBean, lastLanguage)
                .subscribe(new Consumer<GetGiftListByRoomRsp>() {
                    @Override
                    public void accept(GetGiftListByRoomRsp wrapper) throws Exception {
                        // roomId can change while a request is in flight, so responses for another
                        // room are dropped here; errors are only logged.
                        if (wrapper != null && roomId == wrapper.getLRoomId()) {
                            onGiftListLoaded(wrapper);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        LogUtil.info("Gift", throwable.getMessage());
                    }
                });
        disposables.add(disposable);
    }

    private void clearTempGifts() {
        giftList.clearReplaceGifts();
    }

    /**
     * 获取礼物列表的回调
     */
    private synchronized void onGiftListLoaded(GetGiftListByRoomRsp rsp) {
        // The digest is kept only from a response whose room id is 0 and that carries a non-empty
        // digest; otherwise the previous one stays. The method is synchronized so two responses
        // cannot interleave their updates to giftList and the cached fields.
        if (!TextUtils.isEmpty(rsp.sGiftItemListMD5) && rsp.getLRoomId() == 0) {
            giftListMd5 = rsp.sGiftItemListMD5;
        }

        // The gift maps are rebuilt before the quick gift is read, so the lookup posted below
        // resolves against the new data.
        notifyGiftPanel(rsp);
        quickGiftItem = rsp.getTQuickGiftItem();

        // Streamer effects are preloaded from the first handled response only, for the life of
        // this singleton.
        if (!streamerEffectLoaded) {
            preloadStreamerEffects(rsp.mStreamerEffect);
            streamerEffectLoaded = true;
        }

        preloadGiftResources();
        comboCountDown = rsp.iComboCountDown;

        {
            // Resolved through getGiftItem, so a replacement gift with the same id wins. A response
            // without a quick gift posts null, so the button shows the default icon.
            NiMoMessageBus.getInstance().with("quickGiftChange", GiftItem.class)
                    .post(quickGiftItem == null ? null : getGiftItem(quickGiftItem.iPropId));
        }
    }

    private void notifyGiftPanel(GetGiftListByRoomRsp rsp) {
        giftList.updateGiftList(rsp);
        // The posted category is the one buildPages has just filled, keyed by the response's room
        // id.
        NiMoMessageBus.getInstance().with("gift_panel_list", GiftCategory.class).post(getGiftCategory(roomId));
    }

    private void preloadStreamerEffects(Map<Integer, ArrayList<StreamerEffect>> mStreamerEffect) {
        if (mStreamerEffect != null && mStreamerEffect.size() > 0) {
            // Only the list under key 1 is fetched, through preloadResource rather than the forced
            // downloadResource used for gift animations.
            if (mStreamerEffect.containsKey(1)) {
                List<StreamerEffect> effectList = mStreamerEffect.get(1);
                if (effectList != null && effectList.size() > 0) {
                    for (StreamerEffect streamerEffect : effectList) {
                        LogUtil.debug("GiftData", "request download streamer effect sUrl: " + streamerEffect.sUrl);
                        GiftEffectResourceMgr.getInstance().preloadResource(streamerEffect.sUrl);
                    }
                }
            }
        }
    }

    /**
     * 预加载房间内礼物动效资源
     */
    private void preloadGiftResources() {
        // With no room set there is no category to walk.
        if (roomId == 0) {
            return;
        }

        GiftCategory giftCategory = getGiftCategory(roomId);
        if (giftCategory == null) {
            return;
        }

        // Walks only the portrait pages; null slots and gifts without a resource or effect are
        // skipped.
        for (List<GiftItem> list : giftCategory.portraitSparseArray) {
            for (GiftItem giftItem : list) {
                if (giftItem == null || giftItem.getTGiftResource() == null) {
                    continue;
                }
                if (giftItem.getTGiftResource().getTGiftEffect() == null) {
                    continue;
                }
                GiftEffect effect = giftItem.getTGiftResource().getTGiftEffect();
                if (effect.getVMainAnimEffect() != null && effect.getVMainAnimEffect().size() > 0) {
                    ArrayList<MainAnimEffect> queue = effect.getVMainAnimEffect();
                    for (int index = 0; index < queue.size(); index++) {
                        MainAnimEffect mainAnimEffet = queue.get(index);
                        if (TextUtils.isEmpty(mainAnimEffet.sResource)) {
                            continue;
                        }
                        LogUtil.debug("GiftData", "request preload room gift resource: " + mainAnimEffet.sResource);
                        GiftEffectResourceMgr.getInstance().downloadResource(mainAnimEffet.sResource);
                    }
                }
                if (effect.getVBigAnimEffect() != null && effect.getVBigAnimEffect().size() > 0) {
                    ArrayList<BigAnimEffect> bigQueue = effect.getVBigAnimEffect();
                    for (int index = 0; index < bigQueue.size(); index++) {
                        BigAnimEffect bigAnimEffet = bigQueue.get(index);
                        // An effect is skipped only when both its resource and MP4 resource are
                        // empty. If just one is set, the empty one is dropped by startDownload's
                        // empty-url check.
                        if (TextUtils.isEmpty(bigAnimEffet.sResource) && TextUtils.isEmpty(bigAnimEffet.sMP4Resource)) {
                            continue;
                        }
                        LogUtil.debugFormatted("GiftData", "request preload room gift resource:%S , mp4 resource:%S", bigAnimEffet.sResource, bigAnimEffet.sMP4Resource);
                        GiftEffectResourceMgr.getInstance().downloadResource(bigAnimEffet.sResource);
                        GiftEffectResourceMgr.getInstance().downloadResource(bigAnimEffet.sMP4Resource);
                    }
                }

            }
        }
    }

    public GiftCategory getGiftCategory(long roomId) {
        if (this.roomId == roomId) {
            return giftList.getGiftCategory(roomId);
        }
        return null;
    }

    public boolean hasGifts() {
        return giftList.hasGifts();
    }

    /**
     * Cancels every pending gift list subscription.
     */
    public void release() {
        if (!disposables.isDisposed()) {
            disposables.dispose();
        }
    }

    public GiftItem getGiftItem(int giftId) {
        return giftList.getGiftItem(giftId);
    }
}
