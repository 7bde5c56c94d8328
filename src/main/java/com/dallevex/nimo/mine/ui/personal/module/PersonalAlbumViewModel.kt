/*
 * Forwards personal-album work to a PersonalAlbumModelImpl: getting an S3 pre-signed target,
 * uploading a photo from base64 or from a content Uri, batch-updating, loading and deleting
 * wall-album photos, and fetching a photo URL. Each method only builds the model call and returns
 * its Observable, so the caller must subscribe and handle the result. Nullable strings and lists
 * are replaced with "" or an empty list before the call. Because model is a nullable var reached
 * with ?., each method returns null instead of an Observable whenever model is null.
 */
package com.dallevex.nimo.mine.ui.personal.module

import android.content.ContentResolver
import android.net.Uri

import androidx.lifecycle.MutableLiveData

import com.dallevex.nimo.commons.base.BaseViewModel
import com.dallevex.nimo.mine.ui.personal.bean.BackGroundWallAlbumData
import com.dallevex.nimo.repository.account.bean.S3AlbumBean
import com.dallevex.nimo.repository.mine.request.S3PreSignedRequest
import com.calnorel.wup.nimo_buss.BackGroundWallAlbumRsp
import com.calnorel.wup.nimo_buss.BatchUpdateBackGroundWallAlbumRsp
import com.calnorel.wup.nimo_buss.DeleteBackGroundWallPhotoRsp
import com.calnorel.wup.nimo_buss.UpdateBackGroundWallAlbumInfo

import io.reactivex.Observable

class PersonalAlbumViewModel : BaseViewModel() {
    /**
     * Held as a nullable var, so every call below goes through ?. and yields null rather than
     * throwing if this reference is null.
     */
    private var model: PersonalAlbumModelImpl? = PersonalAlbumModelImpl()
    var batchUpdateResult: MutableLiveData<BatchUpdateBackGroundWallAlbumRsp>? = MutableLiveData()
    var wallAlbumData: MutableLiveData<BackGroundWallAlbumData>? = MutableLiveData()
    var deleteResult: MutableLiveData<DeleteBackGroundWallPhotoRsp>? = MutableLiveData()
    var albumUrl: MutableLiveData<String>? = MutableLiveData()

    fun requestS3PreSign(request: S3PreSignedRequest): Observable<S3AlbumBean>? {
        return model?.uploadToS3(request)
    }

    fun preparePhotoUpload(licenseNumber: String?, imageBase64: String?, type: String?): Observable<String>? {
        // A null licence number, image or type becomes "", so the model always receives three
        // non-null strings.
        return model?.uploadPhoto(licenseNumber ?: "", imageBase64 ?: "", type ?: "")
    }

    /**
     * Unlike the other methods, nulls here are passed through unchanged, so the model receives a
     * null resolver, URL or uri as-is.
     */
    fun uploadPhotoFromUri( resolver: ContentResolver?,s3Url:String?,uploadUrl: String?, uri: Uri?): Observable<String>? {
        return model?.uploadAlbumFromUri(resolver,s3Url,uploadUrl,uri)
    }

    fun batchUpdateAlbum(list: List<UpdateBackGroundWallAlbumInfo>?): Observable<BatchUpdateBackGroundWallAlbumRsp>? {
        // A null list is sent as an empty list, so a batch update with nothing to change still
        // reaches the model.
        return model?.batchUpdateBackGroundWallAlbum(list ?: emptyList())
    }

    /**
     * The user id is passed through as given, including null.
     */
    fun getWallAlbum(udbUserId: Long?): Observable<BackGroundWallAlbumRsp>? {
        return model?.getBackGroundWallAlbum(udbUserId)
    }

    fun deleteAlbumPhotos(idList:List<String>?): Observable<DeleteBackGroundWallPhotoRsp>? {
        // A null id list becomes an empty list before the delete call.
        return model?.deleteBackGroundWallPhoto2(idList ?: emptyList())
    }
    fun fetchPhotoUrl(photoUrl: String?): Observable<String>? {
        return model?.topPhoto(photoUrl ?: "")
    }
}
