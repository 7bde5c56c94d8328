/*
 * Contract for the personal video upload feature: setup, control of single uploads by UploadParam
 * or id, a listener for their events, a permission check with an optional callback, and a limit on
 * picked video length.
 */
package com.dallevex.nimo.app_main.function

import android.app.Activity

import com.dallevex.sdk.uploader.UploadParam

interface IPersonalVideoUploadFunction {
    fun initialize()

    fun removeUpload(param: UploadParam?)

    fun addUploadListener(onUploadListener: IOnUploadListener?)

    fun startUpload(param: UploadParam?)


    fun pauseUpload(param: UploadParam?)

    fun resumeUpload(param: UploadParam?)

    fun cancelUploadById(id: Long)

    fun createUploadParam(fileId: String?, videoPath: String?): UploadParam?

    fun cancelUpload(item: UploadParam?)

    fun stopUpload()

    fun clearUploads()

    fun checkPermission(
        activity: Activity,
        reqSuccess: ((Boolean) -> Unit)?
    )

    /**
     * Longest video that may be picked for a post, in milliseconds.
     */
    fun setMaxDuration(maxDuration: Long)
}
