/*
 * Keeps two process-wide flags, a public whitelist flag and a gaming-section flag, filled from a
 * lottery whitelist request made through GamingSwitchImpl. requestWhiteList skips the request only
 * when a Gaming switch config exists and is off. The response sets each flag from its map key, and
 * the gaming flag is also broadcast on the event bus with event code 6003. Errors and reset()
 * clear both flags. The getters return the last stored values, which are false before any response
 * arrives.
 */
package com.dallevex.nimo.common.SwitchConfig.business;

import com.dallevex.nimo.EventBusManager;
import com.dallevex.nimo.common.SwitchConfig.SwitchManager;
import com.dallevex.nimo.common.SwitchConfig.bean.Gaming;
import com.dallevex.nimo.common.config.model.impl.GamingSwitchImpl;
import com.dallevex.nimo.event.EventCenter;
import com.calnorel.wup.nimobase.CheckLotteryWhiteListTypeRsp;

import io.reactivex.functions.Consumer;

import java.util.Map;

//对电玩模块相关配置的管理类 做必要的统一等
public class GamingSwitchManager {
    private GamingSwitchImpl switchImpl ;
    private boolean whiteListEnabled ;//标识公共白名单
    private boolean gamingEnabled ; //标识是否展示电玩模块

    private GamingSwitchManager() {
        switchImpl = new GamingSwitchImpl() ;
    }

    /**
     * Holder idiom: INSTANCE is built on the first call, and class initialization makes that
     * construction happen once even across threads.
     */
    public static GamingSwitchManager getInstance() {
        return SingletonHolder.INSTANCE ;
    }


    public void requestWhiteList() {
        // A missing config does not block the request; only a config whose status is false does.
        Gaming config = SwitchManager.getInstance().getConfig(Gaming.class);
        //如果服务器配置为false 	则不去重新获取白名单配置
        if (config != null && !config.isStatus()) {
            return;
        }

        switchImpl.checkLotteryWhiteList()
                .subscribe(new Consumer<CheckLotteryWhiteListTypeRsp>() {
                    @Override
                    public void accept(CheckLotteryWhiteListTypeRsp checkLotteryWhiteListTypeRsp) throws Exception {
                        onWhiteListResponse(checkLotteryWhiteListTypeRsp);
                    }

                    public void onWhiteListResponse(CheckLotteryWhiteListTypeRsp rsp) throws Exception {
                        // A nonzero iCode or a missing result map leaves both flags unchanged,
                        // keeping the values from any earlier request.
                        if (rsp != null && rsp.iCode == 0 && rsp.mWhiteListResult != null) {
                            // Keys other than 1002 and 3008 are ignored, and the event is posted
                            // only when key 3008 is present in the map.
                            for (Map.Entry<Integer, Boolean> entry: rsp.mWhiteListResult.entrySet()) {
                                if (entry != null) {
                                    //1002 标识公共白名单
                                    if (entry.getKey() == 1002 ) {
                                        // A null value clears the flag instead of keeping its
                                        // previous value.
                                        if (entry.getValue() == null) {
                                            whiteListEnabled = false ;
                                        } else {
                                            whiteListEnabled = entry.getValue().booleanValue() ;
                                        }
                                    } else if (entry.getKey() == 3008) { //3008 标识电玩专项
                                        if (entry.getValue() == null) {
                                            gamingEnabled = false ;
                                        } else {
                                            gamingEnabled = entry.getValue().booleanValue();
                                        }

                                        //在此处通知电玩板块是否可见
                                        EventBusManager.postIfSubscribed(new EventCenter<>(6003, Boolean.valueOf(gamingEnabled))) ;
                                    }
                                }
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        onWhiteListError(throwable);
                    }

                    // Any failure clears both flags. No event is posted here, so subscribers keep
                    // the last visibility they received.
                    public void onWhiteListError(Throwable error) throws Exception {
                        whiteListEnabled = false ;
                        gamingEnabled = false ;
                    }
                });
    }

    /**
     * Clears both flags without posting an event, and a response still in flight can set them
     * again.
     */
    public void reset() {
        whiteListEnabled = false ;
        gamingEnabled = false ;
    }

    public boolean isGamingEnabled() {
        return gamingEnabled ;
    }

    public boolean isWhiteListEnabled() {
        return whiteListEnabled ;
    }

    private static class SingletonHolder {
        private static final GamingSwitchManager INSTANCE = new GamingSwitchManager() ;
    }
}
