/*
 * Resolves the video upload implementation at runtime by loading a class by name and casting a new
 * instance to IPersonalVideoUploadFunction. If loading, instantiation or the cast throws, it logs
 * the error and returns DefaultManager instead. Every DefaultManager method does nothing, and its
 * createUploadParam returns null, so callers must handle a null param. The shared instance is
 * created lazily and under synchronization.
 */
package com.dallevex.nimo.app_main.function

import android.app.Activity

import com.dallevex.nimo.utils.LogUtil
import com.dallevex.sdk.uploader.UploadParam

class PersonalVideoUploadForMine {

    companion object {
        const val TAG = "PersonalVideoUploadForMine"

        val instance by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            PersonalVideoUploadForMine()
        }

        fun findUploadFunction(): IPersonalVideoUploadFunction {
            // Catching Throwable also covers a missing class and a failed cast, not only
            // exceptions.
            return try {
                val clazz = Class.forName("com.dallevex.nimo.features.edit_video.PersonalVideoUploadManager")
                return clazz.newInstance() as IPersonalVideoUploadFunction
            } catch (e: Throwable) {
                LogUtil.e(TAG, "PersonalVideoUploadForMine : findImpl error")
                e.printStackTrace()
                return DefaultManager()
            }
        }
    }

    /**
     * Resolved once per object when it is constructed, so through the shared instance the lookup
     * runs at most once.
     */
    val uploadFunction: IPersonalVideoUploadFunction = findUploadFunction()

    class DefaultManager : IPersonalVideoUploadFunction {
        override fun initialize() {
        }

        override fun removeUpload(param: UploadParam?) {
        }

        override fun addUploadListener(onUploadListener: IOnUploadListener?) {
        }

        override fun startUpload(param: UploadParam?) {
        }

        override fun pauseUpload(param: UploadParam?) {
        }

        override fun resumeUpload(param: UploadParam?) {
        }

        override fun cancelUploadById(id: Long) {
        }

        override fun createUploadParam(fileId: String?, videoPath: String?): UploadParam? {
            return null
        }

        override fun cancelUpload(item: UploadParam?) {

        }

        override fun stopUpload() {
        }

        override fun clearUploads() {
        }

        override fun checkPermission(activity: Activity, reqSuccess: ((Boolean) -> Unit)?) {
        }

        override fun setMaxDuration(maxDuration: Long) {
        }
    }
}
