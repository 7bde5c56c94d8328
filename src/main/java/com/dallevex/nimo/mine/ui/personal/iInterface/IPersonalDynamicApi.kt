/*
 * Declares the feed operations for a user's dynamic posts: media upload through a ContentResolver,
 * S3 pre-signed URL requests, loading content detail and an author's feed, liking, unliking,
 * deleting and posting, plus hashtag lookup. Every method returns an RxJava Observable. All but
 * getHashTagList2 declare that Observable nullable, so callers must handle null as well as a
 * stream.
 */
package com.dallevex.nimo.mine.ui.personal.iInterface

import android.content.ContentResolver
import android.net.Uri

import com.calnorel.wup.nimo_buss.DelContentInFeedRsp
import com.calnorel.wup.nimo_buss.GenerateS3PreSignUrlsRsp
import com.calnorel.wup.nimo_buss.GetContentDetailReq
import com.calnorel.wup.nimo_buss.GetContentDetailRsp
import com.calnorel.wup.nimo_buss.GetInformationFeedByAuthorIdRsp
import com.calnorel.wup.nimo_buss.HashTagList
import com.calnorel.wup.nimo_buss.LikeTopicRsp
import com.calnorel.wup.nimo_buss.PostContentToFeedRsp
import com.calnorel.wup.nimo_buss.UnLikeTopicRsp
import com.calnorel.wup.nimo_buss.VideoVo

import io.reactivex.Observable

import java.util.ArrayList

interface IPersonalDynamicApi {
    /**
     * resolver and packageName may be null; the last parameter, named mimeType, is declared as a
     * Uri.
     */
    fun uploadFile(
            resolver: ContentResolver?,
            url: String,
            packageName: String?,
            mimeType: Uri
    ): Observable<String>?

    fun generateS3PreSignUrls(count: Int): Observable<GenerateS3PreSignUrlsRsp>?
    fun getContentDetail(getContentDetailReq: GetContentDetailReq): Observable<GetContentDetailRsp>?
    fun delContentInFeed2(targetId: String, limit: String): Observable<DelContentInFeedRsp>?
    fun getInformationFeedByAuthorId2(targetId: String?, requestFlag: String?, count: Int): Observable<GetInformationFeedByAuthorIdRsp>?
    fun unLikeTopic2(targetId: String?): Observable<UnLikeTopicRsp>?
    fun getHashTagList2(targetId: String, count: Int): Observable<HashTagList>
    fun likeTopic2(targetId: String?): Observable<LikeTopicRsp>?
    /**
     * The lists must be ArrayLists. limit1 is nullable.
     */
    fun postContentToFeed(targetId: String?, length: String?, targetUrl: ArrayList<Long>?, mediaUrl: ArrayList<String>?, limit: ArrayList<VideoVo>?, limit1: Int?): Observable<PostContentToFeedRsp>?
}
