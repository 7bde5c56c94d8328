/*
 * Builds, once at class load, the table that tells SwitchManager which server config keys to parse
 * and into which bean class. SwitchManager walks this table to pick entries out of the server's
 * key-to-JSON map. Its getConfig consults the table to decide whether an unseen class may be
 * default-constructed or must be rejected. Each of the 42 keys is bound to a different class,
 * which matters because SwitchManager caches parsed results by class, not by key.
 */
package com.dallevex.nimo.common.SwitchConfig;

import com.dallevex.nimo.common.SwitchConfig.bean.ABTestBean;
import com.dallevex.nimo.common.SwitchConfig.bean.AirwallexEntrySwitchBean;
import com.dallevex.nimo.common.SwitchConfig.bean.Coinbox;
import com.dallevex.nimo.common.SwitchConfig.bean.CommissionSwitchBean;
import com.dallevex.nimo.common.SwitchConfig.bean.CouponsActivityConfig;
import com.dallevex.nimo.common.SwitchConfig.bean.CustomerServiceAddressConfig;
import com.dallevex.nimo.common.SwitchConfig.bean.CustomerServiceFeedBackAddressConfig;
import com.dallevex.nimo.common.SwitchConfig.bean.DiamondRechargeUrl;
import com.dallevex.nimo.common.SwitchConfig.bean.ExchangeDiamondSwitchBean;
import com.dallevex.nimo.common.SwitchConfig.bean.FFAssistConfig;
import com.dallevex.nimo.common.SwitchConfig.bean.FanGroupLevelUpNoticeSwitchBean;
import com.dallevex.nimo.common.SwitchConfig.bean.FansGiftSwitchBean;
import com.dallevex.nimo.common.SwitchConfig.bean.FragmentTask;
import com.dallevex.nimo.common.SwitchConfig.bean.GameClipTips;
import com.dallevex.nimo.common.SwitchConfig.bean.Gaming;
import com.dallevex.nimo.common.SwitchConfig.bean.GeneralBean;
import com.dallevex.nimo.common.SwitchConfig.bean.HmsPushCountrySwitch;
import com.dallevex.nimo.common.SwitchConfig.bean.HomeFloorSwitch;
import com.dallevex.nimo.common.SwitchConfig.bean.HomeInvite;
import com.dallevex.nimo.common.SwitchConfig.bean.HomeMatchBarSwitch;
import com.dallevex.nimo.common.SwitchConfig.bean.LuckGiftFloatSwitchBean;
import com.dallevex.nimo.common.SwitchConfig.bean.NewUserDayConfig;
import com.dallevex.nimo.common.SwitchConfig.bean.NightShiftSwitch;
import com.dallevex.nimo.common.SwitchConfig.bean.OneDiamondEntranceSwitch;
import com.dallevex.nimo.common.SwitchConfig.bean.PaymentWhiteListBean;
import com.dallevex.nimo.common.SwitchConfig.bean.PostVideoConfig;
import com.dallevex.nimo.common.SwitchConfig.bean.PubgAssistConfig;
import com.dallevex.nimo.common.SwitchConfig.bean.PullDelayTime;
import com.dallevex.nimo.common.SwitchConfig.bean.PushSwitchBean;
import com.dallevex.nimo.common.SwitchConfig.bean.RDiamondSwitchBean;
import com.dallevex.nimo.common.SwitchConfig.bean.RoomEnterMsgConfig;
import com.dallevex.nimo.common.SwitchConfig.bean.RoomFollowMsgConfig;
import com.dallevex.nimo.common.SwitchConfig.bean.RoomLikeMsgConfig;
import com.dallevex.nimo.common.SwitchConfig.bean.ShareGuideTimeConfig;
import com.dallevex.nimo.common.SwitchConfig.bean.ShareOrderConfig;
import com.dallevex.nimo.common.SwitchConfig.bean.StreamerInvite;
import com.dallevex.nimo.common.SwitchConfig.bean.TalkFlowSwitch;
import com.dallevex.nimo.common.SwitchConfig.bean.ToggleLiveRoomPayChatBean;
import com.dallevex.nimo.common.SwitchConfig.bean.UnionIntroduceConfig;
import com.dallevex.nimo.common.SwitchConfig.bean.UnionRecruitmentConfig;
import com.dallevex.nimo.common.SwitchConfig.bean.VolunteerSwitchBean;
import com.dallevex.nimo.common.SwitchConfig.bean.YearDoorConfig;

import java.util.HashMap;

/**
 * The registry is filled by the static initializer the first time the class is touched, which is
 * why SwitchManager's constructor calls init() before any lookup.
 */
public class ConfigRegister {
    /**
     * Maps each config key to its bean class. As a plain HashMap, its iteration order, which is
     * the order SwitchManager parses entries in, is unspecified. If two keys ever shared one
     * class, whichever came later in that order would overwrite the other's parsed object in
     * SwitchManager's class-keyed cache.
     */
    public static HashMap<String, Class> REGISTRY = new HashMap<>();

