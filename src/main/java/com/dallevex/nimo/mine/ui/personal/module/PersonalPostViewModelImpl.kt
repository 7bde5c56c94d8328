/*
 * Runs the image and posting work behind a personal post screen, with blocking file and network
 * steps on io threads and results delivered through callbacks or IPersonalPostView. Posting is a
 * chain: fetchS3UrlsAndUpload gets pre-signed upload URLs and stores them in the view model.
 * uploadPostToServer then reads them back, compresses the chosen images, and pairs URLs with
 * images by index. uploadImages uploads each pair and zips the results, and postContentToFeed
 * publishes the post with the returned strings. Every subscription goes into one
 * CompositeDisposable, so initViewModel must run before posting and dispose should run when the
 * screen goes away.
 */
package com.dallevex.nimo.mine.ui.personal.module

import android.content.ContentResolver
import android.content.ContentValues
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.text.TextUtils
import androidx.core.content.FileProvider
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProviders
import com.dallevex.nimo.NiMoApplication
import com.dallevex.nimo.R
import com.dallevex.nimo.common.utils.CompressionUploadImgUtils
import com.dallevex.nimo.common.utils.ImageUtil
import com.dallevex.nimo.common.widget.picselector.PictureBean
import com.dallevex.nimo.login.manager.UserMgr
import com.dallevex.nimo.mine.ui.personal.iInterface.IPersonalPostView
import com.dallevex.nimo.utils.CommonViewUtil
import com.dallevex.nimo.utils.LogUtil
import com.dallevex.nimo.utils.ResourceUtils
import com.dallevex.nimo.utils.ToastUtil
import com.calnorel.wup.nimo_buss.GentS3PreSignUrlVo
import huya.com.libcommon.manager.file.FileUtil
import huya.com.network.api.ErrorCode
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import java.lang.ref.WeakReference

class PersonalPostViewModelImpl(activity: FragmentActivity, iPersonalPostView: IPersonalPostView){

    companion object {
        const val TAG = "PersonalPostPresenterImpl"
        // 压缩选择的jpg文件到私有目录的缓存，前缀标识
        const val ALBUM_FILE_PREFIX = "PERSONAL_POST_JPEG_FROM_ALBUM_"
        // 压缩选择的jpg文件到私有目录的缓存，前缀标识
        const val JPEG_FILE_PREFIX = "PERSONAL_POST_JPEG_"
    }

    /**
     * Held weakly so this object does not keep a finished activity from being collected; get() may
     * return null at any time.
     */
    var activityRef: WeakReference<FragmentActivity>? = WeakReference(activity)
    /**
     * Stays null if initViewModel was not called or failed, and then every viewModel?. call below
     * silently does nothing.
     */
    var viewModel: PersonalPostViewModel? =null
    var view: IPersonalPostView = iPersonalPostView
    private var disposables: CompositeDisposable? = null

    /**
     * Creates the disposable container and binds the view model to the activity while it is still usable.
     */
    fun initViewModel() {
        // Replaces any earlier container without disposing it, so calling this twice loses track
        // of the first set of subscriptions.
        disposables = CompositeDisposable()
        if (!CommonViewUtil.isInvalidActivity(activityRef?.get())) {
            activityRef?.get()?.let { activity ->
                try {
                    // Scoped to the activity, so the same PersonalPostViewModel instance is shared
                    // with anything else that asks this activity for it. A failure is swallowed
                    // and leaves viewModel null.
                    viewModel = ViewModelProviders.of(activity).get(PersonalPostViewModel::class.java)
                } catch (t: Throwable) {
                }
            }
        }
    }

