/*
 * Opens the personal page through PageFly, naming PersonalActivity by its class-name string. Each
 * open method puts the user id into a PersonalUserInfoBean, plus a room id or tab name in two of
 * them. The bean goes into a Bundle under "user_info" and the source code under "from". tabToIndex
 * maps the tab name constants to numeric indexes. FromEnum and the PAGE_CODE, SOURCE and VALUE
 * constants are values for callers to pass, and none of the methods here reads them.
 */
package com.dallevex.nimo.usersystem.util

import android.content.Context
import android.os.Bundle
import com.dallevex.nimo.homepage.data.PersonalUserInfoBean
import com.dallevex.nimo.router.PageFly

class PersonalUtil {
    enum class FromEnum {
        //不是直播间
        FROM_OTHER,

        //直播间-左上
        FROM_LIVE,

        //我的页面
        FROM_MINE,
        FROM_REPLAY,//回播
        FROM_PUSH,//跳转直播间
        FROM_VOICE_SEAT_ME,
        FROM_SEARCH,//关键字搜索
        FROM_FOLLOW_OFFLIVE,
        FROM_MESSAGE_CENTER,//消息中心
        FROM_H5,
        FROM_FOLLOW_TAB, //关注列表
        FROM_VIDEO_ITEM //视频内点击作者
    }

