/*
 * Finds local audio tracks and supplies file helpers for them. scanMusicFiles walks a directory
 * tree and reads tags with MediaMetadataRetriever, while queryLocalMusic reads the MediaStore
 * audio table. Both reuse an entry from the path-keyed musicCache when the file's modification
 * time matches, save fresh entries through MusicInfoDB, mark tracks found in the lazily loaded
 * musicList playlist and take status from the track MusicManager reports as playing. Cache hits
 * need loadMusicCache to have run first, and clearCache drops the playlist so the next scan or
 * query reloads it. The copy helpers all end in writeStream, which creates the target file and its
 * parent directories before writing.
 */
package com.dallevex.nimo.living_room.ui.music.util;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.database.Cursor;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.dallevex.mtp.logwrapper.KLog;
import com.dallevex.mtp.utils.FP;
import com.dallevex.nimo.living_room.ui.music.bean.LocalMusicInfo;
import com.dallevex.nimo.living_room.ui.music.db.MusicInfoDB;
import com.dallevex.nimo.living_room.ui.music.manager.MusicManager;
import com.dallevex.nimo.provider.AppProvider;
import com.dallevex.nimo.utils.CloseUtils;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.nimo.common_utils.Md5Util;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MusicFileUtils {
    /**
     * Chunk size in bytes for each read and write in writeStream; a 20000-byte stream is copied in
     * chunks of at most 8192, 8192 and 3616 bytes.
     */
    private static int bufferSize = 8192;

    /**
     * Maps a file path to its last saved entry. It is shared by both listing methods and filled by
     * loadMusicCache, so it stays empty until that runs.
     */
    public static Map<String, LocalMusicInfo> musicCache = new HashMap<>();

    private static final String TAG = "MusicFileUtils";
    /**
     * Playlist entries, loaded on first use by scanMusicFiles or queryLocalMusic and reset by
     * clearCache; isInPlayList iterates it without a null check, so one of those loaders must run
     * first.
     */
    public static List<LocalMusicInfo> musicList;
    
    public static boolean isFileExists(File f) {
        return f != null && f.exists();
    }

    public static boolean isExistingDirectory(File f) {
        return isFileExists(f) && f.isDirectory();
    }

    /**
     * Treats null, "" and whitespace-only strings such as "   " as blank, because the loop only
     * returns false on a non-whitespace character.
     */
    private static boolean isBlankPath(String filePath) {
        if (filePath == null) {
            return true;
        }
        for (int i = 0, n = filePath.length(); i < n; i++) {
            if (!Character.isWhitespace(filePath.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    /**
     * A blank path gives null instead of a File, and every caller then gets false or an empty
     * result.
     */
    public static File toFile(String filePath) {
        return isBlankPath(filePath) ? null : new File(filePath);
    }

    public static List<LocalMusicInfo> scanMusicInDirectory(String dir, String suffix) throws IOException{
        return scanMusicFiles(toFile(dir), suffix);
    }


    /**
     * Recurses into each visible subdirectory and merges its already-sorted list, then re-sorts
     * the whole list at this level. A null or non-directory argument gives an empty list without
     * any logging.
     */
    public static List<LocalMusicInfo> scanMusicFiles(File dir, String suffix) throws IOException {
        long startTime = System.currentTimeMillis();
        List<LocalMusicInfo> musicPathList = new ArrayList<>();
        if (musicList == null) {
            musicList = MusicUtils.loadLocalMusicList();
        }
        if (dir != null && isExistingDirectory(dir)) {
            // Each recursion level creates and releases its own retriever.
            MediaMetadataRetriever mmr = new MediaMetadataRetriever();
            File[] listFiles = dir.listFiles();
            if(listFiles != null && listFiles.length != 0){

                for (File file : listFiles) {
                    // The suffix test ignores case, so "SONG.Mp3" matches suffix ".mp3". Anything
                    // that is not a matching file is descended into only if it is a non-hidden
                    // directory.
                    if (!file.isFile() || !file.getName().toUpperCase().endsWith(suffix.toUpperCase())) {
                        if (!file.isDirectory() || file.isHidden()) {
                            continue;
                        }
                        musicPathList.addAll(scanMusicFiles(file, suffix));
                    } else if (!file.isHidden()) {
                        boolean inCache = false;
                        LocalMusicInfo musicInfo = new LocalMusicInfo();
                        String path = file.getPath();
                        LocalMusicInfo cacheLocalMusicInfo = musicCache.get(path);

                        // A cache hit needs the same path and an identical lastModified; any edit
                        // to the file forces its tags and MD5 to be read again.
                        if (cacheLocalMusicInfo != null && file.lastModified() == cacheLocalMusicInfo.lastModified) {
                            inCache = true;
                            musicInfo.hash = cacheLocalMusicInfo.hash;
                            musicInfo.musicName = cacheLocalMusicInfo.musicName;
                            musicInfo.authorName = cacheLocalMusicInfo.authorName;
                            musicInfo.path = cacheLocalMusicInfo.path;
                            musicInfo.uri = cacheLocalMusicInfo.uri;
                            musicInfo.size = cacheLocalMusicInfo.size;
                            musicInfo.duration = cacheLocalMusicInfo.duration;
                            musicInfo.lastModified = cacheLocalMusicInfo.lastModified;
                        } else {
                            try {
                                // If the file cannot be opened, or a long digit string overflows
                                // Integer.parseInt, the catch logs it and the file is left out of
                                // the result and the database.
                                mmr.setDataSource(path);
                                String duration = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                                String auth = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_ARTIST);
                                String title = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_TITLE);
                                // Both checks are needed because the pattern "[0-9]*" also matches
                                // an empty string. For example, "215000" becomes 215000 ms.
                                if (!isCharSequenceEmpty(duration) && isNumeric(duration)) {
                                    musicInfo.duration = Integer.parseInt(duration);
                                }
                                if (TextUtils.isEmpty(auth)) {
                                    auth = "unknown_player";
                                }
                                musicInfo.authorName = auth.trim();
                                if (TextUtils.isEmpty(title)) {
                                    // With no title tag, "track01.mp3" is listed as "track01".
                                    title = getFileNameWithoutExtension(file);
                                }
                                musicInfo.musicName = title;
                                musicInfo.hash = Md5Util.getFileMd5(file);
                                // The length is cast to int, so sizes above Integer.MAX_VALUE
                                // bytes wrap to a negative value.
                                musicInfo.size = (int) file.length();
                                musicInfo.path = path;
                                musicInfo.lastModified = file.lastModified();
                            } catch (Exception e) {
                                KLog.error("MusicManager ->", e);
                                continue;
                            }
                        }

                        musicInfo.isInPlayList = isInPlayList(musicInfo);
                        updateStatus(musicInfo);
                        // Only entries built from the file itself are written back, and cache hits
                        // are not saved again.
                        if (!inCache) {
                            MusicInfoDB.getInstance().saveMusic(musicInfo);
                        }
                        // Duplicates are detected with LocalMusicInfo.equals; each check scans the
                        // list, so the cost grows quadratically with the number of tracks.
                        if (!musicPathList.contains(musicInfo)) {
                            musicPathList.add(musicInfo);
                        }
                    }
                }
            }

            mmr.release();
            if (!FP.isEmpty(musicPathList)){
                // Orders tracks by ascending modification time, oldest first; equal times keep
                // their scan order because Collections.sort is stable.
                Collections.sort(musicPathList, new Comparator<LocalMusicInfo>() {
                    @Override
                    public int compare(LocalMusicInfo lhs, LocalMusicInfo rhs) {
                        if (lhs.lastModified == rhs.lastModified) {
                            return 0;
                        }
                        if (lhs.lastModified > rhs.lastModified) {
                            return 1;
                        }
                        return -1;
                    }
                });
            }
            long endTime = System.currentTimeMillis();
            KLog.info("MusicManager ->", "list music time %d, path %s", (endTime - startTime), dir.getAbsolutePath());
        }
        return musicPathList;
    }

    /**
     * Matches through LocalMusicInfo.equals against every non-null playlist entry; an empty
     * playlist gives false.
     */
    public static boolean isInPlayList(LocalMusicInfo info) {
        for (LocalMusicInfo musicInfo : musicList) {
            if (musicInfo != null && musicInfo.equals(info)) {
                return true;
            }
        }

        return false;
    }

    public static void updateStatus(LocalMusicInfo info) {
        // Take over the playing track's status; reset all others to Status.Default while something is playing
        LocalMusicInfo playingMusic = MusicManager.getInstance().getPlayingMusic();
        // When nothing is playing, the status already on info is left unchanged.
        if (playingMusic != null && playingMusic.equals(info)) {
            info.status = playingMusic.status;
        } else {
            if (playingMusic != null) {
                info.status = LocalMusicInfo.Status.Default;
            }
        }
    }


    /**
     * Cuts at the last dot: "a.tar.gz" gives "a.tar", ".hidden" gives an empty string and a name
     * with no dot is returned as is.
     */
    public static String getFileNameWithoutExtension(File file){
        String fullName = file.getName();
        if (fullName != null && fullName.length() > 0) {
            int dotIndex = fullName.lastIndexOf('.');
            if (dotIndex > -1 && dotIndex < (fullName.length())) {
                fullName = fullName.substring(0, dotIndex);
            }
        }
        return fullName;
    }

    public static boolean isExternalStorageMounted(){
        // Only the fully mounted state counts, so read-only storage reports false.
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    public static boolean isCharSequenceEmpty(CharSequence str) {
        return str == null || str.length() == 0;
    }

    public static boolean isNumeric(String str) {
        return str.matches("[0-9]*");
    }

    /**
     * Despite the name, this copies sourcePath to destPath and returns copyFile's result, which is
     * false if the destination already exists as a file.
     */
    public static boolean isSameFile(String sourcePath, String destPath) {
        File sourceFile = toFile(sourcePath);
        File destFile = toFile(destPath);
        return copyFile(sourceFile, destFile);
    }

    /**
     * The stream is closed by writeStream when saving starts, and again in the finally block,
     * which also covers an early return from saveStreamToFile.
     */
    public static boolean copyUriToFile(Uri uri, String saveFileFullPath) {
        InputStream readFileIS = null;
        try {
            final ContentResolver resolver = AppProvider.getApplication().getContentResolver();
            readFileIS = resolver.openInputStream(uri);
            return saveStreamToFile(readFileIS, toFile(saveFileFullPath));
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            CloseUtils.closeIO(readFileIS);
        }
        return false;
    }

    /**
     * Null gives false, an existing regular file at that path gives false, and otherwise success
     * depends on mkdirs creating the whole chain.
     */
    public static boolean createDirectoryIfMissing(File dir) {
        boolean success = false;
        if (dir != null) {
            if (dir.exists()) {
                success = dir.isDirectory();
            } else {
                success = dir.mkdirs();
            }
        }
        return success;
    }

    /**
     * An existing regular file is deleted first. A failed delete is only logged, because
     * writeStream opens the file in overwrite mode anyway. A directory at saveFile is left alone
     * and makes writeStream return false.
     */
    public static boolean saveStreamToFile(InputStream is, File saveFile) {
        if (is == null || saveFile == null) {
            return false;
        }
        boolean success = false;
        if (saveFile.exists()) {
            if (saveFile.isFile()) {
                boolean deleted = saveFile.delete();
                if (!deleted){
                    LogUtil.d(TAG, "delete file failed ! file path:" + saveFile.getAbsolutePath());
                }
            }
        }

        File parentDir = saveFile.getParentFile();
        // A path with no parent, such as a bare relative name, gives a null parent and therefore
        // false.
        boolean parentDirCreatedSuccess = createDirectoryIfMissing(parentDir);
        if (parentDirCreatedSuccess) {
            try {
                success = writeStream(saveFile, is, false);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return success;
    }

    /**
     * Refuses to overwrite, so it returns false when the source is missing or not a regular file,
     * or when the destination is already a file.
     */
    private static boolean copyFile(File sourceFile, File destFile) {
        if (sourceFile == null || destFile == null) {
            return false;
        }
        if (sourceFile.exists() && sourceFile.isFile()) {
            if (destFile.exists() && destFile.isFile()) {
                return false;
            }
        } else {
            return false;
        }

        File parentDir = destFile.getParentFile();
        boolean parentDirCreatedSuccess = createDirectoryIfMissing(parentDir);
        if (parentDirCreatedSuccess) {
            try {
                // The FileInputStream opened here is closed by writeStream's finally block.
                return writeStream(destFile, new FileInputStream(sourceFile), false);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    /**
     * Takes ownership of stream and closes it along with the output, even when it returns false
     * after an IOException. With isAppend false, existing contents are truncated.
     */
    public static boolean writeStream(File file, InputStream stream, boolean isAppend) {
        boolean fileExists = ensureFileExists(file);
        if (!fileExists || stream == null) {
            return false;
        }
        BufferedOutputStream os = null;
        try {
            os = new BufferedOutputStream(new FileOutputStream(file, isAppend));

            byte[] data = new byte[bufferSize];
            int count = -1;
            while ((count = stream.read(data, 0, bufferSize)) != -1) {
                os.write(data, 0, count);
            }
            // Returning true means every byte read was written and flushed.
            os.flush();
            return true;
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            CloseUtils.closeIO(stream, os);
        }

        return false;
    }

    /**
     * An existing path counts only if it is a regular file. Otherwise the parent directories are
     * created and an empty file is made, and createNewFile returns false if the file appeared in
     * the meantime.
     */
    private static boolean ensureFileExists(File file) {
        if (file == null) {
            return false;
        }
        if (file.exists()) {
            return file.isFile();
        }
        File dir = file.getParentFile();
        boolean dirExists = createDirectoryIfMissing(dir);
        if (!dirExists) {
            return false;
        }
        try {
            return file.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return false;
    }


    /**
     * Empties dir but does not delete dir itself. For a plain file, listFiles returns null, so the
     * recursive call on a file does nothing. dir must not be null.
     */
    public static void deleteRecursively(File dir) {
        File[] files = dir.listFiles();

        if(files != null) {
            for (File file : files) {
                if (file.isDirectory()) {
                    deleteRecursively(file);
                    try {
                        if (!file.delete()) {
                            LogUtil.d(TAG, "delete file failed ! file path:" + file.getAbsolutePath());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (file.exists()){
                    deleteRecursively(file);
                    try {
                        if (!file.delete()) {
                            LogUtil.d(TAG, "delete file failed ! file path:" + file.getAbsolutePath());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * Adds entries without clearing old ones; if two stored entries share a path, the later one
     * from getAllMusic replaces the earlier.
     */
    public static Map<String, LocalMusicInfo> loadMusicCache() {
        List<LocalMusicInfo> infos = MusicInfoDB.getInstance().getAllMusic();

        for (LocalMusicInfo info : infos) {
            musicCache.put(info.path, info);
        }
        return musicCache;
    }

    /**
     * Lists MediaStore music longer than 60000 ms (60 s) in title-key order, keeps rows whose file
     * exists, is visible and ends with pathSuffix (case ignored), then appends playlist entries
     * not found and moves all playlist tracks to the end.
     */
    public static List<LocalMusicInfo> queryLocalMusic(String pathSuffix) {
        long startTime = System.currentTimeMillis();
        List<LocalMusicInfo> tmpMusicInfoList = new ArrayList<>();
        if (musicList == null) {
            musicList = MusicUtils.loadLocalMusicList();
        }
        String selection = MediaStore.Audio.Media.IS_MUSIC + "=1";
        selection += " AND " + MediaStore.Audio.Media.DURATION + " > 60000 ";//过滤小于60秒的音乐
        ContentResolver cr = AppProvider.getApplication().getContentResolver();
        Cursor cursor = cr.query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, new String[]{
                MediaStore.Audio.Media._ID,
                MediaStore.Audio.Media.TITLE,
                MediaStore.Audio.Media.ARTIST,
                MediaStore.Audio.Media.DATA,
                MediaStore.Audio.Media.DISPLAY_NAME,
                MediaStore.Audio.Media.SIZE,
                MediaStore.Audio.Media.DURATION}, selection, null, MediaStore.Audio.Media.TITLE_KEY);

        if (cursor == null) {
            return tmpMusicInfoList;
        }

        try {
        while (cursor.moveToNext()) {
            // Column 0 is _ID because it comes first in the projection, and it forms the content
            // URI stored on fresh entries.
            Uri uri = ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, cursor.getLong(0));
            String dataPath = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.DATA));
            File file = new File(dataPath);
            if (!file.exists() || file.isHidden() || !file.getName().toUpperCase().endsWith(pathSuffix.toUpperCase())) {
                continue;
            }

            String title = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.TITLE));
            String auth = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.ARTIST));
            // MediaStore reports a missing artist as "<unknown>", which is mapped to the same
            // placeholder the directory scan uses.
            if (TextUtils.isEmpty(auth) || auth.equalsIgnoreCase("<unknown>")) {
                auth = "unknown_player";
            }
            long duration = cursor.getLong(cursor.getColumnIndex(MediaStore.Audio.Media.DURATION));
            String displayName = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.DISPLAY_NAME));
            long size = cursor.getLong(cursor.getColumnIndex(MediaStore.Audio.Media.SIZE));
            // The MD5 is computed from the content URI for every row that passes the file filter,
            // before the cache is checked.
            String hash = Md5Util.getUriMd5(AppProvider.getApplication(), uri);
            boolean inCache = false;
            LocalMusicInfo info = new LocalMusicInfo();
            LocalMusicInfo cacheLocalMusicInfo = musicCache.get(dataPath);

            // Same rule as the directory scan: the path must match and lastModified must be equal,
            // or the MediaStore values are used and saved.
            if (cacheLocalMusicInfo != null && file.lastModified() == cacheLocalMusicInfo.lastModified) {
                inCache = true;
                info.hash = cacheLocalMusicInfo.hash;
                info.musicName = cacheLocalMusicInfo.musicName;
                info.authorName = cacheLocalMusicInfo.authorName;
                info.path = cacheLocalMusicInfo.path;
                info.size = cacheLocalMusicInfo.size;
                info.uri = cacheLocalMusicInfo.uri;
                info.duration = cacheLocalMusicInfo.duration;
                info.lastModified = cacheLocalMusicInfo.lastModified;
            } else {
                info.authorName = auth.trim();
                info.musicName = title;
                info.hash = hash;
                info.size = size;
                info.path = dataPath;
                info.uri = uri.toString();
                info.duration = duration;
                info.lastModified = file.lastModified();
            }


            info.isInPlayList = isInPlayList(info);
            updateStatus(info);

            if (!inCache) {
                MusicInfoDB.getInstance().saveMusic(info);
            }

            if (!tmpMusicInfoList.contains(info)) {
                tmpMusicInfoList.add(info);
            }
        }
        } finally {
            // The cursor is closed here once the loop ends or throws. The only early return happens when it is null.
            CloseUtils.closeIOQuietly(cursor);
        }

        // add app playlist to my music list if not exists in local music list
        for (LocalMusicInfo info : musicList) {
            // Playlist tracks absent from MediaStore, or dropped by the filters, are still listed
            // and flagged as in the playlist.
            if (info != null && !tmpMusicInfoList.contains(info)) {
                info.isInPlayList = true;
                tmpMusicInfoList.add(info);
            }
        }
        // The sort is stable, so tracks outside the playlist stay in title order, followed by
        // playlist tracks found in MediaStore and then the appended ones in playlist order.
        sortByPlayList(tmpMusicInfoList);

        long endTime = System.currentTimeMillis();
        KLog.info("MusicManager ->", "list music time %d size %d", (endTime - startTime), tmpMusicInfoList.size());
        return tmpMusicInfoList;
    }

    /**
     * Works in place and leaves null or empty lists untouched.
     */
    public static void sortByPlayList(List<LocalMusicInfo> infoList) {
        if (!FP.isEmpty(infoList)) {
            Collections.sort(infoList, new Comparator<LocalMusicInfo>() {
                @Override
                public int compare(LocalMusicInfo lhs, LocalMusicInfo rhs) {
                    //Both in the play list, or both not in it
                    if (lhs.isInPlayList == rhs.isInPlayList) {
                        return 0;
                    } else if (lhs.isInPlayList) {
                        //play list entries go after the others
                        return 1;
                    } else {
                        return -1;
                    }
                }
            });
        }
    }

    /**
     * Clears the shared list object before dropping the reference, so any caller still holding the
     * old list sees it empty.
     */
    public static void clearCache() {
        if (musicList != null) {
            musicList.clear();
            musicList = null;
        }
    }

}