    /**
     * Copies each picked picture into a private cache file, repoints its uri to that file, and
     * compresses it in place, all off the main thread. The same list, mutated in place, goes to
     * the callback on the main thread.
     */
    fun  copyAlbumPicturesToCache(resolver: ContentResolver?, picturesList: ArrayList<PictureBean>, back:FileCallBack?) {
        val disposable=Observable.create<ArrayList<PictureBean>> { emitter ->
            try {
                for (pictureBean in picturesList) {
                    // Pictures without a uri are skipped and keep a null uri in the list handed
                    // back.
                    if (pictureBean?.uri == null) {
                        continue
                    }
                    //生成缓存文件
                    val file: File = createCacheFile()
                    //打开缓存文件读出流
                    val outputStream = BufferedOutputStream(FileOutputStream(file))
                    //打开读入流
                    outputStream.use { resolver?.openInputStream(pictureBean.uri!!)?.use { inputStream ->
                        //写入到缓存
                        BufferedInputStream(inputStream).copyTo(outputStream)
                        outputStream.flush()
                        outputStream.close()
                    } }
                    //重新使用缓存图片uri
                    pictureBean.uri = FileProvider.getUriForFile(NiMoApplication.getContext(), "com.dallevex.nimo.lite.fileProvider", file)
                    // From API 24 the image is compressed through its content uri; below that, the
                    // cache file's absolute path is used.
                    if (Build.VERSION.SDK_INT >= 24) {
                        ImageUtil.compressImageUri(NiMoApplication.getContext(), pictureBean.uri)
                    } else {
                        ImageUtil.compressImageFile(NiMoApplication.getContext(), file.absolutePath)
                    }
                }
            } catch (t: Throwable) {
            }
            emitter.onNext(picturesList)
        }.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    back?.onPicturesCopied(it)
                },{
                    it.printStackTrace()
                })
        addDisposable(disposable)

    }

    /**
     * Callback listener for copyAlbumPicturesToCache.
     */
    interface FileCallBack {
        fun onPicturesCopied(pictures:ArrayList<PictureBean>)
    }

    /**
     * 修正图片方向
     */
    fun correctImageOrientation(resolver: ContentResolver?, uri: Uri?, file : File?, back: ImageCorrectCallBack?) {
        // With no resolver nothing runs and the callback never fires.
        resolver ?: return
        // Compresses the given image in place on an io thread, then signals on the main thread.
        // Below API 24 with a null file nothing is compressed, but onCorrected still fires.
        Observable.create<Boolean> { emitter ->
            try {
                if (uri != null) {
                    if (Build.VERSION.SDK_INT >= 24) {
                        ImageUtil.compressImageUri(NiMoApplication.getContext(), uri)
                    } else if(file != null){
                        ImageUtil.compressImageFile(NiMoApplication.getContext(), file.absolutePath)
                    }
                }
            } catch (t: Throwable) {
            }
            emitter.onNext(true)
        }.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    back?.onCorrected()
                }, {
                    it.printStackTrace()
                })
                .apply {
                    addDisposable(this)
                }
    }

    private fun createCacheFile(): File {
        // Names look like PERSONAL_POST_JPEG_FROM_ALBUM_123_<unique>.jpg for millis 123. The prefix is
        // what deleteCachedFiles matches on.
        val idText = ALBUM_FILE_PREFIX + System.currentTimeMillis() +"_"
        val jpegFile = File.createTempFile(idText, ".jpg", FileUtil.getCacheDir())
        jpegFile.deleteOnExit()
        return jpegFile
    }

    /**
     * Removes, on an io thread, every plain file in the cache directory whose name starts with
     * either prefix, including files from earlier sessions. The emitted Boolean is false only when
     * an exception interrupts the scan, and nothing reads it.
     */
    fun deleteCachedFiles() {
        Observable.create<Boolean> { emitter ->
            var b = true
            val file = FileUtil.getCacheDir()
            try {
                if (file != null && file.isDirectory) {
                    val files = file.listFiles()
                    if(files!=null){
                        for (file in files) {
                            // A directory also matching a prefix is left alone by the isDirectory
                            // check below.
                            val name = file.name ?:""
                            if (!file.isDirectory && (name.startsWith(ALBUM_FILE_PREFIX) || name.startsWith(
                                    JPEG_FILE_PREFIX))) {
                                LogUtil.info(TAG, "$TAG : deleteFile name: $name")
                                file.delete()
                            }
                        }
                    }

                }
            } catch (t: Throwable) {
                t.printStackTrace()
                b = false
            }
            emitter.onNext(b)
        }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        {

                        },
                        { it.printStackTrace() }
            )
    }

    /**
     * 发布帖子
     */
    fun fetchS3UrlsAndUpload(content: String?, ownerId: Int, labelList: ArrayList<Long>?, picturesList: ArrayList<Uri>?, resolver: ContentResolver?, sumSize: Long, moderationSet: Int? = 0) {
        // The view is refreshed before any network work starts.
        view.refreshPosts()
        // Successful URLs are stored in the view model's S3 URL result, because uploadPostToServer
        // reads them back from there rather than taking them as a parameter.
        viewModel?.generateS3Urls(ownerId)?.subscribe({
            viewModel?.getS3UrlsResult()?.value=it
            uploadPostToServer(content, labelList, picturesList, resolver, sumSize, moderationSet)
        },{
            val errorCode = ErrorCode.fromThrowable(it)
            // The first argument to onPostResult is true on every failure path in this class; the
            // second names the step that failed.
            view.onPostResult(true,"getS3Urls",errorCode)
            // Clears any URLs from an earlier attempt so they cannot be reused.
            viewModel?.getS3UrlsResult()?.value=null
            it.printStackTrace()
        })?.apply {
            try {
                addDisposable(this)
            } catch (t: Throwable) {
            }
        }
    }

    private fun uploadPostToServer(content: String?, labelList: ArrayList<Long>?, picturesList: ArrayList<Uri>?, resolver: ContentResolver?, sumSize: Long, moderationSet: Int? = 0) {
        // A null resolver ends the post with no result sent to the view.
        resolver ?: return
        viewModel?.getS3UrlsResult()?.value?.uploadResourcePreSignUrls?.let { resourceUrlList ->
            try {
                // Only the URL list stored at index 1 of the pre-signed URL collection is used; if
                // it is absent or empty the method returns without telling the view.
                val urlList = resourceUrlList[1] ?: return
                if (urlList.size <= 0) {
                    return
                }
                if (picturesList != null) {
                    LogUtil.info(TAG, "$TAG : uploadPostToServer picturesList: size : ${picturesList.size}\uff0c urlList.size: ${urlList.size}")
                    // Drops unused URLs. With 5 URLs and 3 pictures, urlList becomes URLs 0 to 2.
                    // This mutates the list inside the stored view model result.
                    if (urlList.size > picturesList.size) {
                        val subList = ArrayList(urlList.subList(0, picturesList.size))
                        urlList.clear()
                        urlList.addAll(subList)
                    }
                    if (urlList.size > 0) {
                        // Compression and the later uploads both run on io threads;
                        // observeOn(Schedulers.io()) keeps uploadImages off the main thread.
                        Observable.create<ArrayList<Uri>> {  emitter ->
                            val compressJpgFiles = compressJpgFiles(picturesList, resolver, sumSize)
                            if (compressJpgFiles == null) {
                                LogUtil.info(TAG, "$TAG : compressJpg null")
                                emitter.onNext(ArrayList())
                                return@create
                            }
                            LogUtil.info(TAG, "$TAG : compressJpg size : ${compressJpgFiles.size} ")
                            emitter.onNext(compressJpgFiles)

                        }.subscribeOn(Schedulers.io())
                                .observeOn(Schedulers.io())
                                .subscribe({ jpgFilesList ->
                                    uploadImages(content,resolver, labelList, urlList, jpgFilesList,moderationSet)
                                }, {
                                    it.printStackTrace()
                                    val errorCode = ErrorCode.fromThrowable(it)
                                    view.onPostResult(true, "urlList.size > 0", errorCode)
                                }).apply { addDisposable(this) }
                    } else {
                        // Reached only when picturesList is empty, because urlList was already
                        // known to be non-empty.
                        view.onPostResult(true, "picturesList?.let", -1)
                    }
                }
            } catch (t: Throwable) {
                val errorCode = ErrorCode.fromThrowable(t)
                view.onPostResult(true, "uploadPostToServer", errorCode)
                t.printStackTrace()
            }
        }
    }

    /**
     * Runs CompressionUploadImgUtils.compressImage for each uri against sumSize and keeps only the
     * uris where it returns 1. Any other result shows a file limit toast, and an exception drops
     * the uri silently. The uris themselves are returned unchanged, not new files.
     */
    private fun compressJpgFiles(list: ArrayList<Uri>?, resolver: ContentResolver, sumSize: Long): ArrayList<Uri> {
        val uploadImgUtils: CompressionUploadImgUtils = CompressionUploadImgUtils()
        val arrayList = ArrayList<Uri>()
        list?.let { it->
            for (uri in it) {
                if (uri == null) {
                    continue
                }
                try {
                    val compressionJpg = uploadImgUtils.compressImage(resolver, uri, sumSize)
                    if (compressionJpg == 1) {
                        LogUtil.info("PersonalDynamicPostActivity", "PersonalDynamicPostActivity : compressionJpg success")
                        arrayList.add(uri)
                    } else {
                        LogUtil.info("PersonalDynamicPostActivity", "PersonalDynamicPostActivity : compressionJpg error code : $uri")
                        ToastUtil.showText(ResourceUtils.getString(R.string.user_profile_toast_filelimit), 0)
                    }
                } catch (t: Throwable) {

                }
            }
        }
        return arrayList
    }

    /**
     * Pairs s3UrlList[i] with fileUriList[i] by position. If compression dropped an image, later
     * URLs lose their partner. With 3 URLs and 2 surviving uris, URL 2 is skipped and the
     * surviving images keep their original slots.
     */
    private fun uploadImages(content: String?, resolver: ContentResolver?, labelList: ArrayList<Long>?, s3UrlList: ArrayList<GentS3PreSignUrlVo>? ,fileUriList: ArrayList<Uri>?, moderationSet: Int? = 0) {
        if (resolver == null || s3UrlList == null || fileUriList == null) {
            LogUtil.debug(TAG, "$TAG : uploadImage s3UrlList: ${s3UrlList == null}, , fileUriList : ${fileUriList == null}")
            return
        }
        val obArray = ArrayList<Observable<String>?>()
        try {
            var i = 0;
            LogUtil.info(TAG, "$TAG : uploadImage s3UrlList: ${s3UrlList.size}")
            s3UrlList.forEach {
                if (it != null) {
                    val uploadPresignUrl = it.preSignUrl
                    val s3ServerUrl= it.objectKey
                    // Entries with an empty pre-signed URL are skipped, but i still advances at
                    // the end of the loop, so pairing stays by position.
                    if (!TextUtils.isEmpty(uploadPresignUrl) && i >= 0 && i < fileUriList.size) {
                        val fileUri = fileUriList[i]
                        if(fileUri != null){
                            LogUtil.info(TAG, "$TAG : uploadImage add: ${fileUri}")
                            // Hands both the pre-signed URL and the object key to the view model;
                            // what the returned Observable emits is decided by uploadFile.
                            val ob:Observable<String>? = viewModel?.uploadFile(resolver,uploadPresignUrl,s3ServerUrl, fileUri)
                            obArray.add(ob)
                        }
                    }
                }
                i++
            }
            if (obArray.size > 0) {
                // Waits for all uploads to emit and fails as soon as any one fails, so the post is
                // published only when every image uploaded.
                Observable.zip(obArray) { it ->
                    LogUtil.info(TAG, "$TAG : uploadImage zip: ${it.size}")
                    return@zip it
                }
                        .subscribe({
                            it?.forEach {
                                LogUtil.info(TAG, "$TAG : uploadImage it: $it")
                            }
                            val s3UrlList = ArrayList<String>()
                            // Keeps only String results, in upload order, as the image list for
                            // the post.
                            it.toList()?.forEach {
                                if (it is String) {
                                    s3UrlList.add(it)
                                }
                            }
                            postContentToFeed(content, labelList, s3UrlList, moderationSet)
                        }, {
                            val errorCode = ErrorCode.fromThrowable(it)
                            it.printStackTrace()
                            view.onPostResult(true, "Observable.zip", errorCode)
                        }).apply { addDisposable(this) }
            } else {
                // This runs on an io thread, and the view must be told on the main thread.
                AndroidSchedulers.mainThread().scheduleDirect { view.onPostResult(true, "uploadImages", -1) }
            }
        } catch (t: Throwable) {

        }
    }

    /**
     * Publishes the post under the current user's id with the given text, labels and image
     * strings; the fifth argument is always null here. The view gets code 0 on success, and the
     * view model's post result holds the response, or null after a failure.
     */
    fun postContentToFeed(content: String?, labelList: ArrayList<Long>?, imageUrls: ArrayList<String>?, moderationSet: Int? = 0) {
        LogUtil.info(TAG, "$TAG : postImageToServer size: ${imageUrls?.size ?: "null"}")
        viewModel?.publishPost(UserMgr.getInstance().getUdbUserId().toString(),
                content,
                labelList,
                imageUrls,
                null,
                moderationSet)?.subscribe({
                    LogUtil.info(TAG, "$TAG : postImageToServer contentid: ${it?.content?.contentId ?: "null"}")
                    view.onPostResult(false, "postContentToFeed", 0)
                    viewModel?.getPostResult()?.value=it
                }, {
                    it.printStackTrace()
                    LogUtil.info(TAG, "$TAG : postImageToServer error")
                    val errorCode = ErrorCode.fromThrowable(it)
                    view.onPostResult(true, "postContentToFeed", errorCode)
                    viewModel?.getPostResult()?.value=null
                })?.apply {
                    try {
                        addDisposable(this)
                    } catch (t: Throwable) {

                    }
                }
    }

    /**
     * Creates a new JPEG entry in shared external images named after the uri's last path segment,
     * then copies the uri's bytes into it on an io thread. Failures are swallowed and the emitted
     * 0 is ignored.
     */
    fun saveImageToGallery(resolver: ContentResolver?, uri: Uri) {
        Observable.create<Int> { emitter ->
            try {
                    if (resolver != null) {
                        val contentValues = ContentValues().apply {
                            put(MediaStore.MediaColumns.DISPLAY_NAME, uri.lastPathSegment)
                            put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg")
                        }
                        // insert returns null when the row cannot be created, and then nothing is
                        // copied.
                        resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)?.apply {
                            val outputStream = BufferedOutputStream(resolver.openOutputStream(this, "w"))
                            outputStream.use { resolver.openInputStream(uri)?.use { inputStream ->
                                BufferedInputStream(inputStream).copyTo(outputStream)
                                outputStream.flush()
                                outputStream.close()
                            } }
                        }
                    }
                } catch (t: Throwable) {

                }
            emitter.onNext(0)
        }.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe ({

                },{
                    it.printStackTrace()
                }).apply {
                    addDisposable(this)
                }
    }

    interface ImageCorrectCallBack {
        fun onCorrected()
    }

    /**
     * Recreates the container if dispose already ran, so work started after dispose is tracked
     * again and needs another dispose.
     */
    private fun addDisposable(disposable: Disposable?) {
        if (disposables == null) {
            disposables = CompositeDisposable()
        }
        disposable?.let {
            disposables?.add(it)
        }
    }

    /**
     * Cancels every tracked subscription and drops the container.
     */
    fun dispose() {
        disposables?.let {
            it.dispose()
            disposables = null
        }
    }
}
