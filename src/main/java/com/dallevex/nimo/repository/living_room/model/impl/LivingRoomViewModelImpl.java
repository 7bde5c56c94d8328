/*
 * Builds NS requests for the living room: game and show room recommendations, next-live notices
 * and schedules, vote data, live bookings, dice and finger-guessing games, and offline anchor
 * recommendations. Each method fills a fresh request from its arguments plus values read at call
 * time, such as BaseParam, region, language, user id and Android id. It then sends the request
 * through an NS service proxy and returns the chain without subscribing to it. Some chains pass
 * results through HttpResultFunc and others emit the raw response. getShowRoomRecommend replaces
 * its response with a filtered copy. The class has no fields, so calls share no state.
 */
package com.dallevex.nimo.repository.living_room.model.impl;

import com.dallevex.mtp.hyns.NS;
import com.dallevex.nimo.RegionProvider;
import com.dallevex.nimo.provider.AppProvider;
import com.dallevex.nimo.repository.living_room.api.LivingRoomServiceJavaNs;
import com.dallevex.nimo.repository.living_room.api.LivingVoiceServiceNs;
import com.dallevex.nimo.repository.living_room.api.VoteServiceNs;
import com.dallevex.nimo.repository.living_room.model.ILivingRoomViewModel;
import com.dallevex.nimo.repository.utils.RepositoryUtil;
import com.dallevex.nimo.utils.CommonUtil;
import com.calnorel.wup.nimo_buss.AnchorAssociateRecommendReq;
import com.calnorel.wup.nimo_buss.BaseParam;
import com.calnorel.wup.nimo_buss.BookParam;
import com.calnorel.wup.nimo_buss.BookRsp;
import com.calnorel.wup.nimo_buss.Card;
import com.calnorel.wup.nimo_buss.CardList;
import com.calnorel.wup.nimo_buss.GetGameRoomRecommendReq;
import com.calnorel.wup.nimo_buss.GetGameRoomRecommendRsp;
import com.calnorel.wup.nimo_buss.GetShowRoomRecommendReq;
import com.calnorel.wup.nimo_buss.GetShowRoomRecommendRsp;
import com.calnorel.wup.nimo_buss.LiveNoticeParam;
import com.calnorel.wup.nimo_buss.NextLiveNoticeRsp;
import com.calnorel.wup.nimo_buss.NextScheduleReq;
import com.calnorel.wup.nimo_buss.OfflineAnchorAssociateRecommendWithEventRsp;
import com.calnorel.wup.nimo_buss.ScheduleView;
import com.calnorel.wup.nimobase.GetVoteDataReq;
import com.calnorel.wup.nimobase.GetVoteDataRsp;
import com.calnorel.wup.sundryserverbase.DiceGameReq;
import com.calnorel.wup.sundryserverbase.DiceGameRsp;
import com.calnorel.wup.sundryserverbase.FingerGuessingGameReq;
import com.calnorel.wup.sundryserverbase.FingerGuessingGameRsp;

import com.dallevex.nimo.network.rx.HttpResultFunc;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

/**
 * Living room data calls over NS. Every chain subscribes on Schedulers.io() and observes on the
 * Android main thread.
 */
public class LivingRoomViewModelImpl implements ILivingRoomViewModel {

