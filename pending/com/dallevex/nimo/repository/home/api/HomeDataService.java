package com.dallevex.nimo.repository.home.api;

import com.dallevex.mtp.hyns.NSApi;
import com.dallevex.mtp.hyns.wup.WupFunc;
import com.dallevex.mtp.hyns.wup.WupProtocol;
import com.dallevex.mtp.hyns.wup.WupServant;
import com.calnorel.wup.nimo_buss.AbTestRecommendReq;
import com.calnorel.wup.nimo_buss.AbTestRecommendRsp;
import com.calnorel.wup.nimo_buss.GetFeedHomeListRsp;
import com.calnorel.wup.nimo_buss.GetFeedHomeReq;
import com.calnorel.wup.nimo_buss.HomeActivityReq;
import com.calnorel.wup.nimo_buss.HomeActivityRsp;
import com.calnorel.wup.nimo_buss.HomePageForAppReq;
import com.calnorel.wup.nimo_buss.HomePageForAppView;
import com.calnorel.wup.nimo_buss.LiveChannelListView;
import com.calnorel.wup.nimo_buss.LiveChannelWithRegionParam;

import io.reactivex.Observable;

/**
 * Groups the WUP interfaces for the home page. Each nested type is bound to the servant named on
 * it.
 */
public interface HomeDataService {

    @NSApi(protocol = WupProtocol.class)
    @WupServant("nimojavaui")
    interface WupDataService {
        @WupFunc("appMainWithRegion")
        Observable<HomePageForAppView> loadHomeData(HomePageForAppReq request);

        @WupFunc("homeActivityList")
        Observable<HomeActivityRsp> homeActivityList(HomeActivityReq request);

        /**
         * This uses the same request and response types as loadHomeData. Only the remote function
         * differs.
         */
        @WupFunc("appMainWithRegionForNewUser")
        Observable<HomePageForAppView> appMainWithRegionForNewUser(HomePageForAppReq request);
    }

    /**
     * Unlike its siblings, this interface targets the xyzui servant.
     */
    @NSApi(protocol = WupProtocol.class)
    @WupServant("xyzui")
    interface HomeNewService {
        @WupFunc("getFeedHome")
        Observable<GetFeedHomeListRsp> getFeedHome(GetFeedHomeReq req);
    }

    @NSApi(protocol = WupProtocol.class)
    @WupServant("nimojavaui")
    interface LiveChannelService {
        /**
         * WupRoomListService declares the same remote function. The two stay interchangeable only
         * while their signatures match.
         */
        @WupFunc("categoryLiveChannelListWithRegion")
        Observable<LiveChannelListView> categoryLiveChannelList(LiveChannelWithRegionParam liveChannelListParam);
    }

    @NSApi(protocol = WupProtocol.class)
    @WupServant("nimojavaui")
    interface AbTestRecommend {
        @WupFunc("abTestRecommend")
        Observable<AbTestRecommendRsp> abTestRecommend(AbTestRecommendReq req);
    }

}
