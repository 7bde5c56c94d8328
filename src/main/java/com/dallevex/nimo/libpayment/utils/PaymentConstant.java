/*
 * Constants shared by the payment module: activity request codes, service base addresses, the name
 * of the preferences file, account-type and business-id strings, balance change types, and
 * tracking event ids. The class has no methods. Every field is public static final, but only the
 * Google Pay key is computed when the class loads; the others are literals.
 */
package com.dallevex.nimo.libpayment.utils;

import com.dallevex.nimo.flavorapi.api.IFlavorApi;
import com.dallevex.nimo.flavorapi.manager.FlavorManager;

public class PaymentConstant {


    /**
     * Request codes must differ from each other and from any other request code the same activity
     * uses, or its result handling cannot tell a login return from a purchase return.
     */
    public static final int REQ_CODE_LOGIN = 2001;
    /**
     * Purchase request code; see the rule on the login code above.
     */
    public static final int REQ_CODE_BUY = 4002;

    /**
     * Base address for payment service calls; changing it redirects every request built from it.
     */
    public static final String PAYMENT_URL = "https://pay.example";
    /**
     * Base address for the recommendation service.
     */
    public static final String RECOMMEND_URL = "https://sail-recommend.example";
    /**
     * Base address for the commission service, used together with the app id below.
     */
    public static final String COMMISSION_URL = "https://api-commission.example";
    /**
     * Identifier string that goes with the commission service address.
     */
    public static final String COMMISSION_APP_ID = "YOUR_COMMISSION_APP_ID";

    /**
     * Read from the flavor configuration's channel value when the class loads, so it is not a
     * compile-time constant. The flavor feature must be available before the first access to any
     * field that is not a literal.
     */
    public static final String GOOGLE_PAY_PUBLIC_KEY =
            FlavorManager.getFeature(IFlavorApi.class).getFlavorConfig().getChannel();

    /**
     * Preferences file used by GoogleAppCampaign and PaymentUtils for ad_click_time, unique_id and
     * temporary payloads keyed by SKU. Renaming it loses all of that stored state.
     */
    public static final String PAYMENT_PREF = "payment_pref";

    /* 账户类型 */
    /**
     * 钻石(充值鸟币获取)
     */
    public static final String ACCOUNT_TYPE_DIAMOND = "jb";
    /**
     * 余额(充值蛋蛋币获取)
     */
    public static final String ACCOUNT_TYPE_R_DIAMOND = "rdiamond";
    /**
     * 宝石(收礼获得可以兑现), 就是巧克力
     */
    public static final String ACCOUNT_TYPE_GEMS = "jyb";
    /**
     * 巧克力 (赠送)
     */
    public static final String ACCOUNT_TYPE_COIN = "yb";
    /**
     * 奖励(邀请兑换、成长等奖励)
     */
    public static final String ACCOUNT_TYPE_BONUS = "bonus";

    /**
     * The value PaymentUtils.getProductTypeFromDeveloperPayload returns when a payload is not JSON
     * or lacks productType, and also the type written into new payloads as a plain int.
     */
    public static final int PRODUCT_TYPE_CONSUMABLE = 0;
    /**
     * Number of entries per page for list requests.
     */
    public static final int PAGE_SIZE = 20;

    // 确认支付界面的来源
    public static final int PAY_CONFIRM_FROM_PKG_CLICK = 1;
    /**
     * Source codes 1 and 2 tell the confirm-payment screen whether it was opened from a package
     * click or from the coupon list. A new source needs a value not already used.
     */
    public static final int PAY_CONFIRM_FROM_MY_COUPON = 2;

    /**
     * Numeric currency types 1 to 4. They are separate from the ACCOUNT_TYPE strings above, so
     * code that converts between the two must map them explicitly.
     */
    public static final int TYPE_DIAMOND = 1;   // 钻石
    /**
     * Numeric type 2; see the numbering note on the diamond type.
     */
    public static final int TYPE_COIN = 2;      // 巧克力（金币）
    /**
     * Numeric type 3.
     */
    public static final int TYPE_R_DIAMOND = 3; // 禮券
    /**
     * Numeric type 4, the highest value currently defined.
     */
    public static final int TYPE_CHIPS = 4;     // 游戏币

