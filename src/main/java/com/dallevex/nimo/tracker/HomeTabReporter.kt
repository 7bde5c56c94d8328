/*
 * Reports show and click events for category banners through DataTrackerManager. reportBannerShow
 * turns a carousel page position into a data index and reports only items that are BannerBean,
 * adding whether the page was shown automatically or manually. Both reports share
 * buildBannerParams, which adds id, source, one-based position, a type and URL chosen by banner
 * type, and the current user id.
 */
package com.dallevex.nimo.tracker

import com.dallevex.nimo.data_track.datastats.DataTrackerManager
import com.dallevex.nimo.login.manager.UserMgr
import com.dallevex.nimo.repository.home.bean.BannerBean
import com.dallevex.nimo.repository.home.bean.BaseBannerBean

class HomeTabReporter {

    companion object {
        //banner
        const val SHOW_EVENT = "sys/pageshow/category_banner"
        const val CLICK_EVENT = "usr/click/category_banner"

        //上报字段
        const val SHOW_WAY = "show_way"
        const val USER_ID = "user_id"
        const val TAB = "tab"

        //来源
        const val LIST = "list"

        //展示方式
        const val MANUAL = "manual"
        const val AUTOMATIC = "automatic"


        //banner Type
        const val ACTIVITY = "activity"
        const val ARTICLE = "article"
        const val STREAMER = "streamer"



        @JvmStatic
        fun reportBannerShow(
            position: Int,
            data: List<BaseBannerBean>?,
            automatic: Boolean,
            from: String
        ) {
            if (data == null) {
                return;
            }
            val newPosition = getBannerIndex(data, position)
            // An out-of-range index is skipped; an empty list maps to index 0, which is outside 0
            // until 0, so nothing is reported.
            if (newPosition in 0 until data.size) {
                val bannerBean = data[newPosition]
                if (bannerBean is BannerBean) {
                    val params = buildBannerParams(bannerBean, from, newPosition)
                    params[SHOW_WAY] = if (automatic) AUTOMATIC else MANUAL

                    //上报item展示数据
                    DataTrackerManager.getInstance().trackEventWithoutExtra(SHOW_EVENT, params)
                }
            }
        }

        @JvmStatic
        fun reportBannerClick(position: Int, bannerBean: BannerBean, from: String) {
            // The position is used as given, without the carousel conversion that the show report
            // applies.
            val params = buildBannerParams(bannerBean, from, position)

            //上报item点击数据
            DataTrackerManager.getInstance().trackEventWithoutExtra(CLICK_EVENT, params)
        }

        private fun buildBannerParams(
            bannerBean: BannerBean,
            from: String,
            position: Int
        ): HashMap<String, String> {
            val params = HashMap<String, String>()
            params["id"] = bannerBean.id.toString()
            params["from"] = from
            // Positions are sent one-based, so index 0 is reported as "1".
            params["position"] = (position + 1).toString()
            // Type 1 is a streamer, 2 an article, 3 an activity; only 2 and 3 add a url, and any
            // other type leaves both keys out.
            when (bannerBean.type) {
                1 -> {
                    params["type"] = STREAMER
                }
                2 -> {
                    params["type"] = ARTICLE
                    params["url"] = bannerBean.article
                }
                3 -> {
                    params["type"] = ACTIVITY
                    params["url"] = bannerBean.article
                }
            }
            val userInfo = UserMgr.getInstance().userInfo
            // With no logged-in user the safe call yields null, and toString() sends the text
            // "null".
            params["user_id"] = userInfo?.userId.toString()
            return params;
        }

        /**
         * 把轮播页位置转换为数据列表下标
         */
        private fun getBannerIndex(data: List<BaseBannerBean>, position: Int): Int {
            // With 3 items: position 0 maps to 2, positions 1 to 3 map to 0 to 2, and position 4
            // maps to 0, matching a carousel with one wrap page at each end; a list of 0 or 1
            // items always maps to 0.
            return when {
                data.size > 1 -> {
                    val newPosition = position - 1
                    when {
                        position <= 0 -> data.size - 1
                        newPosition < data.size -> newPosition
                        else -> 0
                    }
                }
                else -> 0
            }
        }


    }
}
