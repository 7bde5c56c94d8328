/*
 * Gets the share content for user-uploaded videos from ABShareContentHelper by type code; the
 * string overload defers to BaseShareStrategy.
 */
package com.dallevex.nimo.livingroom.widget.share

import com.dallevex.nimo.common.SwitchConfig.business.ABShareContentHelper

/**
 * 用户上传视频分享默认
 */
class UserUploadStrategy : ShareStrategy {

    override fun buildContent(typeCode: Long): String {
        return ABShareContentHelper.instance.getUserUploadVideoShareContent(typeCode)
    }

    override fun buildContent(typeCode: String): String {
        return BaseShareStrategy().buildContent(typeCode)
    }
}