    /**
     * 业务类型
     */
    //余额
    public static final String BUSINESS_ID_R_DIAMOND = "900";
    // 维修金
    public static final String BUSINESS_ID_COMMISSION = "1000";
    // 钻石
    public static final String BUSINESS_ID_DIAMOND = "1002";
    // 巧克力
    public static final String BUSINESS_ID_COIN = "1003";
    // 宝石（可兑换的那种）
    public static final String BUSINESS_ID_GEMSTORE = "1004";
    //宝石流水
    public static final String BUSINESS_ID_GEMSTORE_SUB_FLOW = "1";
    //宝石冻结
    public static final String BUSINESS_ID_GEMSTORE_SUB_FREEZE = "2";
    //礼金
    public static final String BUSINESS_ID_BONUS = "1041";
    //礼金流水
    public static final String BUSINESS_ID_BONUS_SUB_FLOW = "1";
    //礼金订阅
    public static final String BUSINESS_ID_BONUS_SUB_SUB_SUBSCRIPTION = "2";
    //礼金分成
    public static final String BUSINESS_ID_BONUS_SUB_SUB_DIVIDE = "3";
    //游戏币
    public static final String BUSINESS_ID_CHIPS = "3008";

    /**
     * A string flag, not a boolean, so callers compare it with equals against "1" or "0".
     */
    public final static String GEM_CONFIG = "1";//1-关闭(本地默认), 0-不关闭
    /**
     * A string flag read the same way as the gem config value.
     */
    public final static String GEM_WIHITE = "1";//1-不在白名单(本地默认) 0-在白名单

    /**
     * Business id for subscriptions. It must not repeat any other BUSINESS_ID value (900, 1000,
     * 1002, 1003, 1004, 1041, 3008). The sub ids "1" to "3" are only unique within their parent
     * id.
     */
    public static final String BUSINESS_ID_SUBS = "1047";

    /**
     * 变化类型
     */
    // 充值
    public static final String CHANGE_TYPE_CHARGE = "charge";
    // 消费
    public static final String CHANGE_TYPE_CONSUME = "consume";
    // 转换
    public static final String CHANGE_TYPE_TRANSFER = "transfer";
    // 冻结
    public static final String CHANGE_TYPE_FROZEN = "frozen";
    // 解冻
    public static final String CHANGE_TYPE_UNFROZEN = "unfrozen";

    /**
     * 上报事件ID
     */
    // 充值弹窗数据上报
    public static final String EVENT_ID_CHARGE_SHOWN = "charge_shown";
    // 充值中弹窗数据上报
    public static final String EVENT_ID_CHARGING_SHOWN = "charge_charging_shown";
    // 充值成功弹窗数据上报
    public static final String EVENT_ID_CHARGE_SUCCESS_SHOWN = "charge_success_shown";
    // 充值失败弹窗数据上报
    public static final String EVENT_ID_CHARGE_FAILED_SHOWN = "charge_fail_shown";
    // 充值按钮点击上报
    public static final String EVENT_ID_CHARGE_BTN_CLICK = "charge_chargebtn_click";
    //用户个人账户页面鸟币充值跳转上报
    public static final String EVENT_ID_USER_ACCOUNT_CHARGE_CLICK = "useraccount_charge_click";
    //用户个人账户页面砖石明细跳转上报
    public static final String EVENT_ID_USER_ACCOUNT_DIAMOND_DETAILS_CLICK = "useraccount_diamonddetail_click";
    //用户个人账户页面帮助按钮上报
    public static final String EVENT_ID_USER_ACCOUNT_HELP_CLICK = "useraccount_help_click";


    //主播个人账户页面鸟币充值跳转上报
    public static final String EVENT_ID_ANCHOR_ACCOUNT_CHARGE_CLICK = "anchoraccount_charge_click";

    // 活动入口
    public static final String EVENT_ID_USER_CARD_CLICK_WALLET_ENTRY = "user/card/click/wallet/entry";

    // 充值埋点上报
    public static final String EVENT_ID_COIN_CHARGE_CLICK = "usr/click/coinrecharge";

