/*
 * Copies picked images into app cache files, compresses them and reports back on the main thread,
 * for a post-composing screen. copyPicturesToCache streams each picture's content into a new cache
 * file, swaps the bean's uri for a FileProvider uri, compresses it, then hands the same list to
 * FileCallBack. correctImage compresses a single image and then signals ImageCorrectCallBack.
 * clearCacheFiles later deletes the cache files carrying either prefix, and all three do their
 * work on the io scheduler. initViewModel must run while the view's activity is alive for
 * getViewModel to return a model.
 */
package com.dallevex.nimo.mine.ui.personal.module

import android.content.ContentResolver
import android.net.Uri
import android.os.Build
import androidx.core.content.FileProvider
import androidx.lifecycle.ViewModelProviders
import com.dallevex.nimo.NiMoApplication
import com.dallevex.nimo.common.utils.ImageUtil
import com.dallevex.nimo.common.widget.picselector.PictureBean
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter
import com.dallevex.nimo.mine.ui.personal.iInterface.IPersonalPostView
import com.dallevex.nimo.utils.CommonViewUtil
import com.dallevex.nimo.utils.LogUtil
import huya.com.libcommon.manager.file.FileUtil
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream

class PersonalPostPresenterImpl<T>: AbsBasePresenter<IPersonalPostView>() {

    companion object {
        const val TAG = "PersonalPostPresenterImpl"
        /**
         * Names the files made by createCacheFile, e.g.
         * PERSONAL_POST_JPEG_FROM_ALBUM_<millis>_.jpg.
         */
        const val ALBUM_FILE_PREFIX = "PERSONAL_POST_JPEG_FROM_ALBUM_"
        /**
         * clearCacheFiles also deletes files starting with this prefix; no code here creates such
         * files.
         */
        const val FILE_PREFIX = "PERSONAL_POST_JPEG_"
    }

    /**
     * Null until initViewModel or setViewModel supplies one.
     */
    private var viewModel : PersonalPostViewModel? = null

    interface FileCallBack{
        fun onFilesReady(files: ArrayList<PictureBean>)
    }

    interface ImageCorrectCallBack{
        fun onImageCorrected()
    }

    fun getViewModel():PersonalPostViewModel?{
        return viewModel
    }

    fun setViewModel(model: PersonalPostViewModel?){
        viewModel = model
    }

    fun initViewModel(){
        // Returns without a view or with a destroyed activity, leaving viewModel at its previous
        // value.
        if(view == null || CommonViewUtil.isActivityDestroyed(view!!.getPostActivity())){
            return
        }
        view?.getPostActivity()?.run {
            try {
                // Scoped to the activity, so anything else in that activity asking the same
                // provider gets this instance; a throw is swallowed and viewModel stays unchanged.
                ViewModelProviders.of(this).get(PersonalPostViewModel::class.java).run {
                    viewModel = this
                }
            }catch (e:Throwable){
            }
        }
    }

