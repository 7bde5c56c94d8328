package com.dallevex.nimo.repository.room_list.bean

/**
 * 直播间标签、lcId 及标签文本列表
 */
class LiveTagHelper {
    /**
     * The list references are final, but their contents stay mutable.
     */
    @JvmField
    val liveTagList: ArrayList<LiveTagBean> = ArrayList()
    @JvmField
    val lcIdList: ArrayList<Int> = ArrayList()
    @JvmField
    val labelList: ArrayList<String> = ArrayList()
}
