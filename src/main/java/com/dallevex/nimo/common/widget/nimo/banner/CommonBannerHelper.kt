/*
 * Sets up a BannerViewContainer and routes banner clicks to screens. The constructor fixes the
 * layout, indicator, bottom padding and background, and starts the container hidden. bindBanners
 * then shows the container only when there is data. dispatchBannerClick copies the banner's fields
 * into a PageDispatcher and picks the target screen from the banner's type.
 */
package com.dallevex.nimo.common.widget.nimo.banner

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.dallevex.nimo.R
import com.dallevex.nimo.common.utils.UrlUtil
import com.dallevex.nimo.common.webview.WebBrowserActivity
import com.dallevex.nimo.homepage.PageDispatcher
import com.dallevex.nimo.repository.home.bean.BannerBean
import com.dallevex.nimo.repository.home.bean.BaseBannerBean
import com.dallevex.nimo.router.PageFly
import com.dallevex.nimo.utils.ResourceUtils

class CommonBannerHelper(private val context: Context, private val bannerViewContainer: BannerViewContainer) {

    init {
        bannerViewContainer.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT)
        bannerViewContainer.setIndicator(ContextCompat.getDrawable(context, R.drawable.home_banner_indicator))
        bannerViewContainer.setIndicatorPosition(1)
        bannerViewContainer.setPadding(0, 0, 0, ResourceUtils.getDimensionPixelSize3(R.dimen.dp12))
        bannerViewContainer.visibility = View.GONE
        bannerViewContainer.setBackgroundColor(context.resources.getColor(R.color.common_bg_level2))
    }

    fun bindBanners(list: List<BaseBannerBean>?) {
        // A null list counts as size 0. For example, null or empty hides the container and turns
        // auto play off, one item shows it without auto play, and two or more items show it with
        // auto play.
        val size = list?.size ?: 0
        if (size > 0) {
            bannerViewContainer.visibility = View.VISIBLE
            bannerViewContainer.setBannerData(list, false)
        } else {
            bannerViewContainer.visibility = View.GONE
        }
        bannerViewContainer.setAutoPlay(size > 1)
    }

    fun dispatchBannerClick(bannerBean: BannerBean) {
        val builder = PageDispatcher.Builder().setContext(context)
        // Type 1 starts the live room activity by class name, passing the room, anchor, position,
        // template and stream package, with "banner" as from. Types 2 and 3 open
        // WebBrowserActivity with the article URL plus common params and an empty title. Any other
        // type opens NotSupportActivity.
        if (bannerBean.type == 1) {
            builder.putLong("roomId", bannerBean.roomId)
                    .putLong("anchorId", bannerBean.anchorId)
                    .putString("from", "banner")
                    .putString("loading_pic_url", bannerBean.url)
                    .putInt("templateType", bannerBean.templateType)
                    .putInt("businessType", bannerBean.businessType)
                    .putInt("living_room_position", bannerBean.pos)
            builder.putString("room_stream_pkg",bannerBean.getmStreamPkg())
            builder.build().launchActivityByName("com.dallevex.nimo.living_room.ui.LivingRoomActivity")
        } else if (bannerBean.type == 2 || bannerBean.type == 3) {
            builder.putString("url", UrlUtil.appendCommonParams(bannerBean.article)).putString("title", "").build()
                    .launchActivity(WebBrowserActivity::class.java)
        } else {
            PageFly.startPage(context, "com.dallevex.nimo.app_main.ui.activity.NotSupportActivity")
        }
    }
}
