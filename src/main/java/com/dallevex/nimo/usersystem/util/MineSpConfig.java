/*
 * Exposes the Mine tab's one-off highlight flags and the home-invite and volunteer switches as
 * static checks. The flag getters read a boolean from SharedPreferenceManager by a file-name and
 * key pair, each with its own default, and only the top-rank flag has a setter here. The switch
 * checks read the current HomeInvite or VolunteerSwitchBean from SwitchManager and copy its status
 * into a static field. When that config is absent, they use the last value seen in this process,
 * or the initial false or 0.
 */
package com.dallevex.nimo.usersystem.util;

import com.dallevex.nimo.common.SwitchConfig.SwitchManager;
import com.dallevex.nimo.common.SwitchConfig.bean.HomeInvite;
import com.dallevex.nimo.common.SwitchConfig.bean.VolunteerSwitchBean;
import com.dallevex.nimo.libpayment.utils.AppFlyerSdk;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.utils.SharedPreferenceManager;

public class MineSpConfig {

    /**
     * Last HomeInvite status read by isOrganicHomeInviteVisible. It is kept apart from
     * inviteStatus, so each method reflects only the configs it has read itself.
     */
    private static boolean pushRedHotStatus = false;
    private static boolean inviteStatus = false;
    /**
     * Last VolunteerSwitchBean status. It stays 0 until a config has been read.
     */
    private static int volunteerStatus = 0;
    private static final String MINE_PUSH_RED_HOT_RECORD = "mine_push_red_hot_record";

    private static final String MINE_PUSH_RED_HOT = "mine_push_red_hot";

    public static boolean isMinePushRedHot(){
        // Defaults to false when nothing has been stored under this pair.
        return SharedPreferenceManager.getBoolean(MINE_PUSH_RED_HOT_RECORD,MINE_PUSH_RED_HOT,false);
    }

    private static final String MINE_TOP_RANK_RED_HOT_RECORD = "mine_top_rank_red_hot_record";

    private static final String MINE_TOP_RANK_RED_HOT = "mine_top_rank_red_hot";

    public static boolean isMineTopRankRedHot(){
        // Defaults to true, so the top-rank highlight shows until clearMineTopRankRedHot stores
        // false. Nothing in this class sets it back to true.
        return SharedPreferenceManager.getBoolean(MINE_TOP_RANK_RED_HOT_RECORD,MINE_TOP_RANK_RED_HOT,true);
    }

    public static void clearMineTopRankRedHot(){
        SharedPreferenceManager.putBoolean(MINE_TOP_RANK_RED_HOT_RECORD,MINE_TOP_RANK_RED_HOT,false);
    }

    private static final String MINE_INVITE_RED_HOT = "mine_invite_red_hot";

    public static boolean isMineInviteRedHot(){
        // The same string serves as both the preference file name and the key.
        return SharedPreferenceManager.getBoolean(MINE_INVITE_RED_HOT,MINE_INVITE_RED_HOT,false);
    }

    private static final String MINE_INVITE_FRIEND_RIGHT_RECORD = "mine_invite_friend_right_record";
    private static final String MINE_INVITE_FRIEND_RIGHT = "mine_invite_friend_right";

    public static boolean isMineInviteFriendRight(){
        return SharedPreferenceManager.getBoolean(MINE_INVITE_FRIEND_RIGHT_RECORD,MINE_INVITE_FRIEND_RIGHT,false);
    }

    private static final String MINE_INVITE_FRIEND_RECORD = "mine_invite_friend_record";
    private static final String MINE_INVITE_FRIEND = "mine_invite_friend";

    public static boolean isMineInviteFriend(){
        return SharedPreferenceManager.getBoolean(MINE_INVITE_FRIEND_RECORD,MINE_INVITE_FRIEND,false);
    }


    // 我的tab下个人中心task任务
    private static final String MINE_FRAMENT_TASK_RIGHT_RECORD = "mine_frament_taks_right_record";
    private static final String MINE_FRAMENT_TASK_RIGHT = "mine_frament_task_right";
    public static boolean isMineFragmentTaskRight(){
        return SharedPreferenceManager.getBoolean(MINE_FRAMENT_TASK_RIGHT_RECORD,MINE_FRAMENT_TASK_RIGHT,false);
    }

    private static final String MINE_FRAGMENT_TASK_RECORD = "mine_fragment_task_record";
    private static final String MINE_FRAGMENT_TASK = "mine_fragment_task";
    public static boolean isMineFragmentTask(){
        return SharedPreferenceManager.getBoolean(MINE_FRAGMENT_TASK_RECORD,MINE_FRAGMENT_TASK,false);
    }


    private static final String MINE_TAB_FRAMENT_TASK_RED_HOT = "mine_tab_frament_task_red_hot";
    private static final String MINE_TAB_FRAGMENT_TASK_TIP = "mine_tab_frament_task_red_hot";
    /**
     * Both constants hold the same string, so this flag is also read with an identical file name
     * and key.
     */
    public static boolean isMineTabFragmentTaskRedHot(){
        return SharedPreferenceManager.getBoolean(MINE_TAB_FRAMENT_TASK_RED_HOT,MINE_TAB_FRAGMENT_TASK_TIP,false);
    }


    // 首页邀请开关打开时，仅对organic用户展示
    public static boolean isOrganicHomeInviteVisible() {
        HomeInvite homeInvite = SwitchManager.getInstance().getConfig(HomeInvite.class);
        if (homeInvite != null) {
            // A null config leaves the previously cached status in place instead of resetting it.
            pushRedHotStatus = homeInvite.isStatus();
        }
        // With the switch on, a logged-out user qualifies by being organic alone, while a
        // logged-in user must also be a unique new user. For example, switch on, logged in,
        // organic but not new gives false.
        if (pushRedHotStatus) {
            //游客用户未登录只在是organic情况下展示此提示
            if (!UserMgr.getInstance().isLoggedIn() && AppFlyerSdk.getInstance().isOrganicUser()) {
                return true;
            } else
                return UserMgr.getInstance().isLoggedIn()
                        && UserMgr.getInstance().isUniqueNewUser()
                        && AppFlyerSdk.getInstance().isOrganicUser();
        } else {
            return false;
        }
    }

    // 是否开启首页邀请
    public static boolean isHomeInviteEnabled() {
        HomeInvite homeInvite = SwitchManager.getInstance().getConfig(HomeInvite.class);
        if (homeInvite != null) {
            inviteStatus = homeInvite.isStatus();
        }
        // May return a status cached by an earlier call when the config is currently null.
        if (inviteStatus) {
            return true;
        } else {
            return false;
        }
    }


    public static boolean isVolunteerSwitchOn() {
        VolunteerSwitchBean volunteerSwitchBean = SwitchManager.getInstance().getConfig(VolunteerSwitchBean.class);
        if (null != volunteerSwitchBean) {
            volunteerStatus = volunteerSwitchBean.getStatus();
        }
        // Only the value 1 counts as on, so 0, 2 or any other status reads as off.
        return volunteerStatus == 1;
    }
}
