package com.duowan.ark.http.v2.test.tools;

import com.duowan.ark.util.KLog;
import com.google.gson.Gson;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;

/**
 * 存储数据。如按照Key存储到文件中，然后以便下次直接读取。
 */
public class CacheAccessor {
    private String cacheDir;
    private static final Gson gson = new Gson();

    public CacheAccessor(String cacheDir) {
        this.cacheDir = cacheDir;
    }

    public boolean isCached(final String key) {
        if (isEmptyKey(key)) {
            return false;
        }

        // The key is appended to cacheDir with no separator, so cacheDir must end with a path
        // separator for the file to land inside that directory.
        File cacheFile = new File(cacheDir + key);
        // An entry counts as cached only when the path exists and is a regular file, not a
        // directory.
        return !(!cacheFile.exists() || cacheFile.isDirectory());
    }

    private static boolean isEmptyKey(String key) {
        return key == null || key.length() == 0;
    }

    public void writeObject(final String key, Object value) {
        if (isEmptyKey(key)) {
            return;
        }

        if (value == null) {
            return;
        }

        String json = gson.toJson(value);
        if (json == null) {
            return;
        }
        // Encoded with the platform default charset, the same one the reader in readObject uses.
        byte[] bs = json.getBytes();

        File cacheFile = new File(cacheDir + key);
        // Any existing entry for the key is removed first, so every write replaces the stored
        // value.
        cacheFile.delete();
        try {
            cacheFile.createNewFile();
            OutputStream os = new FileOutputStream(cacheFile);
            os.write(bs);
            os.flush();
            os.close();
        } catch (IOException e) {
            // Write failures are only printed, so the caller cannot tell whether the entry was
            // stored.
            e.printStackTrace();
        }
    }

    /**
     * Returns null for an empty key, a missing entry or text Gson cannot parse.
     */
    public <T> T readObject(final String key, Class<T> resultType) {
        if (isEmptyKey(key)) {
            return null;
        }

        T result = null;
        File cacheFile = new File(cacheDir + key);
        if (!(!cacheFile.exists() || cacheFile.isDirectory())) {
            StringBuilder strBuilder = new StringBuilder();
            char ch = ' ';
            int data;
            try {
                Reader reader = new InputStreamReader(new FileInputStream(cacheFile));
                // carriage returns are dropped from the stored text
                while ((data = reader.read()) != -1) {
                    ch = (char)data;
                    if (ch == '\r') {
                        continue;
                    }
                    strBuilder.append(ch);
                }
                reader.close();
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                result = gson.<T>fromJson(strBuilder.toString(), resultType);
            } catch (Exception e) {
                KLog.error("gson parse error, " + e.getMessage() + e.getClass() + "json str=" + strBuilder.toString());
                e.printStackTrace();
            }
        }
        return result;
    }
}
