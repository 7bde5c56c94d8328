/*
 * Carries like, comment and position data between the post, on-demand video and H5 pages as a
 * Serializable object. The constructor fixes type, and one update method matching that type fills
 * in its own subset of fields. Fields a method does not set keep their defaults, so a receiver
 * should read only the fields its event type fills.
 */
package com.dallevex.nimo.common.subscribe.event

import java.io.Serializable

class PersonalPostEvent(type:Int):Serializable {
    companion object {
        const val POST_EVENT = 1   // 发布帖子
        const val DATA_UPDATE_FROM_DEMAND_PLAY_VIDEO = 2 //点播播放页的点赞和评论列表页-数据间更新
        const val DATA_UPDATE_FROM_H5 = 3  //H5 首页点击 跳转 h5 详情
        const val DATA_UPDATE_FROM_DEMAND_PLAY_VIDEO_COMMIT = 4 //点击提交评论进去video页面
    }

    /**
     * This is set from the constructor argument in init, but it stays a var and can be reassigned
     * later.
     */
    var type:Int = 0  // 具体类型
    /**
     * This is nullable, because every setter passes its Long? argument through unchanged, so a
     * receiver may get null.
     */
    var udbUserId: Long?  = 0L  //个人id
    var isLike = false    //是否点赞 true  | false未点赞
    var isDelete = false  // 删除某条评论
    /**
     * This is a string flag that defaults to empty and is set only by updateH5Data and
     * updateFromDemandPlayH5.
     */
    var isUseFavourInfo = ""    // 来判断是否 刷新点赞状态
    var videoId = ""          //  视频的id
    var position = 0         //  当前位置
    var contentId = ""   //  内容的id
    var likeCount = 0L  //点赞数量
    var commentCount = 0L //评论数量
    var resourceId = ""


    init {
        this.type = type
    }

    /**
     * postData sets only the user id and the resource id; the like, comment and position fields
     * keep their defaults.
     */
    fun postData(
            udbUserId: Long? = 0,
            resourceId: String = "") {
        this.udbUserId = udbUserId
        this.resourceId = resourceId
    }

    //点播播放页更新视频播放页 数据
    fun updateDemandPlayData(
            udbUserId: Long? = 0,
            contentId: String = "",
            isLike: Boolean,
            likeCount: Long? = 0,
            commentCount: Long? = 0,
            position: Int) {
        this.udbUserId = udbUserId
        this.contentId = contentId
        // Null counts are stored as 0, for example likeCount = null gives 0.
        this.likeCount = likeCount?:0
        this.commentCount = commentCount?:0
        this.isLike = isLike
        this.position = position
    }

    //H5更新视频播放页 数据
    fun updateH5Data(
                     udbUserId: Long? = 0,
                     contentId: String = "",
                     isLike: Boolean,
                     likeCount: Long? = 0,
                     commentCount: Long? = 0,
                     isDelete: Boolean,
                     position: Int,
                     videoId: String,
                     isUseFavourInfo:String) {
        // updateH5Data is the only setter that touches isDelete. It fills every field except
        // resourceId.
        this.udbUserId = udbUserId
        this.contentId = contentId
        this.isLike = isLike
        this.isDelete = isDelete
        this.likeCount = likeCount?:0
        this.commentCount = commentCount?:0
        this.position = position
        this.videoId = videoId
        this.isUseFavourInfo = isUseFavourInfo
    }

    //点播评论列表更新视频播放页 数据
    fun updateFromDemandPlayH5(
            udbUserId: Long? = 0,
            commentCount: Long? = 0,
            position: Int,
            videoId: String,
            isUseFavourInfo:String) {
        // isLike, likeCount and contentId are left unchanged here, so they keep their defaults
        // unless set elsewhere.
        this.udbUserId = udbUserId
        this.commentCount = commentCount?:0
        this.position = position
        this.videoId = videoId
        this.isUseFavourInfo = isUseFavourInfo
    }
}
