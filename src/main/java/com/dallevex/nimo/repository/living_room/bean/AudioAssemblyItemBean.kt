package com.dallevex.nimo.repository.living_room.bean

/**
 * desc: 语音组件item数据
 */
data class AudioAssemblyItemBean (
        val roomId: Long,
        val anchorId: Long,
        val templateType: Int,
        val content: String,
        val id: Int,
        val count: Long,
        var isSelected: Boolean = false)
