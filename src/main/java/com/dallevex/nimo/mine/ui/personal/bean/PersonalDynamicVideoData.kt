/*
 * Wraps an InformationFeedVo as PersonalDynamicData with the first argument fixed at 1, adding a
 * mutable video position.
 */
package com.dallevex.nimo.mine.ui.personal.bean

import com.dallevex.nimo.personal.bean.PersonalDynamicData
import com.calnorel.wup.nimo_buss.InformationFeedVo

class PersonalDynamicVideoData(feedVo: InformationFeedVo) : PersonalDynamicData<InformationFeedVo>(1, feedVo) {
    var videoPosition = 0
}
