/*
 * Builds and sends the feed requests for a personal page: loading an author's feed, posting and
 * deleting content, liking and unliking topics, hashtag search and getting pre-signed S3 upload
 * URLs. Each request is stamped with RepositoryUtil.buildBaseParam() and sent through the
 * PersonalService resolved by NS. Most calls subscribe on Schedulers.io() and deliver results on
 * the Android main thread. uploadFile instead streams a file to an S3 URL through RetrofitManager,
 * checks the HTTP status and emits the upload URL. It sets no schedulers, so it runs on whatever
 * thread the subscriber uses.
 */
package com.dallevex.nimo.mine.ui.personal.module

import android.content.ContentResolver
import android.net.Uri
import android.text.TextUtils

import com.dallevex.mtp.hyns.NS
import com.dallevex.nimo.RegionProvider
import com.dallevex.nimo.common.utils.UploadUriFileRequest
import com.dallevex.nimo.mine.ui.personal.iInterface.IPersonalDynamicApi
import com.dallevex.nimo.mine.ui.personal.iInterface.PersonalService
import com.dallevex.nimo.repository.mine.request.PersonalInfoService
import com.dallevex.nimo.repository.utils.RepositoryUtil
import com.dallevex.nimo.utils.LogUtil
import com.calnorel.wup.nimo_buss.DelContentInFeedReq
import com.calnorel.wup.nimo_buss.DelContentInFeedRsp
import com.calnorel.wup.nimo_buss.GenerateS3PreSignUrlsReq
import com.calnorel.wup.nimo_buss.GenerateS3PreSignUrlsRsp
import com.calnorel.wup.nimo_buss.GetContentDetailReq
import com.calnorel.wup.nimo_buss.GetContentDetailRsp
import com.calnorel.wup.nimo_buss.GetInformationFeedByAuthorIdReq
import com.calnorel.wup.nimo_buss.GetInformationFeedByAuthorIdRsp
import com.calnorel.wup.nimo_buss.HashTagList
import com.calnorel.wup.nimo_buss.HashTagListReq
import com.calnorel.wup.nimo_buss.LikeTopicReq
import com.calnorel.wup.nimo_buss.LikeTopicRsp
import com.calnorel.wup.nimo_buss.PostContentToFeedReq
import com.calnorel.wup.nimo_buss.PostContentToFeedRsp
import com.calnorel.wup.nimo_buss.UnLikeTopicReq
import com.calnorel.wup.nimo_buss.UnLikeTopicRsp
import com.calnorel.wup.nimo_buss.UploadResourcesDto
import com.calnorel.wup.nimo_buss.VideoVo

import huya.com.network.exception.ServerException
import huya.com.network.manager.RetrofitManager
import com.dallevex.nimo.network.rx.HttpResultFunc

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import okhttp3.MediaType

import retrofit2.Response

class PersonalDynamicModelImpl:IPersonalDynamicApi {
    companion object{
        const val LOG_TAG="PersonalDynamicModelImpl"
    }

