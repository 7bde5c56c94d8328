/*
 * Returns the default video share content from ABShareContentHelper and ignores the type code; the
 * string overload defers to BaseShareStrategy.
 */
package com.dallevex.nimo.livingroom.widget.share

import com.dallevex.nimo.common.SwitchConfig.business.ABShareContentHelper

/**
 * 默认视频分享
 */
class VideoDefaultStrategy : ShareStrategy {

    override fun buildContent(typeCode: Long): String {
        return ABShareContentHelper.instance.getVideoShareDefault()
    }

    override fun buildContent(typeCode: String): String {
        return BaseShareStrategy().buildContent(typeCode)
    }
}
