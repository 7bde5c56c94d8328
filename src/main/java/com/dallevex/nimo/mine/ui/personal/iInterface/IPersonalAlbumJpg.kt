/*
 * Saves the image behind a Uri as JPEG; assetFile may be null.
 */
package com.dallevex.nimo.mine.ui.personal.iInterface

import android.net.Uri

import java.io.File

interface IPersonalAlbumJpg {
    fun saveAsJpg(uri: Uri,assetFile: File?)
}
