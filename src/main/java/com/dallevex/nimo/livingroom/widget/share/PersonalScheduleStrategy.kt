/*
 * Gets the personal page schedule share text for an id from ABShareContentHelper and fills its
 * placeholders through BaseShareStrategy.
 */
package com.dallevex.nimo.livingroom.widget.share

import com.dallevex.nimo.common.SwitchConfig.business.ABShareContentHelper

class PersonalScheduleStrategy : ShareStrategy {
    override fun buildContent(id: Long): String {
        return ABShareContentHelper.instance.getPersonalPageScheduleShareContent(id)
    }

    override fun buildContent(content: String): String {
        return BaseShareStrategy().buildContent(content)
    }
}
