/*
 * One anchor's entry in a gift rank list. GiftRankBean creates it empty and then fills it with a
 * single setData call, for either message type.
 */
package com.dallevex.nimo.livingroom.bean

import java.io.Serializable

class SimpleAnchorRankBean(): Serializable {
    //用户ID
    var userId: Long = 0
    //用户ID
    var udbUserId: Long = 0
    //昵称
    var nickName: String? = ""
    //头像
    var avatarUrl: String? = ""
    //礼物分数
    var score: Double = 0.0
    //排名
    var rank: Long = 0
    //国籍
    var countryCode: String? = ""
    /**0-下播 1-直播*/
    var liveStatus: Int = 0
    //拓展包
    var stringPackage: String? = ""
    //用于区分展示结果是否需要上分，2表示需要上分了
    var templateType: Int = 2
    //头像框url
    var avatarBoxUrl: String? = ""

    /**
     * Nullable strings are stored as given. GiftRankBean already turns null names, URLs, country
     * codes and packages into "" before calling.
     */
    fun setData(
        userId: Long,
        udbUserId: Long,
        nickName: String?,
        avatarUrl: String?,
        score: Double,
        rank: Long,
        countryCode: String?,
        liveStatus: Int,
        stringPackage: String?,
        templateType: Int?,
        avatarBoxUrl: String?
    ){
        this.userId = userId
        this.udbUserId = udbUserId
        this.nickName = nickName
        this.avatarUrl = avatarUrl
        this.score = score
        this.rank = rank
        this.countryCode = countryCode
        this.liveStatus = liveStatus
        this.stringPackage = stringPackage
        // A null templateType falls back to 2, the field's initial value. An entry built from a
        // message without one therefore reads the same as a freshly created bean.
        this.templateType = templateType ?: 2
        this.avatarBoxUrl = avatarBoxUrl
    }
}
