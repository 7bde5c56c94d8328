/*
 * Declares the asynchronous operations for a user's background-wall album: pre-signed S3 upload,
 * fetching, deleting, batch updating, the top-photo call and a plain photo upload. Each one
 * returns an RxJava Observable.
 */
package com.dallevex.nimo.mine.ui.personal.iInterface

import com.dallevex.nimo.repository.account.bean.S3AlbumBean
import com.dallevex.nimo.repository.mine.request.S3PreSignedRequest
import com.calnorel.wup.nimo_buss.BackGroundWallAlbumRsp
import com.calnorel.wup.nimo_buss.BatchUpdateBackGroundWallAlbumRsp
import com.calnorel.wup.nimo_buss.DeleteBackGroundWallPhotoRsp
import com.calnorel.wup.nimo_buss.UpdateBackGroundWallAlbumInfo

import io.reactivex.Observable

interface IPersonalAlbumApi {
    fun uploadToS3(req: S3PreSignedRequest): Observable<S3AlbumBean>
    fun getBackGroundWallAlbum(targetUserId: Long?): Observable<BackGroundWallAlbumRsp>
    /**
     * The response types of this method and the next match
     * PersonalService.deleteBackGroundWallPhoto and updateBackGroundWallAlbum.
     */
    fun deleteBackGroundWallPhoto2(deletePhotoIds: List<String>): Observable<DeleteBackGroundWallPhotoRsp>
    fun batchUpdateBackGroundWallAlbum(reqs: List<UpdateBackGroundWallAlbumInfo>): Observable<BatchUpdateBackGroundWallAlbumRsp>
    /**
     * Emits a plain String, the same type PersonalService.topBackGroundWallPhoto returns, rather
     * than a typed response.
     */
    fun topPhoto(photoId: String): Observable<String>
    fun uploadPhoto(url: String, packageName: String, mimeType: String): Observable<String>
}
