package com.dallevex.nimo.common.utils

import android.content.ContentResolver
import android.net.Uri
import com.dallevex.nimo.utils.LogUtil
import okhttp3.MediaType
import okhttp3.RequestBody
import okio.BufferedSink
import okio.Okio
import java.io.IOException

class UploadUriFileRequest(
    private val mediaType: MediaType?,
    private val contentResolver: ContentResolver?,
    private val uri: Uri?
) : RequestBody() {

    private var writtenBytes = 0L

    override fun contentType(): MediaType? {
        return mediaType ?: MediaType.parse("application/octet-stream")
    }

    /**
     * Opens a separate descriptor only to measure its length; it is closed before returning, and any
     * error falls back to the default length.
     */
    override fun contentLength(): Long {
        if (uri != null) {
            try {
                // The descriptor length is used; an unknown length is reported as -1, which OkHttp
                // treats as an unknown length.
                var size = contentResolver?.openAssetFileDescriptor(uri, "r")?.use { it.length } ?: -1L
                LogUtil.info(
                    "UploadUriFileRequest",
                    "UploadUriFileRequest : size : " + size
                )
                return size
            } catch (e: Throwable) {
                // 出错时返回默认长度
            }
        }
        return super.contentLength()
    }

    override fun writeTo(sink: BufferedSink) {
        try {
            if (uri != null) {
                val contentInputStream = contentResolver?.openInputStream(uri)
                if (contentInputStream != null) {
                    val source = Okio.source(contentInputStream)
                    try {
                        sink.writeAll(source)
                        writtenBytes = contentInputStream.available().toLong()
                    } finally {
                        //关闭数据源
                        source.close()
                    }
                }
            }
        }catch (e:Throwable){
            LogUtil.info("UploadUriFileRequest","UploadUriFileRequest : writeTo error")
            e.printStackTrace()
            throw if (e is IOException) e else IOException(e)
        }
    }
}
