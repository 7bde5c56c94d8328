package com.dallevex.nimo.mine.ui.personal.bean

import com.calnorel.wup.nimo_buss.DelContentInFeedRsp

import java.io.Serializable

/**
 *
 * @Description:     个人动态页中Feed文件删除事件
 */
class PersonalDynamicDeleteBean(var deleteRsp: DelContentInFeedRsp?, var positionInAdapter: Int, var contentId: String? = "") : Serializable
