package com.dallevex.nimo.repository.home.api;

import com.dallevex.mtp.hyns.NSApi;
import com.dallevex.mtp.hyns.wup.WupFunc;
import com.dallevex.mtp.hyns.wup.WupProtocol;
import com.dallevex.mtp.hyns.wup.WupServant;
import com.calnorel.wup.nimo_buss.LiveChannelListView;
import com.calnorel.wup.nimo_buss.LiveChannelWithRegionParam;

import io.reactivex.Observable;

@NSApi(protocol = WupProtocol.class)
@WupServant("nimojavaui")
public interface WupRoomListService {
    /**
     * This is the same remote function as LiveChannelService.categoryLiveChannelList, so both
     * return the same LiveChannelListView shape.
     */
    @WupFunc("categoryLiveChannelListWithRegion")
    Observable<LiveChannelListView> loadRoomList(LiveChannelWithRegionParam liveChannelListParam);
}