    //换电币弹窗上报
    public static final String EVENT_ID_COIN_CHARGE_SHOWN = "sys/shown/coinrecharge";
    //鸟币充值界面去充值按钮点击
    public static final String EVENT_ID_COIN_CHARGE_BTN_CLICK = "usr/click/coin_recharge/recharge";
    //鸟币充值界面充值金额点击
    public static final String EVENT_ID_COIN_CHARGE_PACKAGE = "usr/click/coin_recharge/package";
    //鸟币充值界面
    public static final String EVENT_ID_COIN_CHARGE_PAGE_SHOWN   = "sys/shown/coin_recharge";
    //鸟币充值界面充值中弹窗
    public static final String EVENT_ID_COIN_CHARGING_DIALOG   = "sys/shown/coin_recharge/charging";
    //鸟币充值界面充值失败弹窗
    public static final String EVENT_ID_COIN_CHARGE_FAILED   = "sys/shown/fail/coin_recharge/fail";
    //鸟币充值界面充值成功弹窗
    public static final String EVENT_ID_COIN_CHARGE_SUCCESS   = "sys/shown/coin_recharge/success";


    //换电币弹窗确认支付界面换价格上报
    public static final String EVENT_ID_COUPON_CONFIRM_PRICE= "usr/click/wallet/popups/couponprice";
    //换电币弹窗确认支付界面点击上报
    public static final String EVENT_ID_COUPON_CONFIRM_SHOW= "usr/click/wallet/popups";
    //换电币弹窗确认支付界面换优惠券上报
    public static final String EVENT_ID_COUPON_CONFIRM_SWITCH= "usr/click/wallet/popups/switch";
    //确认支付界面换优惠券点击上报
    public static final String EVENT_ID_COUPON_CONFIRM_SWITCH_ENTRANCE_CLICK= "usr/click/wallet/popups/switchentrance";
    // 进入优惠券上报
    public static final String EVENT_ID_COUPON_ENTRANCE_CLICK  = "usr/click/wallet/mycoupon";

    //币钻页面钻石明细点击上报
    public static final String EVENT_ID_COIN_DETAILS_CLICK = "coin_details_click";
    //币钻页面钻石明细点昨日今日点击
    public static final String EVENT_ID_COIN_DETAILS_FILTER_CLICK = "coin_details_choice";
    //币钻页面钻石明细币钻页面钻石明细筛选
    public static final String EVENT_ID_COIN_ENTER= "coin_enter_all";

    /**
     * 收入页面埋点
     */
    // 账户收入页面查看维修金明细上报
    public static final String EVENT_ID_ANCHOR_ACCOUNT_COMMISSION_DETAILS_CLICK = "anchoraccount_commissiondetail_click";
    // 账户收入页面查蓝钻明细上报
    public static final String EVENT_ID_ANCHOR_ACCOUNT_GEMDETAILS_CLICK = "anchoraccount_gemdetail_click";
    //收入页面提现帮助上报
    public static final String EVENT_ID_ANCHOR_ACCOUNT_HELP_CLICK = "anchoraccount_help_click";

    //维修金明细查询上报
    public static final String EVENT_ID_COMMISSION_DETAILS_SHOWN = "commissiondetail_shown";
    //维修金明细查询--->点击日历筛选上报
    public static final String EVENT_ID_COMMISSION_DETAILS_FILTER_CLICK = "commissiondetail_filter_click";
    //维修金明细查询--->点击日历筛选“近一个月”上报
    public static final String EVENT_ID_COMMISSION_DETAILS_FILTER_1MONTH_CLICK = "commissiondetail_filter_1month_click";
    //维修金明细查询--->点击日历筛选“近3个月”上报
    public static final String EVENT_ID_COMMISSION_DETAILS_FILTER_3MONTH_CLICK = "commissiondetail_filter_3month_click";
    //维修金明细查询--->点击日历筛选“近6个月”上报
    public static final String EVENT_ID_COMMISSION_DETAILS_FILTER_6MONTH_CLICK = "commissiondetail_filter_6month_click";
    //我的收入明细 -->点击“提现”
    public static final String EVENT_ID_COMMISSION_PAYONEER = "usr/click/commission/payoneer";
    //支付页 -->点击Payoneer相关问题“？”
    public static final String EVENT_ID_COMMISSION_PAYONEER_HELP = "usr/click/commission/payoneer_help";
    //我的收入明细 -->点击“提现”
    public static final String EVENT_ID_COMMISSION_AIRWALLEX = "usr/click/commission/airwallex";
    //支付页 -->点击Airwallex相关问题“？”
    public static final String EVENT_ID_COMMISSION_AIRWALLEX_HELP = "usr/click/commission/airwallex_help";


