/*
 * Saves a bitmap as a PNG in the shared image collection and returns whether it was written. It
 * inserts a row, streams the compressed bitmap into it, and deletes the row again on failure, so
 * no empty entry remains.
 */
package com.dallevex.nimo.utils

import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import java.io.IOException
import java.io.OutputStream

fun saveImageToMediaStore(context: Context, bitmap:Bitmap,fileName:String): Boolean {
    var fos: OutputStream? = null
    var imageOk = false
    val values = ContentValues().apply {
        put(MediaStore.Images.Media.DISPLAY_NAME, fileName)
        put(MediaStore.Images.Media.DESCRIPTION, "an image")
        put(MediaStore.Images.Media.MIME_TYPE, "image/png")
        put(MediaStore.Images.Media.TITLE, fileName)

        // RELATIVE_PATH is only set from Android Q upward.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES)
        }
    }
    val resolver = context.contentResolver
    val url = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
    try {
        if (url != null) {
            fos = resolver.openOutputStream(url)
        }
        fos?.let {
            imageOk = bitmap.compress(Bitmap.CompressFormat.PNG, 90, it)
        }
    }catch (e:IOException){
    }finally {
        fos?.close()
    }
    // A null stream, a false compress result and a caught IOException all end here.
    if (!imageOk && url != null) {
        resolver.delete(url, null, null)
    }
    return imageOk
}