    companion object {
        const val TAG = "PersonalUtil"
        /**
         * Tab names that openPersonalTab stores in currentTabPosition and tabToIndex maps to
         * indexes 0 to 3.
         */
        const val TAB_ABOUT = "AboutPage"
        const val TAB_DYNAMIC = "DynamicPage"
        const val TAB_VIDEO = "VideoPage"
        const val TAB_SCHEDULE = "SchedulePage"

        //个人信息－弹窗-人气
        const val PAGE_CODE_100 = 100

        //个人信息－弹窗-打赏
        const val PAGE_CODE_101 = 101

        //个人信息－弹窗-更多
        const val PAGE_CODE_102 = 102

        //个人信息－直播间名字
        const val PAGE_CODE_103 = 103

        //点击来源 首页学习专区 热播（跳转直播间）
        const val SOURCE_1 = 1

        //点击来源 首页学习专区 全部专区（跳直播间）
        const val SOURCE_2 = 2

        //点击来源 首页学习专区 回放（跳回播）
        const val SOURCE_3 = 3

        //点击来源 首页K歌专区 热播（跳个人信息页）
        const val SOURCE_4 = 4

        //点击来源 首页K歌专区 全部专区（跳直播间）
        const val SOURCE_5 = 5

        //点击来源 首页K歌专区 回放（跳回播）
        const val SOURCE_6 = 6

        //点击来源 首页K歌专区 (跳直播间)
        const val SOURCE_7 = 7

        //点击来源 首页推荐专区 (跳直播间)
        const val SOURCE_10 = 10

        //点击来源 首页推荐专区 (跳视频短视频)
        const val SOURCE_11 = 11

        //点击来源 关注
        const val SOURCE_12 = 12

        //广播开播提示信息的来源
        const val SOURCE_13 = 13

        //点击来源 建广播－最热（跳内容监管）
        const val VALUE_1 = "1"

        //点击来源 建广播－最新（跳内容监管）
        const val VALUE_2 = "2"

        //点击来源 建广播－明星路人（跳内容监管）
        const val VALUE_3 = "3"
        private const val TAB_DEFAULT_INDEX = 0
        private const val TAB_DYNAMIC_INDEX = 1
        private const val TAB_VIDEO_INDEX = 2
        private const val TAB_SCHEDULE_INDEX = 3
        /**
         * Unknown names fall back to index 0, the same as TAB_ABOUT: "VideoPage" gives 2, but
         * "videopage" gives 0 because the match is case-sensitive.
         */
        fun tabToIndex(tab: String = TAB_ABOUT): Int {
            when (tab) {
                TAB_ABOUT -> return TAB_DEFAULT_INDEX
                TAB_DYNAMIC -> return TAB_DYNAMIC_INDEX
                TAB_VIDEO -> return TAB_VIDEO_INDEX
                TAB_SCHEDULE -> return TAB_SCHEDULE_INDEX
            }
            return TAB_DEFAULT_INDEX
        }

        /**
         * 打开PersonalActivity
         * @param context 上下文
         * @param udbUserId 可以是主播的udbuserid
         * @param from 来源的类型
         */
        fun openPersonal(
            context: Context?,
            udbUserId: Long = 0,
            from: Int? = 0
        ) {
            // A null context makes the call a no-op, so nothing is built or started.
            context ?: return
            try {
                val bundle = Bundle()
                // Only udbUserId is set on the bean; roomId and the tab stay as the bean's
                // constructor leaves them.
                val userInfoBean = PersonalUserInfoBean()
                userInfoBean.udbUserId = udbUserId
                bundle.putSerializable("user_info", userInfoBean)
                // A null from is stored as 0, the same as the default.
                bundle.putInt("from", from ?: 0)
                // The target is a plain string, so renaming or moving PersonalActivity is not
                // caught at compile time. That page must read the same "user_info" and "from"
                // keys.
                PageFly.startPageWithArgs(
                    context,
                    "com.dallevex.nimo.mine.ui.personal.activity.PersonalActivity",
                    bundle
                )
            } catch (ex: Throwable) {
            }
        }

        /**
         * 打开PersonalActivity
         * @param context 上下文
         * @param udbUserId 可以是主播的udbuserid
         * @param bundle 传入的bundle
         * @param from 来源的类型
         */
        fun openPersonalWithBundle(
            context: Context?,
            udbUserId: Long = 0,
            bundle: Bundle?,
            from: Int? = 0
        ) {
            context ?: return
            try {
                // The caller's bundle is written into directly, so any "user_info" or "from" entry
                // already in it is replaced. With a null bundle nothing is opened.
                if (bundle != null) {
                    val userInfoBean = PersonalUserInfoBean()
                    userInfoBean.udbUserId = udbUserId
                    bundle.putSerializable("user_info", userInfoBean)
                    bundle.putInt("from", from ?: 0)
                    PageFly.startPageWithArgs(
                        context,
                        "com.dallevex.nimo.mine.ui.personal.activity.PersonalActivity",
                        bundle
                    )
                }
            } catch (ex: Throwable) {
            }
        }

        /**
         * 打开PersonalActivity
         * @param context 上下文
         * @param udbUserId 可以是主播的udbuserid
         * @param roomId 可以是主播的roomId
         * @param from 来源的类型
         */
        fun openPersonalWithRoom(
            context: Context?,
            udbUserId: Long = 0,
            roomId: Long = 0,
            from: Int? = 0
        ) {
            context ?: return
            try {
                val bundle = Bundle()
                val userInfoBean = PersonalUserInfoBean()
                userInfoBean.udbUserId = udbUserId
                // Setting roomId is the only step that differs from openPersonal; the default 0 is
                // passed through as it is.
                userInfoBean.roomId = roomId
                bundle.putSerializable("user_info", userInfoBean)
                bundle.putInt("from", from ?: 0)
                PageFly.startPageWithArgs(
                    context,
                    "com.dallevex.nimo.mine.ui.personal.activity.PersonalActivity",
                    bundle
                )
            } catch (ex: Throwable) {
            }
        }

        /**
         * 打开PersonalActivity
         * @param context 上下文
         * @param udbUserId 可以是主播的udbuserid
         * @param tab 跳转的页面
         * @param from 来源的类型
         */
        fun openPersonalTab(
            context: Context?,
            udbUserId: Long = 0,
            tab: String = TAB_ABOUT,
            from: Int? = 0
        ) {
            context ?: return
            try {
                val bundle = Bundle()
                val userInfoBean = PersonalUserInfoBean()
                userInfoBean.udbUserId = udbUserId
                // Stores the tab name, not its index: TAB_SCHEDULE puts "SchedulePage" here, which
                // tabToIndex maps to 3.
                userInfoBean.currentTabPosition = tab
                bundle.putSerializable("user_info", userInfoBean)
                bundle.putInt("from", from ?: 0)
                PageFly.startPageWithArgs(
                    context,
                    "com.dallevex.nimo.mine.ui.personal.activity.PersonalActivity",
                    bundle
                )
            } catch (ex: Throwable) {
            }
        }
    }
}
