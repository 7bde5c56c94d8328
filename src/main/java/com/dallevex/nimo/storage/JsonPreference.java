/*
 * Persists a preference value as JSON in an InnerFile named by the key, converting with Gson to
 * and from valueClass. The Preference constructor calls read() before this class's constructor
 * body runs, so openFile() creates the file on that first call. Reads and writes both synchronize
 * on the shared InnerFile.
 */
package com.dallevex.nimo.storage;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.dallevex.nimo.provider.AppProvider;

public class JsonPreference<T> extends Preference<T> {
    private InnerFile file;
    public JsonPreference(T defaultValue, String key, Class<T> tClass) {
        super(defaultValue, key, tClass);
    }

    @Override
    protected T read(String key, T defaultValue) {
        try {
            this.file = openFile(key);
            String content = null;
            if(file != null){
                synchronized (file){
                    content = file.read();
                }
            }
            // A new or blank file gives empty content and falls back to defaultValue, and so does
            // a parse error caught below.
            if(!TextUtils.isEmpty(content)) {
                return new Gson().fromJson(content, valueClass);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return defaultValue;
    }

    @Override
    protected void write(String key, T value) {
        this.file = openFile(key);
        if (file != null) {
            synchronized (file) {
                try {
                    file.write(new Gson().toJson(value));
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }
    }

    /**
     * The InnerFile created for the first non-null key is cached in file and returned on every
     * later call.
     */
    private synchronized InnerFile openFile(String key) {
        if (key == null) return null;
        if (file == null) {
            file = new InnerFile(AppProvider.getContext(), key);
        }

        return file;
    }
}
