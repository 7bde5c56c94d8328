package com.dallevex.nimo.living_room.ui.adapter.decorator

/**
 *
 * @description 布局偏移记录帮助类
 * 用于记录 在布局 数据集中 更改了布局 item序号对应的 左右边距的变更
 */
data class SpacingHelper(
        var recordIndex:Int = 0, //数据集在布局中 是否产生位置偏移
        var beforeIndex:Int = 0,
        var count: Int,
        var normalCount: Int = 1, //从什么序号开始为普通布局 默认为1
        var beforeCount:Int = 0, //recordIndex之前的偏移量
        var afterCount:Int = 0 //recordIndex之后的偏移量
)
