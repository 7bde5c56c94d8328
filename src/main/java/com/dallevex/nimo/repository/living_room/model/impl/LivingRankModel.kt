/*
 * Loads ranking data from two backends for the living room. getRank calls a Retrofit HTTP service
 * and turns a rank lacking data or ranks into null. getCurrentLiveRank calls the NS service and
 * converts each live rank entry into the RankBean rank shape through toCurrentRankBean and
 * fillCurrentRank. Neither method applies schedulers, so callers choose the threads.
 */
package com.dallevex.nimo.repository.living_room.model.impl

import com.dallevex.mtp.hyns.NS
import com.dallevex.nimo.helper.BaseModel
import com.dallevex.nimo.repository.living_room.api.RankServiceNs
import com.dallevex.nimo.repository.living_room.bean.CurrentRankBean
import com.dallevex.nimo.repository.living_room.bean.FanCardBean
import com.dallevex.nimo.repository.living_room.bean.RankBean
import com.dallevex.nimo.repository.living_room.bean.UserLevelInfo
import com.dallevex.nimo.repository.mine.api.RankService
import com.dallevex.nimo.repository.mine.request.RankRequest
import com.calnorel.wup.nimorank.CurrentLiveRankReq
import com.calnorel.wup.nimorank.CurrentLiveRankRsp

import huya.com.network.manager.RetrofitManager

import io.reactivex.Observable
import io.reactivex.functions.Function

class LivingRankModel : BaseModel() {


    fun getRank(req: RankRequest): Observable<RankBean?> {

        return RetrofitManager.get(RankService::class.java).rank(req)
                .map{rankBean: RankBean? -> filterValidRank(rankBean!!) }
    }

    /**
     * Returns the same bean when data and its ranks list are both present, and null when either is
     * missing; an empty but non-null ranks list counts as valid.
     */
    private fun filterValidRank(rankBean: RankBean): RankBean? {
        return if (rankBean.data == null || rankBean.data.ranks == null) {
            null
        } else {
            rankBean
        }
    }

    /**
     * Each CurrentLiveRankRsp becomes a new CurrentRankBean, built on whatever thread the service
     * emits on.
     */
    fun getCurrentLiveRank(req: CurrentLiveRankReq): Observable<CurrentRankBean> {

        return NS.get(RankServiceNs::class.java).retrieveCurrentLiveRank(req)
                .map(Function { currentLiveRankRsp: CurrentLiveRankRsp ->
                    toCurrentRankBean(this, currentLiveRankRsp)
                })
    }

    private fun toCurrentRankBean(livingRankModel: LivingRankModel, currentLiveRankRsp: CurrentLiveRankRsp): CurrentRankBean {
        val currentRankBean = CurrentRankBean()
        livingRankModel.fillCurrentRank(currentRankBean, currentLiveRankRsp)
        return currentRankBean
    }

    /**
     * Copies personalInfo, then appends one Rank per entry of currentLiveRankRsp.ranks to
     * rsp.rankBean.data.ranks in server order. Existing entries are kept, so filling the same bean
     * twice doubles the list. rankBean, data and ranks must already be non-null on rsp.
     */
    fun fillCurrentRank(rsp: CurrentRankBean, currentLiveRankRsp: CurrentLiveRankRsp) {
        rsp.personalInfo = currentLiveRankRsp.personalInfo
        val ranks = currentLiveRankRsp.ranks

        for (liveRank in ranks) {
            // Fresh FanCardBean and UserLevelInfo objects let the optional fields below be set
            // without null checks, and they stay at their defaults when the server omits them.
            val rank = RankBean.Data.Rank().apply {
                    this.fanCard = FanCardBean()
                    this.userLevelInfo = UserLevelInfo()
            }

            rank.setAvatarBoxUrl(liveRank.avatarUrl)
            rank.setAvatarUrl(liveRank.avatarUrl)
            rank.setGender(liveRank.gender)
            rank.setNickName(liveRank.nickName)
            rank.setUserId(liveRank.userId)
            rank.setRank(liveRank.rank.toInt())
            rank.setUdbUserId(liveRank.udbUserId)
            rank.setConsumption(liveRank.score.toLong())
            rank.setDynamicAvatarBoxUrl(liveRank.dynamicAvatarBoxUrl)
            if (liveRank.fanCard != null) {
                rank.fanCard.setBadgeIcon(liveRank.fanCard.badgeIcon)
                rank.fanCard.setBadgeName(liveRank.fanCard.badgeName)
                rank.fanCard.setLevel(liveRank.fanCard.level)
                rank.fanCard.setLeftBadgeIcon(liveRank.fanCard.leftBadgeIcon)
            }
            rank.setRoyalLevel(liveRank.royalLevel)
            if (liveRank.userLevelInfo != null) {
                rank.userLevelInfo.level = liveRank.userLevelInfo.level
            }
            rsp.rankBean.data.ranks.add(rank)
        }


    }

}
