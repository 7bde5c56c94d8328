/*
 * Converts a dp value to whole pixels through DensityUtil, using AppProvider's context.
 */
package com.dallevex.nimo

import com.dallevex.nimo.provider.AppProvider
import com.dallevex.nimo.utils.DensityUtil

/**
 * dp 转成 px（应用上下文的屏幕密度）
 */
fun dp(value: Float): Int {
    return DensityUtil.dpToPx(AppProvider.getContext(), value)
}
