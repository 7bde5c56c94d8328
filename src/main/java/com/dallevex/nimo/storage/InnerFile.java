/*
 * Stores one text value per key as a file in the app's private files directory. Both read and
 * write go through getFile(), which creates an empty file on first use. read returns the whole
 * content, and write replaces it.
 */
package com.dallevex.nimo.storage;

import android.content.Context;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.util.Objects;

public class InnerFile implements InnerFileAction {
    private final String key;
    private final Context context;
    public InnerFile(Context context, String key) {
        // Both arguments are checked here, so getFile() can always build a path from them.
        Objects.requireNonNull(context, "context can't be null");
        Objects.requireNonNull(key, "key can't be null");
        this.key = key;
        this.context = context;
    }

    @Override
    public String read() throws Exception {
        return readContent();
    }

    /**
     * Creating the file when it is missing means a read of a new key returns "" instead of
     * throwing FileNotFoundException.
     */
    private File getFile() throws IOException {
        File file = new File(context.getFilesDir(), key);
        if(!file.exists()) file.createNewFile();
        return file;
    }

    private String readContent() throws IOException {
        FileInputStream fis=new FileInputStream(getFile());
        BufferedReader reader = new BufferedReader(new InputStreamReader(new BufferedInputStream(fis)));
        StringBuilder sBuilder=new StringBuilder();
        String line;
        // readLine drops line terminators and nothing is appended between lines, so stored "a\nb"
        // reads back as "ab".
        while ((line=reader.readLine())!=null){
            sBuilder.append(line);
        }
        reader.close();
        fis.close();
        return sBuilder.toString();
    }

    @Override
    public boolean write(String content) throws Exception {
        return writeContent(content);
    }

    private boolean writeContent(String content) throws IOException {
        File file = getFile();
        // Opening without append truncates the file, so each write replaces the previous content.
        // A failure surfaces as IOException, so a normal return is always true.
        FileOutputStream fos=new FileOutputStream(file);
        PrintWriter pred = new PrintWriter(new BufferedOutputStream(fos));
        pred.write(content);
        pred.flush();
        pred.close();
        fos.close();
        return true;
    }
}
