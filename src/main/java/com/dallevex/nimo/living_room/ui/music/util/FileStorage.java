package com.dallevex.nimo.living_room.ui.music.util;

import android.content.Context;

import com.dallevex.nimo.provider.AppProvider;

import java.io.File;

/**
 * Where the music features keep their files: the app's directory on external storage, or its
 * internal files directory.
 */
public final class FileStorage {

    public enum Location {
        /** The app's directory on external storage; the internal one when none is mounted. */
        SDCard,
        /** The app's internal files directory. */
        Internal
    }

    private static final FileStorage INSTANCE = new FileStorage();

    private FileStorage() {
    }

    public static FileStorage getInstance() {
        return INSTANCE;
    }

    public File getStorageDir(Location location) {
        Context context = AppProvider.getContext();
        File dir = null;
        if (location == Location.SDCard) {
            dir = context.getExternalFilesDir(null);
        }
        if (dir == null) {
            dir = context.getFilesDir();
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }
}
