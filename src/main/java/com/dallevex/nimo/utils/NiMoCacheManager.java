/*
 * Stores strings as files in the NiMoCache folder of the cache directory, one file per key holding
 * the expiry in milliseconds, a newline, then the value in UTF-8. getInstance keeps one manager
 * per directory path, both put overloads go through write, and getString reads the file back,
 * parses the first line and deletes the file when it has expired or its first line is not a
 * number. Writes and reads synchronize on the manager.
 */
package com.dallevex.nimo.utils;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * Small string cache in files under the app's cache directory, one file per key, each value with
 * its own lifetime. A value whose lifetime has passed reads as null and its file is removed.
 */
public class NiMoCacheManager {

    private static final String CACHE_DIR = "NiMoCache";
    /**
     * Stored as the expiry of a value put without a lifetime.
     */
    private static final long NEVER = -1L;
    /**
     * Keyed by the directory's absolute path, so repeated calls for the same cache directory
     * return the same manager.
     */
    private static final Map<String, NiMoCacheManager> INSTANCES = new HashMap<>();

    private final File dir;

    private NiMoCacheManager(File dir) {
        this.dir = dir;
        if (!dir.exists()) {
            dir.mkdirs();
        }
    }

    public static synchronized NiMoCacheManager getInstance(Context context) {
        File dir = new File(context.getCacheDir(), CACHE_DIR);
        NiMoCacheManager manager = INSTANCES.get(dir.getAbsolutePath());
        if (manager == null) {
            manager = new NiMoCacheManager(dir);
            INSTANCES.put(dir.getAbsolutePath(), manager);
        }
        return manager;
    }

    public void put(String key, String value) {
        write(key, NEVER, value);
    }

    /**
     * @param saveTimeSeconds lifetime of the value; 0 or less makes it expire at once.
     */
    public void put(String key, String value, int saveTimeSeconds) {
        // The lifetime is multiplied as a long so large second counts do not overflow int: 60
        // seconds stores now plus 60000.
        write(key, System.currentTimeMillis() + saveTimeSeconds * 1000L, value);
    }

    public synchronized String getString(String key) {
        File file = fileOf(key);
        if (!file.exists()) {
            return null;
        }
        String content = read(file);
        if (content == null) {
            return null;
        }
        int newline = content.indexOf('\n');
        // A file without the newline reads as null but stays in place, unlike an unparsable
        // expiry, which deletes the file.
        if (newline < 0) {
            return null;
        }
        long expiry;
        try {
            expiry = Long.parseLong(content.substring(0, newline));
        } catch (NumberFormatException e) {
            file.delete();
            return null;
        }
        // NEVER skips the time check; otherwise the value is gone from the moment the clock
        // reaches its expiry.
        if (expiry != NEVER && System.currentTimeMillis() >= expiry) {
            file.delete();
            return null;
        }
        return content.substring(newline + 1);
    }

    public boolean remove(String key) {
        return fileOf(key).delete();
    }

    public void clear() {
        File[] files = dir.listFiles();
        if (files != null) {
            for (File file : files) {
                file.delete();
            }
        }
    }

    private File fileOf(String key) {
        // The file name is the decimal hashCode of the key, e.g. "a" becomes "97"; the key must be
        // non-null, and keys with equal hash codes share one file.
        return new File(dir, String.valueOf(key.hashCode()));
    }

    private synchronized void write(String key, long expiry, String value) {
        if (!dir.exists()) {
            dir.mkdirs();
        }
        try (FileOutputStream out = new FileOutputStream(fileOf(key))) {
            // A null value is written as an empty string, so it reads back as "" rather than null.
            out.write((expiry + "\n" + (value == null ? "" : value)).getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private static String read(File file) {
        try (FileInputStream in = new FileInputStream(file)) {
            // Reads up to the length the file had when opened; a read that ends early stops at end
            // of stream and only the bytes read are decoded.
            byte[] data = new byte[(int) file.length()];
            int off = 0;
            while (off < data.length) {
                int n = in.read(data, off, data.length - off);
                if (n < 0) {
                    break;
                }
                off += n;
            }
            return new String(data, 0, off, StandardCharsets.UTF_8);
        } catch (IOException e) {
            return null;
        }
    }
}
