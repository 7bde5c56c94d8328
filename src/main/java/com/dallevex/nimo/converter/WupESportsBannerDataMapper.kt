/*
 * Converts a nullable BannerConfigView into a BannerBean by copying fields across, with code fixed
 * at 1; null input gives null.
 */
package com.dallevex.nimo.converter

import com.dallevex.nimo.repository.home.bean.BannerBean
import com.dallevex.nimo.repository.home.bean.BaseBannerBean
import com.calnorel.wup.nimo_buss.BannerConfigView

class WupESportsBannerDataMapper : Mapper<BannerConfigView, BaseBannerBean> {

    override fun map(bannerConfigView: BannerConfigView?): BaseBannerBean? {
        if (bannerConfigView != null) {
            val item = BannerBean().apply {
                code = 1
                id = bannerConfigView.id
                type = bannerConfigView.bannerType
                businessType = bannerConfigView.businessType
                title = bannerConfigView.title
                anchorId = parseAnchorId(bannerConfigView.udbId)
                // The app image goes into url, while the view's url goes into article.
                url = bannerConfigView.appImg
                article = bannerConfigView.url
                templateType = bannerConfigView.templateType
                setmStreamPkg(bannerConfigView.mStreamPkg)
                roomId = bannerConfigView.roomId
            }
            return item
        }
        return null
    }

    private fun parseAnchorId(anchorIdStr: String): Long {
        // An empty udbId gives 0 and "123" gives 123; non-numeric text makes toLong throw
        // NumberFormatException.
        return anchorIdStr.ifEmpty { "0" }.toLong()
    }
}
