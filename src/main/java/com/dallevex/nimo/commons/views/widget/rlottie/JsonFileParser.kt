/*
 * Reads a whole file into a UTF-8 string and returns null on any failure. Bytes arrive in 4 KB
 * chunks and go into a buffer that starts at 64 KB and doubles when the next chunk would not fit.
 */
package com.dallevex.nimo.commons.views.widget.rlottie

import java.io.File
import java.io.FileInputStream

object JsonFileParser {

    @JvmStatic
    fun readText(file: File?): String? {
        var buffer = ByteArray(65536)
        try {
            // A null file reaches FileInputStream, whose exception is caught below, so the result
            // is null.
            val input = if (file == null) FileInputStream(file as File?) else file.inputStream()
            var totalRead = 0
            try {
                while (true) {
                    val readBytes = ByteArray(4096)
                    val read = input.read(readBytes, 0, readBytes.size)
                    if (read < 0) {
                        break
                    }
                    // Doubling once is enough because a chunk is at most 4096 bytes and the buffer
                    // is at least 65536. For example, 65536 bytes held plus 4096 read grows the
                    // buffer to 131072.
                    if (buffer.size < totalRead + read) {
                        val newBuffer = ByteArray(buffer.size * 2)
                        System.arraycopy(buffer, 0, newBuffer, 0, totalRead)
                        buffer = newBuffer
                    }
                    if (read > 0) {
                        System.arraycopy(readBytes, 0, buffer, totalRead, read)
                        totalRead += read
                    }
                }
            } finally {
                // A failure on close is ignored, so the text already read is still returned.
                try {
                    input.close()
                } catch (_: Throwable) {
                }
            }
            return String(buffer, 0, totalRead, Charsets.UTF_8)
        } catch (e: Throwable) {
            return null
        }
    }
}
