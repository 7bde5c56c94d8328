/*
 * Takes the personal page user clip text from ABShareContentHelper, ignoring the id, and fills its
 * placeholders through BaseShareStrategy.
 */
package com.dallevex.nimo.livingroom.widget.share

import com.dallevex.nimo.common.SwitchConfig.business.ABShareContentHelper

class ReplayClipShareStrategy : ShareStrategy {
    override fun buildContent(id: Long): String {
        return ABShareContentHelper.instance.getPersonalpageUserclipContent()
    }

    override fun buildContent(content: String): String {
        return BaseShareStrategy().buildContent(content)
    }
}
