/*
 * Builds the network calls behind a user's background-wall photo album. Uploading takes two steps.
 * First, uploadToS3 asks the server for a presigned S3AlbumBean. Then uploadPhoto or
 * uploadAlbumFromUri sends the image bytes to uploadUrl and emits resultUrl when the upload
 * succeeds. The album update, fetch, delete and pin requests each get a fresh base param from
 * RepositoryUtil and go through the PersonalService proxy from NS.
 */
package com.dallevex.nimo.mine.ui.personal.module

import android.content.ContentResolver
import android.net.Uri

import com.dallevex.mtp.hyns.NS
import com.dallevex.nimo.common.utils.UploadUriFileRequest
import com.dallevex.nimo.mine.ui.personal.iInterface.IPersonalAlbumApi
import com.dallevex.nimo.mine.ui.personal.iInterface.PersonalService
import com.dallevex.nimo.repository.account.bean.S3AlbumBean
import com.dallevex.nimo.repository.mine.request.PersonalInfoService
import com.dallevex.nimo.repository.mine.request.S3PreSignedRequest
import com.dallevex.nimo.repository.utils.RepositoryUtil
import com.dallevex.nimo.utils.LogUtil
import com.calnorel.wup.nimo_buss.BackGroundWallAlbumReq
import com.calnorel.wup.nimo_buss.BackGroundWallAlbumRsp
import com.calnorel.wup.nimo_buss.BatchUpdateBackGroundWallAlbumRsp
import com.calnorel.wup.nimo_buss.DeleteBackGroundWallPhotoReq
import com.calnorel.wup.nimo_buss.DeleteBackGroundWallPhotoRsp
import com.calnorel.wup.nimo_buss.TopBackGroundWallPhotoReq
import com.calnorel.wup.nimo_buss.UpdateBackGroundWallAlbumInfo
import com.calnorel.wup.nimo_buss.UpdateBackGroundWallAlbumReq

import huya.com.network.exception.ServerException
import huya.com.network.manager.RetrofitManager
import com.dallevex.nimo.network.rx.HttpResultFunc

import io.reactivex.Observable

import java.io.File

import okhttp3.MediaType
import okhttp3.RequestBody

class PersonalAlbumModelImpl : IPersonalAlbumApi{
    /**
     * HttpResultFunc unwraps the server response, so subscribers receive the S3AlbumBean payload
     * itself rather than its wrapper.
     */
    override fun uploadToS3(request: S3PreSignedRequest): Observable<S3AlbumBean> {
        return RetrofitManager.get(PersonalInfoService::class.java).getS3PreSignedUrlForAlbum(request)
            .map(HttpResultFunc())
    }

    override fun uploadPhoto(uploadUrl: String, resultUrl: String, filePath: String): Observable<String> {
        val mediaType = MediaType.parse("application/octet-stream")
        // The body is built from the File, and OkHttp reads the file's bytes only when the request
        // is written, so a missing file fails at upload time rather than here.
        val requestBody = RequestBody.create(mediaType, File(filePath))
        return RetrofitManager.get(PersonalInfoService::class.java)
            .uploadImage(uploadUrl, requestBody)
            .map(HttpResultFunc())
            .map {
                // Only an exact 200 counts as success, so a 201 or 204 also fails. The status is
                // logged, and ServerException(59999) is sent down the error path in place of the
                // URL.
                if (it.code() != 200) {
                    LogUtil.e(TAG, "uploadAlbumToS3 fail:${it.code()},${it.message()}")
                    throw ServerException(59999)
                }
                // Emits resultUrl, the address the stored photo is later read from, not the upload
                // address.
                return@map resultUrl
            }
    }

    /**
     * Same flow as uploadPhoto, but UploadUriFileRequest streams the bytes through the
     * ContentResolver from a Uri, for media that has no plain file path.
     */
    fun uploadAlbumFromUri(resolver: ContentResolver?, uploadUrl: String?, resultUrl: String?, uri: Uri?): Observable<String> {
        val mediaType =
            MediaType.parse("application/octet-stream") // 表示任意二进制数据
        val fileRequestBody = UploadUriFileRequest(mediaType, resolver, uri)
        return RetrofitManager.get(PersonalInfoService::class.java)
            .uploadImage(uploadUrl, fileRequestBody)
            .map(HttpResultFunc())
            .map {
                if (it.code() != 200) {
                    LogUtil.e(TAG, "uploadAlbumToS3 fail:${it.code()},${it.message()}")
                    throw ServerException(59999)
                }
                // If resultUrl is null, the !! throws even after a 200 response, and the
                // subscriber receives an error.
                return@map resultUrl!!
            }
    }

    override fun batchUpdateBackGroundWallAlbum(infos: List<UpdateBackGroundWallAlbumInfo>): Observable<BatchUpdateBackGroundWallAlbumRsp> {
        val request = UpdateBackGroundWallAlbumReq()
        request.baseParam = RepositoryUtil.buildBaseParam()
        val updateBackGroundWallAlbumInfos = ArrayList<UpdateBackGroundWallAlbumInfo>()
        // Copies the infos into a new list and skips null entries, which can arrive from Java
        // callers. An empty input produces a request with an empty list.
        infos?.forEach { it ->
            it?.let {
                updateBackGroundWallAlbumInfos.add(it)
            }
        }
        request.updateBackGroundWallAlbumInfos = updateBackGroundWallAlbumInfos
        return NS.get(PersonalService::class.java).updateBackGroundWallAlbum(request)
    }

    override fun getBackGroundWallAlbum(targetId: Long?): Observable<BackGroundWallAlbumRsp> {
        val request = BackGroundWallAlbumReq()
        request.baseParam = RepositoryUtil.buildBaseParam()
        // A null targetId is sent as 0.
        request.targetUserUdbId = targetId ?: 0
        return NS.get(PersonalService::class.java).backGroundWallAlbum(request)
    }

    override fun deleteBackGroundWallPhoto2(photoUrls: List<String>): Observable<DeleteBackGroundWallPhotoRsp> {
        val request = DeleteBackGroundWallPhotoReq()
        request.baseParam = RepositoryUtil.buildBaseParam()
        val photoUrlList = ArrayList<String>()
        // Skips null URLs in the same way as the batch update, so the delete request lists only
        // real entries.
        photoUrls?.forEach { url ->
            url?.let {photoUrlList.add(it) }
        }
        request.photoUrlList = photoUrlList
        return NS.get(PersonalService::class.java).deleteBackGroundWallPhoto(request)
    }

    override fun topPhoto(photoUrl: String): Observable<String> {
        val request = TopBackGroundWallPhotoReq()
        request.baseParam = RepositoryUtil.buildBaseParam()
        request.photoUrl = photoUrl
        // The result of topBackGroundWallPhoto is returned as is, with no HttpResultFunc step as
        // used in the upload methods.
        return NS.get(PersonalService::class.java).topBackGroundWallPhoto(request)
    }

    companion object {
        const val TAG = "PersonalAlbumModelImpl"
    }
}
