/*
 * Wraps a feed object as a Serializable holder with a text-expanded flag that starts false.
 */
package com.dallevex.nimo.personal.bean

import com.calnorel.wup.nimo_buss.InformationFeedVo
import java.io.Serializable

class BusinessInformationFeedVo(data:InformationFeedVo): Serializable {
    var informationFeedVo = data
    var isExpandText = false
}
