/*
 * Drives a personal background-wall album screen: it loads the album, compresses a picked image,
 * uploads it, records it in the album, deletes photos and sets a top photo. Each network operation
 * takes an Rx observable from PersonalAlbumViewModel, subscribes on the io scheduler, observes on
 * the main thread and writes the response, or null on failure, into a field of that view model for
 * the view to read. initViewModel must run first, because every later step reaches the view model
 * through a safe call and silently does nothing while it is null. The upload path runs
 * compressImage, then uploadImage, which chains a pre-signed URL request, the upload itself and an
 * album update. Every subscription that is created is handed to addDisposable from the base
 * presenter.
 */
package com.dallevex.nimo.mine.ui.personal.module

import android.app.Activity
import android.content.ContentResolver
import android.content.ContentValues
import android.database.Cursor
import android.net.Uri
import android.provider.MediaStore
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProviders
import com.dallevex.nimo.R
import com.dallevex.nimo.common.utils.CompressionUploadImgUtils
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter
import com.dallevex.nimo.mine.ui.personal.bean.BackGroundWallAlbumData
import com.dallevex.nimo.mine.ui.personal.iInterface.IPersonalAlbumView
import com.dallevex.nimo.repository.account.bean.S3AlbumBean
import com.dallevex.nimo.repository.mine.request.S3PreSignedRequest
import com.dallevex.nimo.utils.CommonViewUtil
import com.dallevex.nimo.utils.LogUtil
import com.dallevex.nimo.utils.ResourceUtils
import com.dallevex.nimo.utils.ToastUtil
import com.calnorel.wup.nimo_buss.BackGroundWallAlbumRsp
import com.calnorel.wup.nimo_buss.BatchUpdateBackGroundWallAlbumRsp
import com.calnorel.wup.nimo_buss.DeleteBackGroundWallPhotoRsp
import com.calnorel.wup.nimo_buss.UpdateBackGroundWallAlbumInfo
import huya.com.network.api.ErrorCode
import io.reactivex.Observable
import io.reactivex.ObservableOnSubscribe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers
import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.File
import java.io.InputStream

class PersonalAlbumPresenterImpl<T> : AbsBasePresenter<IPersonalAlbumView>() {
    /**
     * Stays null until initViewModel succeeds; until then uploads, loads, deletes and top-photo
     * calls build no subscription.
     */
    var viewModel: PersonalAlbumViewModel? = null

    fun initViewModel() {
        val view: IPersonalAlbumView? = this.view
        // With no view or a destroyed activity, the method returns and viewModel keeps its
        // previous value.
        if (view == null || CommonViewUtil.isActivityDestroyed(view.getAlbumActivity() as Activity?)) {
            return
        }
        // The instance is scoped to the activity, so anything else asking the same activity for
        // this class gets the same object; getAlbumActivity must return a FragmentActivity or the
        // cast throws.
        this.viewModel = ViewModelProviders.of(view.getAlbumActivity() as FragmentActivity).get(
            PersonalAlbumViewModel::class.java
        )
    }

