/*
 * Serializable holder tying a position to a file Uri and an s3Url string.
 */
package com.dallevex.nimo.mine.ui.personal.bean

import android.net.Uri

import java.io.Serializable

class PostUploadFileBean(var position: Int, var fileUri: Uri?, var s3Url: String?) : Serializable
