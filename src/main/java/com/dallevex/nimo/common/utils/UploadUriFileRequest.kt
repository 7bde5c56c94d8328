package com.dallevex.nimo.common.utils

import android.content.ContentResolver
import android.net.Uri
import com.dallevex.nimo.utils.LogUtil
import okhttp3.MediaType
import okhttp3.RequestBody
import okio.BufferedSink
import okio.Okio

class UploadUriFileRequest(
    private val mediaType: MediaType?,
    private val contentResolver: ContentResolver?,
    private val uri: Uri?
) : RequestBody() {

    private var writtenBytes = 0L

    override fun contentType(): MediaType? {
        return mediaType ?: MediaType.parse("Content-Type:application/octet-stream")
    }

    /**
     * Opens a separate stream only to measure its length; it is closed before returning, and any
     * error falls back to the default length.
     */
    override fun contentLength(): Long {
        if (uri != null) {
            try {
                val contentInputStream = contentResolver?.openInputStream(uri)
                // available() is only an estimate; 0 is reported as -1, which OkHttp treats as an
                // unknown length.
                var size = if (contentInputStream?.available() == 0) {
                    -1L  //此时的contentLength 为0
                } else {
                    contentInputStream?.available()?.toLong() ?: super.contentLength() //此时contentLength为可用 ， 或者默认值
                }
                contentInputStream?.close()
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
                    sink.writeAll(source)
                    writtenBytes = contentInputStream.available().toLong()
                    //关闭数据源
                    source.close()
                }
            }
        }catch (e:Throwable){
            LogUtil.info("UploadUriFileRequest","UploadUriFileRequest : writeTo error")
            e.printStackTrace()
        }
    }
}
