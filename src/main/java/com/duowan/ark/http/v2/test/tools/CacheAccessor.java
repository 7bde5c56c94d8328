package com.duowan.ark.http.v2.test.tools;

import com.google.gson.Gson;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * The test cache of the network functions: a folder with one JSON file per cache key, whose
 * content stands in for the server's answer.
 */
public class CacheAccessor {

    private final File dir;

    public CacheAccessor(String path) {
        this.dir = new File(path);
    }

    public boolean isCached(String key) {
        return key != null && new File(dir, key).isFile();
    }

    /** The answer kept under key as an object of type; null when it can't be read. */
    public Object readObject(String key, Class<?> type) {
        try {
            String json = new String(Files.readAllBytes(new File(dir, key).toPath()), StandardCharsets.UTF_8);
            return new Gson().fromJson(json, type);
        } catch (IOException | RuntimeException e) {
            return null;
        }
    }
}
