/*
 * Holds one banner page's content: a required top video and an optional bottom video, each with
 * its own rank, which the adapter uses to choose badges and report positions. The nested VideoData
 * is a plain mutable record of one clip's display and playback fields.
 */
package com.dallevex.nimo.room_list.ui.widget.hotvideobanner

import com.dallevex.nimo.common.widget.nimo.banner.base.IBannerData
import com.calnorel.wup.nimo_buss.LiveVideoView

/**
 * rank and bottomRank are stored as given; the adapter shows a badge only for values below 11 and
 * subtracts 1 or 2 from them when reporting.
 */
class HotVideoBannerData(var topVideo: LiveVideoView,
                         var rank: Int,
                         var bottomVideo: LiveVideoView?,
                         var bottomRank: Int) : IBannerData {

    /**
     * The constructor parameters are not properties, so each value lives only in the matching var
     * below.
     */
    class VideoData(title: String,
                    author: String,
                    showScreenshots: String,
                    playCount: Long,
                    businessType: Int,
                    videoUrl: String,
                    resourceId: String,
                    videoResolution: String,
                    cdnFlag: Int,
                    liveState: Int,
                    roomId: Long,
                    anchorId: Long,
                    sortOrder: Int) {

        var title = ""
        var author = ""
        var showScreenshots = ""
        var playCount: Long = 0
        var businessType = 1
        var videoUrl = ""
        var resourceId = ""
        var videoResolution = ""
        var cdnFlag: Int = 0
        var liveState: Int = 0
        var roomId: Long = 0
        var anchorId: Long = 0
        var sortOrder: Int = 0
        /**
         * The property initializers run first because they are declared above this block, so every
         * default is replaced by the constructor's value before the object is returned.
         */
        init {
            this.title = title
            this.author = author
            this.showScreenshots = showScreenshots
            this.playCount = playCount
            this.businessType = businessType
            this.videoUrl = videoUrl
            this.resourceId = resourceId
            this.videoResolution = videoResolution
            this.cdnFlag = cdnFlag
            this.liveState = liveState
            this.roomId = roomId
            this.anchorId = anchorId
            this.sortOrder = sortOrder
        }
    }

}
