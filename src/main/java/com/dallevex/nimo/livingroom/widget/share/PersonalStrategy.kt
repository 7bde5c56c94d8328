/*
 * Gets the personal page share text for an id from ABShareContentHelper and fills its placeholders
 * through BaseShareStrategy.
 */
package com.dallevex.nimo.livingroom.widget.share

import com.dallevex.nimo.common.SwitchConfig.business.ABShareContentHelper

class PersonalStrategy : ShareStrategy {
    override fun buildContent(id: Long): String {
        return ABShareContentHelper.instance.getPersonalPageShareContent(id)
    }

    override fun buildContent(content: String): String {
        return BaseShareStrategy().buildContent(content)
    }
}