    /**
     * num is the size limit in KB passed to the compressor and falls back to 5120 (5 MB) when
     * null; nothing happens without a ContentResolver, and runCatching swallows any exception
     * thrown while setting up the subscription.
     */
    fun compressImage(contentResolver: ContentResolver?, uri: Uri?, num: Long?) {
        val compressionUploadImgUtils: CompressionUploadImgUtils = CompressionUploadImgUtils()
        if (contentResolver != null) {
            runCatching {
                var maxKb: Long = 5120
                if (num != null) {
                    maxKb = num.toLong()
                }
                val compressJpg: Observable<Int>? =
                    compressionUploadImgUtils.compressImageAsync(contentResolver, uri, maxKb)
                // compressImageAsync may return null, in which case nothing is subscribed; results
                // that arrive after the activity is destroyed are ignored.
                val subscribe: Disposable? = if (compressJpg != null) compressJpg.subscribe(
                    Consumer<Int> { code: Int ->
                        if (!CommonViewUtil.isActivityDestroyed(this.view?.getAlbumActivity() as Activity?)) {
                            // Code 1 starts the upload of the same uri; any other code only logs
                            // and shows the file-limit toast.
                            if (code == 1) {
                                LogUtil.info("PersonalAlbumActivity", "PersonalAlbumActivity : compressionJpg success")
                                uploadImage(contentResolver, uri)
                            } else {
                                LogUtil.info(
                                    "PersonalAlbumActivity",
                                    "PersonalAlbumActivity : compressionJpg error code : " + code
                                )
                                ToastUtil.showText(
                                    ResourceUtils.getString(R.string.user_profile_toast_filelimit),
                                    0
                                )
                            }
                            // The copy to the shared gallery runs whether compression succeeded or
                            // not.
                            if (uri != null) {
                                saveImageToMediaStore(contentResolver, uri)
                            }
                        }
                    },
                    Consumer<Throwable> { throwable: Throwable? -> throwable?.printStackTrace() }) else null
                subscribe?.let { addDisposable(it) }
                LogUtil.info(
                    "PersonalAlbumActivity",
                    "PersonalAlbumActivity : compressionJpg maxKb : " + num + ", }"
                )
            }
        }
    }

    // Copies the image at uri into the shared MediaStore images collection.
    fun saveImageToMediaStore(contentResolver: ContentResolver?, uri: Uri) {
        // The copy runs on the io scheduler and always emits a single 0, even when the insert or
        // copy failed, because runCatching swallows those errors; the success consumer ignores the
        // value.
        val subscribe: Disposable? = Observable.create<Int>(ObservableOnSubscribe<Int> { e ->
            if (contentResolver != null) {
                runCatching {
                    val values: ContentValues = ContentValues()
                    // The display name is the last segment of the source uri, and the MIME type is
                    // fixed to JPEG whatever the source holds.
                    values.put("_display_name", uri.lastPathSegment)
                    values.put("mime_type", "image/jpeg")
                    // insert returns the uri of a new gallery row to write into; on null, nothing
                    // is copied.
                    val insert: Uri? = contentResolver.insert(
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        values
                    )
                    if (insert != null) {
                        val bufferedOutputStream: BufferedOutputStream =
                            BufferedOutputStream(contentResolver.openOutputStream(insert, "w"))
                        val openInputStream: InputStream? = contentResolver.openInputStream(uri)
                        // Both streams are closed by use; if openInputStream returns null, the
                        // copy block is skipped.
                        bufferedOutputStream.use { openInputStream?.use { inputStream ->
                            val bufferedInputStream: BufferedInputStream =
                                BufferedInputStream(inputStream)
                            // Copies in 8 KB chunks until read returns -1; a 20000-byte image is
                            // read as 8192, 8192 and 3616 bytes, then -1.
                            val bArr: ByteArray = ByteArray(8192)
                            while (true) {
                                val read: Int = bufferedInputStream.read(bArr)
                                if (read == -1) {
                                    break
                                }
                                bufferedOutputStream.write(bArr, 0, read)
                            }
                            bufferedOutputStream.flush()
                            bufferedOutputStream.close()
                        } }
                    }
                }
            }
            e.onNext(0)
        })?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe(
                { _: Int? ->
                },
                { throwable: Throwable? -> throwable?.printStackTrace() })
        subscribe?.let { addDisposable(it) }
    }

