/*
 * Holds one gift-rank PK snapshot for a live room and fills it from either a request response
 * (GiftRankRsp) or a pushed change (GiftRankChange). Both setters copy the same scalar fields in
 * the same order. Each then rebuilds anchorRankList from scratch as SimpleAnchorRankBean entries,
 * so every call replaces the earlier list instead of merging into it. Both paths wrap the work in
 * runCatching, so a failure leaves the object partly updated instead of throwing to the caller.
 */
package com.dallevex.nimo.livingroom.bean

import com.calnorel.wup.nimorank.GiftRankRsp
import com.calnorel.wup.nimotransdown.GiftRankChange
import java.io.Serializable

class GiftRankBean:Serializable {

    //用户ID
    var udbUserId: Long? = 0
    //房间ID
    var roomId: Long? = 0
    //用户排名
    var rank: Int = 0
    //与第一差距
    var distance: Int = 0
    //显示前的倒计时
    var beforeCountdown: Int = 0
    //显示后的倒计时
    var afterCountdown: Int = 0
    //用于统一管理的PK相关时间戳
    var countdownStartTime: Long = 0
    //倒计时结束的时间戳
    var countdownEndTime: Long = 0
    //用于控制显示的不同排名情况
    var rankStatus: Int = 0
    //PK结束后，结束状态的显示时长
    var finishAfterCountdown: Int = 0
    //主播排名列表
    var anchorRankList: ArrayList<SimpleAnchorRankBean>? = null

    /**
     * A null response is ignored and leaves every field as it was. If reading a field throws, the
     * outer runCatching stops there: fields assigned earlier keep their new values and later ones
     * keep their old values.
     */
    fun setDataFromRsp(rsp: GiftRankRsp?){
        rsp ?: return
        runCatching {
            udbUserId = rsp.udbUserId
            roomId = rsp.roomId
            rank = rsp.rank
            distance = rsp.distance
            beforeCountdown = rsp.beforeCountdown
            afterCountdown = rsp.afterCountdown
            countdownStartTime = rsp.countdownStartTime
            countdownEndTime = rsp.countdownEndTime
            rankStatus = rsp.rankStatus
            finishAfterCountdown = rsp.finishAfterCountdown
            // The list is replaced before the loop. An exception while iterating is caught by the
            // inner runCatching and leaves only the entries added so far. Null entries are
            // skipped, null strings become "", and avatarBoxUrl is passed through as is.
            anchorRankList = arrayListOf()
            runCatching {
                for (info in rsp.anchorRankList) {
                    info ?: continue
                    val temp = SimpleAnchorRankBean()
                    temp.setData(info.userId,info.udbUserId,info.nickName?:"",info.avatarUrl?:"",info.score,info.rank,info.countryCode?:"",info.liveStatus,info.stringPackage?:"",info.templateType,info.avatarBoxUrl)
                    anchorRankList?.add(temp)
                }
            }
        }
    }

    fun setDataFromDown(giftRankChange: GiftRankChange){
        runCatching {
            udbUserId = giftRankChange.udbUserId
            roomId = giftRankChange.roomId
            rank = giftRankChange.rank
            distance = giftRankChange.distance
            beforeCountdown = giftRankChange.beforeCountdown
            afterCountdown = giftRankChange.afterCountdown
            countdownStartTime = giftRankChange.countdownStartTime
            countdownEndTime = giftRankChange.countdownEndTime
            rankStatus = giftRankChange.rankStatus
            finishAfterCountdown = giftRankChange.finishAfterCountdown
            anchorRankList = arrayListOf()
            runCatching {
                for (item in giftRankChange.anchorRankList) {
                    item ?: continue
                    val bean = SimpleAnchorRankBean()
                    // Unlike setDataFromRsp, each entry built here gets an empty avatarBoxUrl.
                    bean.setData(item.userId,item.udbUserId,item.nickName?:"",item.avatarUrl?:"",item.score,item.rank,item.countryCode?:"",item.liveStatus,item.stringPackage?:"",item.templateType,"")
                    anchorRankList?.add(bean)
                }
            }
        }
    }
}
