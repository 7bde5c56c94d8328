/*
 * Holds the string keys, action names and event codes shared by the web layer, plus killProcess.
 * The action strings given to WebViewManager.callJavaFunction or handleJsCallback are looked up by
 * name in JsBridgeManager. Each one must therefore equal a bridge method name exactly, including
 * spelling, for the call to reach Java.
 */
package com.dallevex.nimo.common.webview.utils;

/**
 * 常量类
 */
public class WebViewUtils {

    public static final String loadFinishAction = "messagebus_web_load_finish";

    public static final String expandLivingWebAction = "expandLivingWeb";

    public static final String livingRoomInfoAction = "getH5LivingRoomInfo";

    public static final String appFlyShareParamsAction = "getAppFlyShareParams";

    public static final String sendSocketMsgAction = "sendSocketMsg";

    public static final String sendBusinessMsgAction = "sendBusinessMsg";

    public static final String downLoadProgressAction = "downLoadProgress";

    public static final String blackCardResultAction = "blackCardResult";

    public static final int eventCode2000 = 2000;

    public static final int eventCode2001 = 2001;

    /**
     * 日志Tag
     */
    public static final String logTag = "WebViewUtils";

    public static final String eventIdKey = "web_browser_event_id";

    public static final String errorUrlKey = "error_url";

    public static final String errorReasonKey = "error_reason";

    public static final int eventCode4097 = 4097;

    public static final int eventCode4098 = 4098;

    public static final int eventCode4099 = 4099;

    public static final int eventCode4100 = 4100;

    public static final int eventCode4101 = 4101;

    public static final int eventCode4102 = 4102;

    public static final int eventCode4103 = 4103;

    //获取用户个人信息
    public final static String userInfoAction = "getH5UserInfo";

    //查询app登录状态
    public final static String isAppLoginAction = "isAppLogin";

    //上传参数到原生
    public final static String uploadParamsAction = "uploadParams";

    //进入推流页
    public final static String anchorGameMainAction = "navToAnchorNimoGameAppMain";

    //游戏下载界面进入点播播放页
    public final static String demandPlayerAction = "navToDemandPlayer";
    //跳转聊天室页
    public final static String chatRoomAction = "navToChatRoom";

    //跳转游戏分类
    public final static String gameCategoriesAction = "navToGameCatogires";

    //跳转充值钻石页
    public final static String rechargeDiamondAction = "navToRechargeDiamondPage";

    //跳转充值详情页
    public final static String chargeDetailAction = "navToChargeDetailPage";

    //消息中心跳转
    public final static String messageCenterAction = "navToMessageCenter";

    //更新关注列表
    public final static String updateFollowListAction = "updateFollowList";

    //夜间模式
    public final static String nightShiftModeAction = "getNightShiftMode";

    //API发送当前app语言的国际码发送给H5页
    public final static String languageLcidAction = "getAppSettingLanguageLCID";

    //小屏更新关注列表
    public final static String updateWebFollowListAction = "updateWebFollowList";

    //小屏关闭顶部弹框
    public final static String closeWebDialogAction = "closeWebDialog";

    /**
     * Ends the current process by its own pid, so nothing after this call runs in that process. An
     * exception from the call is only printed.
     */
    public static void killProcess() {
        try {
            android.os.Process.killProcess(android.os.Process.myPid());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