    /**
     * A null uri is a no-op; otherwise the view is refreshed and a three-step chain starts, whose
     * final response lands in viewModel.batchUpdateResult.
     */
    fun uploadImage(contentResolver: ContentResolver?, uri: Uri?) {
        val s3Request: S3PreSignedRequest = S3PreSignedRequest()
        if (uri == null) {
            return
        }
        // Only the extension is sent as the requested key; the key actually used for the upload
        // comes back in the response as objectKet.
        s3Request.objectKey = "jpg"
        (this.view as? IPersonalAlbumView)?.refreshAlbum()
        // Each flatMap step starts only after the previous one emits; a null from a step, for
        // example while viewModel is null, reaches the error consumer as an exception.
        val subscribe: Disposable? =
            getS3PreSignedUrl(s3Request)?.flatMap<String>(Function<S3AlbumBean, Observable<out String>?> { s3AlbumBean: S3AlbumBean ->
                LogUtil.info(
                    TAG,
                    "PersonalAlbumActivity uploadImgToServer result: " + s3AlbumBean
                )
                uploadPhotoToS3(contentResolver, s3AlbumBean.data?.url, s3AlbumBean.data?.objectKet, uri)
            })?.flatMap<BatchUpdateBackGroundWallAlbumRsp>(Function<String, Observable<out BatchUpdateBackGroundWallAlbumRsp>?> { photoUrl: String ->
                LogUtil.info(TAG, "PersonalAlbumActivity uploadImgToServer end url: $photoUrl")
                // The URL string emitted by the upload becomes the photoUrls of a single
                // album-info entry.
                updateAlbumPhotos(photoUrl)
            })
                ?.subscribeOn(Schedulers.io())
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribe(
                    Consumer { batchUpdateBackGroundWallAlbumRsp: BatchUpdateBackGroundWallAlbumRsp? ->
                        this.view?.showLoading()
                        // showLoading is called on both success and error; a non-null response
                        // here means the album update completed.
                        viewModel?.batchUpdateResult?.setValue(batchUpdateBackGroundWallAlbumRsp)
                        LogUtil.info(
                            TAG,
                            "PersonalAlbumActivity uploadImgToServer end result : " + batchUpdateBackGroundWallAlbumRsp
                        )
                    }
                    ,
                    Consumer { th: Throwable? ->
                        this.view?.showLoading()
                        // The error code is only logged; observers see just the null written
                        // below.
                        val fromThrowable: Int = ErrorCode.fromThrowable(th)
                        viewModel?.batchUpdateResult?.setValue(null)
                        LogUtil.info(
                            TAG,
                            "PersonalAlbumActivity uploadImgToServer end error code: $fromThrowable"
                        )
                        th?.printStackTrace()
                    })
        subscribe?.let { addDisposable(it) }
    }

    /**
     * Returns null while viewModel is unset, which makes uploadImage skip subscribing entirely.
     */
    private fun getS3PreSignedUrl(request: S3PreSignedRequest): Observable<S3AlbumBean>? {
        return viewModel?.requestS3PreSign(request)
    }

    private fun saveAlbumPhoto(
        url: String?,
        objectKey: String?,
        fileName: String?
    ): Observable<String>? {
        return viewModel?.preparePhotoUpload(url, objectKey, fileName)
    }

    private fun uploadPhotoToS3(
        contentResolver: ContentResolver?, url: String?, objectKey: String?, uri: Uri?
    ): Observable<String>? {
        return viewModel?.uploadPhotoFromUri(contentResolver, url, objectKey, uri)
    }

    /**
     * Wraps one URL string in a one-element list, so each upload updates the album with exactly
     * one entry.
     */
    private fun updateAlbumPhotos(photoUrls: String): Observable<BatchUpdateBackGroundWallAlbumRsp>? {
        val info: UpdateBackGroundWallAlbumInfo = UpdateBackGroundWallAlbumInfo()
        info.photoUrls = photoUrls
        val listOf: MutableList<UpdateBackGroundWallAlbumInfo> = mutableListOf<UpdateBackGroundWallAlbumInfo>(info)
        return viewModel?.batchUpdateAlbum(listOf)
    }

