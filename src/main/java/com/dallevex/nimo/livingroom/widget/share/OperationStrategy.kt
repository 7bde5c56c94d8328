/*
 * Takes the text from ABShareContentHelper.getOperationShareDot, ignoring the id, and fills its
 * placeholders through BaseShareStrategy.
 */
package com.dallevex.nimo.livingroom.widget.share

import com.dallevex.nimo.common.SwitchConfig.business.ABShareContentHelper

class OperationStrategy : ShareStrategy {
    override fun buildContent(id: Long): String {
        return ABShareContentHelper.instance.getOperationShareDot()
    }

    override fun buildContent(content: String): String {
        return BaseShareStrategy().buildContent(content)
    }
}