    /**
     * Builds a game-room recommendation request and emits the GetGameRoomRecommendRsp as NS
     * returns it, without HttpResultFunc.
     */
    @Override
    public Observable<GetGameRoomRecommendRsp> getGameRoomRecommend2(String language, long anchorId, long lcid, int num, String gameId, long roomId) {
        GetGameRoomRecommendReq req = new GetGameRoomRecommendReq();
        BaseParam baseParam = RepositoryUtil.buildBaseParam();
        // reqSerialNum joins the Android id and the current millis as "<androidId>-<millis>", so
        // two calls from one device in the same millisecond get the same value.
        baseParam.reqSerialNum = CommonUtil.getAndroidId() + "-" + System.currentTimeMillis();
        baseParam.requestSource = "Android";
        baseParam.packageName = AppProvider.getPackageName2();
        req.baseParam = baseParam;
        req.anchorId = anchorId;
        req.gameId = gameId;
        req.language = language;
        req.lcid = lcid;
        // udbUserId is read from AppProvider when the request is built, so an account change
        // before subscription is not reflected in this request.
        req.udbUserId = AppProvider.getUserInfo().getUdbUserId();
        req.num = num;
        // traceId is the current millis as a decimal string. It is read separately from the millis
        // in reqSerialNum, so the two values can differ.
        req.traceId = "" + System.currentTimeMillis();
        req.regionCode = RegionProvider.getRegion();
        // This method always sends page 0 with no pageContext and has no parameter for later
        // pages.
        req.pageContext = null;
        req.page = 0;
        req.roomId = roomId;
        Observable<GetGameRoomRecommendRsp> observableRsp = NS.get(LivingRoomServiceJavaNs.class)
                .getGameRoomRecommend(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        return observableRsp;
    }

    /**
     * Looks up the anchor's next live notice with a default BaseParam and emits what
     * HttpResultFunc yields as the NextLiveNoticeRsp.
     */
    @Override
    public Observable<NextLiveNoticeRsp> getNextLiveNotice2(long anchorId) {
        LiveNoticeParam request = new LiveNoticeParam();
        request.anchorId = anchorId;
        request.baseParam = RepositoryUtil.buildBaseParam();
        Observable<NextLiveNoticeRsp> nextLiveNoticeRsp = NS.get(LivingRoomServiceJavaNs.class)
                .getNextLiveNotice(request)
                .map(new HttpResultFunc<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        return nextLiveNoticeRsp;
    }

    /**
     * Requests the schedule for eventId relative to currentRoomId. Here lcid is a String, unlike
     * the long lcid of the recommendation calls.
     */
    @Override
    public Observable<ScheduleView> getScheduleView(long currentRoomId, long eventId, String language, String lcid) {
        NextScheduleReq param = new NextScheduleReq();
        param.baseParam = RepositoryUtil.buildBaseParam();
        param.currentRoomId = currentRoomId;
        param.eventId = eventId;
        param.language = language;
        param.lcid = lcid;
        param.requestSource = "Android";
        Observable<ScheduleView> scheduleViewRsp = NS.get(LivingRoomServiceJavaNs.class)
                .getNextSchedule(param)
                .map(new HttpResultFunc<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        return scheduleViewRsp;
    }

    /**
     * Requests vote data for the room as the current UserId, with fixed source-type and
     * request-type constants, and emits the raw GetVoteDataRsp.
     */
    @Override
    public Observable<GetVoteDataRsp> getVoteData2(long roomId) {
        GetVoteDataReq req = new GetVoteDataReq();
        req.setLRoomId(roomId);
        req.setUserid(RepositoryUtil.buildUserId());
        req.setIReqSourceType(0);
        req.setIReqType(1);
        Observable<GetVoteDataRsp> rsp = NS.get(VoteServiceNs.class)
                .getVoteData(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        return rsp;
    }

    /**
     * bookLive2, unbookLive and queryBookStatus build the same BookParam and differ only in the
     * service method they call. bookLive2 calls bookStatusQuery, unbookLive calls bookLive, and
     * queryBookStatus calls cancelBook. None of them maps the BookRsp.
     */
    @Override
    public Observable<BookRsp> bookLive2(long anchorId, long nextLiveNoticeTimestamp) {
        BookParam param = new BookParam();
        param.baseParam = RepositoryUtil.buildBaseParam();
        param.anchorId = anchorId;
        param.nextLiveNoticeTimestamp = nextLiveNoticeTimestamp;
        Observable<BookRsp> bookRsp = NS.get(LivingRoomServiceJavaNs.class)
                .bookStatusQuery(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        return bookRsp;
    }

    @Override
    public Observable<BookRsp> unbookLive(long anchorId, long nextLiveNoticeTimestamp) {
        BookParam param = new BookParam();
        param.baseParam = RepositoryUtil.buildBaseParam();
        param.anchorId = anchorId;
        param.nextLiveNoticeTimestamp = nextLiveNoticeTimestamp;
        Observable<BookRsp> bookRsp = NS.get(LivingRoomServiceJavaNs.class)
                .bookLive(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        return bookRsp;
    }

    @Override
    public Observable<BookRsp> queryBookStatus(long anchorId, long nextLiveNoticeTimestamp) {
        BookParam param = new BookParam();
        param.baseParam = RepositoryUtil.buildBaseParam();
        param.anchorId = anchorId;
        param.nextLiveNoticeTimestamp = nextLiveNoticeTimestamp;
        Observable<BookRsp> bookRsp = NS.get(LivingRoomServiceJavaNs.class)
                .cancelBook(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        return bookRsp;
    }

    /**
     * Requests a dice game in the room for the current user over LivingVoiceServiceNs and emits
     * what HttpResultFunc yields.
     */
    @Override
    public Observable<DiceGameRsp> getDiceGame(long roomId) {
        DiceGameReq req = new DiceGameReq();
        req.setTUser(RepositoryUtil.buildUserId());
        req.setLRoomID(roomId);
        return NS.get(LivingVoiceServiceNs.class).diceGame(req)
                .map(new HttpResultFunc<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Requests offline recommendations related to the anchor, with locale, language and region
     * read from providers at call time. The response is emitted without HttpResultFunc.
     */
    @Override
    public Observable<OfflineAnchorAssociateRecommendWithEventRsp> getOfflineAnchorAssociateRecommend(long roomId, long anchorId, long roomType) {

        AnchorAssociateRecommendReq req = new AnchorAssociateRecommendReq();
        req.baseParam = RepositoryUtil.buildBaseParam();
        // lcid stays 0 when the locale id cannot be parsed as an int, for example when it is null,
        // non-numeric, or beyond Integer.MAX_VALUE. In that case the stack trace is printed and
        // the request is still sent.
        int lcid = 0;
        try {
            lcid = Integer.parseInt(RegionProvider.getLocaleId());
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        req.lcid = lcid;
        req.anchorId = anchorId;
        req.language = AppProvider.getAppInfo().getLanguage();
        req.roomId = roomId;
        req.roomType = roomType;
        req.region = RegionProvider.getRegion();

        Observable<OfflineAnchorAssociateRecommendWithEventRsp>  offlineAnchorRecommendRsp = NS.get(LivingRoomServiceJavaNs.class)
                .getOfflineAnchorAssociateRecommendWithEvent(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        return offlineAnchorRecommendRsp;
    }

    /**
     * Built the same way as getDiceGame, but the request goes to fingerGuessingGame.
     */
    @Override
    public Observable<FingerGuessingGameRsp> getFingerGuessingGame(long roomId) {
        FingerGuessingGameReq req = new FingerGuessingGameReq();
        req.setTUser(RepositoryUtil.buildUserId());
        req.setLRoomID(roomId);
        return NS.get(LivingVoiceServiceNs.class).fingerGuessingGame(req)
                .map(new HttpResultFunc<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Requests show-room recommendations with page 0, no pageContext, the app language and the
     * region, then emits the copy made by copyFilteredRecommend instead of the raw response.
     */
    @Override
    public Observable<GetShowRoomRecommendRsp> getShowRoomRecommend(long anchorId, long lcid, int num, int enterSource) {

        GetShowRoomRecommendReq req = new GetShowRoomRecommendReq();
        BaseParam baseParam = RepositoryUtil.buildBaseParam();
        // Same serial format as getGameRoomRecommend2: the Android id, a dash, then the current
        // millis.
        baseParam.reqSerialNum = CommonUtil.getAndroidId() + "-" + System.currentTimeMillis();
        baseParam.requestSource = "Android";
        baseParam.packageName = AppProvider.getPackageName2();
        req.baseParam = baseParam;
        req.anchorId = anchorId;
        req.language =  AppProvider.getAppInfo().getLanguage();
        req.lcid = lcid;
        req.num = num;
        req.enterSource = enterSource;
        req.pageContext = null;
        req.page = 0;
        req.region = RegionProvider.getRegion();

        Observable<GetShowRoomRecommendRsp> observableRsp = NS.get(LivingRoomServiceJavaNs.class)
                .getShowRoomRecommendV2(req)
                .map(new Function<GetShowRoomRecommendRsp, GetShowRoomRecommendRsp>() {
                    @Override
                    public GetShowRoomRecommendRsp apply(GetShowRoomRecommendRsp rsp) throws Exception {
                        return copyFilteredRecommend(rsp);
                    }

                    // keeps only the cards of type 1
                    private GetShowRoomRecommendRsp copyFilteredRecommend(GetShowRoomRecommendRsp result) throws Exception {
                        // A new response is filled in rather than editing result. hasMore and
                        // pageContext are copied whether or not any cards remain after filtering.
                        GetShowRoomRecommendRsp response = new GetShowRoomRecommendRsp();
                        response.setHasMore(result.getHasMore());
                        response.setPageContext(result.getPageContext());
                        // If dataList or its card list is null, setDataList is never called, and
                        // the copy keeps whatever dataList its no-arg constructor gave it.
                        if (result.getDataList() != null && result.getDataList().getCardList() != null) {
                            CardList cardList = new CardList(new ArrayList<Card>());
                            for (Card card : result.getDataList().getCardList()) {
                                // Null entries and other card types are dropped, and the order of
                                // the kept cards is preserved. Example: types [1, 3, null, 1]
                                // yield a two-card list, and an input with no type-1 cards yields
                                // an empty but non-null list.
                                if (card != null && card.getCardType() == 1) {
                                    cardList.getCardList().add(card);
                                }
                            }
                            response.setDataList(cardList);
                        }
                        return response;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());

        return observableRsp;
    }

}
