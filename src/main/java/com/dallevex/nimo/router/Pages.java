/*
 * Central table of fully qualified class names, grouped by feature module into nested annotation
 * types that serve only as namespaces. Fields declared in an annotation type are implicitly public
 * static final, and because each is a string constant the compiler copies its value into every
 * caller, so moving or renaming a class means updating the string here and rebuilding the code
 * that uses it. With SOURCE retention the groups themselves leave no trace in compiled classes.
 * The strings are not checked at compile time; a wrong value surfaces at runtime, as
 * ActivityNotFoundException from PageFly or a null from FragmentFactory.
 */
package com.dallevex.nimo.router;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 页面组件配置类
 */
public class Pages {

    /**
     * splashActivity and errorActivity sit under homepage.ui.activity, the other two under
     * home.ui; each string must match its class's package and case exactly, since class lookup is
     * case-sensitive.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface Home {
        String splashActivity = "com.dallevex.nimo.homepage.ui.activity.SplashActivity";
        String errorActivity = "com.dallevex.nimo.homepage.ui.activity.ErrorActivity";
        String homeActivity = "com.dallevex.nimo.home.ui.HomeActivity";
        String resourceLanguageChooseActivity = "com.dallevex.nimo.home.ui.ResourceLanguageChooseActivity";
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface Mine {
        String privacyLanguageChooseActivity = "com.dallevex.nimo.mine.ui.PrivacyLanguageChooseActivity";
        String watchHistoryActivity = "com.dallevex.nimo.mine.ui.WatchHistoryActivity";
        String appLanguageChooseActivity = "com.dallevex.nimo.mine.ui.AppLanguageChooseActivity";
        String customerSystemFeedBackActivity = "com.dallevex.nimo.mine.ui.CustomerSystemFeedBackActivity";
        String settingActivity = "com.dallevex.nimo.mine.ui.SettingActivity";
        String newCustomerSystemActivity = "com.dallevex.nimo.mine.ui.NewCustomerSystemActivity";
        String aboutActivity = "com.dallevex.nimo.mine.ui.AboutActivity";
        String competitionCenterActivity = "com.dallevex.nimo.mine.ui.CompetitionCenterActivity";
        String anchorThirdAccountDetailActivity = "com.dallevex.nimo.mine.ui.AnchorThirdAccountDetailActivity";
        String anchorThirdAccountListActivity = "com.dallevex.nimo.mine.ui.AnchorThirdAccountListActivity";
        String anchorStreamerDescEditActivity = "com.dallevex.nimo.mine.ui.AnchorStreamerDescEditActivity";
        String permissionManagerActivity = "com.dallevex.nimo.mine.ui.PermissionManagerActivity";
        String myFansActivity = "com.dallevex.nimo.mine.ui.MyFansActivity";
        String managementActivity = "com.dallevex.nimo.mine.ui.ManagementActivity";
        String livingRoomEmptyActivity = "com.dallevex.nimo.mine.ui.LivingRoomEmptyActivity";
        String personalInfoActivity = "com.dallevex.nimo.mine.ui.PersonalInfoActivity";
        String personalActivity = "com.dallevex.nimo.mine.ui.personal.activity.PersonalActivity";
        String personalClipActivity = "com.dallevex.nimo.mine.ui.personal.activity.PersonalClipActivity";
        String personalAlbumActivity = "com.dallevex.nimo.mine.ui.personal.activity.PersonalAlbumActivity";
        String personalDynamicPostActivity = "com.dallevex.nimo.mine.ui.personal.activity.PersonalDynamicPostActivity";
        String personalDynamicImageAlbumDialog = "com.dallevex.nimo.mine.ui.personal.fragment.PersonalDynamicImageAlbumDialog";
        String personalDynamicImageAlbumActivity = "com.dallevex.nimo.mine.ui.personal.activity.PersonalDynamicImageAlbumActivity";
        String personalHashTagDialog = "com.dallevex.nimo.mine.ui.personal.fragment.PersonalHashTagDialog";
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface Fragments {
        /**
         * homePageFragment, homeFragment, homeNewFragment, homeWebFragment and homeTabFragment are
         * five distinct classes under home.ui, one of them in the newhome subpackage.
         */
        String homePageFragment = "com.dallevex.nimo.home.ui.HomePageFragment";
        String discoveryFragment = "com.dallevex.nimo.room_list.ui.DiscoveryFragment";
        String followFragment = "com.dallevex.nimo.follow.ui.FollowFragment";
        String mineFragment = "com.dallevex.nimo.mine.ui.MineFragment";
        String messageCenterFragment = "com.dallevex.nimo.imessage.ui.fragment.MessageCenterFragment";
        String homeFragment = "com.dallevex.nimo.home.ui.HomeFragment";
        String homeNewFragment = "com.dallevex.nimo.home.ui.newhome.HomeNewFragment";
        String homeWebFragment = "com.dallevex.nimo.home.ui.HomeWebFragment";
        String homeTabFragment = "com.dallevex.nimo.home.ui.HomeTabFragment";
        /**
         * The payment fragments come from the payments module, some in subpackages such as subs
         * and blackcard; that module's activities are listed separately in Payments.
         */
        String payContainerFragment = "com.dallevex.nimo.payments.ui.PayContainerFragment";
        String subscriptionFragment = "com.dallevex.nimo.payments.ui.subs.SubscriptionFragment";
        String blackCardFragment = "com.dallevex.nimo.payments.ui.blackcard.BlackCardFragment";
        String firstRechargePayFragment = "com.dallevex.nimo.payments.ui.FirstRechargePayFragment";
        String incentiveRechargeFragment = "com.dallevex.nimo.payments.ui.IncentiveRechargeFragment";
        String expressionRechargeFragment = "com.dallevex.nimo.payments.ui.ExpressionRechargeFragment";
        String webRechargeFragment = "com.dallevex.nimo.payments.ui.WebRechargeFragment";
        String oneDiamondPurchaseFragment = "com.dallevex.nimo.payments.ui.OneDiamondPurchaseFragment";
        String diamondRechargeForLivingRoomFragment = "com.dallevex.nimo.payments.ui.DiamondRechargeForLivingRoomFragment";
        String broadcastMenuDialogFragment = "com.dallevex.nimo.home.ui.BroadcastMenuDialogFragment";
        /**
         * entertainmentFragment comes from the player package, where every other entry in this
         * group has a ui package.
         */
        String entertainmentFragment = "com.dallevex.nimo.player.EntertainmentFragment";
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface Search {
        String searchActivity = "com.dallevex.nimo.search.SearchActivity";
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface LivingRoom {
        String livingRoomActivity = "com.dallevex.nimo.living_room.ui.LivingRoomActivity";
        String livingRoomTitleBottomReportActivity = "com.dallevex.nimo.living_room.ui.LivingRoomTitleBottomReportActivity";
        String roomCoverClipActivity = "com.dallevex.nimo.living_room.ui.RoomCoverClipActivity";
        String roomThemeActivity = "com.dallevex.nimo.living_room.ui.RoomThemeActivity";
        String shareIMActivity = "com.dallevex.nimo.living_room.ui.ShareIMActivity";
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface Account {
        String loginActivity = "com.dallevex.nimo.account.ui.LoginActivity";
        String bindPhoneActivity = "com.dallevex.nimo.account.ui.BindPhoneActivity";
        String modifyPasswordActivity = "com.dallevex.nimo.account.ui.ModifyPasswordActivity";
        String rebindPhoneActivity = "com.dallevex.nimo.account.ui.RebindPhoneActivity";
        String registerOrFindPwdActivity = "com.dallevex.nimo.account.ui.RegisterOrFindPwdActivity";
        String sensitiveWordActivity = "com.dallevex.nimo.account.ui.SensitiveWordActivity";
        String setBirthdayActivity = "com.dallevex.nimo.account.ui.SetBirthdayActivity";
        String setPasswordActivity = "com.dallevex.nimo.account.ui.SetPasswordActivity";
        String chooseAreaCodeActivity = "com.dallevex.nimo.account.ui.ChooseAreaCodeActivity";
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface Payments {
        String chargeActivity = "com.dallevex.nimo.payments.ui.ChargeActivity";
        String userAccountActivity = "com.dallevex.nimo.payments.ui.UserAccountActivity";
        String chargeAccountDetailsActivity = "com.dallevex.nimo.payments.ui.ChargeAccountDetailsActivity";
        String commissionAccountActivity = "com.dallevex.nimo.payments.ui.CommissionAccountActivity";
        String multiAccountDetailsActivity = "com.dallevex.nimo.payments.ui.MultiAccountDetailsActivity";
        String operativeAccountActivity = "com.dallevex.nimo.payments.ui.OperativeAccountActivity";
        String commissionV4DetailActivity = "com.dallevex.nimo.payments.ui.CommissionV4DetailActivity";
        String blueGemstoneDetailsActivity = "com.dallevex.nimo.payments.ui.BlueGemstoneDetailsActivity";
        String redGemstoneDetailsActivity = "com.dallevex.nimo.payments.ui.RedGemstoneDetailsActivity";
        String commissionConvertDetailsActivity = "com.dallevex.nimo.payments.ui.CommissionConvertDetailsActivity";
        String mySubscribeActivity = "com.dallevex.nimo.payments.ui.subs.MySubscribeActivity";
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface StarWall {
        String starWallActivity = "com.dallevex.nimo.star_wall.ui.StarWallActivity";
        String starWallTeamDetailActivity = "com.dallevex.nimo.star_wall.ui.StarWallTeamDetailActivity";
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface IMessage {
        String imMessageCenterActivity = "com.dallevex.nimo.imessage.ui.ImMessageCenterActivity";
        String strangerMessageCenterActivity = "com.dallevex.nimo.imessage.ui.StrangerMessageCenterActivity";
        String messageSessionActivity = "com.dallevex.nimo.imessage.ui.MessageSessionActivity";
        String messageInteractionSessionActivity = "com.dallevex.nimo.imessage.ui.MessageInteractionSessionActivity";
        String messageGroupCreateActivity = "com.dallevex.nimo.imessage.ui.MessageGroupCreateActivity";
        String imFollowsActivity = "com.dallevex.nimo.imessage.ui.ImFollowsActivity";
        String imSettingMessageActivity = "com.dallevex.nimo.imessage.ui.ImSettingMessageActivity";
        String imSettingMenuActivity = "com.dallevex.nimo.imessage.ui.ImSettingMenuActivity";
        String imSettingSpecialReminderActivity = "com.dallevex.nimo.imessage.ui.ImSettingSpecialReminderActivity";
        String imSettingPushNotificationActivity = "com.dallevex.nimo.imessage.ui.ImSettingPushNotificationActivity";

    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface Streamer {
        String launchAnchorLiveSettingName = "launchAnchorLiveSetting";
        String launchAnchorAnnouncementName = "launchAnchorAnnouncementActivity";
        String launchStreamerLanguageName = "launchStreamerLanguageActivity";
        String launchMyVideoName = "launchMyVideoActivity";


        /**
         * These two name non-page classes, and anchorApiClassName is under a different root
         * package from every other entry in this file.
         */
        String anchorApiClassName = "com.dallevex.nimogameassist.api.AnchorApi";
        String streamerProxyImplClassName = "com.dallevex.nimo.streamer.impl.StreamerProxyImpl";
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface AppMain {
        /**
         * notSupportActivity is the only entry under app_main.ui.activity.
         */
        String notSupportActivity = "com.dallevex.nimo.app_main.ui.activity.NotSupportActivity";
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface WebPage {
        String webBrowserActivity = "com.dallevex.nimo.common.webview.WebBrowserActivity";
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface LivingFragment {
        String enterFanGroupDialog = "com.dallevex.nimo.living_room.ui.fragment.EnterFanGroupDialog";
        String activityWebFullFragment = "com.dallevex.nimo.living_room.ui.fragment.ActivityWebFullFragment";
        String quizMainDialog = "com.dallevex.nimo.living_room.ui.fragment.QuizMainDialog";
        String quizResultDialog = "com.dallevex.nimo.living_room.ui.fragment.QuizResultDialog";
        String livingRoomLandRootFragment = "com.dallevex.nimo.living_room.ui.fragment.LivingRoomLandRootFragment";
        String livingPublicFragment = "com.dallevex.nimo.living_room.ui.fragment.LivingPublicFragment";
        String userFansDialog = "com.dallevex.nimo.living_room.ui.widget.usercard.extend.UserFansDialog";
        String userCardDialog = "com.dallevex.nimo.usercard.ui.UserCardDialog";
        String livingRoomMediaInfoFragment = "com.dallevex.nimo.living_room.ui.fragment.LivingRoomMediaInfoFragment";
        String rechargeIncentiveGiftBagFragment = "com.dallevex.nimo.living_room.ui.fragment.RechargeIncentiveGiftBagFragment";
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface RoomList {
        String categoriesListActivity = "com.dallevex.nimo.room_list.ui.CategoriesListActivity";
        String allGameListActivity = "com.dallevex.nimo.room_list.ui.AllGameListActivity";
        String esportsCategoryActivity = "com.dallevex.nimo.room_list.ui.ESportsCategoryActivity";
        String esportsLiveAllActivity = "com.dallevex.nimo.room_list.ui.ESportsLiveAllActivity";

    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface Videos {
        String hotVideosActivity = "com.dallevex.nimo.videos.HotVideosActivity";


    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface VioceBroad {
        String voiceBroadSettingActivity = "com.dallevex.nimo.voicebroad.ui.VoiceBroadSettingActivity";


    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface Debug {
        String debugPasswordActivity = "com.dallevex.nimo.debug.DebugPasswordActivity";


    }

    public @interface Push {
        String pushSettingActivity = "com.dallevex.nimo.features.push.ui.PushSettingActivity";


    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface ScanCode {
        String captureActivity = "com.dallevex.nimo.scan_code.CaptureActivity";


    }

}
