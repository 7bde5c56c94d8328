/*
 * Fetches the battle panel switch through an HTTP proxy call. The arguments fill a
 * BattleSwitchReq, with the ids turned into strings. That request's toString becomes the proxy
 * content under the proxy name rank_revenue_panelswitch. The SRsp string of the proxy reply is
 * then parsed by TafProxyConverGson.parseResponse into a BattleSwitchRsp. Work runs on the io
 * scheduler and results arrive on the Android main thread.
 */
package com.dallevex.nimo.repository.living_room.model.impl;

import com.dallevex.mtp.hyns.NS;
import com.dallevex.nimo.repository.living_room.api.BattleRevenueServiceNs;
import com.dallevex.nimo.repository.living_room.bean.BattleSwitchRsp;
import com.dallevex.nimo.repository.living_room.model.IBattleModel;
import com.dallevex.nimo.repository.living_room.request.BattleSwitchReq;
import com.calnorel.wup.nimobase.HttpProxyReq;
import com.calnorel.wup.nimobase.HttpProxyRsp;

import huya.com.network.converter.TafProxyConverGson;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

public class BattleModelImpl implements IBattleModel {

    /**
     * 面板开关 Http Proxy
     *
     * @param anchorId            主播id
     * @param roomId              房间号
     * @param gameId              游戏id
     * @param anchorIdCountryCode 主播所属地区
     * @param roomSort            房间类型
     * @param businessType        业务类型
     */
    @Override
    public Observable<BattleSwitchRsp> switchBattle(long anchorId, long roomId, long gameId, String anchorIdCountryCode, int roomSort, int businessType) {
        BattleSwitchReq battleSwitchReq = new BattleSwitchReq();

        // Ids go out as decimal strings; for example, anchor 1234 becomes "1234".
        battleSwitchReq.setAnchorId(String.valueOf(anchorId));
        battleSwitchReq.setGameId(String.valueOf(gameId));
        battleSwitchReq.setRoomId(String.valueOf(roomId));
        battleSwitchReq.setAnchorIdCountryCode(anchorIdCountryCode);
        battleSwitchReq.setRoomSort(roomSort);
        battleSwitchReq.setBusinessType(businessType);
        // The proxy content is the request's toString, so the format the server receives depends
        // on how BattleSwitchReq renders itself.
        HttpProxyReq httpProxyReq = new HttpProxyReq("rank_revenue_panelswitch", battleSwitchReq.toString());
        httpProxyReq.setSProxyName("rank_revenue_panelswitch");
        httpProxyReq.setSContent(battleSwitchReq.toString());
        // A raw Function is used, so each item is cast to HttpProxyRsp. A cast failure or a parse
        // exception thrown in apply reaches subscribers as onError.
        return NS.get(BattleRevenueServiceNs.class).getPanelswitch(httpProxyReq).map(new Function() {
            @Override
            public Object apply(Object o) throws Exception {
                return toBattleSwitchRsp((HttpProxyRsp) o);
            }

            public BattleSwitchRsp toBattleSwitchRsp(HttpProxyRsp aHttpProxyRsp)
                    throws Exception
            {
                return TafProxyConverGson.parseResponse(aHttpProxyRsp.getSRsp(), BattleSwitchRsp.class);
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
