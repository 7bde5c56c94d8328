/*
 * Keeps BaseShareStrategy's placeholder filling and overrides only the indexed lookup, which asks
 * ABShareContentHelper for post share text by id and index.
 */
package com.dallevex.nimo.livingroom.widget.share

import com.dallevex.nimo.common.SwitchConfig.business.ABShareContentHelper

class PostStrategy : BaseShareStrategy() {

    override   fun getShareContentByIndex(id : Long, index: Int) : String {
        return ABShareContentHelper.instance.getPostShareContent(id,index)
    }

}
