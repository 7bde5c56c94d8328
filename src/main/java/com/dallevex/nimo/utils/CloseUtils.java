package com.dallevex.nimo.utils;

import java.io.Closeable;
import java.io.IOException;

/**
 * Closes streams, cursors and the like, skipping nulls.
 */
public final class CloseUtils {

    private CloseUtils() {
    }

    /**
     * Closes each one; a failure is printed and the rest are still closed.
     */
    public static void closeIO(Closeable... closeables) {
        if (closeables == null) {
            return;
        }
        for (Closeable closeable : closeables) {
            if (closeable != null) {
                try {
                    closeable.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Closes each one and ignores any failure.
     */
    public static void closeIOQuietly(Closeable... closeables) {
        if (closeables == null) {
            return;
        }
        for (Closeable closeable : closeables) {
            if (closeable != null) {
                try {
                    closeable.close();
                } catch (Exception ignored) {
                }
            }
        }
    }
}
