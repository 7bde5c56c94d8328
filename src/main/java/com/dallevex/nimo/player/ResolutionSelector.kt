/*
 * Contract for holding a list of resolutions and selecting one by its string key.
 */
package com.dallevex.nimo.player

interface ResolutionSelector<T> {
    // 获取分辨率
    var selectedResolution: String?

    // 获取分辨率列表
    val resolutionList: MutableList<T>

    // 切换分辨率
    fun select(s: String? = ""): T
    fun replaceResolutions(list: List<T>?)
}
