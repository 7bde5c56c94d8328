package com.dallevex.nimo.mine.ui.personal.iInterface

import com.dallevex.mtp.hyns.NSApi
import com.dallevex.mtp.hyns.wup.WupFunc
import com.dallevex.mtp.hyns.wup.WupProtocol
import com.dallevex.mtp.hyns.wup.WupServant
import com.calnorel.wup.nimo_buss.AggregateVideosView
import com.calnorel.wup.nimo_buss.BackGroundWallAlbumReq
import com.calnorel.wup.nimo_buss.BackGroundWallAlbumRsp
import com.calnorel.wup.nimo_buss.BatchUpdateBackGroundWallAlbumRsp
import com.calnorel.wup.nimo_buss.DelContentInFeedReq
import com.calnorel.wup.nimo_buss.DelContentInFeedRsp
import com.calnorel.wup.nimo_buss.DeleteBackGroundWallPhotoReq
import com.calnorel.wup.nimo_buss.DeleteBackGroundWallPhotoRsp
import com.calnorel.wup.nimo_buss.GameListView
import com.calnorel.wup.nimo_buss.GenerateS3PreSignUrlsReq
import com.calnorel.wup.nimo_buss.GenerateS3PreSignUrlsRsp
import com.calnorel.wup.nimo_buss.GetAnchorFollowOrFanListReq
import com.calnorel.wup.nimo_buss.GetAnchorFollowOrFanListRsp
import com.calnorel.wup.nimo_buss.GetContentDetailReq
import com.calnorel.wup.nimo_buss.GetContentDetailRsp
import com.calnorel.wup.nimo_buss.GetInformationFeedByAuthorIdReq
import com.calnorel.wup.nimo_buss.GetInformationFeedByAuthorIdRsp
import com.calnorel.wup.nimo_buss.HashTagList
import com.calnorel.wup.nimo_buss.HashTagListReq
import com.calnorel.wup.nimo_buss.LikeTopicReq
import com.calnorel.wup.nimo_buss.LikeTopicRsp
import com.calnorel.wup.nimo_buss.LiveNoticeParam
import com.calnorel.wup.nimo_buss.LiveRoomParam
import com.calnorel.wup.nimo_buss.PostContentToFeedReq
import com.calnorel.wup.nimo_buss.PostContentToFeedRsp
import com.calnorel.wup.nimo_buss.ScheduleForPersonalPageRsp
import com.calnorel.wup.nimo_buss.TopBackGroundWallPhotoReq
import com.calnorel.wup.nimo_buss.UnLikeTopicReq
import com.calnorel.wup.nimo_buss.UnLikeTopicRsp
import com.calnorel.wup.nimo_buss.UpdateBackGroundWallAlbumReq
import com.calnorel.wup.nimo_buss.VideoReq

import io.reactivex.Observable

import retrofit2.http.Body

@NSApi(protocol = WupProtocol::class)
@WupServant("nimojavaui")
interface PersonalService {
    @WupFunc("scheduleForPersonalPage")
    fun scheduleForPersonalPage(@Body anchorScheduleRsp: LiveNoticeParam): Observable<ScheduleForPersonalPageRsp>

    @WupFunc("aggregateVideos")
    fun aggregateVideos(@Body anchorScheduleRsp: VideoReq): Observable<AggregateVideosView>

    @WupFunc("anchorGameTagList")
    fun anchorGameTagList(@Body anchorScheduleRsp: LiveRoomParam): Observable<GameListView>

    @WupFunc("backGroundWallAlbum")
    fun backGroundWallAlbum(@Body anchorScheduleRsp: BackGroundWallAlbumReq): Observable<BackGroundWallAlbumRsp>

    /**
     * The Kotlin name drops "batch", but the call still goes to batchUpdateBackGroundWallAlbum.
     */
    @WupFunc("batchUpdateBackGroundWallAlbum")
    fun updateBackGroundWallAlbum(@Body anchorScheduleRsp: UpdateBackGroundWallAlbumReq): Observable<BatchUpdateBackGroundWallAlbumRsp>

    @WupFunc("deleteBackGroundWallPhoto")
    fun deleteBackGroundWallPhoto(@Body anchorScheduleRsp: DeleteBackGroundWallPhotoReq): Observable<DeleteBackGroundWallPhotoRsp>

    /**
     * The fan and follow calls take the same request type. Only the function chosen decides which
     * list comes back.
     */
    @WupFunc("getAnotherAnchorFanList")
    fun getAnotherAnchorFanList(@Body anchorScheduleRsp: GetAnchorFollowOrFanListReq): Observable<GetAnchorFollowOrFanListRsp>

    @WupFunc("getAnotherAnchorFollowList")
    fun getAnotherAnchorFollowList(@Body anchorScheduleRsp: GetAnchorFollowOrFanListReq): Observable<GetAnchorFollowOrFanListRsp>

    /**
     * Sent as generateS3PreSignUrls. Search for that name when tracing the request.
     */
    @WupFunc("generateS3PreSignUrls")
    fun getS3PreSignedUrlForImages(@Body anchorScheduleRsp: GenerateS3PreSignUrlsReq): Observable<GenerateS3PreSignUrlsRsp>

    @WupFunc("getContentDetail")
    fun getContentDetail(@Body anchorScheduleRsp: GetContentDetailReq): Observable<GetContentDetailRsp>

    @WupFunc("delContentInFeed")
    fun delContentInFeed(@Body anchorScheduleRsp: DelContentInFeedReq): Observable<DelContentInFeedRsp>

    /**
     * Emits a plain String rather than a typed response, unlike the other calls here.
     */
    @WupFunc("topBackGroundWallPhoto")
    fun topBackGroundWallPhoto(@Body anchorScheduleRsp: TopBackGroundWallPhotoReq): Observable<String>

    @WupFunc("getInformationFeedByAuthorId")
    fun getInformationFeedByAuthorId(@Body anchorScheduleRsp: GetInformationFeedByAuthorIdReq): Observable<GetInformationFeedByAuthorIdRsp>

    @WupFunc("unLikeTopic")
    fun unLikeTopic(anchorScheduleRsp: UnLikeTopicReq): Observable<UnLikeTopicRsp>

    @WupFunc("likeTopic")
    fun likeTopic(anchorScheduleRsp: LikeTopicReq): Observable<LikeTopicRsp>

    @WupFunc("hashTagList")
    fun getHashTagList(anchorScheduleRsp: HashTagListReq): Observable<HashTagList>

    @WupFunc("postContentToFeed")
    fun postContentToFeed(@Body anchorScheduleRsp: PostContentToFeedReq): Observable<PostContentToFeedRsp>
}
