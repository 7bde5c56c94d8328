/*
 * Callbacks for an upload task, each keyed by task id, covering start, progress, failure, success,
 * completion, cancellation and retry.
 */
package com.dallevex.nimo.app_main.function

interface IOnUploadListener {

    fun onUploadStart(taskId: String)

    fun onUploadProgress(taskId: String, progress: Int)

    fun onUploadFailed(taskId: String, code: Int, msg: String?)

    fun onUploadSuccess(taskId: String, objectId: String?)

    fun onUploadComplete(taskId: String, objectId: String, videoWidth: Int, videoHeight: Int, resultType: String?)

    fun onUploadCancel(taskId: String)

    fun onUploadRetry(taskId: String, retriedCount: Int)
}
