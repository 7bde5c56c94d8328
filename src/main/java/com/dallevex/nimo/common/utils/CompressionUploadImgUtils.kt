/*
 * Shrinks an image behind a content Uri until its stored size fits a KB limit, writing the
 * re-encoded JPEG back over the same Uri. compressImage runs the work on the calling thread and
 * returns a status code. compressImageAsync wraps the same compressJpg call in an Observable that
 * runs on the io scheduler and delivers the code on the main thread. Both use a limit of 5 * 1024
 * KB when maxKb is null. They map thrown exceptions to STATUS_ERROR or to null respectively.
 */
package com.dallevex.nimo.common.utils

import android.content.ContentResolver
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import com.dallevex.nimo.utils.LogUtil
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.ByteArrayOutputStream

class CompressionUploadImgUtils() {


    /**
     * 异步压缩
     * @param maxKb 最终压缩的图片体积大小
     */
    fun compressImageAsync(resolver: ContentResolver?, uri: Uri?, maxKb: Long?): Observable<Int>? {
        if (resolver == null || uri == null) {
            return null
        }
        try {
            // Nothing is compressed at this point: the work starts only when the returned
            // Observable is subscribed. The elvis operator binds looser than the multiplication,
            // so a null maxKb becomes 5120 KB.
            return createCompressObservable(resolver, uri, maxKb?:5 * 1024L)
        } catch (e: Throwable) {}
        return null
    }


    /**
     * 同步压缩，因为有涉及IO操作，请不要在UI线程中执行
     * @param uri 原始图片
     * @param maxKb 最终压缩的图片体积大小
     */
    fun compressImage(resolver: ContentResolver?, uri: Uri?, maxKb: Long?): Int {
        if (resolver == null || uri == null) {
            return ICompressionCallBack.STATUS_ERROR
        }

        try {
            // Any throwable that escapes compressJpg is turned into STATUS_ERROR.
            return compressJpg(resolver, uri, maxKb?:5 * 1024L)

        } catch (e: Throwable) {
        }
        return ICompressionCallBack.STATUS_ERROR
    }

    /**
     * jpg 压缩
     * @return ICompressionCallBack 中的状态码
     */
    private fun compressJpg(resolver: ContentResolver?, uri: Uri?, maxKb: Long): Int {
        var status: Int = ICompressionCallBack.STATUS_SUCCESS
        if (resolver == null || uri == null) {
            status =  ICompressionCallBack.STATUS_INVALID_ARGS
            LogUtil.e("CompressionUploadImgUtils", "CompressionUploadImgUtils : getObserver status : $status")
            return status
        }
        // 当前步骤抛出异常时返回的状态
        var errorStatus: Int = ICompressionCallBack.STATUS_ERROR
        try {
            var inputStream = resolver.openInputStream(uri)
            if (inputStream == null) {
                status = ICompressionCallBack.STATUS_NO_INPUT
                return status
            }
            // The size is taken from available() on the freshly opened stream and rounded down to
            // whole KB. For example, 6,500,000 bytes gives 6347.
            var inLength = inputStream.available() / 1024
            val options = BitmapFactory.Options()
            // The bounds-only decode reads width and height without allocating pixels.
            // Non-positive dimensions mean the data could not be decoded as an image, and they
            // lead to STATUS_NOT_JPG.
            options.inJustDecodeBounds = true
            options.inSampleSize = 1
            BitmapFactory.decodeStream(inputStream, null, options)
            inputStream.close()
            if (options.outWidth > 0 && options.outHeight > 0) {
                // Files at or under the limit are left untouched and reported as success. Only
                // larger ones are decoded in full and rewritten.
                if (inLength > maxKb) {
                    options.inJustDecodeBounds = false
                    // The full decode goes through a file descriptor because the bounds stream has
                    // already been read and closed.
                    val pfd = resolver.openFileDescriptor(uri, "rw")
                    val bitmap = BitmapFactory.decodeFileDescriptor(pfd?.fileDescriptor)
                    inputStream.close()
                    pfd?.close()
                    LogUtil.e("CompressionUploadImgUtils", "CompressionUploadImgUtils compressionJpg in length : $inLength, maxKb : $maxKb")
                    if (bitmap != null && !bitmap.isRecycled) {
                        val baos = ByteArrayOutputStream()
                        var compressFormat: Int
                        var end = 0
                        while (true) {
                            end++
                            val outstream = resolver.openOutputStream(uri, "wt")
                            // Each pass lowers JPEG quality by 20 from 100, giving 80, 60, 40,
                            // then 20. The bytes go through a "wt" stream, which truncates the
                            // Uri's content, so the original image is replaced on the first pass.
                            compressFormat = 100 - 20 * end
                            bitmap.compress(Bitmap.CompressFormat.JPEG, compressFormat, baos)
                            outstream?.write(baos.toByteArray())
                            baos.reset()
                            outstream?.flush()
                            outstream?.close()
                            inputStream?.close()
                            // The check reopens the Uri and reads available() again, so it
                            // measures what was actually written rather than the byte array.
                            inputStream = resolver.openInputStream(uri)
                            val size = (inputStream?.available() ?: 0) / 1024
                            // Example with maxKb 5120: a 6347 KB file rewritten at quality 80 as
                            // 4100 KB breaks out here with STATUS_SUCCESS. If it stays above 5120
                            // through quality 20, the fourth pass ends the loop with
                            // STATUS_TOO_LARGE and leaves the quality-20 version in place.
                            if (size > maxKb) {
                                LogUtil.e("CompressionUploadImgUtils", "CompressionUploadImgUtils compressionJpg too large end : $size, maxKb : $maxKb, compressFormat: $compressFormat")
                            } else {
                                LogUtil.e("CompressionUploadImgUtils", "CompressionUploadImgUtils compressionJpg end : $size, maxKb : $maxKb, compressFormat: $compressFormat")
                                break
                            }
                            // From the first oversized pass on, an exception in a later pass
                            // reports STATUS_TOO_LARGE instead of STATUS_ERROR.
                            errorStatus = ICompressionCallBack.STATUS_TOO_LARGE
                            if (end > 3) {
                                status = ICompressionCallBack.STATUS_TOO_LARGE
                                break
                            }
                        }
                        // After the loop, errorStatus follows the final status, so a throw while
                        // closing streams still returns the loop's result.
                        errorStatus = status
                        baos.close()
                        inputStream?.close()
                    } else {
                        status = ICompressionCallBack.STATUS_BITMAP_ERROR
                        errorStatus = status
                        LogUtil.e("CompressionUploadImgUtils", "CompressionUploadImgUtils compressionJpg bitmap error")
                    }
                } else {
                    errorStatus = ICompressionCallBack.STATUS_SUCCESS
                    LogUtil.e("CompressionUploadImgUtils", "CompressionUploadImgUtils compressionJpg small")
                    status = ICompressionCallBack.STATUS_SUCCESS
                }
            } else {
                status = ICompressionCallBack.STATUS_NOT_JPG
                LogUtil.e("CompressionUploadImgUtils", "CompressionUploadImgUtils : compressionJpg not jpg")
            }
        } catch (t: Throwable) {
            // Any throwable falls back to whatever errorStatus held at that moment, for example
            // STATUS_ERROR before the first pass finishes.
            status = errorStatus
            t.printStackTrace()
            LogUtil.e("CompressionUploadImgUtils", "CompressionUploadImgUtils compressionJpg error")
        }
        return status
    }

