/*
 * Serializes a list of CacheFile entries into one JSON array and writes it as UTF-8 to the stream
 * passed to write(). Once the bytes are written, or writing them fails, the finally block closes
 * that stream.
 */
package com.velvator.android.comet.sandbox.impl;

import com.velvator.android.comet.CacheFile;
import com.velvator.android.comet.sandbox.FileWriter;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;

/**
 * Writes the entries of a sandbox journal as the JSON array that {@link JsonFileReader} reads,
 * then closes the stream.
 */
class JsonFileWriter implements FileWriter {

    private final List<CacheFile> files;
    private OutputStream out;

    JsonFileWriter(List<CacheFile> files) {
        this.files = files;
    }

    void write(OutputStream stream) throws IOException {
        // Kept so close() closes this same stream; close() before write() does nothing.
        out = stream;
        JSONArray array = new JSONArray();
        try {
            for (CacheFile file : files) {
                JSONObject o = new JSONObject();
                // org.json drops a key whose value is null, and JsonFileReader reads the absent
                // key back as null.
                o.put("name", file.name);
                o.put("url", file.url);
                o.put("version", file.version);
                // Stored as a JSON number, which the reader takes back with optLong.
                o.put("updateTime", file.updateTime);
                o.put("extra", file.extra);
                array.put(o);
            }
        } catch (JSONException e) {
            throw new IOException(e.getMessage(), e);
        }
        try {
            stream.write(array.toString().getBytes(StandardCharsets.UTF_8));
            stream.flush();
        } finally {
            // Runs even when write or flush throws.
            close();
        }
    }

    @Override
    public void close() throws IOException {
        if (out != null) {
            out.close();
        }
    }
}