    /**
     * syncKey and feedCount are forwarded unchanged, and isSupportAt is always set to 1 for this
     * request.
     */
    override fun getInformationFeedByAuthorId2(authorId: String?, syncKey: String?, feedCount: Int): Observable<GetInformationFeedByAuthorIdRsp>? {
        val req = GetInformationFeedByAuthorIdReq()
        req.baseParam = RepositoryUtil.buildBaseParam()
        req.authorId = authorId
        req.syncKey = syncKey
        req.feedCount = feedCount
        // Results arrive on the main thread; the subscription runs on Schedulers.io().
        req.isSupportAt = 1
        return NS.get(PersonalService::class.java).getInformationFeedByAuthorId(req)?.subscribeOn(Schedulers.io())?.observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Fills in only the parts that are present and records one type code for each. For example,
     * text "hi" with two pictures and no videos gives postTypeList [1, 2]. Empty text with no
     * media still sends a request, with an empty type list.
     */
    override fun postContentToFeed(authorId: String?, textBody: String?, atUidList: ArrayList<Long>?, pictures: ArrayList<String>?, videoList: ArrayList<VideoVo>?, hashTag: Int?): Observable<PostContentToFeedRsp>? {
        val req = PostContentToFeedReq()
        req.baseParam = RepositoryUtil.buildBaseParam()
        req.authorId = authorId
        // post type codes: 1 text, 2 pictures, 3 videos
        var postTypeList = ArrayList<Int>()
        if (!TextUtils.isEmpty(textBody)) {
            req.text = textBody
            postTypeList.add(1)
        }
        // Videos take precedence: if both videos and pictures are non-empty, only the videos are
        // attached and the pictures are dropped from the request.
        if (videoList != null && videoList.size > 0) {
            req.videos = videoList
            postTypeList.add(3)
        } else if (pictures != null && pictures.size > 0) {
            req.pictures = pictures
            postTypeList.add(2)
        }
        // The mention ids are copied into a new list instead of sharing the caller's list, and a
        // null or empty list leaves req.atUidList unset.
        if (atUidList != null && !atUidList.isEmpty()) {
            val atUserUids: ArrayList<Long> = ArrayList()
            atUserUids.addAll(atUidList)
            req.atUidList = atUserUids
        }
        req.postTypeList = postTypeList
        // A missing hashtag is sent as 0.
        req.hashTag = if (hashTag == null) 0 else hashTag
        return NS.get(PersonalService::class.java).postContentToFeed(req)?.subscribeOn(Schedulers.io())?.observeOn(AndroidSchedulers.mainThread())
    }


    override fun delContentInFeed2(contentId: String, authorId: String): Observable<DelContentInFeedRsp>? {
        val req = DelContentInFeedReq()
        req.baseParam = RepositoryUtil.buildBaseParam()
        req.contentId = contentId
        req.authorId = authorId
        return NS.get(PersonalService::class.java).delContentInFeed(req)?.subscribeOn(Schedulers.io())?.observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Sends a map with a single entry under key 1, holding one UploadResourcesDto that carries the
     * requested resourceCount.
     */
    override fun generateS3PreSignUrls(resourceCount: Int): Observable<GenerateS3PreSignUrlsRsp>? {
        val req = GenerateS3PreSignUrlsReq()
        req.baseParam = RepositoryUtil.buildBaseParam()
        val uploadResourceMap= mutableMapOf<Int,ArrayList<UploadResourcesDto>>()
        val uploadResource = UploadResourcesDto()
        uploadResource.resourceCount = resourceCount
        uploadResourceMap[1] = arrayListOf(uploadResource)
        req.uploadResources = uploadResourceMap
        return NS.get(PersonalService::class.java).getS3PreSignedUrlForImages(req)?.subscribeOn(Schedulers.io())?.observeOn(AndroidSchedulers.mainThread())
    }

    override fun uploadFile(
        resolver: ContentResolver?,
        s3Url:String,
        uploadUrl: String?,
        fileUri: Uri
    ): Observable<String>? {
        // The file body is read from fileUri through the resolver and sent as
        // application/octet-stream to s3Url.
        val request=UploadUriFileRequest(MediaType.parse("application/octet-stream"),resolver,fileUri)
        // After HttpResultFunc, checkUploadResponse turns a non-200 status into a ServerException.
        // A 200 emits uploadUrl, not s3Url, so the caller receives the address passed in for the
        // uploaded file.
        return RetrofitManager.get(PersonalInfoService::class.java).uploadImage(s3Url, request)
            .map(HttpResultFunc())
            .map { response ->
                checkUploadResponse(uploadUrl, response)
            }
    }

    override fun likeTopic2(topicId: String?): Observable<LikeTopicRsp>? {
        val req = LikeTopicReq()
        req.topicId = topicId
        req.baseParam = RepositoryUtil.buildBaseParam()
        return NS.get(PersonalService::class.java).likeTopic(req)?.subscribeOn(Schedulers.io())?.observeOn(AndroidSchedulers.mainThread())
    }

    override fun unLikeTopic2(topicId: String?): Observable<UnLikeTopicRsp>? {
        val req = UnLikeTopicReq()
        req.topicId = topicId
        req.baseParam = RepositoryUtil.buildBaseParam()
        return NS.get(PersonalService::class.java).unLikeTopic(req)?.subscribeOn(Schedulers.io())?.observeOn(AndroidSchedulers.mainThread())

    }

    /**
     * Unlike the other methods, the return is non-null. The region comes from RegionProvider and
     * requestSource is always 0.
     */
    override fun getHashTagList2(searchWord: String, position: Int): Observable<HashTagList> {
        val req = HashTagListReq()
        req.baseParam = RepositoryUtil.buildBaseParam()
        req.searchWord = searchWord
        req.position = position
        req.region = RegionProvider.getRegion()
        req.requestSource = 0
        return NS.get(PersonalService::class.java).getHashTagList(req)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Always returns null, so callers using ?. on the result get no request and no callback.
     */
    override fun getContentDetail(tReq: GetContentDetailReq): Observable<GetContentDetailRsp>? {
        return null
    }

    var lastPosition = -1

    /**
     * Only a 200 from response.code() passes; every other value, including other 2xx codes, is logged
     * and thrown as ServerException(59999), which fails the upload stream.
     */
    private fun checkUploadResponse(
        url: String?,
        response: Response<*>
    ): String? {
        if (response.code() != 200) {
            LogUtil.e(
                LOG_TAG,
                "uploadAlbumToS3 fail:" + response.code() + "," + response.message()
            )
            throw ServerException(59999)
        }
        LogUtil.e(LOG_TAG, "uploadAlbumToS3: $url")
        // Returns the URL passed in unchanged, which may be null.
        return url
    }
}
