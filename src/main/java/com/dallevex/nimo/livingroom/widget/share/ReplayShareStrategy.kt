/*
 * Gets the record page share text for an id from ABShareContentHelper and fills its placeholders
 * through BaseShareStrategy.
 */
package com.dallevex.nimo.livingroom.widget.share

import com.dallevex.nimo.common.SwitchConfig.business.ABShareContentHelper

/**
 *分享回放策略
 */
class ReplayShareStrategy : ShareStrategy {

    override fun buildContent(id: Long): String {
        return ABShareContentHelper.instance.getRecordPageShareContent(id)
    }

    override fun buildContent(content: String): String {
        return BaseShareStrategy().buildContent(content)
    }
}
