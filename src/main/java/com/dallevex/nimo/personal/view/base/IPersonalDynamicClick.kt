/*
 * Receives item actions with source, action code, item data and position, plus an optional touch
 * point and extras.
 */
package com.dallevex.nimo.personal.view.base

import android.graphics.PointF
import com.calnorel.wup.nimo_buss.InformationFeedVo

interface IPersonalDynamicClick {
   abstract fun onClick(from: Int,action: Int, data: InformationFeedVo?, position: Int,event: PointF? = null,extras: HashMap<String?,String?>? = null)
}
