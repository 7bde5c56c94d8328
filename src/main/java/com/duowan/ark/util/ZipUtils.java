/*
 * Gzips a byte array in memory and unzips it back, each direction collecting its output in a
 * ByteArrayOutputStream.
 */
package com.duowan.ark.util;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

/**
 * Gzip of request and response bodies.
 */
public final class ZipUtils {

    private ZipUtils() {
    }

    public static byte[] compress(byte[] data) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Closing the gzip stream writes its trailer, so the output is read only after the try
        // block has ended.
        try (GZIPOutputStream gzip = new GZIPOutputStream(out)) {
            gzip.write(data);
        }
        return out.toByteArray();
    }

    public static byte[] decompress(byte[] data) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Throws IOException when data is not gzip, for example when the header is missing. Null
        // data fails when the ByteArrayInputStream is built.
        try (GZIPInputStream gzip = new GZIPInputStream(new ByteArrayInputStream(data))) {
            byte[] buffer = new byte[4096];
            int n;
            // Copies up to 4096 bytes per read until read returns -1 at the end of the stream.
            while ((n = gzip.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
        }
        return out.toByteArray();
    }
}
