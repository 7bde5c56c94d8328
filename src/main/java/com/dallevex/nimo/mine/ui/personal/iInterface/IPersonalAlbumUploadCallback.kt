/*
 * Upload outcome callback: success flag, the file, and whether from cache.
 */
package com.dallevex.nimo.mine.ui.personal.iInterface

import java.io.File

interface IPersonalAlbumUploadCallback {
    fun onUploadResult(result:Boolean,file: File,fromCache:Boolean)
}
