package com.duowan.kiwi.alphavideo.vap

import android.content.res.AssetFileDescriptor
import android.content.res.AssetManager
import java.io.File
import java.io.FileNotFoundException

/**
 * The animation file: a file on disk or an asset. An asset is opened once here, so a missing
 * one fails at construction, as a missing file does.
 */
class FileContainer private constructor(
    val file: File?,
    val assetManager: AssetManager?,
    val assetsPath: String?
) {
    private var assetFd: AssetFileDescriptor? = null

    constructor(file: File) : this(file, null, null) {
        if (!file.exists()) throw FileNotFoundException(file.absolutePath)
    }

    constructor(assetManager: AssetManager, assetsPath: String) : this(null, assetManager, assetsPath) {
        assetFd = assetManager.openFd(assetsPath)
    }

    fun close() {
        try {
            assetFd?.close()
        } catch (e: Exception) {
        }
        assetFd = null
    }
}
