/*
 * Gets the clip video share text for an id from ABShareContentHelper and fills its placeholders
 * through a new BaseShareStrategy.
 */
package com.dallevex.nimo.livingroom.widget.share

import com.dallevex.nimo.common.SwitchConfig.business.ABShareContentHelper

/**
 * 分享策略
 *
 */
class ClipShareStrategy : ShareStrategy {


    override   fun buildContent(id: Long) : String{
        return ABShareContentHelper.instance.getClipVideoShareContent(id)
    }

    override   fun buildContent(content: String) : String {
        val shareStrategy = BaseShareStrategy()
        return shareStrategy.buildContent(content)
    }
}