    fun copyPicturesToCache(resolver: ContentResolver?, picturesList:ArrayList<PictureBean>, back:FileCallBack?){
        Observable.create<ArrayList<PictureBean>> {
            // the first failure stops copying the remaining pictures
            try {
                for(pic in picturesList){
                    // Beans with no uri are skipped and go out unchanged in the emitted list.
                    pic?.uri?.let { uri ->
                        val cacheFile = createCacheFile()
                        // If resolver is null or openInputStream returns null, the empty cache
                        // file is still created and its uri still replaces the original.
                        BufferedOutputStream(FileOutputStream(cacheFile)).use { outputStream ->
                        resolver?.openInputStream(uri)?.use { input ->
                            BufferedInputStream(input).run {
                                // Copies in 8192-byte chunks until read returns -1 at end of
                                // stream.
                                val buffer = ByteArray(1024 * 8)
                                while (true) {
                                    val rn = read(buffer)
                                    if (rn == -1) {
                                        break
                                    }
                                    outputStream.write(buffer, 0, rn)
                                }
                            }
                            // Flushing and closing here puts every byte on disk before the
                            // FileProvider uri is built and compression reads the file.
                            outputStream.flush()
                            outputStream.close()
                        }
                        }
                        // Replaces the uri in place, so the callback gets the same list object now
                        // pointing at cache copies; the authority must match a provider the app
                        // declares.
                        pic.uri = FileProvider.getUriForFile(NiMoApplication.getContext(), "com.dallevex.nimo.lite.fileProvider", cacheFile)
                        // On API 24 and above compression goes through the uri, below that through
                        // the file path.
                        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
                            ImageUtil.compressImageUri(NiMoApplication.getContext(),pic.uri)
                        }else{
                            ImageUtil.compressImageFile(NiMoApplication.getContext(), cacheFile.absolutePath)
                        }
                    }
                }
            }catch (e:Throwable){
            }
            // Beans handled before a failure carry cache uris, later ones keep their original
            // uris; the stream emits once and never completes.
            it.onNext(picturesList)
        }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(Consumer {
            back?.run {
                onFilesReady(it)
            }
        }, Consumer {
            it.printStackTrace()
        }).run {
            addDisposable(this)
        }
    }

    fun correctImage(resolver: ContentResolver?, uri: Uri?, file: File?,back: ImageCorrectCallBack?){
        // Returns with no callback when resolver is null, although resolver is not otherwise used.
        if(resolver == null){
            return
        }
        Observable.create<Boolean> {
            // With a null uri nothing is compressed but the callback still fires; below API 24 the
            // file is compressed instead, and a null file is skipped.
            if (uri != null) {
                try {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        ImageUtil.compressImageUri(NiMoApplication.getContext(), uri)
                    } else {
                        file?.run {
                            ImageUtil.compressImageFile(NiMoApplication.getContext(), absolutePath)
                        }
                    }
                } catch (e: Throwable) {
                }
            }
            // Emits true even when compression threw, so onImageCorrected does not mean success.
            it.onNext(true)
         }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(Consumer {
             back?.run {
                 onImageCorrected()
             }
        }, Consumer {
            it.printStackTrace()
        }).run {
            addDisposable(this)
        }
    }

    private fun createCacheFile():File{
        var daynamicImageFile =  File(FileUtil.getCacheDir(),
            ALBUM_FILE_PREFIX
                    + System.currentTimeMillis() + "_" + ".jpg"
        )
        // deleteOnExit only acts when the process exits normally; clearCacheFiles removes these
        // files explicitly.
        daynamicImageFile.deleteOnExit()
        return daynamicImageFile
    }

    fun clearCacheFiles(){
        //启动异步任务删除文件
        Observable.create<Boolean> {
            var success = true
            var directory = FileUtil.getCacheDir()
            if(directory != null){
                try{
                    if(directory.isDirectory()){
                        var files = directory.listFiles()
                        files?.run {
                            for(file in this){
                                var fileName = file.name ?: ""
                                // Looks only at plain files directly in the cache directory;
                                // ALBUM_FILE_PREFIX itself starts with FILE_PREFIX, so album files
                                // match both checks.
                                if(!file.isDirectory && (fileName.startsWith(ALBUM_FILE_PREFIX) || fileName.startsWith(FILE_PREFIX))){
                                    LogUtil.info(TAG,"PersonalPostPresenterImpl : deleteFile name: ${fileName}")
                                    // The delete result is ignored, so success turns false only
                                    // when an exception is thrown.
                                    file.delete()
                                }
                            }
                        }
                    }
                }catch (e:Throwable){
                    e.printStackTrace()
                    success = false
                }
            }
            // The flag is dropped by the empty onNext consumer.
            it.onNext(success)
        }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(Consumer {
        }, Consumer {
            it.printStackTrace()
        })
    }
}
