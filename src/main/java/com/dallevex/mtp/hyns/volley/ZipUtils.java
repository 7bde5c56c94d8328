/*
 * Compresses and decompresses byte arrays as gzip in memory, copying through a 1 KB buffer; the
 * request class uses gzip on large request bodies and gunzip on gzip-encoded replies.
 */
package com.dallevex.mtp.hyns.volley;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

/**
 * Zip工具类
 */
class ZipUtils {
    private static final int BUFFER_SIZE = 1024;

    private ZipUtils() {
        // Throwing here blocks instances even when the constructor is reached through reflection.
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    /**
     * 解压gzip的字节数组.
     *
     * @param data 压缩字节数组
     * @return 解压完成的字节数组
     */
    public static byte[] gunzip(byte[] data) throws IOException {
        GZIPInputStream gzipInputStream = new GZIPInputStream(new ByteArrayInputStream(data));
        try {
            // The initial capacity is the compressed length and grows as inflated data is written.
            ByteArrayOutputStream outputStream = new ByteArrayOutputStream(data.length);

            byte[] readFullBuffer = new byte[BUFFER_SIZE];

            int readFullLen;
            while ((readFullLen = gzipInputStream.read(readFullBuffer, 0, BUFFER_SIZE)) != -1) {
                outputStream.write(readFullBuffer, 0, readFullLen);
            }

            return outputStream.toByteArray();
        } finally {
            // Closing in finally also releases the source when corrupt data makes read throw.
            gzipInputStream.close();
        }
    }

    /**
     * 压缩字节数组为gzip格式.
     *
     * @param data 待压缩字节数组
     * @return 已压缩的字节数组
     */
    public static byte[] gzip(byte[] data) throws IOException {
        // 生成压缩数据byte数组
        ByteArrayInputStream bais = new ByteArrayInputStream(data);
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        compressStream(bais, baos);
        // compressStream has already finished and closed the gzip stream, so the array includes
        // the trailer. Flushing and closing byte-array streams afterwards has no effect.
        byte output[] = baos.toByteArray();

        baos.flush();
        baos.close();
        bais.close();
        return output;
    }

    /**
     * 压缩流. 读出input, 压缩后写进output.
     *
     * @param input 字节输入流
     * @param output 字节输出流
     */
    public static void compressStream(InputStream input, OutputStream output) throws IOException {
        GZIPOutputStream zipOut = new GZIPOutputStream(output);

        byte[] readFullBuffer =  new byte[BUFFER_SIZE];

        int readFullLen;
        while ((readFullLen = input.read(readFullBuffer, 0, BUFFER_SIZE)) != -1) {
            zipOut.write(readFullBuffer, 0, readFullLen);
        }

        // finish writes the gzip trailer. close also closes the caller's output stream, but the
        // input is left open.
        zipOut.finish();
        zipOut.flush();
        zipOut.close();
    }
}
