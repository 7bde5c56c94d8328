package com.dallevex.nimo.repository.living_room.bean

/**
 * desc: 语音组件放入发送的数据
 *
 *      RoomId:直播间id
        AnchorId:主播udbid
        TemplateType:输出模板类型
        Content:组件内容
        AvatarUrl:主播头像地址
 */

data class AudioAssemblyDataBean(val roomId: Long, val anchorId: Long, val templateType: Int, val content: String, val avatarUrl: String)