    static {
        // Runs once, when the class is first initialized. Each bean class needs a no-argument
        // constructor, because SwitchManager.getConfig falls back to newInstance() when the server
        // has not supplied that key. Without one, getConfig logs the failure and returns null.
        register(ConfigConstant.GENERAL, GeneralBean.class);
        register(ConfigConstant.TALKFLOW_SWITCH, TalkFlowSwitch.class);
        register(ConfigConstant.HOME_MATCHBAR_SWITCH, HomeMatchBarSwitch.class);
        register(ConfigConstant.HOME_FLOOR_SWITCH,HomeFloorSwitch.class);
        register(ConfigConstant.HOME_INVITE,HomeInvite.class);
        register(ConfigConstant.STREAMER_INVITE,StreamerInvite.class);
        // The diamond box switch is parsed into the Gaming bean, so callers ask for Gaming.class
        // to read it.
        register(ConfigConstant.DIAMONDBOX_SWITCH,Gaming.class);
        register(ConfigConstant.NIGHT_SHIFT_SWITCH, NightShiftSwitch.class);
        register(ConfigConstant.PUBG_TOOL, PubgAssistConfig.class);
        register(ConfigConstant.AUDIENCE_TEST, ABTestBean.class);
        register(ConfigConstant.FF_TOOL, FFAssistConfig.class);
        register(ConfigConstant.PUSH_UPWAY_TEST, PushSwitchBean.class);
        register(ConfigConstant.VOLUNTEER_SWITCHS, VolunteerSwitchBean.class);
        register(ConfigConstant.BR_YEAR, YearDoorConfig.class);
        register(ConfigConstant.PAYMENT_WHITELIST, PaymentWhiteListBean.class);
        register(ConfigConstant.COINBOX_SWITCH, Coinbox.class);
        register(ConfigConstant.ONLINE_SERVICE_URL, CustomerServiceAddressConfig.class);
        register(ConfigConstant.ONLINE_SERVICE_FEEDBACK_URL, CustomerServiceFeedBackAddressConfig.class);
        register(ConfigConstant.UNION_RECRUITMENT, UnionRecruitmentConfig.class);
        register(ConfigConstant.HUAWEI_PUSH, HmsPushCountrySwitch.class);
        register(ConfigConstant.PULL_QUICK_DELAY_TIME, PullDelayTime.class);
        register(ConfigConstant.SHARE_REMIND_TIME, ShareGuideTimeConfig.class);
        register(ConfigConstant.AIRWALLEX_WITHDRAW_SWITCH, AirwallexEntrySwitchBean.class);
        register(ConfigConstant.UNION_INTRODUCE_SWITCH, UnionIntroduceConfig.class);
        register(ConfigConstant.FRAGMENT_TASK, FragmentTask.class);
        register(ConfigConstant.ROOM_FOLLOW_MESSAGE, RoomFollowMsgConfig.class);
        register(ConfigConstant.ROOM_ENTER_MESSAGE, RoomEnterMsgConfig.class);
        register(ConfigConstant.ROOM_LIKE_MESSAGE, RoomLikeMsgConfig.class);
        register(ConfigConstant.LUCK_GIFT_FLOAT_SWITCH, LuckGiftFloatSwitchBean.class);
        register(ConfigConstant.FANS_GET_GIFT_COUNT_PER_DAY, FansGiftSwitchBean.class);
        register(ConfigConstant.WITHDRAW_WAY_SWITCH, CommissionSwitchBean.class);
        register(ConfigConstant.ROOM_PAY_CHAT, ToggleLiveRoomPayChatBean.class);
        register(ConfigConstant.ONE_DIAMOND_RECHARGE_SHOW, OneDiamondEntranceSwitch.class);
        register(ConfigConstant.DIAMOND_RECHARGE_CLOSE, RDiamondSwitchBean.class);
        register(ConfigConstant.UPLOAD_VIDEO_POST_SETTING, PostVideoConfig.class);
        register(ConfigConstant.SHARE_ITEM_ORDER, ShareOrderConfig.class);
        register(ConfigConstant.DIAMOND_RECHARGE_URL, DiamondRechargeUrl.class);
        register(ConfigConstant.COUPONS_ACTIVITY, CouponsActivityConfig.class);
        register(ConfigConstant.GAME_CLIP_TIPS, GameClipTips.class);
        register(ConfigConstant.EXCHANGE_DIAMOND_SWITCH, ExchangeDiamondSwitchBean.class);
        register(ConfigConstant.FANS_GROUP_LEVELUP_NOTICE, FanGroupLevelUpNoticeSwitchBean.class);
        // Adding a switch means adding a key in ConfigConstant plus a line here. A class left out
        // makes SwitchManager.getConfig throw a RuntimeException.
        register(ConfigConstant.NEW_USER_N_DAY, NewUserDayConfig.class);
    }

    /**
     * Keeps the first class registered for a key: registering key k with A and then with B leaves
     * k mapped to A, and the second call is silently ignored. It does not check whether the class
     * is already bound to another key.
     */
    private static void register(String configName, Class configcls) {
        if (!REGISTRY.containsKey(configName)) {
            REGISTRY.put(configName, configcls);
        }
    }

    /**
     * Searches the map's values, so the cost grows with the number of registrations (42 here)
     * instead of being one hash lookup. SwitchManager.getConfig calls it only on a cache miss, to
     * choose between default-constructing the class and throwing.
     */
    public static boolean isRegistered(Class configCls) {
        return REGISTRY.containsValue(configCls);
    }

    // Registration is done in the static block; calling this only forces the class to load.
    public static void init() {
    }
}
