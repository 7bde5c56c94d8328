/*
 * Serializable holder for a user, content and feed result; init copies the contentId argument into
 * the mutable contentId property.
 */
package com.dallevex.nimo.personal.bean

import com.calnorel.wup.nimo_buss.InformationFeedVo
import java.io.Serializable

/**
 * 点赞／取消点赞／置顶／取消置顶 返回数据保存类
 */
class LikeOrFavorRsp(
        var udbUserId:Long,
        contentId:String,
        var isPost:Boolean,
        var isLike:Boolean,
        var isFail:Boolean,
        var data:InformationFeedVo?,
        var dynamicType:Int) : Serializable {
    var contentId = String()

    init {
        this.contentId = contentId
    }
}
