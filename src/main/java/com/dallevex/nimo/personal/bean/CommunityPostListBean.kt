/*
 * Holds a post list with its post id and game id, and two beans are equal only when all three
 * fields match.
 */
package com.dallevex.nimo.personal.bean

import com.calnorel.wup.nimo_buss.InformationFeedVo

/**
 * @Note 发帖信息
 */
data class CommunityPostListBean(var list:List<InformationFeedVo>?,var postId:String?,var gameid:Int) {

    override fun equals(other: Any?): Boolean {
        if(this === other) return true

        if(other !is CommunityPostListBean) return false

        if(list != other.list) return false

        if(postId != other.postId) return false

        if(gameid != other.gameid) return false

        return true
    }

    override fun hashCode(): Int {
        // A null list or postId hashes as 0, so a null list, a null postId and gameid 7 give 7.
        return (list.hashCode() * 31 + postId.hashCode()) * 31 + gameid
    }

    public override fun toString(): String {
        return "CommunityPostListBean(list=$list, postId=$postId, gameid=$gameid)"
    }
}