    /**
     * num defaults to 0 when null; i is passed through unchanged into BackGroundWallAlbumData with
     * the response, or with a null response on error, so the observer gets back the value it asked
     * with.
     */
    fun loadBackGroundWallAlbum(i: Int = 0, num: Long?) {
        val subscribe: Disposable? = this.viewModel
            ?.getWallAlbum(num ?: 0L)
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe(
                { backGroundWallAlbumRsp ->
                    viewModel?.wallAlbumData?.setValue(
                        BackGroundWallAlbumData(
                            i,
                            backGroundWallAlbumRsp
                        )
                    )
                    LogUtil.debug(
                        TAG,
                        "PersonalAlbumActivity getBackGroundWallAlbum end result : $backGroundWallAlbumRsp"
                    )
                },
                { th: Throwable? ->
                    val fromThrowable: Int = ErrorCode.fromThrowable(th)
                    viewModel?.wallAlbumData?.setValue(BackGroundWallAlbumData(i, null))
                    th?.printStackTrace()
                    LogUtil.debug(
                        TAG,
                        "PersonalAlbumActivity getBackGroundWallAlbum error code : $fromThrowable"
                    )
                })
        subscribe?.let { addDisposable(it) }
    }

    /**
     * Resolves a content uri to a File by reading its _data column; returns null when there is no
     * resolver, the query yields no cursor or no row, or any exception is thrown.
     */
    private fun getFileFromUri(contentResolver: ContentResolver?, uri: Uri): File? {
        val query: Cursor?
        try {
            query = contentResolver?.query(
                uri, arrayOf<String?>("_data"), null, null, null
            )
            // moveToFirst is false for an empty result, so a uri with no matching row gives null.
            if (query == null || !query.moveToFirst()) {
                return null
            }
            val string: String =
                query.getString(query.getColumnIndexOrThrow("_data"))
            query.close()
            LogUtil.info(TAG, "queryFileFromContentUri :${uri.path}")
            return File(string)
        } catch (e: Exception) {
            LogUtil.info(TAG, "queryFileFromContentUri fail")
            e.printStackTrace()
        }
        return null
    }

    /**
     * Deletes one photo by wrapping its URL in a single-element list; a null URL is a no-op, and
     * the result or null goes to viewModel.deleteResult.
     */
    fun deletePhoto(url: String?) {
        if (url == null) {
            return
        }
        val disposable: Disposable? = this.viewModel
            ?.deleteAlbumPhotos(mutableListOf(url))
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe(
                Consumer<DeleteBackGroundWallPhotoRsp?> { deleteBackGroundWallPhotoRsp ->
                    viewModel?.deleteResult?.setValue(deleteBackGroundWallPhotoRsp)
                    LogUtil.debug(
                        TAG,
                        "PersonalAlbumActivity deleteBackGroundWallPhoto end result : $deleteBackGroundWallPhotoRsp"
                    )
                },
                Consumer<Throwable> { th: Throwable? ->
                    val fromThrowable: Int = ErrorCode.fromThrowable(th)
                    viewModel?.deleteResult?.setValue(null)
                    th?.printStackTrace()
                    LogUtil.debug(
                        TAG,
                        "PersonalAlbumActivity deleteBackGroundWallPhoto error code : $fromThrowable"
                    )
                })
        addDisposable(disposable)
    }

    /**
     * A null URL is a no-op; the photo URL emitted by fetchPhotoUrl is written to
     * viewModel.albumUrl, and null is written there on error.
     */
    fun setTopPhoto(url: String?) {
        if (url == null) {
            return
        }
        val subscribe: Disposable? = this.viewModel
            ?.fetchPhotoUrl(url)
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe(
                { photoUrl ->
                    viewModel?.albumUrl?.setValue(photoUrl)
                    LogUtil.debug(
                        TAG,
                        "PersonalAlbumActivity topBackGroundWallPhoto end result : $photoUrl"
                    )
                },
                { th: Throwable? ->
                    val fromThrowable: Int = ErrorCode.fromThrowable(th)
                    viewModel?.albumUrl?.setValue(null)
                    th?.printStackTrace()
                    LogUtil.debug(
                        TAG,
                        "PersonalAlbumActivity topBackGroundWallPhoto error code : $fromThrowable"
                    )
                })
        subscribe?.let { addDisposable(it) }
    }

    companion object {
        /**
         * Log tag for most methods here; compressImage logs under its own literal tag instead.
         */
        const val TAG: String = "PersonalAlbumPresenterImpl"
    }
}
