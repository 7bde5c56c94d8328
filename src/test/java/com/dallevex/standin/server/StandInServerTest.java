package com.dallevex.standin.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Application;

import com.calnorel.wup.nimo_buss.BannerForCategoryParam;
import com.calnorel.wup.nimo_buss.BaseParam;
import com.calnorel.wup.nimo_buss.FollowParam;
import com.calnorel.wup.nimo_buss.GameTabOperationListReq;
import com.calnorel.wup.nimo_buss.GetFeedHomeListRsp;
import com.calnorel.wup.nimo_buss.GetFeedHomeReq;
import com.calnorel.wup.nimo_buss.HomePageForAppReq;
import com.calnorel.wup.nimo_buss.HomePageForAppView;
import com.calnorel.wup.nimo_buss.LiveChannelListView;
import com.calnorel.wup.nimo_buss.LiveChannelWithRegionParam;
import com.calnorel.wup.nimo_buss.LiveRoomView;
import com.calnorel.wup.nimo_buss.RecommendModuleView;
import com.calnorel.wup.nimobase.AnchorInfo;
import com.calnorel.wup.nimobase.GetGiftListByRoomReq;
import com.calnorel.wup.nimobase.GetGiftListByRoomRsp;
import com.calnorel.wup.nimobase.GetUserProfileReq;
import com.calnorel.wup.nimobase.GetUserProfileRsp;
import com.calnorel.wup.nimobase.GiftConsumeReq;
import com.calnorel.wup.nimobase.GiftConsumeRsp;
import com.calnorel.wup.nimobase.MessageNotice;
import com.calnorel.wup.nimobase.SendItemSubBroadcastPacket;
import com.calnorel.wup.nimobase.SendMessageReq;
import com.calnorel.wup.nimobase.SendMessageRsp;
import com.calnorel.wup.nimobase.SetUserProfileReq;
import com.calnorel.wup.nimobase.UserId;
import com.dallevex.hysignal.core.HySignalClient;
import com.dallevex.mtp.hyns.LinkType;
import com.dallevex.mtp.hyns.NS;
import com.dallevex.mtp.hyns.NSException;
import com.dallevex.mtp.hyns.api.NSLongLinkApi;
import com.dallevex.mtp.hyns.api.NSRegisterApi;
import com.dallevex.mtp.hyns.hysignal.HyRegisterImpl;
import com.dallevex.mtp.hyns.wup.WupError;
import com.dallevex.mtp.hyns.wup.WupParser;
import com.dallevex.nimo.StartSteps;
import com.dallevex.nimo.converter.WupBannerDataMapper;
import com.dallevex.nimo.converter.WupGameDataMapper;
import com.dallevex.nimo.converter.WupHomeAdsDataMapper;
import com.dallevex.nimo.converter.WupHomeDataMapper;
import com.dallevex.nimo.converter.WupRecommendDataMapper;
import com.dallevex.nimo.entity.common.BaseBean;
import com.dallevex.nimo.repository.follow.api.FollowServiceNs;
import com.dallevex.nimo.repository.home.api.BannerService;
import com.dallevex.nimo.repository.home.api.HomeDataService;
import com.dallevex.nimo.repository.home.api.HomeTabService;
import com.dallevex.nimo.repository.home.api.SplashService;
import com.dallevex.nimo.repository.home.bean.BannerBean;
import com.dallevex.nimo.repository.home.bean.BaseBannerBean;
import com.dallevex.nimo.repository.home.bean.HomeDataBean;
import com.dallevex.nimo.repository.home.bean.RecommendDataBean;
import com.dallevex.nimo.repository.home.bean.RoomBean;
import com.dallevex.nimo.repository.home.bean.RoomListBean;
import com.dallevex.nimo.repository.home.request.AbTestNewUserReportRequest;
import com.dallevex.nimo.repository.living_room.api.BarrageServiceNs;
import com.dallevex.nimo.repository.living_room.api.GiftServiceNs;
import com.dallevex.nimo.repository.mine.api.MsgCenterServiceNs;
import com.dallevex.nimo.repository.room_list.api.RoomListService;
import com.dallevex.nimo.repository.room_list.request.RoomListDataRequest;
import huya.com.network.api.ErrorCode;
import com.duowan.MidExtAuth.GetJWTReq;
import com.duowan.MidExtAuth.api.MidExtAuthUI;
import com.duowan.taf.jce.JceInputStream;

