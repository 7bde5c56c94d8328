/*
 * Takes the live room match share text from ABShareContentHelper, ignoring the id, and fills its
 * placeholders through BaseShareStrategy.
 */
package com.dallevex.nimo.livingroom.widget.share

import com.dallevex.nimo.common.SwitchConfig.business.ABShareContentHelper

class MainMatchStrategy : ShareStrategy {
    override fun buildContent(id: Long): String {
        return ABShareContentHelper.instance.getLiveroomMatchContent()
    }

    override fun buildContent(content: String): String {
        return BaseShareStrategy().buildContent(content)
    }
}