    //内部账户-蓝钻明细查询上报
    public static final String EVENT_ID_GEM_DETAILS_SHOWN = "gemdetail_shown";
    //内部账户-蓝钻明细查询--->点击日历筛选上报
    public static final String EVENT_ID_GEM_DETAILS_FILTER_CLICK = "gemdetail_filter_click";
    //内部账户-蓝钻明细查询--->点击日历筛选“近一个月”上报
    public static final String EVENT_ID_GEM_DETAILS_FILTER_1MONTH_CLICK = "gemdetail_filter_1month_click";
    //内部账户-蓝钻明细查询--->点击日历筛选“近3个月”上报
    public static final String EVENT_ID_GEM_DETAILS_FILTER_3MONTH_CLICK = "gemdetail_filter_3month_click";
    //内部账户-蓝钻明细查询--->点击日历筛选“近6个月”上报
    public static final String EVENT_ID_GEM_DETAILS_FILTER_6MONTH_CLICK = "gemdetail_filter_6month_click";

    //用户账户-用户明细查询上报
    public static final String EVENT_ID_USER_DETAILS_SHOWN = "userdetail_shown";
    //用户账户-用户明细查询--->点击日历筛选上报
    public static final String EVENT_ID_USER_DETAILS_FILTER_CLICK = "userdetail_filter_click";
    //用户账户-用户明细查询--->点击日历筛选“近一个月”上报
    public static final String EVENT_ID_USER_DETAILS_FILTER_1MONTH_CLICK = "userdetail_filter_1month_click";
    //用户账户-用户明细查询--->点击日历筛选“近3个月”上报
    public static final String EVENT_ID_USER_DETAILS_FILTER_3MONTH_CLICK = "userdetail_filter_3month_click";
    //用户账户-用户明细查询--->点击日历筛选“近6个月”上报
    public static final String EVENT_ID_USER_DETAILS_FILTER_6MONTH_CLICK = "userdetail_filter_6month_click";

    //鸟币页发起充值 节点id BIgR_inneed
    public static final String EVENT_ID_BIGR_INNEED= "bigR_inneed";
    //鸟币页弹窗展示 节点id BIgR_shown
    public static final String EVENT_ID_BIGR_SHOWN= "bigR_shown";
    //电话验证页提交 节点id BIgR_tiephone
    public static final String EVENT_ID_BIGR_TIEPHONE= "bigR_tiephone";

    /** 首充埋点
     * */
    public final static String USR_FIRSTCHARGE_SHOW_POPUP = "usr/firstcharge/show/popup";
    /**
     * First-charge tracking ids follow the path form used elsewhere: the first segment is usr for
     * user actions and sys for things the app shows.
     */
    public final static String USR_FIRSTCHARGE_SHOW_ENTRY = "usr/firstcharge/show/entry";
    /**
     * User click on the first-charge entry, paired with the entry-shown id above.
     */
    public final static String USR_FIRSTCHARGE_CLICK_ENTRY = "usr/firstcharge/click/entry";
    /**
     * User click on the first-charge entrance inside the live show.
     */
    public static final String USR_FIRSTCHARGE_CLICK_LIVESHOW_ENTRANCE = "usr/firstcharge/click/liveshow/entrance";
    /**
     * The live-show first-charge entrance being shown; pairs with the click id above.
     */
    public static final String SYS_FIRSTCHARGE_SHOW_LIVESHOW_ENTRANCE = "sys/firstcharge/show/liveshow/entrance";
    /**
     * Outcome ids 320 to 322 record how a first-charge flow ended: success, failure or cancel.
     */
    public static final String SYS_FIRSTCHARGE_SHOW_SUCCESS = "sys/firstcharge/show/success";
    /**
     * Failure outcome of the first-charge flow.
     */
    public static final String SYS_FIRSTCHARGE_SHOW_FAIL = "sys/firstcharge/show/fail";
    /**
     * Cancel outcome of the first-charge flow.
     */
    public static final String SYS_FIRSTCHARGE_SHOW_CANCEL = "sys/firstcharge/show/cancel";

    /**
     * Preference keys. Each key names one stored value, so reusing a key for another value
     * overwrites it.
     */
    public static final String KEY_PREF_PRE_CHARGE_SHOW_TIME = "precharge_show_time";
    /**
     * Key for the first-charge popup's stored value, separate from the pre-charge key so the two
     * are tracked independently.
     */
    public static final String KEY_PREF_FIRST_CHARGE_SHOW_TIME = "firstcharge_show_time";
    /**
     * The stored key text is "isShowRicher" as written, and reads and writes must use that exact
     * text.
     */
    public static final String KEY_PREF_ISRICHER= "isShowRicher";