import huya.com.network.exception.ServerException;
import huya.com.network.manager.RetrofitManager;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The server stand-in answers the app's own calls (the app's API interfaces through NS and the
 * long link client) from the data folder it is started with.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class StandInServerTest {

    private static final File DEFAULT_DATA = new File("stubs/server/data/default");
    private static final File EVENING_DATA = new File("stubs/server/data/evening");

    private StandInServer server;

    @After
    public void tearDown() {
        if (server != null) {
            server.stop();
        }
    }

    private void start(File data) throws Exception {
        server = StandInServer.start(data).pointAppHere();
    }

    private static BaseParam baseParam(long uid) {
        BaseParam baseParam = new BaseParam();
        baseParam.userId = new UserId();
        baseParam.userId.lUid = uid;
        return baseParam;
    }

    private static HomePageForAppView homePage(long uid) {
        HomePageForAppReq req = new HomePageForAppReq();
        req.baseParam = baseParam(uid);
        req.lcid = 1033;
        req.regionCode = "US";
        return NS.get(HomeDataService.WupDataService.class).loadHomeData(req).blockingFirst();
    }

    /** The app's mapper of the home page (HomeDataHelper's). */
    private static WupHomeDataMapper mapper() {
        return new WupHomeDataMapper(new WupBannerDataMapper(), new WupGameDataMapper(),
                new WupRecommendDataMapper(), new WupHomeAdsDataMapper());
    }

    /** The ids of the rooms of each list of the home page as the app's mapper gives them. */
    private static List<List<Long>> homeListRooms(HomePageForAppView view) {
        HomeDataBean bean = mapper().map(view);
        List<List<Long>> lists = new ArrayList<>();
        for (int i = 0; i < bean.getRecommendDataBeans().size(); i++) {
            RecommendDataBean list = bean.getRecommendDataBeans().valueAt(i);
            List<Long> ids = new ArrayList<>();
            for (RoomBean room : list.getLiveRoomList()) {
                ids.add(room.getId());
            }
            lists.add(ids);
        }
        return lists;
    }

    private static LiveRoomView room(HomePageForAppView view, long roomId) {
        for (RecommendModuleView module : view.recommendModuleViewList) {
            for (LiveRoomView room : module.liveRoomViewList) {
                if (room.id == roomId) {
                    return room;
                }
            }
        }
        return null;
    }

    private static int wupCode(RuntimeException e) {
        assertTrue(e.getCause() instanceof NSException);
        int[] code = {0};
        WupParser.parseWupCode((NSException) e.getCause(), parsed -> code[0] = parsed);
        return code[0];
    }

    @Test
    public void homePageListsTheRoomsOfTheDataFolderItRunsWith() throws Exception {
        start(DEFAULT_DATA);
        HomePageForAppView view = homePage(0);
        // lists.json: "Popular now" (every live room, most viewers first), "Mobile Arena"
        // (category 1), "Picked for you" (named rooms), highest sort first.
        assertEquals("[[10001, 10002, 10003, 10004], [10001, 10004], [10003, 10002]]",
                homeListRooms(view).toString());
        assertEquals(3, view.topTabList.size());
        assertEquals("Mobile Arena", view.topTabList.get(0).tabTitle);
        LiveRoomView room = room(view, 10001);
        assertEquals("MapleRush", room.anchorName);
        assertEquals(5321, room.viewerNum);
        assertEquals("Mobile Arena", room.roomTypeName);
        // banners.json: the home page's two slots (category 0), the room banner naming its streamer.
        List<BaseBannerBean> banners = mapper().map(view).getBannerList();
        assertEquals(2, banners.size());
        BannerBean roomBanner = (BannerBean) banners.get(0);
        assertEquals(701, roomBanner.getId());
        assertEquals(10001, roomBanner.getRoomId());
        assertEquals("MapleRush", roomBanner.getAnchorName());
        BannerForCategoryParam bannerParam = new BannerForCategoryParam();
        bannerParam.gameType = 1;
        assertEquals(703, NS.get(BannerService.class).bannerListForCategory(bannerParam).blockingFirst()
                .bannerViewList.get(0).bannerEntityList.get(0).id);
        server.stop();

        start(EVENING_DATA);
        view = homePage(0);
        // A room that is not live is left out.
        assertEquals("[[11001, 11002, 11003], [11001, 11003]]", homeListRooms(view).toString());
        assertEquals("Voice Lounge", view.topTabList.get(0).tabTitle);
    }

    @Test
    public void categoryListAndFeedArePagedFromTheData() throws Exception {
        start(DEFAULT_DATA);
        LiveChannelWithRegionParam param = new LiveChannelWithRegionParam();
        param.baseParam = baseParam(0);
        param.gameType = 1;
        param.regionCode = "US";
        param.size = 1;
        param.pageNum = 2;
        LiveChannelListView list = NS.get(HomeDataService.LiveChannelService.class)
                .categoryLiveChannelList(param).blockingFirst();
        assertEquals(1, list.liveRoomViewList.size());
        assertEquals(10004, list.liveRoomViewList.get(0).id);
        assertEquals(2, list.pageControlView.pageCount);
        assertEquals(2, list.pageControlView.pageIndex);
        assertEquals("Mobile Arena", list.gameName);

        GetFeedHomeReq req = new GetFeedHomeReq();
        req.baseParam = baseParam(0);
        req.gesture = 1;
        req.size = 3;
        GetFeedHomeListRsp first = NS.get(HomeDataService.HomeNewService.class).getFeedHome(req).blockingFirst();
        assertEquals(3, first.dataList.cardList.size());
        assertEquals(10001, first.dataList.cardList.get(0).liveRoomView.get(0).id);
        assertEquals(0, first.end);
        req.gesture = 2;
        req.context = first.context;
        GetFeedHomeListRsp second = NS.get(HomeDataService.HomeNewService.class).getFeedHome(req).blockingFirst();
        assertEquals(1, second.dataList.cardList.size());
        assertEquals(10004, second.dataList.cardList.get(0).liveRoomView.get(0).id);
        assertEquals(1, second.end);
    }

    @Test
    public void followAndProfileEditsChangeTheDataThatLaterAnswersShow() throws Exception {
        start(DEFAULT_DATA);
        assertTrue(room(homePage(30001), 10001).isFollow);
        assertFalse(room(homePage(30001), 10002).isFollow);

        FollowParam param = new FollowParam();
        param.baseParam = baseParam(30001);
        param.anchorId = 20002;
        param.roomId = 10002;
        assertEquals(1, NS.get(FollowServiceNs.class).followAnchorNs(param).blockingFirst().relationship);
        LiveRoomView followed = room(homePage(30001), 10002);
        assertTrue(followed.isFollow);
        assertEquals(8713, followed.fanCount);
        // Another user's view is unchanged.
        assertFalse(room(homePage(0), 10002).isFollow);

        param.baseParam = baseParam(0);
        try {
            NS.get(FollowServiceNs.class).followAnchorNs(param).blockingFirst();
            fail("a guest can't follow");
        } catch (RuntimeException e) {
            assertEquals(Requests.CODE_NO_LOGIN, wupCode(e));
        }
        param.baseParam = baseParam(30001);
        param.anchorId = 99999;
        try {
            NS.get(FollowServiceNs.class).followAnchorNs(param).blockingFirst();
            fail("no such streamer");
        } catch (RuntimeException e) {
            assertEquals(Requests.CODE_ANCHOR_NOT_FOUND, wupCode(e));
        }

        // Profile settings: set one, the next read has it beside the one users.json gave.
        SetUserProfileReq set = new SetUserProfileReq();
        set.tUserId = new UserId();
        set.tUserId.lUid = 30001;
        set.mUserProfile = new HashMap<>();
        set.mUserProfile.put("AcceptStrangerUserLevel", "12");
        NS.get(MsgCenterServiceNs.class).setUserProfile(set).blockingFirst();
        GetUserProfileReq get = new GetUserProfileReq();
        get.tUserId = set.tUserId;
        get.vArgs = new ArrayList<>(Arrays.asList("AcceptStrangersMessages", "AcceptStrangerUserLevel"));
        GetUserProfileRsp profile = NS.get(MsgCenterServiceNs.class).getUserProfile(get).blockingFirst();
        assertEquals("1", profile.mUserProfile.get("AcceptStrangersMessages"));
        assertEquals("12", profile.mUserProfile.get("AcceptStrangerUserLevel"));
    }

    @Test
    public void unknownRequestsGetTheServersErrorThroughTheAppsPath() throws Exception {
        start(DEFAULT_DATA);
        // A function the stand-in's servant does not have.
        try {
            NS.get(HomeTabService.class).gameTabOperationList(new GameTabOperationListReq()).blockingFirst();
            fail("an unknown function must fail");
        } catch (RuntimeException e) {
            assertEquals(WupServants.CODE_NO_FUNCTION, wupCode(e));
            WupError error = (WupError) e.getCause().getCause();
            assertEquals("nimojavaui", error.mServant);
        }
        // A servant it does not have.
        try {
            NS.get(MidExtAuthUI.class).getJWT(new GetJWTReq()).execute();
            fail("an unknown servant must fail");
        } catch (NSException e) {
            int[] code = {0};
            WupParser.parseWupCode(e, parsed -> code[0] = parsed);
            assertEquals(WupServants.CODE_NO_SERVANT, code[0]);
        }
    }

    @Test
    public void httpApisAnswerThroughTheAppsRetrofitPath() throws Exception {
        start(EVENING_DATA);
        BaseBean<RoomListBean> page = RetrofitManager.get(RoomListService.class)
                .loadRoomListRecommend(new RoomListDataRequest(), "1-20--4", "PH", "1033", 0, "PH", 0)
                .blockingFirst();
        assertEquals(200, page.getCode());
        List<Long> ids = new ArrayList<>();
        for (RoomBean room : page.getData().getLiveRoomViewList()) {
            ids.add(room.getId());
        }
        // The live rooms of category 4 (Voice Lounge), most viewers first.
        assertEquals(Arrays.asList(11001L, 11003L), ids);
        assertEquals("NightOwlDJ", page.getData().getLiveRoomViewList().get(0).getAnchorName());
        assertEquals(1, page.getData().getPageControlView().getPageCount());

        AbTestNewUserReportRequest report = new AbTestNewUserReportRequest();
        report.setGroups("home_b");
        try {
            RetrofitManager.get(SplashService.class).reportAbTestNewUser(report).blockingFirst();
            fail("a report without its device is refused");
        } catch (ServerException e) {
            assertEquals(Requests.CODE_BAD_REQUEST, ErrorCode.fromThrowable(e));
        }
        report.setUnLabelId("device-7");
        assertEquals(200, RetrofitManager.get(SplashService.class).reportAbTestNewUser(report).blockingFirst().code);
    }

    @Test
    public void chatAndGiftsSentToARoomComeBackOnItsLongLink() throws Exception {
        start(DEFAULT_DATA);
        BlockingQueue<NSLongLinkApi.HySignalMessage> received = new LinkedBlockingQueue<>();
        NSLongLinkApi.PushDataListener listener = received::add;
        HySignalClient client = HySignalClient.getInstance();
        client.addPushDataListener(LinkType.DEF_PUSH_LONG_LINK, listener);
        try {
            client.connectLongLink(LinkType.DEF_PUSH_LONG_LINK);
            StartSteps.idleUntil(() -> client.isLinkReady(LinkType.DEF_PUSH_LONG_LINK), Duration.ZERO);
            // The app in room 10001 registers the room's group.
            BlockingQueue<String> registered = new LinkedBlockingQueue<>();
            new HyRegisterImpl().registerPushMsg(new ArrayList<>(Arrays.asList("nimo:1_10001")),
                    new NSRegisterApi.RegisterPushMsgListener() {
                        @Override
                        public void onRegisterSucceed(NSRegisterApi.RegistResultInfo info) {
                            registered.add("ok " + info.getCode());
                        }

                        @Override
                        public void onRegisterFailed(NSRegisterApi.RegistResultInfo info) {
                            registered.add("failed " + info.getCode());
                        }
                    });
            assertEquals("ok 0", registered.poll(10, TimeUnit.SECONDS));

            SendMessageReq req = new SendMessageReq();
            req.user = new UserId();
            req.user.lUid = 30001;
            req.lRoomId = 10001;
            req.sContent = "gg";
            SendMessageRsp rsp = NS.get(BarrageServiceNs.class).sendMessage(req).blockingFirst();
            assertEquals("Viewer One", rsp.tNotice.tUserInfo.sNickName);

            NSLongLinkApi.HySignalMessage message = received.poll(10, TimeUnit.SECONDS);
            assertNotNull(message);
            assertEquals(Requests.URI_MESSAGE_NOTICE, message.uri);
            assertEquals("nimo:1_10001", message.groupId);
            MessageNotice notice = new MessageNotice();
            notice.readFrom(new JceInputStream(message.data));
            assertEquals("gg", notice.sContent);
            assertEquals(30001, notice.tUserInfo.lUid);
            assertEquals("Viewer One", notice.tUserInfo.sNickName);
            assertEquals(1, notice.tUserInfo.iIsFollower);

            // Another room's message does not reach this app.
            req.lRoomId = 10002;
            NS.get(BarrageServiceNs.class).sendMessage(req).blockingFirst();
            assertNull(received.poll(300, TimeUnit.MILLISECONDS));

            req.lRoomId = 424242;
            try {
                NS.get(BarrageServiceNs.class).sendMessage(req).blockingFirst();
                fail("no such room");
            } catch (RuntimeException e) {
                assertEquals(Requests.CODE_ROOM_NOT_EXIST, wupCode(e));
            }

            // Gifts: the list of gifts.json; two rockets (50 diamonds each) of the user's 120.
            GetGiftListByRoomReq listReq = new GetGiftListByRoomReq();
            listReq.tAnchorInfo = new AnchorInfo();
            listReq.tAnchorInfo.lRoomId = 10001;
            GetGiftListByRoomRsp gifts = NS.get(GiftServiceNs.class).getGiftListByRoom(listReq).blockingFirst();
            assertEquals(2, gifts.vGiftItem.size());
            assertEquals("Rocket", gifts.vGiftItem.get(1).sGiftName);
            assertEquals(50, gifts.vGiftItem.get(1).iCostDiamond);

            GiftConsumeReq gift = new GiftConsumeReq();
            gift.user = req.user;
            gift.lRoomId = 10001;
            gift.lPresenterUid = 20001;
            gift.iItemType = 1002;
            gift.iItemCount = 2;
            assertEquals(Requests.PAY_OK, NS.get(GiftServiceNs.class).giftConsume(gift).blockingFirst().iPayRespCode);
            message = received.poll(10, TimeUnit.SECONDS);
            assertNotNull(message);
            assertEquals(Requests.URI_GIFT_BROADCAST, message.uri);
            SendItemSubBroadcastPacket sent = new SendItemSubBroadcastPacket();
            sent.readFrom(new JceInputStream(message.data));
            assertEquals(1002, sent.iItemType);
            assertEquals(2, sent.iItemCount);
            assertEquals("Viewer One", sent.sSenderNick);
            assertEquals("MapleRush", sent.sRecipientNick);
            // The Rocket has a chat line (gifteffects.json): its chat message follows.
            message = received.poll(10, TimeUnit.SECONDS);
            assertNotNull(message);
            assertEquals(RoomGiftRequests.URI_GIFT_CHAT, message.uri);
            // 20 diamonds are left: one more rocket is refused, and nothing is pushed.
            gift.iItemCount = 1;
            assertEquals(Requests.PAY_NOT_ENOUGH_MONEY,
                    NS.get(GiftServiceNs.class).giftConsume(gift).blockingFirst().iPayRespCode);
            gift.iItemCount = 11;
            GiftConsumeRsp overLimit = NS.get(GiftServiceNs.class).giftConsume(gift).blockingFirst();
            assertEquals(Requests.PAY_OVER_LIMIT, overLimit.iPayRespCode);
            assertEquals(10, overLimit.iMaxNum);
            gift.iItemCount = 1;
            gift.user = new UserId();
            assertEquals(Requests.PAY_ANONYMOUS_USER,
                    NS.get(GiftServiceNs.class).giftConsume(gift).blockingFirst().iPayRespCode);
            assertNull(received.poll(300, TimeUnit.MILLISECONDS));
        } finally {
            client.removePushDataListener(LinkType.DEF_PUSH_LONG_LINK, listener);
            client.disconnectLongLink(LinkType.DEF_PUSH_LONG_LINK);
        }
    }
}