    private fun createCompressObservable(resolver: ContentResolver, uri: Uri, maxKb: Long): Observable<Int> {
        // Inside this lambda, this is the enclosing CompressionUploadImgUtils, which
        // emitCompressResult uses to run compressJpg.
        val observable = Observable.create<Int> {
            emitCompressResult(resolver, uri,this, maxKb, it)
        }
        // Work runs on the io scheduler, and results arrive on the main thread; the
        // emitter sends one status through onNext and nothing else.
        return observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    private fun emitCompressResult(contentResolver: ContentResolver, uri: Uri?, utils: CompressionUploadImgUtils, maxKb: Long, emitter: ObservableEmitter<Int>){
        if (uri == null) {
            emitter.onNext(ICompressionCallBack.STATUS_INVALID_ARGS)
            LogUtil.e("CompressionUploadImgUtils", "CompressionUploadImgUtils : getObserver status : ${ICompressionCallBack.STATUS_INVALID_ARGS}")
            return
        }
        val status =  utils.compressJpg(contentResolver, uri, maxKb)
        emitter.onNext(status)
    }


    /**
     * Holds the status codes returned by compressImage and emitted by compressImageAsync.
     */
    interface ICompressionCallBack {

        companion object {
            const val STATUS_SUCCESS: Int = 1
            const val STATUS_TOO_LARGE: Int = 2
            /** 无法获取到InputStream */
            const val STATUS_NO_INPUT: Int = 3
            /** 非jpg */
            const val STATUS_NOT_JPG: Int = 4
            /** 异常 */
            const val STATUS_ERROR: Int = 5
            /** 图片错误:bitmap创建失败 */
            const val STATUS_BITMAP_ERROR: Int = 6
            /** 入参非法 */
            const val STATUS_INVALID_ARGS: Int = 7
            const val STATUS_UNKNOWN: Int = 8
        }

        /**
         * @param status {@link #STATUS_SUCCESS} {@link #STATUS_TOO_LARGE} {@link #STATUS_NO_INPUT}
         *  {@link #STATUS_NOT_JPG} {@link #STATUS_ERROR} {@link #STATUS_BITMAP_ERROR} {@link #STATUS_INVALID_ARGS}
         */
        fun onCompressed(status: Int, outputUri: Uri?, size: Long?)
    }

}