    /**
     * Key for the A/B test label value.
     */
    public static final String AB_TEST_LABEL_NEW = "ab_test_label_new";

    /**
     * 红钻明细埋点
     */
    public static final String USR_CLICK_MYGEM_ANCHOR_ENTER = "usr/click/mygem/anchor-enter";
    /**
     * Ids 334 to 343 track screens and clicks on the anchor's gem, bonus and commission detail
     * pages.
     */
    public static final String USR_CLICK_OPERATEBONUDETAIL_ANCHOR_ENTER = "usr/click/operatebonudetail/anchor-enter";
    /**
     * Click on the operation-bonus question-and-answer entry from the anchor page.
     */
    public static final String USR_CLICK_OPERATEBONUQA_ANCHOR_ENTER = "usr/click/operatebonuQA/anchor-enter";
    /**
     * Click on the commission-source entry from the anchor page.
     */
    public static final String USR_CLICK_COMMISSIONFROM_ANCHOR_ENTER = "usr/click/commissionfrom/anchor-enter";
    /**
     * Click on the commission-detail entry from the anchor page.
     */
    public static final String USR_CLICK_COMMISSIONDETAIL_ANCHOR_ENTER = "usr/click/commissiondetail/anchor-enter";
    /**
     * The key text starts with "use/" as written, and reports are filed under that exact text.
     */
    public static final String USE_ENTER_GEM_ANCHOR_ENTER = "use/enter/gem/anchor-enter";
    /**
     * Ids 339 to 343 cover the red-gem detail page: opening it, requesting data, choosing a time
     * range, and the statement and frozen views being shown.
     */
    public static final String USR_CLICK_DETAIL_REDGEM = "usr/click/detail/redgem";
    /**
     * Request for red-gem detail data.
     */
    public static final String USR_CLICK_REQUEST_REDGEMDETAIL = "usr/click/request/redgemdetail";
    /**
     * Time-range choice on the red-gem detail page.
     */
    public static final String USR_CLICK_SELECTTIME_REDGEMDETAIL = "usr/click/selecttime/redgemdetail";
    /**
     * Statement view shown on the red-gem detail page.
     */
    public static final String SYS_SHOW_STATEMENT_REDGEMDETAIL = "sys/show/statement/redgemdetail";
    /**
     * Frozen view shown on the red-gem detail page; the key text is spelled "fronze" as written.
     */
    public static final String SYS_SHOW_FRONZE_REDGEMDETAIL = "sys/show/fronze/redgemdetail";

    /**
     * Ids 345 to 349 cover the blue-gem detail page: opening it, choosing a time range, and the
     * operation, subscribe and share views being shown.
     */
    public static final String USR_CLICK_DETAIL_BLUEGEM = "usr/click/detail/bluegem";
    /**
     * Time-range choice on the blue-gem detail page.
     */
    public static final String USR_CLICK_SELECTTIME_BLUEGEMDETAIL = "usr/click/selecttime/bluegemdetail";
    /**
     * Operation view shown on the blue-gem detail page.
     */
    public static final String SYS_SHOW_OPERATION_BLUEGEMDETAIL = "sys/show/operation/bluegemdetail";
    /**
     * Subscribe view shown on the blue-gem detail page.
     */
    public static final String SYS_SHOW_SUBSCRIBE_BLUEGEMDETAIL = "sys/show/subscribe/bluegemdetail";
    /**
     * Share view shown on the blue-gem detail page.
     */
    public static final String SYS_SHOW_SHARE_BLUEGEMDETAIL = "sys/show/share/bluegemdetail";

    // 维修金明细埋点
    public static final String USR_CLICK_DETAIL_COMMISSION = "usr/click/detail/commission";
    /**
     * Time-range choice on the commission detail page; pairs with the commission detail click
     * above.
     */
    public static final String USR_CLICK_SELECTTIME_COMMISSIONDETAIL = "usr/click/selecttime/commissiondetail";

    /**
     * User click on the bank entry.
     */
    public static final String EVENT_ID_BANK_CLICK = "usr/click/bank";
}
