/*
 * Reads the whole journal stream into memory, decodes it as UTF-8 JSON and turns each array
 * element into a CacheFile, in array order. The stream is closed only through close(), not by
 * read().
 */
package com.velvator.android.comet.sandbox.impl;

import com.velvator.android.comet.CacheFile;
import com.velvator.android.comet.sandbox.FileReader;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads a sandbox journal: a JSON array of entries with "name", "url", "version", "updateTime"
 * and "extra". An empty journal holds no entries.
 */
class JsonFileReader implements FileReader {

    private final InputStream in;

    JsonFileReader(InputStream in) {
        this.in = in;
    }

    List<CacheFile> read() throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int n;
        // Every byte is buffered first because the JSON array is parsed as one complete string.
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        String text = new String(out.toByteArray(), StandardCharsets.UTF_8).trim();
        List<CacheFile> files = new ArrayList<>();
        // Empty or whitespace-only input gives an empty list instead of a parse error.
        if (text.isEmpty()) {
            return files;
        }
        try {
            JSONArray array = new JSONArray(text);
            for (int i = 0; i < array.length(); i++) {
                JSONObject o = array.getJSONObject(i);
                // A missing string field becomes null and a missing updateTime becomes 0, so a
                // partial entry still loads.
                files.add(new CacheFile(o.optString("name", null), o.optString("url", null),
                        o.optString("version", null), o.optLong("updateTime"), o.optString("extra", null)));
            }
        } catch (JSONException e) {
            // Non-array text or a non-object element surfaces as IOException, so a corrupt journal
            // is handled like any read failure.
            throw new IOException("bad journal: " + e.getMessage(), e);
        }
        return files;
    }

    @Override
    public void close() throws IOException {
        in.close();
    }
}
